/*
 * Fills ImagePreviewActivity's adapters when its context becomes available. The first call marks
 * the activity injected and takes a Context from singletonC.contextHolder on the activity's
 * component. It passes that context through UiCompatUtils.checkNotNull, then builds an
 * ImagePreviewAdapter around it plus a pager ItemBinder from ImageSwipePagerInflater.INSTANCE.
 * Later calls return at once.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery;

import velvavo.ItemBinder;

import app.compat.UiCompatUtils;

import android.content.Context;

import app.di.ActivityComponentImpl;

import gallery.ImagePreviewActivityComponent;

public final class ImagePreviewActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ImagePreviewActivity activity;

    public ImagePreviewActivityInjector(ImagePreviewActivity imagePreviewActivity) {
        this.activity = imagePreviewActivity;
    }

    @Override // h.a_2
    public final void onContextAvailable(Context source) {
        ImagePreviewActivity imagePreviewActivity = this.activity;
        if (imagePreviewActivity.injected) {
            return;
        }
        imagePreviewActivity.injected = true;
        // The adapter gets this component-held context, not the source argument, which is never
        // read.
        Context context = ((ActivityComponentImpl) (ImagePreviewActivityComponent) imagePreviewActivity.generatedComponent()).singletonC.contextHolder.context;
        UiCompatUtils.checkNotNull(context);
        imagePreviewActivity.imagePreviewAdapter = new ImagePreviewAdapter(context);
        imagePreviewActivity.imageSwipePagerAdapter = new ItemBinder(ImageSwipePagerInflater.INSTANCE, 2);
    }
}
