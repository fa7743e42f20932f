/*
 * Gives the image bottom sheet its Hilt fragment component and sets its album adapter once it
 * attaches. Both onAttach overloads build the context wrapper through initializeComponentContext.
 * Then, guarded by fragmentInjected, they null-check the lazily built component through an
 * ActivityCImpl cast and assign a new AlbumSelectAdapter built from
 * BottomSheetImagesBindingInflater.INSTANCE to the BottomSheetImageFragment subclass. Nothing else
 * is read from the component. getContext and onGetLayoutInflater return contexts wrapped around
 * this fragment.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery;

import app.di.ActivityCImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import gallery.BottomSheetImageFragmentInjector;

import app.gallery.AlbumSelectAdapter;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_BottomSheetImageFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseBottomSheetFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;

    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context. When it is
     * true, getContext keeps returning the cached wrapper after the base context is gone.
     */
    public boolean contextSet;

    /**
     * The Function3 goes straight to BaseBottomSheetFragment, and this class does not use it.
     */
    public Hilt_BottomSheetImageFragment(Function3 function3) {
        super(function3);
    }

    @Override // e6.b_2
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the inner check under the lock stops two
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
        // Before attach, or after detach with the flag false, there is no base context, so null is
        // returned.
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
        // Runs only while componentManager is null, so the wrapper from the first attach is reused
        // for the life of the instance.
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
        // super.onAttach(context) may already have run onAttach(Activity) and set this flag. This
        // keeps the adapter from being built more than once per instance.
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        BottomSheetImageFragmentInjector bottomSheetImageFragmentInjector = (BottomSheetImageFragmentInjector) generatedComponent();
        BottomSheetImageFragment bottomSheetImageFragment = (BottomSheetImageFragment) this;
        ((ActivityCImpl) bottomSheetImageFragmentInjector).getClass();
        bottomSheetImageFragment.bottomSheetImagesAdapter = new AlbumSelectAdapter(BottomSheetImagesBindingInflater.INSTANCE);
    }

    @Override // androidx.fragment.app.C_2
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public boolean fragmentInjected = false;

@Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        ContextWrapper fragmentContextWrapper = this.componentManager;
        boolean sameActivity = true;
        // On the first attach componentManager is null and the check passes. A retained fragment
        // re-attached to another activity still holds the old wrapper, so the activities differ
        // and checkState fails.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        BottomSheetImageFragmentInjector bottomSheetImageFragmentInjector = (BottomSheetImageFragmentInjector) generatedComponent();
        BottomSheetImageFragment bottomSheetImageFragment = (BottomSheetImageFragment) this;
        ((ActivityCImpl) bottomSheetImageFragmentInjector).getClass();
        bottomSheetImageFragment.bottomSheetImagesAdapter = new AlbumSelectAdapter(BottomSheetImagesBindingInflater.INSTANCE);
    }
}
