package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseFragment;

import app.activity.AppLockSetupComponent;
import app.flags.ContextFixFlags;
import kotlin.jvm.functions.Function3;
import app.hilt.ComponentGenerator;
import app.hilt.FragmentContextWrapper;
import app.binding.BindingHolder;
import app.manager.GeneratedComponentManager;

public abstract class Hilt_AppLockSetupFragment<VB extends BindingHolder> extends BaseFragment<VB> implements GeneratedComponentManager {
    public volatile ComponentGenerator componentManager;
    public FragmentContextWrapper contextWrapper;
    public boolean contextFromBase;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AppLockSetupFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        // The fast path reads the volatile field without locking; only a null result takes
        // componentLock and checks again.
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
        // Once the wrapper has been made with contextFromBase true, this keeps returning it even
        // after the base context becomes null.
        if (super.getContext() == null && !contextFromBase) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // AndroidX may already have reached onAttach(Activity) during super.onAttach, so this
        // block can be a no-op.
        if (!injected) {
            injected = true;
            AppLockSetupComponent appLockSetupComponent = (AppLockSetupComponent) generatedComponent();
            AppLockSetupFragment appLockSetupFragment = (AppLockSetupFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must unwrap to this same activity; otherwise
        // IllegalStateException stops the instance being reused under a new host.
        Preconditions.checkState(
                contextWrapper == null || ComponentGenerator.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            AppLockSetupComponent appLockSetupComponent = (AppLockSetupComponent) generatedComponent();
            AppLockSetupFragment appLockSetupFragment = (AppLockSetupFragment) this;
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
            // The wrapper and contextFromBase are both assigned in this branch only.
            contextWrapper = new FragmentContextWrapper(context, this);
            contextFromBase = ContextFixFlags.isContextFixDisabled(super.getContext());
        }
    }
}
