package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.Y_2;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment;

import app.listeners.DueDateCalendarViewFragmentInjector;

import d6.f_2;
import d6.j_2;

import v6.q_2;

/**
 * Base of DueDateCalendarViewFragment: supplies the component, the wrapped context and one-time
 * injection on attach.
 */
public abstract class Hilt_DueDateCalendarViewFragment<VB extends f1.a_2> extends BaseBottomSheetFragment<VB> implements e6.b_2 {
    public j_2 componentContext;
    public boolean contextInjected;
    /**
     * volatile, so a manager built under componentLock is seen fully built by other threads.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_DueDateCalendarViewFragment(q_2 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object f() {
        // Double-checked: the lock is taken only while no manager exists, and at most one is built
        // per fragment.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the superclass has no context and contextInjected is false;
        // otherwise the wrapped componentContext.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final Y_2 getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.c_2.q(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // Built once; later calls keep the first wrapper even if the superclass context changes.
        if (this.componentContext == null) {
            this.componentContext = new j_2(super.getContext(), this);
            this.contextInjected = a7.b_2.r(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Both onAttach overloads can run for one attach, so the flag keeps the resolve from
        // happening twice.
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the component is only resolved and checked.
            DueDateCalendarViewFragmentInjector injector = (DueDateCalendarViewFragmentInjector) f();
            DueDateCalendarViewFragment fragment = (DueDateCalendarViewFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get the j_2 context rather than the inherited inflater's.
        return onGetLayoutInflater.cloneInContext(new j_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 fragmentContextWrapper = this.componentContext;
        // Passes on first attach, or when the stored context leads back to this same activity.
        com.bumptech.glide.c_2.d(fragmentContextWrapper == null || f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The casts throw ClassCastException if f() or this is not of the expected type.
            DueDateCalendarViewFragmentInjector injector = (DueDateCalendarViewFragmentInjector) f();
            DueDateCalendarViewFragment fragment = (DueDateCalendarViewFragment) this;
            injector.getClass();
        }
    }
}
