/*
 * Stand-in for the WheelView library (com.wx.wheelview:wheelview), which the registry here does not
 * serve: a small vertical wheel list, written from how this code calls it. The item nearest the
 * middle is the selected one; it is reported to the listener when the wheel comes to rest or when
 * setSelection moves it.
 */
package com.wx.wheelview.widget;

/** The dialog form of the wheel; the calling code only stores the item picked on it. */
public class WheelViewDialog {
    /** The item last picked on the wheel (the calling code writes this field by this name). */
    public Object t;
}
