/*
 * Injects the locker security-question fragment when it attaches, and routes its context, layout
 * inflater and default view-model factory through Hilt helpers. Both onAttach overloads build the
 * FragmentContextWrapper first. They then call initInjectionIfNeeded, which reads a context from
 * the singleton component inside the lazily built component and gives the subclass a
 * SecurityQuestionAdapter made from it. The component manager and the wrapper are each created at
 * most once per instance, and injection runs at most once.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker;

import activity.FragmentComponent;

import app.compat.UiCompatUtils;

import app.di.ActivityCImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseFragment;

import utils.ContextUtils;

import managers.ComponentGenerator;
import managers.FragmentContextWrapper;

import internal.GeneratedComponentManager;

import binding.BindingHolder;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_LockerSecurityQuestionFragment<VB extends BindingHolder> extends BaseFragment<VB> implements GeneratedComponentManager {
    public volatile ComponentGenerator componentManager;
    public boolean contextInjected;
    public FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so the second onAttach overload or a repeat attach skips injection.
     */
    public boolean injected = false;

    public Hilt_LockerSecurityQuestionFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override // internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once a manager exists, and the
        // second test inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentGenerator(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while the base context is null and the flag is false; otherwise the
        // wrapper is created if needed and returned instead of the raw host context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initInjectionIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            LockerSecurityQuestionFragment lockerSecurityQuestionFragment = (LockerSecurityQuestionFragment) this;
            // The component must be an ActivityCImpl; the context comes from its singleton
            // component's context module, and checkNotNull rejects a null one before the adapter
            // is built.
            Context context = ((ActivityCImpl) component).singletonComponent.contextModule.context;
            UiCompatUtils.checkNotNull(context);
            lockerSecurityQuestionFragment.securityQuestionAdapter = new SecurityQuestionAdapter(context);
        }
    }

    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.contextInjected = ContextUtils.isDirectBootContext(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        initInjectionIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new FragmentContextWrapper, so views inflated for this
        // fragment get that wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameContext = true;
        // A wrapper from an earlier attach must resolve to this same activity, or checkState
        // throws IllegalStateException; on the first attach the wrapper is null and the check
        // passes.
        if (wrapper != null && ComponentGenerator.findActivity(wrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        initInjectionIfNeeded();
    }
}
