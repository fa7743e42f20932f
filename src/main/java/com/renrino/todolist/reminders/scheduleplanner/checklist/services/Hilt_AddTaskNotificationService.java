/*
 * Gives the service a Hilt component on demand and uses it to set the subclass's
 * addTaskNotificationRepository field. The component manager is created lazily on the first
 * generatedComponent call, and inject asks for that component, so onCreate drives the whole chain.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.services;

import android.app.Service;

import app.di.ServiceComponentImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of AddTaskNotificationService. It supplies the service's component and injects the
 * notification repository in onCreate, before the service's own onCreate body reads it.
 */
public abstract class Hilt_AddTaskNotificationService extends Service implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means concurrent first calls still create a
        // single manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    public final void inject() {
        if (!this.injected) {
            // Setting the flag first makes any repeat call a no-op.
            this.injected = true;
            ServiceComponentImpl component = (ServiceComponentImpl) generatedComponent();
            // Throws ClassCastException if some other subclass extends this base.
            AddTaskNotificationService service = (AddTaskNotificationService) this;
            service.addTaskNotificationRepository = component.getAddTaskNotificationRepository();
        }
    }
}
