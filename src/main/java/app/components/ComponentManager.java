package app.components;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Hilt's ActivityComponentManager for the app's injectable activities: it builds, once per
 * activity instance, the activity component from the activity-retained component.
 */
public class ComponentManager extends ActivityComponentManager {
    public ComponentManager(Activity activity) {
        super(activity);
    }
}
