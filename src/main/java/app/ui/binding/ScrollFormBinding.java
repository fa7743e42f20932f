/*
 * Binds a tips layout rooted at a ScrollView. It checks twenty-four child ids, then keeps seven of
 * the found views plus the root. bind walks one if/else chain in which each miss stores its id and
 * skips the rest, so the thrown message names the first absent view. Many checks test only
 * presence and discard the found view, and the constructor receives the root twice, as scrollView
 * and scrollContent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

public final class ScrollFormBinding implements ViewBinding {
    /**
     * The root ScrollView, which getRoot returns.
     */
    public final ScrollView scrollView;

    /**
     * Bound from R.id.add_task_tip_view.
     */
    public final View firstItem;

    /**
     * Bound from R.id.all_tasks_tip_view.
     */
    public final View secondItem;

    /**
     * Bound from R.id.step_title.
     */
    public final TextView titleText;

    /**
     * Bound from R.id.task_tip_view.
     */
    public final View thirdItem;

    /**
     * Same object as scrollView, because bind passes the root for both.
     */
    public final ScrollView scrollContent;

    /**
     * Bound from R.id.view_tip_one.
     */
    public final View fourthItem;

    /**
     * Bound from R.id.view_tip_two.
     */
    public final View fifthItem;

    /**
     * Bound from R.id.view_tip_three.
     */
    public final View sixthItem;

    /**
     * All nine arguments are stored as given. Several adjacent parameters are plain View, so
     * swapping any two of them compiles and binds the wrong view without error.
     */
    public ScrollFormBinding(ScrollView scrollView, View firstItem, View secondItem, TextView titleText, View thirdItem, ScrollView scrollContent, View fourthItem, View fifthItem, View sixthItem) {
        this.scrollView = scrollView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.titleText = titleText;
        this.thirdItem = thirdItem;
        this.scrollContent = scrollContent;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
    }

    @Override
    public final View getRoot() {
        // Unlike most bindings in this package, the root here is a ScrollView rather than a
        // ConstraintLayout.
        return scrollView;
    }

    public static ScrollFormBinding bind(View rootView) {
        // Set only in the branch that finds a view missing, which then falls straight through to
        // the throw.
        int id;
        ConstraintLayout firstListInner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.add_task_tip_container);
        if (firstListInner == null) {
            id = R.id.add_task_tip_container;
        } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.add_task_tip_icon) == null) {
            id = R.id.add_task_tip_icon;
        } else {
            View firstItem = ViewBindings.findChildViewById(rootView, R.id.add_task_tip_view);
            if (firstItem == null) {
                id = R.id.add_task_tip_view;
            } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.all_tasks_tip_icon) == null) {
                id = R.id.all_tasks_tip_icon;
            } else {
                View secondItem = ViewBindings.findChildViewById(rootView, R.id.all_tasks_tip_view);
                if (secondItem == null) {
                    id = R.id.all_tasks_tip_view;
                } else {
                    ConstraintLayout secondListInner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.all_tasks_tip_container);
                    if (secondListInner == null) {
                        id = R.id.all_tasks_tip_container;
                    } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_one) == null) {
                        id = R.id.arrow_one;
                    } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_two) == null) {
                        id = R.id.arrow_two;
                    } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_three) == null) {
                        id = R.id.arrow_three;
                    } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_four) == null) {
                        id = R.id.arrow_four;
                    } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_five) == null) {
                        id = R.id.arrow_five;
                    } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_six) == null) {
                        id = R.id.arrow_six;
                    } else if ((TextView) ViewBindings.findChildViewById(rootView, R.id.list_tip_one) == null) {
                        id = R.id.list_tip_one;
                    } else if ((TextView) ViewBindings.findChildViewById(rootView, R.id.list_tip_two) == null) {
                        id = R.id.list_tip_two;
                    } else if ((TextView) ViewBindings.findChildViewById(rootView, R.id.list_tip_three) == null) {
                        id = R.id.list_tip_three;
                    } else if ((TextView) ViewBindings.findChildViewById(rootView, R.id.list_tip_four) == null) {
                        id = R.id.list_tip_four;
                    } else if ((TextView) ViewBindings.findChildViewById(rootView, R.id.list_tip_five) == null) {
                        id = R.id.list_tip_five;
                    } else {
                        // Kept as the titleText field.
                        TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.step_title);
                        if (headerTitle == null) {
                            id = R.id.step_title;
                        } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.task_tip_icon) == null) {
                            id = R.id.task_tip_icon;
                        } else {
                            ConstraintLayout headerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.task_tip_container);
                            if (headerContainer == null) {
                                id = R.id.task_tip_container;
                            } else {
                                View thirdItem = ViewBindings.findChildViewById(rootView, R.id.task_tip_view);
                                if (thirdItem == null) {
                                    id = R.id.task_tip_view;
                                } else {
                                    // The root is cast only after task_tip_view is found, so a
                                    // root that is not a ScrollView throws ClassCastException at
                                    // this point and not earlier.
                                    ScrollView scrollView = (ScrollView) rootView;
                                    View fourthItem = ViewBindings.findChildViewById(rootView, R.id.view_tip_one);
                                    if (fourthItem == null) {
                                        id = R.id.view_tip_one;
                                    } else {
                                        View fifthItem = ViewBindings.findChildViewById(rootView, R.id.view_tip_two);
                                        if (fifthItem == null) {
                                            id = R.id.view_tip_two;
                                        } else {
                                            View sixthItem = ViewBindings.findChildViewById(rootView, R.id.view_tip_three);
                                            if (sixthItem == null) {
                                                id = R.id.view_tip_three;
                                            } else {
                                                // scrollView is passed twice, filling both
                                                // scrollView and scrollContent.
                                                return new ScrollFormBinding(scrollView, firstItem, secondItem, headerTitle, thirdItem, scrollView, fourthItem, fifthItem, sixthItem);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached from every failing branch, with id holding the first view found missing along
        // the chain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
