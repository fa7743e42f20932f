package app.builders;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Lets Hilt's ServiceComponentManager build a service component from the application component.
 */
public interface ServiceBuilderAccess extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}
