/*
 * Adds dependency injection to a calendar fragment built on BaseFragment. Each attach creates a
 * FragmentContextWrapper once and rejects a re-attach to a different activity. The first attach
 * also copies addTaskNotificationRepository from the component into the CalendarFullViewFragment
 * subclass. The same wrapper backs getContext and the layout inflater, ViewModels come from a
 * factory that wraps the default one, and the FragmentComponentManager behind generatedComponent
 * is built lazily under a lock.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview;

import app.di.ActivityCImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import handlers.CalendarFullViewHandler;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_CalendarFullViewFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    /**
     * Guards only the creation of componentManager; once it exists, reads take no lock.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set to true before any field is assigned, so whichever onAttach overload runs second skips
     * injection.
     */
    public boolean injected = false;
    /**
     * Captured together with the wrapper; when true, getContext keeps returning the wrapper even
     * after the fragment's own context has become null.
     */
    public boolean usesBaseContext;

    public Hilt_CalendarFullViewFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the parent inflater with the wrapper gives views inflated for this fragment the
        // wrapper as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // The wrapper is made once and never cleared, so later attaches reuse it; the activity
        // check in onAttach(Activity) compares against this first wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // On the first attach contextWrapper is null and the check passes; on a later attach the
        // wrapper's activity must be the same instance, or checkState throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component is cast to CalendarFullViewHandler and then to ActivityCImpl, and this
            // to CalendarFullViewFragment; any other type fails with ClassCastException.
            CalendarFullViewHandler calendarFullViewHandler = (CalendarFullViewHandler) generatedComponent();
            ((CalendarFullViewFragment) this).addTaskNotificationRepository = ((ActivityCImpl) calendarFullViewHandler).activityC.addTaskNotificationRepository();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate, so ViewModel creation goes through
        // Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before any attach, usesBaseContext is still false, so an unattached fragment returns
        // null here instead of a wrapper around a null context.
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
            CalendarFullViewHandler calendarFullViewHandler = (CalendarFullViewHandler) generatedComponent();
            ((CalendarFullViewFragment) this).addTaskNotificationRepository = ((ActivityCImpl) calendarFullViewHandler).activityC.addTaskNotificationRepository();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from building two managers.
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
