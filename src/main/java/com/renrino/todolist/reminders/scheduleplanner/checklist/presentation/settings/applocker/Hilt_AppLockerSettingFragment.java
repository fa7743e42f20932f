package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseFragment;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AutoLockManager;

import app.activity.AppLockerSettingComponent;
import app.compat.UiCompatUtils;
import app.di.ActivityCImpl;
import app.flags.ContextFixFlags;
import kotlin.jvm.functions.Function3;
import app.hilt.ComponentGenerator;
import app.hilt.FragmentContextWrapper;
import app.binding.BindingHolder;
import app.manager.GeneratedComponentManager;

public abstract class Hilt_AppLockerSettingFragment<VB extends BindingHolder> extends BaseFragment<VB> implements GeneratedComponentManager {
    public volatile ComponentGenerator componentManager;
    public FragmentContextWrapper contextWrapper;
    public boolean contextFromBase;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AppLockerSettingFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; volatile publication lets the unlocked read see a complete
        // manager.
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
        // Returns null while the fragment is unattached, unless contextFromBase was set when the
        // wrapper was created.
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
        // When an activity hosts the fragment, AndroidX's onAttach(Context) calls
        // onAttach(Activity), so the manager may already be set by the time this block is reached.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            AppLockerSettingComponent appLockerSettingComponent = (AppLockerSettingComponent) generatedComponent();
            AppLockerSettingFragment appLockerSettingFragment = (AppLockerSettingFragment) this;
            // Reaches the singleton graph by viewing the component as ActivityCImpl; a component
            // of another type throws ClassCastException.
            ActivityCImpl activityCImpl = (ActivityCImpl) appLockerSettingComponent;
            // The manager gets the context stored in singletonC's appContext, not this fragment's
            // wrapper or the activity.
            Context context2 = activityCImpl.singletonC.appContext.context;
            UiCompatUtils.checkNotNull(context2);
            appLockerSettingFragment.autoLockManager = new AutoLockManager(context2);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects attaching this instance to a second, different activity; the first attach passes
        // because no wrapper exists yet.
        Preconditions.checkState(
                contextWrapper == null || ComponentGenerator.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            AppLockerSettingComponent appLockerSettingComponent = (AppLockerSettingComponent) generatedComponent();
            AppLockerSettingFragment appLockerSettingFragment = (AppLockerSettingFragment) this;
            ActivityCImpl activityCImpl = (ActivityCImpl) appLockerSettingComponent;
            Context context2 = activityCImpl.singletonC.appContext.context;
            UiCompatUtils.checkNotNull(context2);
            // A fresh AutoLockManager is made for each fragment instance; the flag above keeps it
            // from being replaced on a repeat attach.
            appLockerSettingFragment.autoLockManager = new AutoLockManager(context2);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            // Fixed when the wrapper is first created, from the base context present at that
            // moment.
            contextFromBase = ContextFixFlags.isContextFixDisabled(super.getContext());
        }
    }

}
