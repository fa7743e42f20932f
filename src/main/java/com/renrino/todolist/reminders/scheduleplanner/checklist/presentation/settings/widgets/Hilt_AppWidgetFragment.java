/*
 * Connects AppWidgetFragment to Hilt dependency injection. It supplies a context wrapper, a
 * component that is built on first use, and a view-model factory, and it runs a one-time injection
 * step when the fragment attaches. Both onAttach overloads call initComponentManager before they
 * read the component. Both getContext and onGetLayoutInflater hand out FragmentContextWrapper
 * instances, so callers and inflated views get the wrapper rather than the bare host context.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets;

import velvavo.AppWidgetFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentManager;

import contexts.ContextFlags;

import managers.ComponentGenerator;
import managers.FragmentContextWrapper;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

public abstract class Hilt_AppWidgetFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean contextAvailable;
    /**
     * This is volatile so that a thread reading it outside the lock sees a fully built holder, as
     * the double-checked creation in generatedComponent needs.
     */
    public volatile ComponentGenerator componentGenerator;
    public final Object componentLock = new Object();
    /**
     * It is set to true before the injection step runs, so a later attach through either overload
     * skips that step.
     */
    public boolean injected = false;

    public Hilt_AppWidgetFragment() {}

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component holder under the lock.
        if (componentGenerator == null) {
            Object componentLock;
            componentLock = this.componentLock;
            synchronized (componentLock) {
                if (componentGenerator == null) {
                    componentGenerator = new ComponentGenerator(this);
                }
            }
        }
        return componentGenerator.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment is detached and the flag set in initComponentManager
        // is false. Otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The wrapper is built only once, and later calls keep the first one. For this reason
     * onAttach(Activity) checks that a second attach targets the same activity.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new FragmentContextWrapper(context, this);
            contextAvailable = ContextFlags.isFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            AppWidgetFragmentInjector injector = (AppWidgetFragmentInjector) generatedComponent();
            AppWidgetFragment fragment = (AppWidgetFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    /**
     * The int argument is never read. It only selects this constructor, which passes
     * fragment_app_widget to Fragment as its content layout.
     */
    public Hilt_AppWidgetFragment(int i) {
        super(R.layout.fragment_app_widget);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentManager = this.componentManager;
        // If the fragment attaches again, the existing wrapper must belong to the new activity. A
        // different activity makes checkState fail with the message below.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || ComponentGenerator.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            AppWidgetFragmentInjector injector = (AppWidgetFragmentInjector) generatedComponent();
            AppWidgetFragment fragment = (AppWidgetFragment) this;
            injector.getClass();
        }
    }
}
