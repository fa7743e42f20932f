/*
 * Adds dependency injection to the completed-tasks fragment built on BaseFragment. Both attach
 * callbacks build a FragmentContextWrapper once and then call injectFragment, and the Activity
 * overload first checks that a re-attach uses the same activity. Injection runs once: it copies
 * addTaskNotificationRepository from activityC and builds a CompleteTaskAdapter from the
 * application context in singletonC. getContext, the layout inflater and the ViewModel factory use
 * the wrapper and Hilt's fragment factory, and the component manager is created lazily under a
 * lock.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.di.ActivityCImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import entrypoints.CompleteTaskEntryPoint;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_CompleteTaskFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Volatile so that a manager created under the lock by one thread is visible to the unlocked
     * check in another.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injectFragment, so the repository and adapter are each set once per instance.
     */
    public boolean injected = false;
    /**
     * Decides whether getContext keeps returning the wrapper once the underlying context is null.
     */
    public boolean usesBaseContext;

    public Hilt_CompleteTaskFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get the wrapper as their context because the inflater
        // is cloned with it.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only on the first call, from whatever base context exists then; it is never
            // reset afterwards.
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // A repeat call from the second onAttach overload returns here and keeps the first
        // repository and adapter.
        if (this.injected) {
            return;
        }
        this.injected = true;
        CompleteTaskEntryPoint completeTaskEntryPoint = (CompleteTaskEntryPoint) generatedComponent();
        CompleteTaskFragment completeTaskFragment = (CompleteTaskFragment) this;
        // One cast to ActivityCImpl serves both lookups: the repository from activityC and the
        // context from singletonC.
        ActivityCImpl activityCImpl = (ActivityCImpl) completeTaskEntryPoint;
        completeTaskFragment.addTaskNotificationRepository = activityCImpl.activityC.addTaskNotificationRepository();
        Context context = activityCImpl.singletonC.applicationContextModule.applicationContext;
        // Throws on a null application context after the repository has been assigned but before
        // the adapter is built.
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        // A new CompleteTaskAdapter is created for each injection, bound to the application
        // context.
        completeTaskFragment.completeTaskAdapter = new CompleteTaskAdapter(context);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // No wrapper yet means a first attach; otherwise the wrapper's activity must equal the
        // activity being attached, or checkState throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory as the delegate, so ViewModels come from Hilt's fragment
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // A fragment with no base context returns null while usesBaseContext is false, as before
        // its first attach.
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
        injectFragment();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner test prevents creating it twice.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
