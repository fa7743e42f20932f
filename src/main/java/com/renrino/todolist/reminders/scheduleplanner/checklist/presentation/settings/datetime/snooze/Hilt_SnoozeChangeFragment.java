/*
 * Readies the snooze-change bottom sheet for injection when it attaches, and routes its context,
 * inflater and default view-model factory through Hilt helpers. Both onAttach overloads build the
 * FragmentContextWrapper before injecting. Injection fetches the component from a
 * ComponentGenerator created lazily under a lock and casts it to SnoozeChangeComponent. The
 * injected flag keeps that step from running twice when both overloads fire.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze;

import snooze.SnoozeChangeComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment;

import utils.ContextUtils;

import managers.ComponentGenerator;
import managers.FragmentContextWrapper;

import internal.GeneratedComponentManager;

import binding.BindingHolder;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_SnoozeChangeFragment<VB extends BindingHolder> extends BaseBottomSheetFragment<VB> implements GeneratedComponentManager {
    public boolean contextInjected;
    public FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that a manager published inside the lock is seen fully built by threads that
     * read it without locking.
     */
    public volatile ComponentGenerator componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SnoozeChangeFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override // internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The outer null test avoids locking after the first call; the inner one, under
        // componentLock, keeps concurrent callers from creating two managers.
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
        // While detached, the raw context is null, and null is returned unless the direct-boot
        // flag was set; in every other case the lazily built wrapper is returned.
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
        if (!this.injected) {
            this.injected = true;
            SnoozeChangeComponent component = (SnoozeChangeComponent) generatedComponent();
            // The cast requires the concrete subclass to be SnoozeChangeFragment; any other
            // subclass throws ClassCastException here.
            SnoozeChangeFragment snoozeChangeFragment = (SnoozeChangeFragment) this;
            // Dereferencing the component means a null result from generatedComponent fails here
            // with NullPointerException.
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameContext = true;
        // A wrapper left from an earlier attach must resolve to the same activity, or checkState
        // throws IllegalStateException; a null wrapper on first attach always passes.
        if (wrapper != null && ComponentGenerator.findActivity(wrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SnoozeChangeComponent component = (SnoozeChangeComponent) generatedComponent();
            SnoozeChangeFragment snoozeChangeFragment = (SnoozeChangeFragment) this;
            component.getClass();
        }
    }
}
