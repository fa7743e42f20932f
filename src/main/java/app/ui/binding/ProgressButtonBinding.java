package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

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
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
