package app.presentation;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

//Will call the callback fun passed in the parameter whenever any layout change update is called
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    
    public final View view;
    public final kotlin.jvm.functions.Function1 callback;
    
    public KeyboardVisibilityListener(View view,
                                      kotlin.jvm.functions.Function1 callback){
        this.view = view;
        this.callback = callback;
    }
    
    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        view.getRootView().getWindowVisibleDisplayFrame(r);
        int screenHeight = view.getRootView().getHeight();

        // r.bottom is the position above soft keypad or the device bottom.

        int keypadHeight = screenHeight - r.bottom;

        // Called on every layout pass, so the callback may get the same value many times. Example:
        // root 2400, r.bottom 1500 gives a gap of 900, which reads as open. Gaps of 200 pixels or
        // less count as closed.
        if (keypadHeight > 200) {
            // Keyboard is opened
            callback.invoke(true);
        } else {
            // Keyboard is closed
            callback.invoke(false);
        }
    }
}
