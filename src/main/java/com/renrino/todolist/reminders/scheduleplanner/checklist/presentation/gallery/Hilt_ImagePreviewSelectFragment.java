/*
 * Gives the image preview selection screen, a plain Fragment, its Hilt component and creates its
 * two adapters once it attaches. Both onAttach overloads build the context wrapper through
 * initializeComponentContext and then call inject. inject null-checks the lazily built component
 * through an ActivityCImpl cast and assigns a swipe pager ItemBinder and an ImageThumbnailAdapter
 * to the ImagePreviewSelectFragment subclass. getContext and onGetLayoutInflater return contexts
 * wrapped around this fragment, and onAttach(Activity) refuses a retained instance moved to
 * another activity.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery;

import velvavo.ItemBinder;

import app.di.ActivityCImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import gallery.ImagePreviewSelectFragmentInjector;
import app.gallery.ImageThumbnailAdapter;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

public abstract class Hilt_ImagePreviewSelectFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;

    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Despite its name, this holds FragmentGetContextFix.isFragmentGetContextFixDisabled, not
     * whether inject ran. When it is true, getContext keeps returning the cached wrapper after the
     * base context is gone.
     */
    public boolean injected;

    public Hilt_ImagePreviewSelectFragment() {
    }

    // Always uses this fragment's own layout; the argument is not read.
    public Hilt_ImagePreviewSelectFragment(int contentLayoutId) {
        super(R.layout.fragment_image_preview_select);
    }

    @Override // e6.b_2
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read avoids the lock once set, and the inner check
        // stops two threads from each creating a manager.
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
        // With no base context and the flag false, null is returned rather than a wrapper around
        // nothing.
        if (super.getContext() == null && !this.injected) {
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
        // Built once, from whatever base context exists on the first call.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean fragmentInjected = false;
    public final void inject() {
        // super.onAttach(context) can run onAttach(Activity) first, so inject is reached twice.
        // This guard keeps the second call from replacing both adapters.
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        ImagePreviewSelectFragmentInjector imagePreviewSelectFragmentInjector = (ImagePreviewSelectFragmentInjector) generatedComponent();
        ImagePreviewSelectFragment imagePreviewSelectFragment = (ImagePreviewSelectFragment) this;
        ((ActivityCImpl) imagePreviewSelectFragmentInjector).getClass();
        imagePreviewSelectFragment.imageSwipePagerSelectAdapter = new ItemBinder(ImageSwipePagerSelectInflater.INSTANCE, 3);
        imagePreviewSelectFragment.imagePreviewSelectAdapter = new ImageThumbnailAdapter(ImagePreviewSelectInflater.INSTANCE);
    }

@Override // androidx.fragment.app.C_2
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.C_2
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapper bound to it rather than the plain
        // host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

@Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        ContextWrapper fragmentContextWrapper = this.componentManager;
        boolean sameActivity = true;
        // On the first attach componentManager is null and the check passes. A retained fragment
        // re-attached to a new activity keeps the old wrapper, so checkState fails.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
