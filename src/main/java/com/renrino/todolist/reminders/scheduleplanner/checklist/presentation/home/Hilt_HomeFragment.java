/*
 * Supplies the home screen fragment's injection plumbing: one lazily built component manager, a
 * FragmentContextWrapper around both the context and the layout inflater, Hilt's fragment
 * ViewModel factory, and field injection into HomeFragment. Both onAttach overloads run
 * ensureContextWrapper and then injectFragment. The injected flag keeps the adapter and the
 * notification repository from being assigned more than once per instance.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseFragment;

import app.di.ActivityCImpl;
import app.flags.ContextFixFlags;
import kotlin.jvm.functions.Function3;
import app.hilt.ComponentGenerator;
import app.hilt.FragmentContextWrapper;
import app.home.HomeComponent;
import app.binding.BindingHolder;
import androidx.viewbinding.ViewBinding;
import app.manager.GeneratedComponentManager;

public abstract class Hilt_HomeFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public volatile ComponentGenerator componentManager;
    public FragmentContextWrapper contextWrapper;
    public boolean contextFromBase;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_HomeFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the second test inside componentLock stops
        // two racing threads from each building a manager.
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
        // Returns null before attach unless contextFromBase was set true; after that the wrapper
        // is returned even if the base context is gone.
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
        // When an activity hosts the fragment, AndroidX forwards onAttach(Context) to
        // onAttach(Activity), so both steps may already be done here; each is then a no-op.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper unwraps to a different activity,
        // which means this instance is being attached a second time to another host.
        Preconditions.checkState(
                contextWrapper == null || ComponentGenerator.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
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
            // Computed once, together with the wrapper, from the base context seen at the first
            // call.
            contextFromBase = ContextFixFlags.isContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            HomeComponent homeComponent = (HomeComponent) generatedComponent();
            HomeFragment homeFragment = (HomeFragment) this;
            ActivityCImpl activityCImpl = (ActivityCImpl) homeComponent;
            // Builds a new adapter from the activity held by the component's activityC. The cast
            // to ActivityCImpl throws ClassCastException if the component is another type.
            homeFragment.homeCategoryListAdapter = new HomeCategoryListAdapter(activityCImpl.activityC.activity);
            homeFragment.addTaskNotificationRepository = activityCImpl.activityC.getAddTaskNotificationRepository();
        }
    }
}
