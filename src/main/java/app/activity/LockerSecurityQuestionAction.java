/*
 * Bundles several LockerSecurityQuestionFragment actions into one Function0, selected by the kind
 * code. Code 0 inflates the recycler list layout and returns its binding. Code 1 wraps the
 * fragment's question list binding in a PopupController. Code 3 navigates to the confirm-PIN
 * screen. Code 2 and any other value navigate up. Actions with no result return Unit.
 */
package app.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.listeners.PopupController;
import app.helpers.AppHelpers;
import app.ui.binding.RecyclerListBinding;

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockerSecurityQuestionFragment;

import kotlin.Pair;

public final class LockerSecurityQuestionAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final LockerSecurityQuestionFragment fragment;

    public LockerSecurityQuestionAction(LockerSecurityQuestionFragment lockerSecurityQuestionFragment, int i) {
        this.kind = i;
        this.fragment = lockerSecurityQuestionFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(this.fragment.getContext());
                View viewInflate = layoutInflaterFrom.inflate(R.layout.recycler_list, null, false);
                // i tracks the ID currently being looked up, so a missing view makes the exception
                // name that exact view: the heading is checked first, then the recycler view.
                int i = R.id.heading_text_view;
                MaterialTextView materialTextView = (MaterialTextView) AppHelpers.findViewByIdRecursive(viewInflate, R.id.heading_text_view);
                if (materialTextView != null) {
                    i = R.id.recycler_view_tasks;
                    RecyclerView recyclerView = (RecyclerView) AppHelpers.findViewByIdRecursive(viewInflate, R.id.recycler_view_tasks);
                    if (recyclerView != null) {
                        // Only the root and the recycler view go into the binding; the heading
                        // must be present but is not stored.
                        return new RecyclerListBinding((ConstraintLayout) viewInflate, recyclerView);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
            case 1:
                return new PopupController(this.fragment.getQuestionListBinding());
            case 2:
                this.fragment.handleNavigateUp();
                return kotlin.Unit.INSTANCE;
            case 3:
                LockerSecurityQuestionFragment lockerSecurityQuestionFragment = this.fragment;
                // Sends the current lock type under LOCK_TYPE, together with UPDATE_LOCK set to
                // true; IntentExtras.getLockType reads that same LOCK_TYPE key from a Bundle as a
                // LockType.
                AppExtensionsKt.navigateToWithArgs(lockerSecurityQuestionFragment, R.id.action_lockerSecurityQuestionFragment_to_lockerConfirmPinFragment, androidx.core.os.BundleKt.bundleOf(new Pair("LOCK_TYPE", lockerSecurityQuestionFragment.getLockType()), new Pair("UPDATE_LOCK", Boolean.TRUE)));
                return kotlin.Unit.INSTANCE;
            default:
                this.fragment.handleNavigateUp();
                return kotlin.Unit.INSTANCE;
        }
    }
}
