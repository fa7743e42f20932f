package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment;

import app.flags.ContextFixFlags;
import kotlin.jvm.functions.Function3;
import app.hilt.ComponentGenerator;
import app.hilt.FragmentContextWrapper;
import app.binding.BindingHolder;
import app.language.LanguageComponent;
import app.manager.GeneratedComponentManager;

public abstract class Hilt_LanguageBottomFragment<VB extends BindingHolder> extends BaseBottomSheetFragment<VB> implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean contextFromBase;
    /**
     * Volatile so the double-checked read in generatedComponent sees a fully constructed manager
     * without taking componentLock.
     */
    public volatile ComponentGenerator componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_LanguageBottomFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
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
        // A null base context with contextFromBase false means the fragment is not attached, so
        // null is returned instead of building a wrapper.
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
        // When the host is an activity, AndroidX calls onAttach(Activity) from here, so the work
        // below may already have run; the null and flag checks make the repeat harmless.
        super.onAttach(context);

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            LanguageComponent languageComponent = (LanguageComponent) generatedComponent();
            LanguageBottomFragment languageBottomFragment = (LanguageBottomFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because contextWrapper is null; a later attach must be to the
        // activity the existing wrapper came from, or IllegalStateException is thrown.
        Preconditions.checkState(
                contextWrapper == null || ComponentGenerator.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // Set before generatedComponent is called, so a second pass skips the lookup even if
            // the first one threw.
            injected = true;
            LanguageComponent languageComponent = (LanguageComponent) generatedComponent();
            LanguageBottomFragment languageBottomFragment = (LanguageBottomFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a fresh clone; cloneInContext leaves the inflater returned by super
        // unchanged.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            contextFromBase = ContextFixFlags.isContextFixDisabled(super.getContext());
        }
    }

}
