/*
 * Adds dependency injection to a month-selection bottom sheet built on BaseBottomSheetFragment.
 * Attaching creates a FragmentContextWrapper once and refuses a re-attach to another activity. The
 * first attach then runs an injection step that assigns no fields and only checks the component
 * and fragment types. getContext and inflated views use the wrapper, ViewModels use a factory
 * wrapped around the default one, and the component manager is created on first demand under a
 * lock.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import handlers.MonthSelectionHandler;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_MonthSelectionFragment<VB extends ViewBinding> extends BaseBottomSheetFragment<VB> implements GeneratedComponentManager {
    /**
     * Read without the lock in generatedComponent; volatile makes a manager built on another
     * thread visible there.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before the injection step, so the second onAttach overload to run does nothing
     * further.
     */
    public boolean injected = false;
    /**
     * Decided once, when the wrapper is built; it controls whether getContext still answers after
     * the base context is gone.
     */
    public boolean usesBaseContext;

    public Hilt_MonthSelectionFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the wrapper, so views inflated for this sheet see the
        // wrapper as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Only the first call builds the wrapper, from the base context available at that
            // moment; later calls keep it.
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A null wrapper means this is the first attach; otherwise the activity found from the
        // stored wrapper must be this activity, or an IllegalStateException is raised.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing is assigned here: the casts require a MonthSelectionHandler component and a
            // MonthSelectionFragment instance, and getClass() throws NullPointerException if the
            // component is null.
            MonthSelectionHandler monthSelectionHandler = (MonthSelectionHandler) generatedComponent();
            MonthSelectionFragment monthSelectionFragment = (MonthSelectionFragment) this;
            monthSelectionHandler.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels are obtained through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and usesBaseContext false (as before the first attach), the method
        // returns null rather than building a wrapper.
        if (super.getContext() == null && !this.usesBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            MonthSelectionHandler monthSelectionHandler = (MonthSelectionHandler) generatedComponent();
            MonthSelectionFragment monthSelectionFragment = (MonthSelectionFragment) this;
            monthSelectionHandler.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first null test avoids locking on every call; the second, under the lock, keeps
        // concurrent first callers from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager supplies the component object, which callers cast to the interface they
        // need.
        return this.componentManager.generatedComponent();
    }
}
