package com.google.android.material.bottomappbar;

import app.compat.UiCompatUtils;

/**
 * Detach callback whose body only reads BottomAppBar.E0 and does nothing else.
 */
public final class b_2 extends UiCompatUtils {
    @Override
    public final void onDetached() {
        int i = BottomAppBar.E0;
    }
}
