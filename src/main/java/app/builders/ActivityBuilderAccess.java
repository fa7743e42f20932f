package app.builders;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Lets Hilt's ActivityComponentManager build an activity component from the activity-retained
 * component.
 */
public interface ActivityBuilderAccess extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
