/*
 * Gives the image selection screen, a plain Fragment, its Hilt component and creates its selection
 * adapter once it attaches. Both onAttach overloads build the context wrapper through
 * initializeComponentContext. Then, guarded by fragmentInjected, they null-check the lazily built
 * component through an ActivityCImpl cast. They then give the ImageSelectionFragment subclass a
 * new ImageSelectAdapter with an empty selection list. getContext and onGetLayoutInflater return
 * contexts wrapped around this fragment, and onAttach(Activity) refuses a retained instance moved
 * to another activity.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery;

import app.di.ActivityCImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import gallery.ImageSelectionFragmentInjector;
import app.gallery.ImageSelectAdapter;

import java.util.ArrayList;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

public abstract class Hilt_ImageSelectionFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;

    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context. When it is
     * true, getContext keeps returning the cached wrapper after the base context is gone.
     */
    public boolean contextSet;

    public Hilt_ImageSelectionFragment() {
    }

    // Always uses this fragment's own layout; the argument is not read.
    public Hilt_ImageSelectionFragment(int contentLayoutId) {
        super(R.layout.fragment_image_selection);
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
        // Runs only while componentManager is null, so the wrapper made on the first attach is
        // kept for the life of the instance.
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
        // super.onAttach(context) may already have run onAttach(Activity) and set this flag. In
        // that case the adapter and its list are not created a second time.
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        ImageSelectionFragmentInjector imageSelectionFragmentInjector = (ImageSelectionFragmentInjector) generatedComponent();
        ImageSelectionFragment imageSelectionFragment = (ImageSelectionFragment) this;
        ((ActivityCImpl) imageSelectionFragmentInjector).getClass();
        ImageSelectAdapter imageSelectAdapter = new ImageSelectAdapter(ImageSelectionInflater.INSTANCE);
        // The adapter's selectedImages is set to a new empty ArrayList before the fragment
        // receives it, so this instance starts with nothing selected.
        imageSelectAdapter.selectedImages = new ArrayList<>();
        imageSelectionFragment.imageSelectionAdapter = imageSelectAdapter;
    }

    @Override // androidx.fragment.app.C_2
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning gives views inflated for this fragment a context wrapper bound to it instead of
        // the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Serves as the one-time injection guard shared by both onAttach overloads.
     */
    public boolean fragmentInjected = false;

@Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        ContextWrapper fragmentContextWrapper = this.componentManager;
        boolean sameActivity = true;
        // On the first attach componentManager is null and the check passes. A retained fragment
        // re-attached to another activity still holds the old wrapper, so findActivity returns the
        // old activity and checkState fails.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        ImageSelectionFragmentInjector imageSelectionFragmentInjector = (ImageSelectionFragmentInjector) generatedComponent();
        ImageSelectionFragment imageSelectionFragment = (ImageSelectionFragment) this;
        ((ActivityCImpl) imageSelectionFragmentInjector).getClass();
        ImageSelectAdapter imageSelectAdapter = new ImageSelectAdapter(ImageSelectionInflater.INSTANCE);
        imageSelectAdapter.selectedImages = new ArrayList<>();
        imageSelectionFragment.imageSelectionAdapter = imageSelectAdapter;
    }
}
