package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment;

import app.activity.ForgotLockShowComponent;
import app.flags.ContextFixFlags;
import kotlin.jvm.functions.Function3;
import app.hilt.ComponentGenerator;
import app.hilt.FragmentContextWrapper;
import app.binding.BindingHolder;
import app.manager.GeneratedComponentManager;

public abstract class Hilt_ForgotLockShowBottomFragment<VB extends BindingHolder> extends BaseBottomSheetFragment<VB> implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean contextFromBase;
    /**
     * Volatile so the lock-free null check in generatedComponent is paired with a fully
     * constructed manager.
     */
    public volatile ComponentGenerator componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ForgotLockShowBottomFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        // The second null test inside componentLock stops two threads that both saw null from each
        // creating a manager.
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
        // Null is returned only while the base context is null and contextFromBase is false;
        // otherwise the wrapper is created if needed and returned.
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
        // On an activity host, AndroidX passes this call on to onAttach(Activity), which may
        // finish the wrapper and injection first; the checks below then find nothing to do.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ForgotLockShowComponent forgotLockShowComponent = (ForgotLockShowComponent) generatedComponent();
            ForgotLockShowBottomFragment forgotLockShowBottomFragment = (ForgotLockShowBottomFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Compares the activity unwrapped from an existing wrapper with the new one and throws
        // IllegalStateException if they differ.
        Preconditions.checkState(
                contextWrapper == null || ComponentGenerator.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ForgotLockShowComponent forgotLockShowComponent = (ForgotLockShowComponent) generatedComponent();
            ForgotLockShowBottomFragment forgotLockShowBottomFragment = (ForgotLockShowBottomFragment) this;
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
            // Set alongside the wrapper and only then, so later context changes do not alter it.
            contextFromBase = ContextFixFlags.isContextFixDisabled(super.getContext());
        }
    }

}
