/*
 * Listens to BottomAppBar animations, with the int passed in choosing what each callback does.
 * Kind 0 calls G(l0, x0) on start unless w0 is set; kinds 1 and 2 act only on end, clearing j0, or
 * clearing k0 and resetting w0; any other kind forwards start to C0 and sets the
 * FloatingActionButton's translationX to x(bar). Kinds other than 1 and 2 leave end to the
 * superclass.
 */
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class a_2 extends AnimatorListenerAdapter {
    public final int a;

    public final BottomAppBar b;

    public a_2(BottomAppBar bar, int type) {
        this.a = type;
        this.b = bar;
    }
    @Override
    public final void onAnimationStart(Animator animation) {
        switch (a) {
            case 0: {
                if (!b.w0) {
                    b.G(b.l0, b.x0);
                }
                break;
            }
            case 1: {
                int i = BottomAppBar.E0;
                break;
            }
            case 2: {
                int i = BottomAppBar.E0;
                break;
            }
            default: {
                b.C0.onAnimationStart(animation);
                View fabView = b.C();
                FloatingActionButton fab = fabView instanceof FloatingActionButton ? (FloatingActionButton) fabView : null;
                if (fab != null) {
                    fab.setTranslationX(BottomAppBar.x(this.b));
                }
                break;
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (a) {
            case 1: {
                int i = BottomAppBar.E0;
                b.j0 = null;
                break;
            }
            case 2: {
                int i = BottomAppBar.E0;
                // Clearing w0 here lets a later kind-0 start call G again.
                b.w0 = false;
                b.k0 = null;
                break;
            }
            default: {
                super.onAnimationEnd(animation);
                break;
            }
        }
    }
}
