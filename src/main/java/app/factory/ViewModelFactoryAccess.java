package app.factory;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Lets HiltViewModelFactory look up the view model providers of a view model component.
 */
public interface ViewModelFactoryAccess extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
