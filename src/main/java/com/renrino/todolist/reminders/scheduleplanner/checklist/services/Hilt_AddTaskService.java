/*
 * Gives the service a Hilt component on demand and copies three dependencies from it into
 * AddTaskService's fields: the notification repository, the task use cases and the ads repository.
 * inject runs from onCreate ahead of super.onCreate and is the first caller of generatedComponent
 * there, so it is what builds the component manager lazily.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.services;

import android.app.Service;

import app.di.ServiceComponentImpl;

import com.example.ads_module.domain.AdsRepository;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of AddTaskService. It supplies the service's component and injects the service's fields in
 * onCreate, before the service's own onCreate body reads them.
 */
public abstract class Hilt_AddTaskService extends Service implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The null check is repeated inside the lock so two threads racing here still create one
        // manager.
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
            // The flag is set before the lookups, so a later call injects nothing again.
            this.injected = true;
            ServiceComponentImpl component = (ServiceComponentImpl) generatedComponent();
            AddTaskService service = (AddTaskService) this;
            service.addTaskNotificationRepository = component.getAddTaskNotificationRepository();
            service.taskUsesCases = component.singletonC.createTaskUsesCases();
            service.adsRepository = (AdsRepository) component.singletonC.adMobRepoProvider.get();
        }
    }
}
