package managers;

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
}
