/*
 * Gives AlarmReceiver its use cases before it handles a broadcast. onReceive calls inject, which
 * reaches the application's generated component through the receiver's context and sets the
 * subclass's taskUsesCases once.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.SingletonComponentImpl;
import app.receivers.AlarmReceiverInjector;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Base of AlarmReceiver. Its onReceive, which AlarmReceiver calls first, injects the task use
 * cases from the application component on the first broadcast.
 */
public abstract class Hilt_AlarmReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    public final void inject(Context context) {
        // The volatile flag is read outside the lock so that later broadcasts skip locking. The
        // second check inside the lock stops two threads that both saw false from building the use
        // cases twice.
        if (!this.injected) {
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    AlarmReceiverInjector injector = (AlarmReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((AlarmReceiver) this).taskUsesCases = ((SingletonComponentImpl) injector).createTaskUsesCases();
                    this.injected = true;
                }
            }
        }
    }
}
