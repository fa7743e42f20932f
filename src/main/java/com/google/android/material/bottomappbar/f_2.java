/*
 * Re-applies a BottomAppBar's layout to a floating action button after each layout change of that
 * button. For a FloatingActionButton it fills a rect through fab.j, passes its height to bar.J and
 * derives the bar's fab corner size from the button's shape; when behavior.y is 0 it also rewrites
 * the button's margins, then calls bar.I. When behavior.x.get() returns null, or the view is
 * neither kind of floating action button, the listener removes itself.
 */
package com.google.android.material.bottomappbar;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.B_2;

public final class f_2 implements View.OnLayoutChangeListener {

    public final BottomAppBar.Behavior a;

    public f_2(BottomAppBar.Behavior behavior) {
        this.a = behavior;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        BottomAppBar.Behavior behavior = this.a;
        // This Rect belongs to the behavior and is overwritten on every call, so nothing should
        // keep it between calls.
        Rect oldMargins = behavior.w;
        BottomAppBar bar = (BottomAppBar) behavior.x.get();

        if (bar != null) {
            int oldHideOffset = bar.o0;
            if (view instanceof FloatingActionButton || view instanceof ExtendedFloatingActionButton) {
                int height = view.getHeight();
                if (view instanceof FloatingActionButton) {
                    FloatingActionButton fab = (FloatingActionButton) view;
                    oldMargins.set(0, 0, fab.getMeasuredWidth(), fab.getMeasuredHeight());
                    fab.j(oldMargins);
                    height = oldMargins.height();
                    bar.J(height);
                    bar.setFabCornerSize(fab.getShapeAppearanceModel().e.a(new RectF(oldMargins)));
                }
                ViewGroup.MarginLayoutParams params = (K.e_2) view.getLayoutParams();
                if (behavior.y == 0) {
                    if (bar.n0 == 1)  {
                        // Half the gap between measured height and the rect height: 56 and 40 give
                        // 8, which is subtracted from the dimension resource before adding y(bar).
                        int i = (view.getMeasuredHeight() - height) / 2;
                        int j = bar.getResources().getDimensionPixelOffset(2131166580);
                        j -= i;
                        params.bottomMargin = BottomAppBar.y(bar) + j;
                    }
                    params.leftMargin = BottomAppBar.z(bar);
                    params.rightMargin = BottomAppBar.A(bar);

                    // B_2.n(view) decides whether o0 widens the left or the right margin.
                    if (B_2.n(view)) {
                        params.leftMargin += oldHideOffset;
                    } else {
                        params.rightMargin += oldHideOffset;
                    }
                }
                int i = BottomAppBar.E0;
                bar.I();
                return;
            }
        }
        view.removeOnLayoutChangeListener(this);
    }
}
