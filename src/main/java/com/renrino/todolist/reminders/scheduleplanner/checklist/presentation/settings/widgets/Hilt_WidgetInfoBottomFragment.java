/*
 * Connects WidgetInfoBottomFragment, a bottom sheet built on NewBaseBottomSheetFragment, to Hilt
 * dependency injection. On the first attach it resolves the component, checks that it is an
 * ActivityCImpl, and assigns the fragment's widgetInfoAdapter. getContext and onGetLayoutInflater
 * hand out a FragmentContextWrapper, which initComponentManager creates once and then reuses. The
 * component holder is created under a lock the first time it is needed, and every later call reads
 * from that same holder.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets;

import velvavo.ItemBinder;
import velvavo.WidgetInfoBottomFragmentInjector;
import app.ui.binding.WidgetStepItemBinding;

import app.di.ActivityCImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import binding.BindingHolder;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.NewBaseBottomSheetFragment;

import components.GeneratedComponentManager;

import contexts.ContextFlags;

import kotlin.jvm.functions.Function3;

import managers.ComponentGenerator;
import managers.FragmentContextWrapper;

public abstract class Hilt_WidgetInfoBottomFragment<VB extends BindingHolder> extends NewBaseBottomSheetFragment<VB>
        implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean contextAvailable;
    /**
     * This is volatile so that a thread reading it outside the lock sees a fully built holder,
     * which the double-checked creation relies on.
     */
    public volatile ComponentGenerator componentGenerator;
    public final Object componentLock = new Object();
    /**
     * This flag keeps the adapter assignment to one run per instance, even though two onAttach
     * overloads can each reach it.
     */
    public boolean injected = false;

    public Hilt_WidgetInfoBottomFragment(Function3 bindingInflater) {
        // Passes the binding inflater to the base bottom sheet, which uses it to create the VB
        // view binding.
        super(bindingInflater);
    }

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
        // Returns null only when there is no host context and the flag read in
        // initComponentManager is false.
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

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            WidgetInfoBottomFragmentInjector injector = (WidgetInfoBottomFragmentInjector) generatedComponent();
            WidgetInfoBottomFragment fragment = (WidgetInfoBottomFragment) this;
            ((ActivityCImpl) injector).getClass();
            // The adapter is set here, during attach, so it already exists before the fragment
            // builds its views and before anything can read widgetInfoAdapter.
            fragment.widgetInfoAdapter = new ItemBinder(WidgetStepItemBinding::inflate, 0);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated for this sheet get a context that wraps the
        // inflater and this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new FragmentContextWrapper(context, this);
            contextAvailable = ContextFlags.isFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentManager = this.componentManager;
        // If a wrapper already exists, the activity it wraps must match the one now attaching. A
        // different activity makes checkState fail.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || ComponentGenerator.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            WidgetInfoBottomFragmentInjector injector = (WidgetInfoBottomFragmentInjector) generatedComponent();
            WidgetInfoBottomFragment fragment = (WidgetInfoBottomFragment) this;
            ((ActivityCImpl) injector).getClass();
            fragment.widgetInfoAdapter = new ItemBinder(WidgetStepItemBinding::inflate, 0);
        }
    }
}
