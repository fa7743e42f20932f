package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.R
import com.google.android.material.textfield.TextInputEditText

/**
 * Text field that reports the back key while the keyboard is open, so a screen can clear focus or
 * commit the text instead of closing.
 */
class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    private var onBackPress: ((CustomEditText) -> Any?)? = null

    fun setOnEditTextBackPress(listener: (CustomEditText) -> Any?) {
        onBackPress = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        val listener = onBackPress
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && listener != null) {
            listener(this)
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
