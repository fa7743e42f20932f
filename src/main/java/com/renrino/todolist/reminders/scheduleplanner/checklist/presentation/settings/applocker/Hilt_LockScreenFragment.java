package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseFragment;

import app.activity.LockScreenComponent;
import app.flags.ContextFixFlags;
import kotlin.jvm.functions.Function3;
import app.hilt.ComponentGenerator;
import app.hilt.FragmentContextWrapper;
import app.binding.BindingHolder;
import app.manager.GeneratedComponentManager;

public abstract class Hilt_LockScreenFragment<VB extends BindingHolder> extends BaseFragment<VB> implements GeneratedComponentManager {
    public volatile ComponentGenerator componentManager;
    public FragmentContextWrapper contextWrapper;
    public boolean contextFromBase;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_LockScreenFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps this method from assigning more than one manager, without
        // locking on each call.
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
        // An unattached fragment with no contextFromBase gets null; otherwise the shared wrapper
        // comes back on every call.
        if (super.getContext() == null && !contextFromBase) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory, which it receives as a delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag absorbs the repeat pass when AndroidX's onAttach(Context) forwards to
        // onAttach(Activity).
        if (!injected) {
            injected = true;
            LockScreenComponent lockScreenComponent = (LockScreenComponent) generatedComponent();
            LockScreenFragment lockScreenFragment = (LockScreenFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the fragment-bound wrapper as their context in place of the
        // host's.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            // Evaluated once, from the base context present when the wrapper is first created.
            contextFromBase = ContextFixFlags.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach, when there is no wrapper; attaching the same instance to
        // another activity throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || ComponentGenerator.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            LockScreenComponent lockScreenComponent = (LockScreenComponent) generatedComponent();
            LockScreenFragment lockScreenFragment = (LockScreenFragment) this;
        }
    }
}
