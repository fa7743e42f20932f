package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.swiperecycler.SwipeMenuRecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Several fields are bindings with their own roots rather than plain views.
 */
public final class MainScreenBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * toolbar and headerItem are both RippleItemBinding, so getRoot on either depends on the kind
     * each was built with.
     */
    public final RippleItemBinding toolbar;

    public final TextView titleText;

    public final StatePanelBinding emptyState;

    public final RecyclerView recyclerView;

    public final TextView countText;

    public final ConstraintLayout filterBar;

    public final TextView dateText;

    public final TextView timeText;

    public final ConstraintLayout contentPanel;

    public final View overlay;

    /**
     * actionPanel and footerPanel share a type, so swapping their constructor arguments compiles
     * but binds the wrong panel.
     */
    public final AdContainerBinding actionPanel;

    public final FrameLayout frameContainer;

    public final AdContainerBinding footerPanel;

    public final View dividerLine;

    public final AppCompatImageView closeButton;

    public final TextView hintText;

    public final ConstraintLayout bottomSheet;

    public final AppCompatImageView iconStart;

    public final AppCompatImageView iconEnd;

    public final ProgressBar progressBar;

    public final ImageView thumbnail;

    public final RippleItemBinding headerItem;

    public final SwipeMenuRecyclerView swipeList;

    /**
     * formBinding's root is a ScrollView whose scrollContent field is that same view.
     */
    public final ScrollFormBinding formBinding;

    public final ConstraintLayout listContainer;

    public final RelativeLayout emptyContainer;

    public final TextView emptyText;

    public final View spacer;

    public final View bottomSpacer;

    /**
     * Stores references only; this constructor does no null checks of its own.
     */
    public MainScreenBinding(
        ConstraintLayout root,
        RippleItemBinding toolbar,
        TextView titleText,
        StatePanelBinding emptyState,
        RecyclerView recyclerView,
        TextView countText,
        ConstraintLayout filterBar,
        TextView dateText,
        TextView timeText,
        ConstraintLayout contentPanel,
        View overlay,
        AdContainerBinding actionPanel,
        FrameLayout frameContainer,
        AdContainerBinding footerPanel,
        View dividerLine,
        AppCompatImageView closeButton,
        TextView hintText,
        ConstraintLayout bottomSheet,
        AppCompatImageView iconStart,
        AppCompatImageView iconEnd,
        ProgressBar progressBar,
        ImageView thumbnail,
        RippleItemBinding headerItem,
        SwipeMenuRecyclerView swipeList,
        ScrollFormBinding formBinding,
        ConstraintLayout listContainer,
        RelativeLayout emptyContainer,
        TextView emptyText,
        View spacer,
        View bottomSpacer
    ) {
        this.root = root;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.filterBar = filterBar;
        this.dateText = dateText;
        this.timeText = timeText;
        this.contentPanel = contentPanel;
        this.overlay = overlay;
        this.actionPanel = actionPanel;
        this.frameContainer = frameContainer;
        this.footerPanel = footerPanel;
        this.dividerLine = dividerLine;
        this.closeButton = closeButton;
        this.hintText = hintText;
        this.bottomSheet = bottomSheet;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.progressBar = progressBar;
        this.thumbnail = thumbnail;
        this.headerItem = headerItem;
        this.swipeList = swipeList;
        this.formBinding = formBinding;
        this.listContainer = listContainer;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
        this.spacer = spacer;
        this.bottomSpacer = bottomSpacer;
    }

    @Override
    public final View getRoot() {
        // Returns the outer ConstraintLayout, not any nested binding's root.
        return root;
    }
}
