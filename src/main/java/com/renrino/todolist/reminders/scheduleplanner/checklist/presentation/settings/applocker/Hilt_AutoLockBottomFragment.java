package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AutoLockManager;

import app.activity.AutoLockBottomComponent;
import app.compat.UiCompatUtils;
import app.di.ActivityCImpl;
import app.flags.ContextFixFlags;
import kotlin.jvm.functions.Function3;
import app.hilt.ComponentGenerator;
import app.hilt.FragmentContextWrapper;
import app.binding.BindingHolder;
import app.manager.GeneratedComponentManager;

public abstract class Hilt_AutoLockBottomFragment<VB extends BindingHolder> extends BaseBottomSheetFragment<VB> implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean contextFromBase;
    public volatile ComponentGenerator componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AutoLockBottomFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        // An unlocked check comes first, then a locked recheck, so racing callers never get two
        // managers from this method.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentGenerator(this);
                }
            }
        }
        return componentManager.createComponent();
    }

    @Override
    public final Context getContext() {
        // Example: called before attach, super.getContext() is null and contextFromBase is false,
        // so the result is null.
        if (super.getContext() == null && !contextFromBase) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // AndroidX may route through onAttach(Activity) inside this super call, which would
        // already have set autoLockManager.
        super.onAttach(context);

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            AutoLockBottomComponent autoLockBottomComponent = (AutoLockBottomComponent) generatedComponent();
            AutoLockBottomFragment autoLockBottomFragment = (AutoLockBottomFragment) this;
            // Viewing the component as ActivityCImpl gives access to singletonC; any other
            // component type throws ClassCastException.
            ActivityCImpl activityCImpl = (ActivityCImpl) autoLockBottomComponent;
            Context context2 = activityCImpl.singletonC.appContext.context;
            UiCompatUtils.checkNotNull(context2);
            // Built from the singleton graph's stored context rather than from the fragment
            // wrapper or the activity.
            autoLockBottomFragment.autoLockManager = new AutoLockManager(context2);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if this instance arrives with a different activity from the
        // one its existing wrapper unwraps to.
        Preconditions.checkState(
                contextWrapper == null || ComponentGenerator.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // The flag is set before the lookup, so a failing component lookup is not retried by
            // the other overload.
            injected = true;
            AutoLockBottomComponent autoLockBottomComponent = (AutoLockBottomComponent) generatedComponent();
            AutoLockBottomFragment autoLockBottomFragment = (AutoLockBottomFragment) this;
            ActivityCImpl activityCImpl = (ActivityCImpl) autoLockBottomComponent;
            Context context2 = activityCImpl.singletonC.appContext.context;
            UiCompatUtils.checkNotNull(context2);
            autoLockBottomFragment.autoLockManager = new AutoLockManager(context2);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater request returns a clone bound to a new wrapper; the inflater from super is
        // left unchanged.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            contextFromBase = ContextFixFlags.isContextFixDisabled(super.getContext());
        }
    }
}
