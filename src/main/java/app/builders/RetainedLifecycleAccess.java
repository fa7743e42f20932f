package app.builders;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * Lets Hilt's ActivityRetainedComponentManager reach the retained lifecycle it clears when the
 * activity is finished.
 */
public interface RetainedLifecycleAccess extends
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}
