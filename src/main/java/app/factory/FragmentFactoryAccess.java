package app.factory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Lets DefaultViewModelFactories.getFragmentFactory reach the view model keys and builder from a
 * fragment component.
 */
public interface FragmentFactoryAccess extends DefaultViewModelFactories.FragmentEntryPoint {
}
