/*
 * Readies the notification-settings fragment for injection on attach, and routes its context,
 * inflater and default view-model factory through Hilt helpers. Both onAttach overloads build the
 * FragmentContextWrapper and then, at most once, fetch the component from a lazily built
 * ComponentGenerator and call get on its dependencyProvider. Unlike the other fragments here, it
 * extends Fragment directly. Its layout comes from the int constructor, which always uses
 * fragment_notification_setting.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.notification;

import app.di.ActivityCImpl;

import notification.NotificationSettingComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import utils.ContextUtils;

import managers.ComponentGenerator;
import managers.FragmentContextWrapper;

import internal.GeneratedComponentManager;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

public abstract class Hilt_NotificationSettingFragment extends Fragment implements GeneratedComponentManager {
    public boolean contextInjected;
    public FragmentContextWrapper contextWrapper;
    /**
     * Volatile so an unlocked read in generatedComponent sees the manager only after it is fully
     * built.
     */
    public volatile ComponentGenerator componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component is used, so only the first onAttach call injects.
     */
    public boolean injected = false;

    /**
     * Goes through Fragment's no-argument constructor, so no layout resource is supplied here.
     */
    public Hilt_NotificationSettingFragment() {
    }

    // The layout resource is fixed; the argument is not used.
    public Hilt_NotificationSettingFragment(int layoutId) {
        super(R.layout.fragment_notification_setting);
    }

    @Override // internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking keeps to one manager per instance even when several threads call
        // this at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentGenerator(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null is returned only when there is no base context and the direct-boot flag is false;
        // otherwise the lazily created wrapper is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.contextInjected = ContextUtils.isDirectBootContext(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NotificationSettingComponent component = (NotificationSettingComponent) generatedComponent();
            // The cast requires this instance to be a NotificationSettingFragment, or
            // ClassCastException is thrown.
            NotificationSettingFragment notificationSettingFragment = (NotificationSettingFragment) this;
            ((ActivityCImpl) component).dependencyProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new FragmentContextWrapper per call becomes the context for views inflated by this
        // fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameContext = true;
        // An existing wrapper must resolve to this activity, or checkState throws
        // IllegalStateException; the first attach has no wrapper and passes.
        if (wrapper != null && ComponentGenerator.findActivity(wrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            NotificationSettingComponent component = (NotificationSettingComponent) generatedComponent();
            NotificationSettingFragment notificationSettingFragment = (NotificationSettingFragment) this;
            ((ActivityCImpl) component).dependencyProvider.get();
        }
    }
}
