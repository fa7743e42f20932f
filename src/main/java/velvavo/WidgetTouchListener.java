package velvavo;

import android.view.MotionEvent;
import android.view.View;

import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity;
import com.wx.wheelview.widget.WheelView;

/**
 * Touch listener whose type picks a fixed behavior. Types 0 and 5 consume every touch. Type 1 and
 * any other unlisted type, including 4, pass it on. Types 2 and 3 stop the parent from
 * intercepting the gesture.
 */
public final class WidgetTouchListener implements View.OnTouchListener {
    public final int type;

    public WidgetTouchListener(int type) {
        this.type = type;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                int position = AddExpandedWidgetTaskActivity.DEFAULT_POSITION;
                return true;
            case 1:
                int position2 = AddExpandedWidgetTaskActivity.DEFAULT_POSITION;
                return false;
            case 2:
                int i = WheelView.D;
                // Unlike type 3, this never re-enables parent interception.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            case 3:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // An action masked with 255 equal to ACTION_UP (1) lets the parent intercept again
                // on release, so the block lasts only for the gesture.
                if ((motionEvent.getAction() & 255) == 1) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            case 5:
                return true;
            default:
                return false;
        }
    }
}
