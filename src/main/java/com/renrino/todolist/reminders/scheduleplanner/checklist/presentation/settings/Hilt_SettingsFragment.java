package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseFragment;

import app.flags.ContextFixFlags;
import kotlin.jvm.functions.Function3;
import app.hilt.ComponentGenerator;
import app.hilt.FragmentContextWrapper;
import app.binding.BindingHolder;
import app.manager.GeneratedComponentManager;
import app.settings.SettingsComponent;

public abstract class Hilt_SettingsFragment<VB extends BindingHolder> extends BaseFragment<VB> implements GeneratedComponentManager {
    public volatile ComponentGenerator componentManager;
    public FragmentContextWrapper contextWrapper;
    public boolean contextFromBase;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SettingsFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        // Checked outside and inside componentLock so the manager is built once without locking on
        // every call.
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
        // Example: before attach, super.getContext() is null and contextFromBase is false, so this
        // returns null; once attached, it returns the same wrapper on every call.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Guards against the second pass that follows when AndroidX's onAttach(Context) forwards
        // to onAttach(Activity).
        if (!injected) {
            injected = true;
            SettingsComponent settingsComponent = (SettingsComponent) generatedComponent();
            SettingsFragment settingsFragment = (SettingsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment see the FragmentContextWrapper as their context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            // Set only in the branch that creates the wrapper, so it stays fixed for the life of
            // this instance.
            contextFromBase = ContextFixFlags.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects reattaching this instance to a different activity by comparing that activity
        // with the one unwrapped from the existing wrapper; throws IllegalStateException on a
        // mismatch.
        Preconditions.checkState(
                contextWrapper == null || ComponentGenerator.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SettingsComponent settingsComponent = (SettingsComponent) generatedComponent();
            SettingsFragment settingsFragment = (SettingsFragment) this;
        }
    }
}
