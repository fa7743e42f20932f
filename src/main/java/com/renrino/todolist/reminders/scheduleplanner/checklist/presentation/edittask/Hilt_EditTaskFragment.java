/*
 * Gives the task editing sheet its Hilt fragment component and fills its dependencies once it
 * attaches. Each onAttach overload builds the context wrapper through initializeComponentContext
 * and then calls inject. inject casts the lazily built component to ActivityCImpl and sets the
 * subtask adapter, the attachment preview adapter and the notification repository on the
 * EditTaskFragment subclass. getContext and onGetLayoutInflater hand out contexts wrapped around
 * this fragment, and onAttach(Activity) refuses a retained instance that has moved to another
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
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.MainBaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import edittask.EditTaskFragmentInjector;

import app.gallery.AttachmentPreviewAdapter;

public abstract class Hilt_EditTaskFragment extends MainBaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;

    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Despite its name, this holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the
     * base context, not whether inject ran. When it is true, getContext keeps returning the cached
     * wrapper after the base context is gone.
     */
    public boolean injected;

    public Hilt_EditTaskFragment() {
    }

    @Override // e6.b_2
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the second check inside the lock stops two
        // threads from each creating a manager.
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
        // With no base context and the flag false, null is returned rather than a wrapper built
        // around nothing.
        if (super.getContext() == null && !this.injected) {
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
        // Runs only while componentManager is null, so the wrapper built from the first base
        // context is kept for the life of the instance.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.C_2
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.C_2
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public boolean fragmentInjected = false;
    public final void inject() {
        // super.onAttach(Context) can itself call onAttach(Activity), so both overloads reach this
        // point. The flag makes the second call a no-op instead of replacing the adapters.
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        EditTaskFragmentInjector editTaskFragmentInjector = (EditTaskFragmentInjector) generatedComponent();
        EditTaskFragment editTaskFragment = (EditTaskFragment) this;
        ActivityCImpl activityCImpl = (ActivityCImpl) editTaskFragmentInjector;
        // getClass() only forces a NullPointerException if the component is null.
        activityCImpl.getClass();
        editTaskFragment.subTaskAdapter = new SubTaskAdapter2Current();
        editTaskFragment.editImageAdapter = new AttachmentPreviewAdapter();
        editTaskFragment.addTaskNotificationRepository = activityCImpl.activityC.getAddTaskNotificationRepository();
    }

@Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        ContextWrapper fragmentContextWrapper = this.componentManager;
        boolean sameActivity = true;
        // On the first attach componentManager is still null and the check passes. A retained
        // fragment re-attached elsewhere keeps the old wrapper, whose activity differs, so
        // checkState fails.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
