/*
 * Turns an activity's context-available event into one-time setup for that activity, with the
 * branch fixed by the index given at construction. Every branch except index 7 casts the host to
 * its concrete screen type, checks and sets that screen's injected flag, then takes what the
 * screen needs from the object returned by generatedComponent(). Index 7 instead prepares the
 * host's AppCompat delegate from saved state. Each branch casts unconditionally, so the caller
 * must pair the index with a host of the matching type.
 */
package app.activity;

import app.compat.UiCompatUtils;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import app.di.ActivityComponentImpl;
import app.feedback.FeedbackComponent;
import velvavo.ExpandedWidgetTaskComponent;
import velvavo.WidgetTaskComponent;
import app.main.MainComponent;
import app.splash.SplashComponent;
import app.gallery.ImageShowComponent;
import app.language.LanguageScreenComponent;
import app.premium.PremiumComponent;

import com.example.ads_module.consent.AdConsentManager;
import com.example.ads_module.di.RemoteModule_ProvideConsentInformationFactory;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImageHorizontalAdapter;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImageShowActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.SubTaskAdapter2Current;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageScreenActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.premium.PremiumActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenShowActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenWidgetActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.FeedbackActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddTaskFromWidgetActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity;

/**
 * Context-available callback that injects the host activity once, selected by case index;
 * case 7 restores the AppCompat delegate state instead.
 */
public final class ActivityInjector implements OnContextAvailableListener {

    /**
     * Chooses the switch branch in onContextAvailable; values 0 to 10 have their own case, and
     * every other value falls to the PremiumActivity branch.
     */
    public final int caseIndex;

    /**
     * Activity the listener acts on; it is the object that gets cast and filled, not the Context
     * passed to the callback.
     */
    public final AppCompatActivity host;

    public ActivityInjector(AppCompatActivity activity, int index) {
        this.caseIndex = index;
        this.host = activity;
    }

    /**
     * The Context argument is ignored and all work goes through host, so the listener must be
     * registered on that same activity.
     */
    @Override
    public final void onContextAvailable(Context componentActivity) {
        int index = this.caseIndex;
        AppCompatActivity activity = this.host;
        switch (index) {
            // Expects an AppLockActivity host; the cast checks the component type but no field is
            // assigned, so the flag alone records that setup ran.
            case 0:
                AppLockActivity appLockActivity = (AppLockActivity) activity;
                // The injected flag turns a second delivery of the callback to the same activity
                // into a no-op; the same guard appears in every branch except 7.
                if (!appLockActivity.injected) {
                    appLockActivity.injected = true;
                    ((AppLockComponent) appLockActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 1:
                LockScreenShowActivity lockScreenShowActivity = (LockScreenShowActivity) activity;
                if (!lockScreenShowActivity.injected) {
                    lockScreenShowActivity.injected = true;
                    ((LockScreenShowComponent) lockScreenShowActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 2:
                LockScreenWidgetActivity lockScreenWidgetActivity = (LockScreenWidgetActivity) activity;
                if (!lockScreenWidgetActivity.injected) {
                    lockScreenWidgetActivity.injected = true;
                    ((LockScreenWidgetComponent) lockScreenWidgetActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            // Expects a FeedbackActivity host; InjectableActivity registers this case for its
            // dispatch index 1.
            case 3:
                FeedbackActivity feedbackActivity = (FeedbackActivity) activity;
                if (!feedbackActivity.injected) {
                    feedbackActivity.injected = true;
                    ((FeedbackComponent) feedbackActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            case 4:
                // Expects an AddExpandedWidgetTaskActivity host.
                AddExpandedWidgetTaskActivity addExpandedWidgetTaskActivity = (AddExpandedWidgetTaskActivity) activity;
                if (!addExpandedWidgetTaskActivity.injected) {
                    addExpandedWidgetTaskActivity.injected = true;
                    // The component is cast through ExpandedWidgetTaskComponent and then to
                    // ActivityComponentImpl, so it must be an instance of both, and the repository
                    // comes from that implementation.
                    addExpandedWidgetTaskActivity.addTaskNotificationRepository = ((ActivityComponentImpl) (ExpandedWidgetTaskComponent) addExpandedWidgetTaskActivity.generatedComponent()).getAddTaskNotificationRepository();
                    // Both adapters are created here on each injection rather than taken from the
                    // component, so every activity instance gets its own pair.
                    addExpandedWidgetTaskActivity.subTaskAdapter = new SubTaskAdapter2Current();
                    addExpandedWidgetTaskActivity.imageHorizontalAdapter = new ImageHorizontalAdapter();
                    return;
                }
                return;
            case 5:
                AddTaskFromWidgetActivity addTaskFromWidgetActivity = (AddTaskFromWidgetActivity) activity;
                if (!addTaskFromWidgetActivity.injected) {
                    addTaskFromWidgetActivity.injected = true;
                    // Same lookup as case 4, but only the repository is set and no adapters are
                    // created.
                    addTaskFromWidgetActivity.addTaskNotificationRepository = ((ActivityComponentImpl) (WidgetTaskComponent) addTaskFromWidgetActivity.generatedComponent()).getAddTaskNotificationRepository();
                    return;
                }
                return;
            case 6:
                // Expects a SplashMainActivity host.
                SplashMainActivity splashMainActivity = (SplashMainActivity) activity;
                if (!splashMainActivity.injected) {
                    splashMainActivity.injected = true;
                    // The application Context is read straight from the singleton component's
                    // context module rather than through a provider method.
                    Context context = ((ActivityComponentImpl) (SplashComponent) splashMainActivity.generatedComponent()).singletonComponent.contextModule.context;
                    UiCompatUtils.checkNotNull(context);
                    // The consent manager wraps consent information built from that Context, so
                    // the field is filled only after this callback has run.
                    splashMainActivity.adConsentManager = new AdConsentManager(RemoteModule_ProvideConsentInformationFactory.provideConsentInformation(context));
                    return;
                }
                return;
            // Needs no particular activity subclass and has no injected guard, so it runs in full
            // every time the callback fires.
            case 7:
                AppCompatDelegate delegate = activity.getDelegate();
                // The delegate's view factory is installed first and the delegate is created
                // afterwards, so the factory is in place before the delegate's onCreate runs.
                delegate.installViewFactory();
                // consumeRestoredStateForKey hands back the bundle saved under
                // "androidx:appcompat" and removes it from the registry, so a later call gets
                // null, as does a fresh start with nothing saved.
                delegate.onCreate(activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            case 8:
                // Expects a MainActivity host; InjectableActivity registers this case for its
                // dispatch index 2.
                MainActivity mainActivity = (MainActivity) activity;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    mainActivity.addTaskNotificationRepository = ((ActivityComponentImpl) (MainComponent) mainActivity.generatedComponent()).getAddTaskNotificationRepository();
                    return;
                }
                return;
            case 9:
                ImageShowActivity imageShowActivity = (ImageShowActivity) activity;
                if (!imageShowActivity.injected) {
                    imageShowActivity.injected = true;
                    ((ImageShowComponent) imageShowActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            // Expects a LanguageScreenActivity host; InjectableActivity registers this case for
            // its dispatch index 5.
            case 10:
                LanguageScreenActivity languageScreenActivity = (LanguageScreenActivity) activity;
                if (!languageScreenActivity.injected) {
                    languageScreenActivity.injected = true;
                    ((LanguageScreenComponent) languageScreenActivity.generatedComponent()).getClass();
                    return;
                }
                return;
            // Reached with index 11 from InjectableActivity's dispatch index 6, and by any index
            // outside 0 to 10, which then needs a PremiumActivity host or the cast throws
            // ClassCastException.
            default:
                PremiumActivity premiumActivity = (PremiumActivity) activity;
                if (!premiumActivity.injected) {
                    premiumActivity.injected = true;
                    ((PremiumComponent) premiumActivity.generatedComponent()).getClass();
                    return;
                }
                return;
        }
    }
}
