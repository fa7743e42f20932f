/*
 * Base for screens that obtain their dependency component lazily through a ComponentManager and
 * their setup from an OnContextAvailableListener picked in the constructor. The constructor stores
 * dispatchIndex, creates the lock and registers the listener; during onCreate that listener calls
 * back into generatedComponent(), which creates the ComponentManager on first use under the lock.
 * onCreate then attaches a SavedStateHandleHolder when the application is itself a
 * GeneratedComponentManager, getDefaultViewModelProviderFactory routes view model creation through
 * Hilt's activity factory, and onDestroy clears the holder. Outside the constructor, every switch
 * on dispatchIndex takes the same path for every value.
 */
package app.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.components.ComponentManager;
import kotlin.jvm.functions.Function1;
import app.generated.GeneratedComponentManager;
import taskui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskBackPressedAction;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.sharetask.ShareTaskActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.sharetask.ShareTaskActivityInjector;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageScreenActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.premium.PremiumActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.FeedbackActivity;

/**
 * Subclasses pass their own dispatchIndex, which must match their runtime type, because the
 * constructor casts this to the screen chosen by that index.
 */
public abstract class InjectableActivity<VB> extends BaseActivity implements GeneratedComponentManager {
    /**
     * Picks the listener the constructor registers: 1 Feedback, 2 Main, 3 AddTask, 4 ShareTask, 5
     * LanguageScreen, 6 Premium, and any other value AppLock.
     */
    public final int dispatchIndex;
    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed manager once
     * another thread has published it.
     */
    public volatile ComponentManager componentManager;
    /**
     * Holder taken from the component manager in onCreate; it stays null when the application is
     * not a GeneratedComponentManager, which onDestroy checks for.
     */
    public SavedStateHandleHolder componentViewModel;
    /**
     * Monitor for the lazy creation below; it is assigned in the constructor before the listener
     * is registered.
     */
    public final Object lock;
    /**
     * Read and set by ActivityInjector's branches so that injection runs once per activity
     * instance; it starts false.
     */
    public boolean injected;

    // Lazily creates the component manager with double-checked locking.
    private final ComponentManager getComponentManagerIfCreated() {
        // The first read without the lock skips locking once the manager exists; the second read
        // inside the lock stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager((Activity) this);
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Every index returns the same lazily created manager, so the switch never changes the result.
     */
    public final ComponentManager getComponentManager() {
        switch (this.dispatchIndex) {
            case 1:
                return this.getComponentManagerIfCreated();
            case 2:
                return this.getComponentManagerIfCreated();
            case 3:
                return this.getComponentManagerIfCreated();
            case 4:
                return this.getComponentManagerIfCreated();
            case 5:
                return this.getComponentManagerIfCreated();
            case 6:
                return this.getComponentManagerIfCreated();
            default:
                return this.getComponentManagerIfCreated();
        }
    }

    /**
     * Returns whatever the manager builds; ActivityInjector casts this object to a screen-specific
     * component, so the manager must produce a type matching the subclass.
     */
    @Override
    public final Object generatedComponent() {
        switch (this.dispatchIndex) {
            case 1:
                return this.getComponentManager().generatedComponent();
            case 2:
                return this.getComponentManager().generatedComponent();
            case 3:
                return this.getComponentManager().generatedComponent();
            case 4:
                return this.getComponentManager().generatedComponent();
            case 5:
                return this.getComponentManager().generatedComponent();
            case 6:
                return this.getComponentManager().generatedComponent();
            default:
                return this.getComponentManager().generatedComponent();
        }
    }

    /**
     * Hilt's DefaultViewModelFactories builds the activity factory from this activity and the
     * factory the superclass would return, which is passed in as the one to wrap.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.dispatchIndex) {
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        switch (this.dispatchIndex) {
            case 1:
                // super.onCreate comes first because ComponentActivity delivers context-available
                // callbacks from its onCreate, so the registered injection has run before the
                // holder is fetched.
                super.onCreate(savedInstanceState);
                // When the application is not component-aware, the holder is skipped and
                // componentViewModel stays null.
                if (this.getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder adapter = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentViewModel = adapter;
                    // A holder that reports itself invalid receives this activity's default
                    // creation extras; a valid one is left as it is.
                    if (adapter.isInvalid()) {
                        this.componentViewModel.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            case 2:
                super.onCreate(savedInstanceState);
                if (this.getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder adapter = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentViewModel = adapter;
                    if (adapter.isInvalid()) {
                        this.componentViewModel.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            case 3:
                super.onCreate(savedInstanceState);
                if (this.getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder adapter = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentViewModel = adapter;
                    if (adapter.isInvalid()) {
                        this.componentViewModel.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            case 4:
                super.onCreate(savedInstanceState);
                if (this.getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder adapter = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentViewModel = adapter;
                    if (adapter.isInvalid()) {
                        this.componentViewModel.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            case 5:
                super.onCreate(savedInstanceState);
                if (this.getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder adapter = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentViewModel = adapter;
                    if (adapter.isInvalid()) {
                        this.componentViewModel.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            case 6:
                super.onCreate(savedInstanceState);
                if (this.getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder adapter = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentViewModel = adapter;
                    if (adapter.isInvalid()) {
                        this.componentViewModel.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            default:
                super.onCreate(savedInstanceState);
                if (this.getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder adapter = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentViewModel = adapter;
                    if (adapter.isInvalid()) {
                        this.componentViewModel.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
        }
    }

    @Override
    public void onDestroy() {
        switch (this.dispatchIndex) {
            case 1:
                // The superclass teardown runs before the holder is cleared; the null check covers
                // activities whose onCreate skipped the holder.
                super.onDestroy();
                if (this.componentViewModel != null) {
                    this.componentViewModel.clear();
                }
                return;
            case 2:
                super.onDestroy();
                if (this.componentViewModel != null) {
                    this.componentViewModel.clear();
                }
                return;
            case 3:
                super.onDestroy();
                if (this.componentViewModel != null) {
                    this.componentViewModel.clear();
                }
                return;
            case 4:
                super.onDestroy();
                if (this.componentViewModel != null) {
                    this.componentViewModel.clear();
                }
                return;
            case 5:
                super.onDestroy();
                if (this.componentViewModel != null) {
                    this.componentViewModel.clear();
                }
                return;
            case 6:
                super.onDestroy();
                if (this.componentViewModel != null) {
                    this.componentViewModel.clear();
                }
                return;
            default:
                super.onDestroy();
                if (this.componentViewModel != null) {
                    this.componentViewModel.clear();
                }
        }
    }

    // Registers the per-activity injection callback chosen by dispatchIndex.
    public InjectableActivity(Function1 contentLayoutId, int dispatchIndex) {
        super(contentLayoutId);
        this.dispatchIndex = dispatchIndex;
        // The lock has to exist before any call to getComponentManager, which can happen as soon
        // as the registered listener fires.
        this.lock = new Object();
        this.injected = false;
        // Each branch casts this to the screen type its index stands for, so a subclass passing
        // the wrong index fails with ClassCastException during construction.
        switch (dispatchIndex) {
            case 1:
                // Index 1 maps to ActivityInjector case 3, the FeedbackActivity branch.
                this.addOnContextAvailableListener(new ActivityInjector((FeedbackActivity) this, 3));
                return;
            case 2:
                // Index 2 maps to ActivityInjector case 8, which sets MainActivity's repository.
                this.addOnContextAvailableListener(new ActivityInjector((MainActivity) this, 8));
                return;
            case 3:
                // Indexes 3 and 4 register their own listener classes instead of ActivityInjector.
                this.addOnContextAvailableListener(new AddTaskBackPressedAction((AddTaskActivity) this));
                return;
            case 4:
                this.addOnContextAvailableListener(new ShareTaskActivityInjector((ShareTaskActivity) this));
                return;
            case 5:
                this.addOnContextAvailableListener(new ActivityInjector((LanguageScreenActivity) this, 10));
                return;
            case 6:
                // Index 6 passes 11, which has no case of its own in ActivityInjector and so
                // reaches its default PremiumActivity branch.
                this.addOnContextAvailableListener(new ActivityInjector((PremiumActivity) this, 11));
                return;
            // Any index outside 1 to 6, including 0, registers ActivityInjector case 0 and needs
            // an AppLockActivity.
            default:
                this.addOnContextAvailableListener(new ActivityInjector((AppLockActivity) this, 0));
        }

    }
}
