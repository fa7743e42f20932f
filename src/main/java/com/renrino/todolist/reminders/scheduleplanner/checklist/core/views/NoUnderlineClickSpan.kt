package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

/**
 * A tappable text span drawn in the primary colour without an underline.
 */
abstract class NoUnderlineClickSpan(private val context: Context) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(context, R.color.colorPrimary)
        ds.isUnderlineText = false
    }
}
