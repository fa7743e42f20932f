package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask;

import app.di.ActivityCImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.Y_2;

import com.bumptech.glide.c_2;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment;

import d6.f_2;
import d6.j_2;

import e6.b_2;

import edittask.EditTaskMenuFragmentInjector;

import v6.q_2;

/**
 * Base for EditTaskMenuFragment. The function passed in goes unchanged to BaseBottomSheetFragment.
 */
public abstract class Hilt_EditTaskMenuFragment<VB extends f1.a_2> extends BaseBottomSheetFragment<VB> implements b_2 {
    public j_2 componentManager;

    public final Object componentManagerLock = new Object();
    public volatile f_2 generatedComponentManager;
    public boolean contextSet;

    public Hilt_EditTaskMenuFragment(q_2 function3) {
        super(function3);
    }

    @Override // e6.b_2
    public final Object f() {
        // Double-checked locking. The volatile read skips the lock once the value is set, and the
        // inner check keeps concurrent callers from each creating an f_2.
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
        // While there is no context and contextSet is false, this returns null instead of building
        // componentManager around a null context.
        if (super.getContext() == null && !this.contextSet) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.C_2
    public final Y_2 getDefaultViewModelProviderFactory() {
        return c_2.q(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs its body only once, so the first context seen is the one kept.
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
        // This injection code is repeated in onAttach(Activity). Keep the two copies the same,
        // because whichever runs first sets fragmentInjected and the other returns early.
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        EditTaskMenuFragmentInjector editTaskMenuFragmentInjector = (EditTaskMenuFragmentInjector) f();
        EditTaskMenuFragment editTaskMenuFragment = (EditTaskMenuFragment) this;
        // Only the repository is assigned here. The cast fails unless f() returns an
        // ActivityCImpl.
        editTaskMenuFragment.taskNotificationRepository = ((ActivityCImpl) editTaskMenuFragmentInjector).activityC.getAddTaskNotificationRepository();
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
        // The check passes on the first attach because componentManager is still null then.
        if (fragmentContextWrapper != null && f_2.b(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        c_2.d(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        EditTaskMenuFragmentInjector editTaskMenuFragmentInjector = (EditTaskMenuFragmentInjector) f();
        EditTaskMenuFragment editTaskMenuFragment = (EditTaskMenuFragment) this;
        editTaskMenuFragment.taskNotificationRepository = ((ActivityCImpl) editTaskMenuFragmentInjector).activityC.getAddTaskNotificationRepository();
    }
}
