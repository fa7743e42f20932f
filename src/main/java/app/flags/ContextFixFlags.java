package app.flags;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Reads Hilt's fragment getContext() flag for the Hilt fragment bases.
 */
public final class ContextFixFlags {
    private ContextFixFlags() {
    }

    /**
     * True when Hilt's getContext() fix is turned off (the app binds no flag, so it is), so a Hilt
     * fragment keeps returning its wrapped context after it is detached.
     */
    public static boolean isContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
