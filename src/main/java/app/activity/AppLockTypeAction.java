package app.activity;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockTypeFragment;

/**
 * The kind value picks the fragment update. Kinds 1 and 2 both refresh the hint, and any kind
 * above 2 refreshes the header.
 */
public final class AppLockTypeAction implements v6.a_2 {
    public final int kind;
    public final AppLockTypeFragment fragment;

    public AppLockTypeAction(AppLockTypeFragment appLockTypeFragment, int i) {
        this.kind = i;
        this.fragment = appLockTypeFragment;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                AppExtensionsKt.handleDeepLinkNavigation(this.fragment);
                return h6.e_2.a;
            case 1:
                this.fragment.updateHintText();
                return h6.e_2.a;
            case 2:
                this.fragment.updateHintText();
                return h6.e_2.a;
            default:
                this.fragment.updateHeaderText();
                return h6.e_2.a;
        }
    }
}
