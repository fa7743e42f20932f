package app.hilt;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt's FragmentComponentManager: it builds the fragment's component once, from the component
 * of the activity the fragment is attached to.
 */
public final class ComponentGenerator extends FragmentComponentManager {
    public ComponentGenerator(Fragment fragment) {
        super(fragment);
    }

    /**
     * The fragment's component; the first call builds it and later calls return the same one.
     */
    public Object createComponent() {
        return generatedComponent();
    }

    /**
     * The activity a fragment context wraps.
     */
    public static Context unwrapActivity(Context context) {
        return findActivity(context);
    }
}
