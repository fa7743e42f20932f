/*
 * Inflates the home-screen layout and binds its views, including several included sub-layouts that
 * get bindings of their own. bind walks the ids in a fixed order. For a plain view, a null lookup
 * breaks out to a single throw that names that id. For an included layout, the found view is
 * handed to RippleItemBinding, StatePanelBinding, AdContainerBinding or ScrollFormBinding, and the
 * resulting binding is stored as a field, so nested widgets are reached through it. The
 * constructor stores everything and adds one alias for the notification banner.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.swiperecycler.SwipeMenuRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Built by RippleItemBinding.bind from the view with R.id.toolbar, so that view must be a
     * LinearLayoutCompat holding the ripple ids.
     */
    public final RippleItemBinding toolbar;

    /**
     * Bound from R.id.titleText.
     */
    public final TextView titleText;

    /**
     * Wraps the view with R.id.empty_state through StatePanelBinding.bind.
     */
    public final StatePanelBinding emptyState;

    /**
     * Bound from R.id.recyclerView; a separate list from swipeList.
     */
    public final RecyclerView recyclerView;

    /**
     * Bound from R.id.filter_count_text.
     */
    public final TextView countText;

    /**
     * Bound from R.id.filter_bar.
     */
    public final ConstraintLayout filterBar;

    /**
     * Bound from R.id.filter_date_text.
     */
    public final TextView dateText;

    /**
     * Bound from R.id.time_text.
     */
    public final TextView timeText;

    /**
     * Bound from R.id.content_panel.
     */
    public final ConstraintLayout contentPanel;

    /**
     * Bound from R.id.overlay as a plain View.
     */
    public final View overlay;

    /**
     * An AdContainerBinding built over R.id.action_panel.
     */
    public final AdContainerBinding actionPanel;

    /**
     * Bound from R.id.frame_container.
     */
    public final FrameLayout frameContainer;

    /**
     * A second AdContainerBinding, built over R.id.footer_panel, independent of actionPanel.
     */
    public final AdContainerBinding footerPanel;

    /**
     * Bound from R.id.divider_line.
     */
    public final View dividerLine;

    /**
     * Bound from R.id.closeButton and typed only as TextView.
     */
    public final TextView closeButton;

    /**
     * Bound from R.id.hint_text.
     */
    public final TextView hintText;

    /**
     * Bound from R.id.bottom_sheet.
     */
    public final ConstraintLayout bottomSheet;

    /**
     * Bound from R.id.icon_start.
     */
    public final AppCompatImageView iconStart;

    /**
     * Bound from R.id.icon_end.
     */
    public final AppCompatImageView iconEnd;

    /**
     * Bound from R.id.progress_bar.
     */
    public final ProgressBar progressBar;

    /**
     * Bound from R.id.thumbnail.
     */
    public final ImageView thumbnail;

    /**
     * Built by RippleItemBinding.bind from R.id.header_item, with the same requirements as
     * toolbar.
     */
    public final RippleItemBinding headerItem;

    /**
     * Bound from R.id.swipe_list as a SwipeMenuRecyclerView.
     */
    public final SwipeMenuRecyclerView swipeList;

    /**
     * A ScrollFormBinding over R.id.form_binding; that view must be a ScrollView, since
     * ScrollFormBinding.bind casts its root to one.
     */
    public final ScrollFormBinding formBinding;

    /**
     * Bound from R.id.list_container.
     */
    public final ConstraintLayout listContainer;

    /**
     * Bound from R.id.empty_container.
     */
    public final RelativeLayout emptyContainer;

    /**
     * Bound from R.id.empty_text.
     */
    public final TextView emptyText;

    /**
     * Bound from R.id.spacer.
     */
    public final View spacer;

    /**
     * Bound from R.id.bottom_spacer, the last id checked.
     */
    public final View bottomSpacer;

    /**
     * The notification banner (also read as enableNotificationsBanner) and the completed-task
     * entry of the home screen.
     */
    public final ConstraintLayout notificationBanner;

    /**
     * Bound from R.id.completed_task as a plain View.
     */
    public final View completedTask;

    public final ConstraintLayout enableNotificationsBanner;

    /**
     * notificationBanner and completedTask come second and third, ahead of the field order. Many
     * adjacent parameters share TextView or View, so a swap compiles unnoticed.
     */
    public MainScreenBinding(
        ConstraintLayout root,
        ConstraintLayout notificationBanner,
        View completedTask,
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
        TextView closeButton,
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
        this.notificationBanner = notificationBanner;
        this.completedTask = completedTask;
        // Copied from the same parameter as notificationBanner, so both fields always hold one
        // view.
        this.enableNotificationsBanner = notificationBanner;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent; the caller attaches getRoot() itself.
     */
    public static MainScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's own root is returned; attaching is handled
        // just below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind may throw after the root has already been added to parent.
        return bind(root);
    }

    public static MainScreenBinding bind(View rootView) {
        // id names the view being looked up, so a missing one is reported by its resource name.
        int id;
        // id is updated before each lookup, so any break leaves it naming the absent view. For
        // example, if hint_text is missing, the message names R.id.hint_text even when later ids
        // are also missing.
        missingId: {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Runs only after the null check. RippleItemBinding.bind casts this view to
            // LinearLayoutCompat and throws its own NullPointerException for a missing ripple id;
            // that exception propagates without this method's message.
            RippleItemBinding toolbar = RippleItemBinding.bind(toolbarView);

            id = R.id.header_item;
            View headerItemView = ViewBindings.findChildViewById(rootView, id);
            if (headerItemView == null) {
                break missingId;
            }
            // header_item takes the same path, so it needs the same ripple ids as the toolbar.
            RippleItemBinding headerItem = RippleItemBinding.bind(headerItemView);

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.filter_bar;
            ConstraintLayout filterBar = ViewBindings.findChildViewById(rootView, id);
            if (filterBar == null) {
                break missingId;
            }

            id = R.id.filter_date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.filter_count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.notification_banner;
            ConstraintLayout notificationBanner = ViewBindings.findChildViewById(rootView, id);
            if (notificationBanner == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.icon_start;
            AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
            if (iconStart == null) {
                break missingId;
            }

            id = R.id.icon_end;
            AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }

            id = R.id.content_panel;
            ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.list_container;
            ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_list;
            SwipeMenuRecyclerView swipeList = ViewBindings.findChildViewById(rootView, id);
            if (swipeList == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.empty_state;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            // Nothing here catches exceptions from StatePanelBinding.bind, so they propagate
            // unchanged out of this method.
            StatePanelBinding emptyState = StatePanelBinding.bind(emptyStateView);

            id = R.id.empty_container;
            RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.completed_task;
            View completedTask = ViewBindings.findChildViewById(rootView, id);
            if (completedTask == null) {
                break missingId;
            }

            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.action_panel;
            View actionPanelView = ViewBindings.findChildViewById(rootView, id);
            if (actionPanelView == null) {
                break missingId;
            }
            // Bound the same way as footerPanel below; each included view gets its own
            // AdContainerBinding instance.
            AdContainerBinding actionPanel = AdContainerBinding.bind(actionPanelView);

            id = R.id.footer_panel;
            View footerPanelView = ViewBindings.findChildViewById(rootView, id);
            if (footerPanelView == null) {
                break missingId;
            }
            AdContainerBinding footerPanel = AdContainerBinding.bind(footerPanelView);

            id = R.id.bottom_sheet;
            ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.form_binding;
            View formBindingView = ViewBindings.findChildViewById(rootView, id);
            if (formBindingView == null) {
                break missingId;
            }
            // ScrollFormBinding.bind checks its own long list of ids, and a missing one there is
            // reported by that method's exception, not the throw below.
            ScrollFormBinding formBinding = ScrollFormBinding.bind(formBindingView);

            id = R.id.bottom_spacer;
            View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpacer == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new MainScreenBinding((ConstraintLayout) rootView, notificationBanner, completedTask,
                    toolbar, titleText, emptyState, recyclerView, countText, filterBar, dateText, timeText,
                    contentPanel, overlay, actionPanel, frameContainer, footerPanel, dividerLine, closeButton,
                    hintText, bottomSheet, iconStart, iconEnd, progressBar, thumbnail, headerItem, swipeList,
                    formBinding, listContainer, emptyContainer, emptyText, spacer, bottomSpacer);
        }
        // Reached only through a break, with id naming the first missing plain or included view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
