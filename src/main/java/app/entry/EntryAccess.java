package app.entry;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Lets FragmentGetContextFix read, from the application component, whether the fragment
 * getContext() fix is turned off.
 */
public interface EntryAccess extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
