package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

/**
 * sideMenu and detailPanel are nested bindings, each with its own root, beside the plain views.
 */
public final class ProgressButtonBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayoutCompat headerRow;

    public final MaterialTextView titleText;

    public final ConstraintLayout cardPanel;

    public final LinearLayoutCompat actionRow;

    public final MaterialTextView subtitleText;

    public final ProgressBar progressBar;

    public final MaterialButton actionButton;

    public final PdfLayoutBinding sideMenu;

    public final LinearLayoutCompat footerRow;

    public final MaterialTextView footerText;

    public final DetailPanelBinding detailPanel;

    public final View divider;

    /**
     * The share screen, its tab listener and its share action read the views below under other
     * names; each alias holds the same object as the field it is assigned from.
     */
    public final View dividerOne;

    public final LinearLayoutCompat footerRowOne;

    public final MaterialTextView footerItemOne;

    public final LinearLayoutCompat headerLabel;

    public final MaterialTextView mainTitleValue;

    public final LinearLayoutCompat bottomLabelOne;

    public final MaterialTextView bottomValueOne;

    public final MaterialButton primaryButton;

    public final PdfLayoutBinding sharePreview;

    public final LinearLayoutCompat shareTextButton;

    public final LinearLayoutCompat sharePdfButton;

    public final LinearLayoutCompat shareImageButton;

    public final LinearLayoutCompat footer;

    public final LinearLayoutCompat explicit;

    public final LinearLayoutCompat header;

    /**
     * headerRow, actionRow and footerRow are all LinearLayoutCompat and the three texts all
     * MaterialTextView, so argument order alone keeps them apart; nothing is null-checked.
     */
    public ProgressButtonBinding(
        ConstraintLayout root,
        LinearLayoutCompat headerRow,
        MaterialTextView titleText,
        ConstraintLayout cardPanel,
        LinearLayoutCompat actionRow,
        MaterialTextView subtitleText,
        ProgressBar progressBar,
        MaterialButton actionButton,
        PdfLayoutBinding sideMenu,
        LinearLayoutCompat footerRow,
        MaterialTextView footerText,
        DetailPanelBinding detailPanel,
        View divider
    ) {
        this.root = root;
        this.headerRow = headerRow;
        this.titleText = titleText;
        this.cardPanel = cardPanel;
        this.actionRow = actionRow;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.sideMenu = sideMenu;
        this.footerRow = footerRow;
        this.footerText = footerText;
        this.detailPanel = detailPanel;
        this.divider = divider;
        this.dividerOne = divider;
        this.footerRowOne = footerRow;
        this.footerItemOne = footerText;
        this.headerLabel = headerRow;
        this.mainTitleValue = titleText;
        this.bottomLabelOne = actionRow;
        this.bottomValueOne = subtitleText;
        this.primaryButton = actionButton;
        this.sharePreview = sideMenu;
        this.shareTextButton = footerRow;
        this.sharePdfButton = headerRow;
        this.shareImageButton = actionRow;
        this.footer = footerRow;
        this.explicit = headerRow;
        this.header = actionRow;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ProgressButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressButtonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_share_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressButtonBinding bind(View rootView) {
        // id names the view being looked up, so a missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.divider_one;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.header_label;
            LinearLayoutCompat headerRow = ViewBindings.findChildViewById(rootView, id);
            if (headerRow == null) {
                break missingId;
            }

            id = R.id.main_title_value;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.footer_row_one;
            LinearLayoutCompat footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }

            id = R.id.footer_item_one;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.bottom_label_one;
            LinearLayoutCompat actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.bottom_value_one;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.card_panel;
            ConstraintLayout cardPanel = ViewBindings.findChildViewById(rootView, id);
            if (cardPanel == null) {
                break missingId;
            }

            id = R.id.detail_panel;
            View detailPanelView = ViewBindings.findChildViewById(rootView, id);
            if (detailPanelView == null) {
                break missingId;
            }
            DetailPanelBinding detailPanel = DetailPanelBinding.bind(detailPanelView);

            id = R.id.side_menu;
            View sideMenuView = ViewBindings.findChildViewById(rootView, id);
            if (sideMenuView == null) {
                break missingId;
            }
            PdfLayoutBinding sideMenu = PdfLayoutBinding.bind(sideMenuView);

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.primary_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new ProgressButtonBinding((ConstraintLayout) rootView, headerRow, titleText, cardPanel,
                    actionRow, subtitleText, progressBar, actionButton, sideMenu, footerRow, footerText,
                    detailPanel, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
