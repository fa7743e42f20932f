package app.builders;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Lets Hilt's FragmentComponentManager build a fragment component from the host activity's
 * component.
 */
public interface FragmentBuilderAccess extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
