package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery;

import app.di.ActivityCImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.Y_2;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment;

import d6.f_2;
import d6.j_2;

import gallery.BottomSheetImageFragmentInjector;

import app.gallery.AlbumSelectAdapter;

import v6.q_2;

/**
 * Base for BottomSheetImageFragment. The function passed in goes to BaseBottomSheetFragment
 * unchanged.
 */
public abstract class Hilt_BottomSheetImageFragment<VB extends f1.a_2> extends BaseBottomSheetFragment<VB> implements e6.b_2 {
    public j_2 componentManager;

    public final Object componentManagerLock = new Object();
    public volatile f_2 generatedComponentManager;
    public boolean contextSet;

    public Hilt_BottomSheetImageFragment(q_2 function3) {
        super(function3);
    }

    @Override // e6.b_2
    public final Object f() {
        // Double-checked locking. The volatile field makes a fully set value visible without
        // locking, and the inner check stops a second f_2 from being created under contention.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new f_2(this);
                }
            }
        }
        return this.generatedComponentManager.f();
    }

    @Override // androidx.fragment.app.C_2
    public final Context getContext() {
        // Returns null while there is no context and contextSet is false. After that it always
        // returns the same componentManager.
        if (super.getContext() == null && !this.contextSet) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.C_2
    public final Y_2 getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.c_2.q(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Built only once. Reattaching does not replace componentManager.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new j_2(context, this);
            this.contextSet = a7.b_2.r(super.getContext());
        }
    }

    @Override // androidx.fragment.app.C_2
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The same injection also appears in onAttach(Activity). Whichever overload runs first
        // does the work and the other stops here, so change both copies together.
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        BottomSheetImageFragmentInjector bottomSheetImageFragmentInjector = (BottomSheetImageFragmentInjector) f();
        // The cast on the next line throws if f() is not an ActivityCImpl, even though no value
        // from it is used.
        BottomSheetImageFragment bottomSheetImageFragment = (BottomSheetImageFragment) this;
        ((ActivityCImpl) bottomSheetImageFragmentInjector).getClass();
        // Each fragment gets its own AlbumSelectAdapter. The guard keeps one created per fragment.
        bottomSheetImageFragment.bottomSheetImagesAdapter = new AlbumSelectAdapter(BottomSheetImagesAdapter$1.INSTANCE);
    }

    @Override // androidx.fragment.app.C_2
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new j_2(onGetLayoutInflater, this));
    }

    public boolean fragmentInjected = false;

@Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        j_2 fragmentContextWrapper = this.componentManager;
        boolean sameActivity = true;
        // The first attach always passes because componentManager is still null. Only a later
        // attach to a different activity fails.
        if (fragmentContextWrapper != null && f_2.b(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        com.bumptech.glide.c_2.d(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        BottomSheetImageFragmentInjector bottomSheetImageFragmentInjector = (BottomSheetImageFragmentInjector) f();
        BottomSheetImageFragment bottomSheetImageFragment = (BottomSheetImageFragment) this;
        ((ActivityCImpl) bottomSheetImageFragmentInjector).getClass();
        bottomSheetImageFragment.bottomSheetImagesAdapter = new AlbumSelectAdapter(BottomSheetImagesAdapter$1.INSTANCE);
    }
}
