/*
 * Packs several AppLockTypeFragment actions into one no-argument function object, choosing which
 * to run by the integer given at construction; each call runs that action and returns Unit.
 */
package app.activity;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockTypeFragment;

public final class AppLockTypeAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final AppLockTypeFragment fragment;

    public AppLockTypeAction(AppLockTypeFragment appLockTypeFragment, int i) {
        this.kind = i;
        this.fragment = appLockTypeFragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Codes 1 and 2 both refresh the hint text, code 0 starts deep-link navigation, and any
        // other code, negatives included, refreshes the header text.
        switch (this.kind) {
            case 0:
                AppExtensionsKt.handleDeepLinkNavigation(this.fragment);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.fragment.updateHintText();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.fragment.updateHintText();
                return kotlin.Unit.INSTANCE;
            default:
                this.fragment.updateHeaderText();
                return kotlin.Unit.INSTANCE;
        }
    }
}
