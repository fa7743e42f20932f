/*
 * Stand-in for the loper7 DateTimePicker library (com.github.loper7:DateTimePicker), which the
 * registry here does not serve: a plain date and time picker made of number columns, written from
 * how this code uses it. It holds the chosen time and reports each change.
 */
package com.loper7.date_time_picker.number_picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Locale;

/**
 * One column of numbers showing the value with its neighbours above and below. Dragging moves
 * through the values, and a tap on the upper or lower third steps one back or forward.
 */
public class NumberPicker extends View {
    private static final int SHOWN_ROWS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private int minValue;
    private int maxValue;
    private int value;
    private boolean wrapSelectorWheel = true;
    private OnValueChangeListener onValueChangeListener;
    private float downY;
    private float lastStepY;
    private boolean dragging;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        setClickable(true);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        setValue(value);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        setValue(value);
    }

    public int getValue() {
        return value;
    }

    /** Sets the value, kept within the range, without telling the listener. */
    public void setValue(int value) {
        int clamped = Math.max(minValue, Math.min(maxValue, value));
        if (clamped != this.value) {
            this.value = clamped;
            invalidate();
        }
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    /** Moves by steps values, wrapping past the ends when allowed, and tells the listener. */
    private void step(int steps) {
        int span = maxValue - minValue + 1;
        int target = value + steps;
        if (wrapSelectorWheel && span > 0) {
            target = minValue + Math.floorMod(target - minValue, span);
        } else {
            target = Math.max(minValue, Math.min(maxValue, target));
        }
        if (target == value) {
            return;
        }
        int old = value;
        value = target;
        invalidate();
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, old, target);
        }
    }

    /** The value shown offset rows from the middle, or null where the range ends. */
    private Integer valueAt(int offset) {
        int span = maxValue - minValue + 1;
        int shown = value + offset;
        if (shown < minValue || shown > maxValue) {
            if (!wrapSelectorWheel || span < SHOWN_ROWS) {
                return null;
            }
            shown = minValue + Math.floorMod(shown - minValue, span);
        }
        return shown;
    }

    private float rowHeight() {
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String widest = String.format(Locale.getDefault(), "%02d", Math.max(Math.abs(maxValue), Math.abs(minValue)));
        int width = (int) (paint.measureText(widest) + paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (rowHeight() * SHOWN_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = getHeight() / (float) SHOWN_ROWS;
        float centreX = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        for (int offset = -1; offset <= 1; offset++) {
            Integer shown = valueAt(offset);
            if (shown == null) {
                continue;
            }
            boolean middle = offset == 0;
            paint.setColor(middle ? Color.BLACK : Color.GRAY);
            paint.setTypeface(middle ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float centreY = row * (offset + 1) + row / 2f;
            canvas.drawText(String.format(Locale.getDefault(), "%02d", shown), centreX,
                    centreY + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastStepY = downY;
                dragging = false;
                keepTouchFromParent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    float row = getHeight() / (float) SHOWN_ROWS;
                    // Dragging down brings the smaller values into the middle.
                    int steps = (int) ((lastStepY - event.getY()) / row);
                    if (steps != 0) {
                        lastStepY -= steps * row;
                        step(steps);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                keepTouchFromParent(false);
                if (!dragging) {
                    float third = getHeight() / 3f;
                    if (event.getY() < third) {
                        step(-1);
                    } else if (event.getY() > 2 * third) {
                        step(1);
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                keepTouchFromParent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** While a finger is on the picker, a scrolling parent does not take the gesture over. */
    private void keepTouchFromParent(boolean keep) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(keep);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Told when the user moves the picker to another value. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }
}
