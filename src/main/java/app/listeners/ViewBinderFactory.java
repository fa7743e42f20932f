package app.listeners;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.editor.listeners.PopupController;
import app.ui.binding.ReminderOptionsBinding;
import app.ui.binding.ReminderTypeBinding;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.ReminderFragment;
import androidx.viewbinding.ViewBindings;

/**
 * The result of a() depends on kind. Kind 0 records the clock format, kinds 1 and 2 inflate
 * bindings, and kind 3 or any other value wraps a binding in a new PopupController.
 */
public final class ViewBinderFactory implements kotlin.jvm.functions.Function0<Object> {

    public final ReminderFragment fragment;
    public final int kind;

    public ViewBinderFactory(final ReminderFragment reminderFragment,final int n) {
        this.kind = n;
        this.fragment = reminderFragment;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                // Stores DateFormat.is24HourFormat for the fragment's context in isEdited, then
                // returns h6.e_2.a.
                final boolean is24HourFormat = DateFormat.is24HourFormat(fragment.getContext());
                fragment.setEdited(is24HourFormat);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Inflated with no parent and attachToRoot false, so the root's layout_ attributes
                // are not applied here. The root must be a LinearLayoutCompat for the cast when
                // the binding is built.
                final View inflate = LayoutInflater.from(fragment.getContext()).inflate(2131558623, null, false);
                // Tracks the view that is checked next, for the error message
                int missingId = 2131362725;
                // Views are looked up in a fixed order, and the first missing one stops the chain,
                // so a binding is never built with a null child.
                final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)ViewBindings.findChildViewById(inflate, 2131362725);
                if (linearLayoutCompat != null) {
                    missingId = 2131362726;
                    final AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(inflate, 2131362726);
                    if (appCompatImageView != null) {
                        missingId = 2131362728;
                        final MaterialTextView materialTextView = (MaterialTextView)ViewBindings.findChildViewById(inflate, 2131362728);
                        if (materialTextView != null) {
                            missingId = 2131362735;
                            final LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat)ViewBindings.findChildViewById(inflate, 2131362735);
                            if (linearLayoutCompat2 != null) {
                                missingId = 2131362736;
                                final AppCompatImageView appCompatImageView2 = (AppCompatImageView)ViewBindings.findChildViewById(inflate, 2131362736);
                                if (appCompatImageView2 != null) {
                                    missingId = 2131362738;
                                    final MaterialTextView materialTextView2 = (MaterialTextView)ViewBindings.findChildViewById(inflate, 2131362738);
                                    if (materialTextView2 != null) {
                                        return new ReminderTypeBinding((LinearLayoutCompat)inflate, linearLayoutCompat, appCompatImageView, materialTextView, linearLayoutCompat2, appCompatImageView2, materialTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the stored id into its resource name for the message. Kind
                // 1 throws rather than returning null.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 2:
                // Same pattern as kind 1 with a larger layout. The ids 2131362725 and 2131362726
                // are looked up in both layouts, so each layout must define them.
                final View inflate2 = LayoutInflater.from(fragment.getContext()).inflate(2131558657, null, false);
                int missingId2 = 2131362164;
                final LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat)ViewBindings.findChildViewById(inflate2, 2131362164);
                if (linearLayoutCompat3 != null) {
                    missingId2 = 2131362165;
                    // This image must exist for kind 2 to succeed, although ReminderOptionsBinding
                    // does not take it. The other arguments follow the lookup order.
                    if ((AppCompatImageView)ViewBindings.findChildViewById(inflate2, 2131362165) != null) {
                        missingId2 = 2131362167;
                        final MaterialTextView materialTextView3 = (MaterialTextView)ViewBindings.findChildViewById(inflate2, 2131362167);
                        if (materialTextView3 != null) {
                            missingId2 = 2131362296;
                            final LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat)ViewBindings.findChildViewById(inflate2, 2131362296);
                            if (linearLayoutCompat4 != null) {
                                missingId2 = 2131362297;
                                final AppCompatImageView appCompatImageView4 = (AppCompatImageView)ViewBindings.findChildViewById(inflate2, 2131362297);
                                if (appCompatImageView4 != null) {
                                    missingId2 = 2131362299;
                                    final MaterialTextView materialTextView4 = (MaterialTextView)ViewBindings.findChildViewById(inflate2, 2131362299);
                                    if (materialTextView4 != null) {
                                        missingId2 = 2131362322;
                                        final LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat)ViewBindings.findChildViewById(inflate2, 2131362322);
                                        if (linearLayoutCompat5 != null) {
                                            missingId2 = 2131362323;
                                            final AppCompatImageView appCompatImageView5 = (AppCompatImageView)ViewBindings.findChildViewById(inflate2, 2131362323);
                                            if (appCompatImageView5 != null) {
                                                missingId2 = 2131362324;
                                                final MaterialTextView materialTextView5 = (MaterialTextView)ViewBindings.findChildViewById(inflate2, 2131362324);
                                                if (materialTextView5 != null) {
                                                    missingId2 = 2131362725;
                                                    final LinearLayoutCompat linearLayoutCompat6 = (LinearLayoutCompat)ViewBindings.findChildViewById(inflate2, 2131362725);
                                                    if (linearLayoutCompat6 != null) {
                                                        missingId2 = 2131362726;
                                                        final AppCompatImageView appCompatImageView6 = (AppCompatImageView)ViewBindings.findChildViewById(inflate2, 2131362726);
                                                        if (appCompatImageView6 != null) {
                                                            missingId2 = 2131362727;
                                                            final MaterialTextView materialTextView6 = (MaterialTextView)ViewBindings.findChildViewById(inflate2, 2131362727);
                                                            if (materialTextView6 != null) {
                                                                missingId2 = 2131362764;
                                                                final LinearLayoutCompat linearLayoutCompat7 = (LinearLayoutCompat)ViewBindings.findChildViewById(inflate2, 2131362764);
                                                                if (linearLayoutCompat7 != null) {
                                                                    missingId2 = 2131362765;
                                                                    final AppCompatImageView appCompatImageView7 = (AppCompatImageView)ViewBindings.findChildViewById(inflate2, 2131362765);
                                                                    if (appCompatImageView7 != null) {
                                                                        missingId2 = 2131362767;
                                                                        final MaterialTextView materialTextView7 = (MaterialTextView)ViewBindings.findChildViewById(inflate2, 2131362767);
                                                                        if (materialTextView7 != null) {
                                                                            missingId2 = 2131363194;
                                                                            final LinearLayoutCompat linearLayoutCompat8 = (LinearLayoutCompat)ViewBindings.findChildViewById(inflate2, 2131363194);
                                                                            if (linearLayoutCompat8 != null) {
                                                                                missingId2 = 2131363195;
                                                                                final AppCompatImageView appCompatImageView8 = (AppCompatImageView)ViewBindings.findChildViewById(inflate2, 2131363195);
                                                                                if (appCompatImageView8 != null) {
                                                                                    missingId2 = 2131363197;
                                                                                    final MaterialTextView materialTextView8 = (MaterialTextView)ViewBindings.findChildViewById(inflate2, 2131363197);
                                                                                    if (materialTextView8 != null) {
                                                                                        return new ReminderOptionsBinding((LinearLayoutCompat)inflate2, linearLayoutCompat3, materialTextView3, linearLayoutCompat4, appCompatImageView4, materialTextView4, linearLayoutCompat5, appCompatImageView5, materialTextView5, linearLayoutCompat6, appCompatImageView6, materialTextView6, linearLayoutCompat7, appCompatImageView7, materialTextView7, linearLayoutCompat8, appCompatImageView8, materialTextView8);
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
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Kind 2 likewise throws instead of returning null.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId2)));
            case 3:
                // Each call builds a new PopupController around the value held in typeBinding.
                return new PopupController(this.fragment.getTypeBindingValue());
        }
        // Kinds other than 0 to 3 reach here and wrap the value held in optionsBinding.
        return new PopupController(this.fragment.getOptionsBindingValue());
    }
}
