package app.retained;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * The activity-retained component type that Hilt's retained-component builder returns.
 */
public interface RetainedComponentAccess extends ActivityRetainedComponent {
}
