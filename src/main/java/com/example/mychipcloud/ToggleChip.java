/*
 * A checkable AppCompat text view whose label is its displayed text: setLabel writes it through
 * setText, and getLabel reads getText back as a String.
 */
package com.example.mychipcloud;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public class ToggleChip extends AppCompatCheckedTextView {

    // 构造器，外部new必须传入一个context
    public ToggleChip(Context context) {
        super(context);
    }

    public ToggleChip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public String getLabel() {return getText().toString();}

    public void setLabel(String label) {
        setText(label);
    }
}
