/*
 * Combines several roles in one class: a Logger that prints to standard output, small adapters for
 * interfaces named by short letters, and helpers that size and move a tab indicator drawable.
 * getTabIndicatorBounds computes a rectangle for one tab view. animateIndicator calls it for two
 * tabs, passes positionOffset with their left edges, then their right edges, to I2.a_2.c, and uses
 * the results as the drawable's new left and right while keeping its top and bottom. The static
 * primary and fallback fields hold instances that nothing in this class assigns.
 */
package app.eventbus;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.internal.play_billing.zzlk;
import com.google.android.material.internal.B_2;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.util.ArrayList;
import java.util.logging.Level;

public class DefaultLogger implements Logger, w0.b_2, t2.d_2, f2.m, n2.a_2, B3.f_2 {
    
    public static DefaultLogger primary;
    
    public static DefaultLogger fallback;
    
    /**
     * Returns an empty rectangle for a null view. When tabLayout.R is false and the view is an
     * i3.h_2, the rectangle is the content size centred on the view's centre, with the width
     * raised to the minimum; otherwise it is simply the view's own left, top, right and bottom.
     */
    public static RectF getTabIndicatorBounds(TabLayout tabLayout, View selectedTabView) {
        if (selectedTabView == null) {
            return new RectF();
        }
    
        RectF bounds;
        if (!tabLayout.R && selectedTabView instanceof i3.h_2) {
            i3.h_2 tabView = (i3.h_2) selectedTabView;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            int minWidthPx = (int) B_2.g(24, tabView.getContext()); // 24dp minimum width
            if (contentWidth < minWidthPx) {
                contentWidth = minWidthPx;
            }
        
            int tabViewLeft = tabView.getLeft();
            int tabViewRight = tabView.getRight();
            int tabViewCenterX = (tabViewLeft + tabViewRight) / 2;
            int tabViewCenterY = (tabView.getTop() + tabView.getBottom()) / 2;
            // Example: a view from left 100 to right 300 with content width 80 has centre 200, so
            // contentLeft is 160 and contentRight 240; integer halving means width 81 also gives
            // 160 to 240.
            int contentLeft = tabViewCenterX - (contentWidth / 2);
            int contentTop = tabViewCenterY - (contentHeight / 2);
            int contentRight = tabViewCenterX + (contentWidth / 2);
            int contentBottom = tabViewCenterY + (contentHeight / 2);
        
            bounds = new RectF(contentLeft, contentTop, contentRight, contentBottom);
        } else {
            bounds = new RectF(selectedTabView.getLeft(), selectedTabView.getTop(), selectedTabView.getRight(), selectedTabView.getBottom());
        }
    
        return bounds;
    }
    
    @Override
    public void log(Level level, String msg) {
        // Writes "[LEVEL] message" to System.out, with the level printed through its toString,
        // e.g. "[WARNING] text".
        System.out.println("[" + level + "] " + msg);
    }
    
    @Override
    public void logWithThrowable(Level level, String msg, Throwable th) {
        System.out.println("[" + level + "] " + msg);
        // The stack trace goes to standard output after the message line; a null th throws
        // NullPointerException here.
        th.printStackTrace(System.out);
    }
    
    @Override
    public Object apply(Object arg) {
        // Casts the argument to zzlk, so any other type throws ClassCastException.
        return ((zzlk) arg).zzh();
    }
    
    public boolean isSpannableText(CharSequence text) {
        // True only for instances of X.e_2; a plain String gives false.
        return text instanceof X.e_2;
    }
    
    @Override
    public Object create(B3.d_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
    
    public void animateIndicator(
            final TabLayout tabLayout,
            final View startTitle,
            final View endTitle,
            final float positionOffset,
            final Drawable indicator
                                ) {
        // Bounds of startTitle supply the first edge values passed to I2.a_2.c and bounds of
        // endTitle the second.
        RectF targetIndicator = getTabIndicatorBounds(tabLayout, startTitle);
        final RectF currentIndicator = getTabIndicatorBounds(tabLayout, endTitle);
        // Only left and right change; top and bottom are read back from the drawable's current
        // bounds.
        indicator.setBounds(
                I2.a_2.c(positionOffset, (int) targetIndicator.left, (int) currentIndicator.left),
                indicator.getBounds().top,
                I2.a_2.c(positionOffset, (int) targetIndicator.right, (int) currentIndicator.right),
                indicator.getBounds().bottom);
    }

    @Override
    public Object f() {
        // Returns a new empty list on each call.
        return new ArrayList<>();
    }
}
