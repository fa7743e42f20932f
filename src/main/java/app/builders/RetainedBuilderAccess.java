package app.builders;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * Lets Hilt's ActivityRetainedComponentManager build an activity-retained component from the
 * application component.
 */
public interface RetainedBuilderAccess extends
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
