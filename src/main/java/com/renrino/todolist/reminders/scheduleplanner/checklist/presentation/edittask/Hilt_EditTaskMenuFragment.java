/*
 * Gives the task menu sheet its Hilt fragment component and sets its notification repository once
 * it attaches. Both onAttach overloads first build the context wrapper through
 * initializeComponentContext. Then, guarded by fragmentInjected, they cast the lazily built
 * component to ActivityCImpl and copy the repository from its activityC onto the
 * EditTaskMenuFragment subclass. getContext and onGetLayoutInflater hand out contexts wrapped
 * around this fragment, and onAttach(Activity) refuses a retained instance moved to another
 * activity.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask;

import app.di.ActivityCImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import edittask.EditTaskMenuFragmentInjector;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_EditTaskMenuFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseBottomSheetFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;

    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context. When it is
     * true, getContext keeps returning the cached wrapper after the base context is gone.
     */
    public boolean contextSet;

    /**
     * The Function3 is passed straight to BaseBottomSheetFragment, and this class does not read
     * it.
     */
    public Hilt_EditTaskMenuFragment(Function3 function3) {
        super(function3);
    }

    @Override // e6.b_2
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the inner check stops two threads from each creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.C_2
    public final Context getContext() {
        // With no base context and the flag false, null is returned instead of a wrapper around
        // nothing.
        if (super.getContext() == null && !this.contextSet) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.C_2
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Built once, so later calls keep the wrapper made from the first base context.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.contextSet = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.C_2
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // super.onAttach(context) may already have run onAttach(Activity), which sets this flag.
        // That way the repository is fetched and assigned only once per instance.
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        EditTaskMenuFragmentInjector editTaskMenuFragmentInjector = (EditTaskMenuFragmentInjector) generatedComponent();
        EditTaskMenuFragment editTaskMenuFragment = (EditTaskMenuFragment) this;
        editTaskMenuFragment.taskNotificationRepository = ((ActivityCImpl) editTaskMenuFragmentInjector).activityC.getAddTaskNotificationRepository();
    }

    @Override // androidx.fragment.app.C_2
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning gives views inflated for this fragment a context wrapper bound to it instead of
        // the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Serves as the one-time injection guard shared by both onAttach overloads.
     */
    public boolean fragmentInjected = false;

@Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        ContextWrapper fragmentContextWrapper = this.componentManager;
        boolean sameActivity = true;
        // On the first attach componentManager is null and the check passes. A retained fragment
        // re-attached to a new activity still holds the old wrapper, so findActivity returns the
        // old activity and checkState fails.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        EditTaskMenuFragmentInjector editTaskMenuFragmentInjector = (EditTaskMenuFragmentInjector) generatedComponent();
        EditTaskMenuFragment editTaskMenuFragment = (EditTaskMenuFragment) this;
        editTaskMenuFragment.taskNotificationRepository = ((ActivityCImpl) editTaskMenuFragmentInjector).activityC.getAddTaskNotificationRepository();
    }
}
