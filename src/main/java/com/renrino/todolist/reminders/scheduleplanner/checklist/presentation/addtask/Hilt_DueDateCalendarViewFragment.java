/*
 * Hilt base for a bottom-sheet fragment: it lazily creates one FragmentComponentManager, wraps the
 * host context so inflation and lookups go through the fragment's component, and routes ViewModel
 * creation through Hilt's factory. Either onAttach overload builds the wrapper, then runs the
 * injection step at most once by way of the injected flag. getContext hands out the wrapper, not
 * the raw host context.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment;

import app.listeners.DueDateCalendarViewFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_DueDateCalendarViewFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseBottomSheetFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Holds the result of the FragmentGetContextFix check; when it is true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean contextInjected;
    /**
     * Volatile so that a thread seeing a non-null value from the unlocked read also sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_DueDateCalendarViewFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the component is only resolved and checked.
            DueDateCalendarViewFragmentInjector injector = (DueDateCalendarViewFragmentInjector) generatedComponent();
            DueDateCalendarViewFragment fragment = (DueDateCalendarViewFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper around itself, so views inflated for this fragment
        // see the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // A retained fragment reattached to a new activity would carry a wrapper bound to the old
        // one, and this check throws in that case instead of reusing it.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            DueDateCalendarViewFragmentInjector injector = (DueDateCalendarViewFragmentInjector) generatedComponent();
            DueDateCalendarViewFragment fragment = (DueDateCalendarViewFragment) this;
            injector.getClass();
        }
    }
}
