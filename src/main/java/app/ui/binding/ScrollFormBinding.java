package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is a ScrollView, and scrollView and scrollContent hold the same object, since bind
 * passes the root for both.
 */
public final class ScrollFormBinding implements ViewBinding {
    public final ScrollView scrollView;

    public final View firstItem;

    public final View secondItem;

    public final TextView titleText;

    public final View thirdItem;

    public final ScrollView scrollContent;

    public final View fourthItem;

    public final View fifthItem;

    public final View sixthItem;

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
        return scrollView;
    }

    /**
     * Checks every required id in a fixed order and throws for the first one that is null; nothing
     * is returned partially bound.
     */
    public static ScrollFormBinding bind(View rootView) {
        int id;
        // Many views checked here only have to exist; the binding keeps just firstItem,
        // secondItem, headerTitle, thirdItem and the last three items.
        ConstraintLayout firstListInner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361881);
        if (firstListInner == null) {
            id = 2131361881;
        } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361882) == null) {
            id = 2131361882;
        } else {
            View firstItem = ViewBindings.findChildViewById(rootView, 2131361883);
            if (firstItem == null) {
                id = 2131361883;
            } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361897) == null) {
                id = 2131361897;
            } else {
                View secondItem = ViewBindings.findChildViewById(rootView, 2131361901);
                if (secondItem == null) {
                    id = 2131361901;
                } else {
                    ConstraintLayout secondListInner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361904);
                    if (secondListInner == null) {
                        id = 2131361904;
                    } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361943) == null) {
                        id = 2131361943;
                    } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361945) == null) {
                        id = 2131361945;
                    } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361947) == null) {
                        id = 2131361947;
                    } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361951) == null) {
                        id = 2131361951;
                    } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361952) == null) {
                        id = 2131361952;
                    } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361953) == null) {
                        id = 2131361953;
                    } else if ((TextView) ViewBindings.findChildViewById(rootView, 2131362582) == null) {
                        id = 2131362582;
                    } else if ((TextView) ViewBindings.findChildViewById(rootView, 2131362584) == null) {
                        id = 2131362584;
                    } else if ((TextView) ViewBindings.findChildViewById(rootView, 2131362585) == null) {
                        id = 2131362585;
                    } else if ((TextView) ViewBindings.findChildViewById(rootView, 2131362586) == null) {
                        id = 2131362586;
                    } else if ((TextView) ViewBindings.findChildViewById(rootView, 2131362587) == null) {
                        id = 2131362587;
                    } else {
                        // headerTitle is stored in the titleText field.
                        TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131362967);
                        if (headerTitle == null) {
                            id = 2131362967;
                        } else if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363068) == null) {
                            id = 2131363068;
                        } else {
                            ConstraintLayout headerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363069);
                            if (headerContainer == null) {
                                id = 2131363069;
                            } else {
                                View thirdItem = ViewBindings.findChildViewById(rootView, 2131363070);
                                if (thirdItem == null) {
                                    id = 2131363070;
                                } else {
                                    // The root must itself be a ScrollView; any other type throws
                                    // ClassCastException here, after all earlier lookups
                                    // succeeded.
                                    ScrollView scrollView = (ScrollView) rootView;
                                    View fourthItem = ViewBindings.findChildViewById(rootView, 2131363215);
                                    if (fourthItem == null) {
                                        id = 2131363215;
                                    } else {
                                        View fifthItem = ViewBindings.findChildViewById(rootView, 2131363216);
                                        if (fifthItem == null) {
                                            id = 2131363216;
                                        } else {
                                            View sixthItem = ViewBindings.findChildViewById(rootView, 2131363217);
                                            if (sixthItem == null) {
                                                id = 2131363217;
                                            } else {
                                                // Argument order must match the constructor:
                                                // headerTitle goes in the fourth slot and the root
                                                // fills both ScrollView slots.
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

        // id is assigned on every failing branch, so the message names the exact view that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
