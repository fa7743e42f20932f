package contexts;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Reads Hilt's fragment getContext() flag for the Hilt fragment bases.
 */
public final class ContextFlags {
    private ContextFlags() {
    }

    /**
     * True when Hilt's getContext() fix is turned off (the app binds no flag, so it is), so a Hilt
     * fragment keeps returning its wrapped context after it is detached.
     */
    public static boolean isFixEnabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
