/*
 * Attach callback that sets an attached FloatingActionButton's translationX to the offset
 * BottomAppBar.E gives for the stored alignment mode, then calls fab.l with a fresh b_2 and true.
 */
package com.google.android.material.bottomappbar;

import app.compat.UiCompatUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class c_2 extends UiCompatUtils {
    public final BottomAppBar c;
    public final int b;

    public c_2(BottomAppBar bottomAppBar, int alignmentMode) {
        this.c = bottomAppBar;
        this.b = alignmentMode;
    }

    @Override
    public final void onButtonAttached(FloatingActionButton fab) {
        int i = BottomAppBar.E0;
        fab.setTranslationX(this.c.E(this.b));
        fab.l(new b_2(), true);
    }
}
