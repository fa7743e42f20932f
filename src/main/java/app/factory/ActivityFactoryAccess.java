package app.factory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Lets DefaultViewModelFactories.getActivityFactory reach the activity's view model keys and builder.
 */
public interface ActivityFactoryAccess extends DefaultViewModelFactories.ActivityEntryPoint {
}
