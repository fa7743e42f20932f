/*
 * Stand-in for the WheelView library (com.wx.wheelview:wheelview), which the registry here does not
 * serve: a small vertical wheel list, written from how this code calls it. The item nearest the
 * middle is the selected one; it is reported to the listener when the wheel comes to rest or when
 * setSelection moves it.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * A ListView whose rows scroll past a middle slot. Empty space above and below the rows (padding
 * with clipping off) lets the first and last rows reach the middle.
 */
public class WheelView extends ListView {
    /**
     * Rows shown at once unless the layout gives a fixed height (the calling code reads it under
     * this name).
     */
    public static final int D = 3;

    private static final int DEFAULT_BORDER_COLOR = 0xFFCCCCCC;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaseWheelAdapter<?> wheelAdapter;
    private Skin skin = Skin.None;
    private WheelViewStyle style = new WheelViewStyle();
    private OnWheelItemSelectedListener onWheelItemSelectedListener;
    private int itemHeight;
    private int selectedPosition = -1;
    /** A position to move to once the rows have a height, or -1. */
    private int pendingPosition = -1;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setCacheColorHint(Color.TRANSPARENT);
        setClipToPadding(false);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                refreshRows();
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter<?> adapter) {
        wheelAdapter = adapter;
        super.setAdapter(adapter);
    }

    /** Replaces the rows; the adapter must be set first. */
    @SuppressWarnings("unchecked")
    public void setWheelData(List<?> data) {
        if (wheelAdapter == null) {
            throw new IllegalStateException("setWheelAdapter must be called before setWheelData");
        }
        ((BaseWheelAdapter<Object>) wheelAdapter).setData((List<Object>) data);
        if (selectedPosition >= wheelAdapter.getCount()) {
            selectedPosition = -1;
        }
        requestLayout();
    }

    public void setSkin(Skin skin) {
        this.skin = skin != null ? skin : Skin.None;
        applyBackground();
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style != null ? style : new WheelViewStyle();
        applyBackground();
        refreshRows();
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        onWheelItemSelectedListener = listener;
    }

    /** Moves the row at position to the middle once queued work has run, then reports it. */
    @Override
    public void setSelection(int position) {
        post(() -> a(this, position));
    }

    /**
     * Puts the row at position in the middle and reports it as selected; before the rows have a
     * height the move waits for the next layout. The calling code calls it under this name.
     */
    public static void a(WheelView wheel, int position) {
        BaseWheelAdapter<?> adapter = wheel.wheelAdapter;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int target = Math.max(0, Math.min(position, adapter.getCount() - 1));
        if (wheel.itemHeight > 0 && wheel.getHeight() > 0) {
            wheel.setSelectionFromTop(target, 0);
        } else {
            wheel.pendingPosition = target;
        }
        wheel.select(target);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredItemHeight = measureItemHeight(widthMeasureSpec);
        if (measuredItemHeight > 0) {
            itemHeight = measuredItemHeight;
        }
        int heightSpec = heightMeasureSpec;
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (itemHeight > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int wanted = itemHeight * D;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                wanted = Math.min(wanted, height);
            }
            height = wanted;
            heightSpec = MeasureSpec.makeMeasureSpec(wanted, MeasureSpec.EXACTLY);
        }
        int pad = Math.max(0, (height - itemHeight) / 2);
        if (itemHeight > 0 && (getPaddingTop() != pad || getPaddingBottom() != pad)) {
            setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
            // The middle slot moved: bring the selected row back into it on the next layout.
            if (selectedPosition >= 0 && pendingPosition < 0) {
                pendingPosition = selectedPosition;
            }
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    private int measureItemHeight(int widthMeasureSpec) {
        if (wheelAdapter == null || wheelAdapter.getCount() == 0) {
            return 0;
        }
        View row = wheelAdapter.getView(0, null, this);
        if (row == null) {
            return 0;
        }
        if (row.getLayoutParams() == null) {
            row.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec,
                getPaddingLeft() + getPaddingRight(), ViewGroup.LayoutParams.MATCH_PARENT);
        row.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return row.getMeasuredHeight();
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (pendingPosition >= 0 && itemHeight > 0 && getHeight() > 0) {
            int target = pendingPosition;
            pendingPosition = -1;
            post(() -> setSelectionFromTop(target, 0));
        }
        refreshRows();
    }

    /** Snaps the row nearest the middle into it and reports that row. */
    private void settle() {
        int middle = middleChildIndex();
        if (middle < 0) {
            return;
        }
        int position = getFirstVisiblePosition() + middle;
        if (getChildAt(middle).getTop() != getPaddingTop()) {
            // The offset is measured from the top padding, where the middle slot begins.
            setSelectionFromTop(position, 0);
        }
        select(position);
    }

    private void select(int position) {
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        refreshRows();
        if (onWheelItemSelectedListener != null && wheelAdapter != null
                && position < wheelAdapter.getCount()) {
            onWheelItemSelectedListener.onItemSelected(position, wheelAdapter.getItem(position));
        }
    }

    /** Index among the children of the row whose centre is nearest the middle, or -1. */
    private int middleChildIndex() {
        int count = getChildCount();
        if (count == 0) {
            return -1;
        }
        int middleY = getHeight() / 2;
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getTop() + child.getBottom()) / 2 - middleY);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    /** Styles the text of each shown row: the middle one as selected, the others plainly. */
    private void refreshRows() {
        int middle = middleChildIndex();
        for (int i = 0; i < getChildCount(); i++) {
            styleRow(getChildAt(i), i == middle);
        }
    }

    private void styleRow(View view, boolean selected) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            int color = selected ? style.selectedTextColor : style.textColor;
            if (color != 0) {
                text.setTextColor(color);
            }
            float zoom = selected && style.selectedTextZoom > 0 ? style.selectedTextZoom : 1f;
            text.setScaleX(zoom);
            text.setScaleY(zoom);
            if (style.selectedTextBold) {
                text.setTypeface(Typeface.create(text.getTypeface(),
                        selected ? Typeface.BOLD : Typeface.NORMAL));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                styleRow(group.getChildAt(i), selected);
            }
        }
    }

    private void applyBackground() {
        if (style.backgroundColor != 0 && skin == Skin.Holo) {
            setBackgroundColor(style.backgroundColor);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin != Skin.Holo || itemHeight <= 0) {
            return;
        }
        // Two lines frame the middle slot.
        borderPaint.setColor(style.holoBorderColor != 0 ? style.holoBorderColor : DEFAULT_BORDER_COLOR);
        borderPaint.setStrokeWidth(style.holoBorderWidth > 0 ? style.holoBorderWidth : 1);
        float top = (getHeight() - itemHeight) / 2f;
        float bottom = top + itemHeight;
        canvas.drawLine(0, top, getWidth(), top, borderPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, borderPaint);
    }

    /** How the wheel is drawn: None draws rows only, Holo frames the middle slot with two lines. */
    public enum Skin {
        None,
        Holo
    }

    /** Told which row the wheel selected and the item behind it. */
    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object t);
    }

    /** Colours and text effects of the wheel; 0 leaves a colour as the rows have it. */
    public static class WheelViewStyle {
        /** Background of the wheel with the Holo skin. */
        public int backgroundColor;
        /** Colour of the two lines around the middle slot. */
        public int holoBorderColor;
        /** Thickness in pixels of those lines. */
        public int holoBorderWidth;
        /** Text colour of the rows not in the middle. */
        public int textColor;
        /** Text colour of the row in the middle. */
        public int selectedTextColor;
        /** Scale of the middle row's text. */
        public float selectedTextZoom = 1f;
        /** Whether the middle row's text is bold. */
        public boolean selectedTextBold;
    }
}
