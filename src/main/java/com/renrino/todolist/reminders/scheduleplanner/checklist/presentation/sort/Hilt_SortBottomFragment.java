/*
 * Connects SortBottomFragment, a bottom sheet built on BaseBottomSheetFragment, to Hilt dependency
 * injection. On either onAttach overload it creates the FragmentContextWrapper through
 * initComponentManager, then resolves the component once, guarded by the injected flag.
 * generatedComponent builds its holder lazily under componentLock. getContext, onGetLayoutInflater
 * and the view-model factory all route through Hilt's wrappers rather than the plain host context.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.sort;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import binding.BindingHolder;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment;

import components.GeneratedComponentManager;

import contexts.ContextFlags;

import kotlin.jvm.functions.Function3;

import injectors.SortBottomFragmentInjector;

import managers.ComponentGenerator;
import managers.FragmentContextWrapper;

public abstract class Hilt_SortBottomFragment<VB extends BindingHolder> extends BaseBottomSheetFragment<VB>
        implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean contextAvailable;
    /**
     * This is volatile so the unlocked null check in generatedComponent never observes a partly
     * constructed holder.
     */
    public volatile ComponentGenerator componentGenerator;
    public final Object componentLock = new Object();
    /**
     * It is set before the injector is read, so a second attach through either overload does
     * nothing more.
     */
    public boolean injected = false;

    public Hilt_SortBottomFragment(Function3 bindingInflater) {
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
        // After the first call, the lock is skipped and the same holder supplies the component.
        return componentGenerator.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null unless the flag from initComponentManager is true.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to Hilt's fragment factory, which view-model lookups through
        // this fragment then use.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            SortBottomFragmentInjector injector = (SortBottomFragmentInjector) generatedComponent();
            SortBottomFragment fragment = (SortBottomFragment) this;
            // The cast fails unless the component implements SortBottomFragmentInjector. getClass
            // makes the cast take effect without any other call on the component.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    /**
     * Creates the wrapper only on the first call and reads the flag from the host context at that
     * point. Later calls leave both the wrapper and the flag unchanged.
     */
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
        // Re-attaching to the same activity passes this check. Attaching to a different activity
        // after a wrapper exists fails.
        Preconditions.checkState(componentManager == null || ComponentGenerator.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            SortBottomFragmentInjector injector = (SortBottomFragmentInjector) generatedComponent();
            SortBottomFragment fragment = (SortBottomFragment) this;
            injector.getClass();
        }
    }
}
