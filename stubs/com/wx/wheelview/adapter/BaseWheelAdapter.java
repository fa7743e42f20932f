/*
 * Stand-in for the WheelView library (com.wx.wheelview:wheelview), which the registry here does not
 * serve: a small vertical wheel list, written from how this code calls it. The item nearest the
 * middle is the selected one; it is reported to the listener when the wheel comes to rest or when
 * setSelection moves it.
 */
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** Feeds the rows of a WheelView; subclasses build each row's view in bindView. */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {
    /** The items the wheel shows, in order. */
    protected List<T> mList = new ArrayList<>();

    /** Replaces the items; a null list empties the wheel. */
    public final void setData(List<T> list) {
        mList = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return mList.size();
    }

    @Override
    public final T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    /** Returns the row view for position, reusing convertView when it is not null. */
    protected abstract View bindView(int position, View convertView, ViewGroup parent);
}
