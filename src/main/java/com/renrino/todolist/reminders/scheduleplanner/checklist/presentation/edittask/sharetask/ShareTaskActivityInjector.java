/*
 * Fills ShareTaskActivity's dependencies when its context becomes available. The first call marks
 * the activity injected, checks through getClass() that the component is non-null, and assigns a
 * new subtask ItemBinder built from ShareSubTaskBindingInflater.INSTANCE.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.sharetask;

import velvavo.ItemBinder;

import app.di.ActivityComponentImpl;

import sharetask.ShareTaskComponent;

public final class ShareTaskActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ShareTaskActivity activity;

    public ShareTaskActivityInjector(ShareTaskActivity shareTaskActivity) {
        this.activity = shareTaskActivity;
    }

    @Override // h.a_2
    public final void onContextAvailable(android.content.Context context) {
        ShareTaskActivity shareTaskActivity = this.activity;
        // Later context callbacks return here, so the adapter is never replaced.
        if (shareTaskActivity.injected) {
            return;
        }
        shareTaskActivity.injected = true;
        ((ActivityComponentImpl) (ShareTaskComponent) shareTaskActivity.generatedComponent()).getClass();
        shareTaskActivity.shareSubTaskAdapter = new ItemBinder(ShareSubTaskBindingInflater.INSTANCE, 1);
    }
}
