/*
 * Turns the keyboard's done action, or an enter key press, into a tag: the field is always
 * emptied, and the trimmed text reaches the callback only when it is not blank.
 */
package editor

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

/**
 * The keyboard's done key commits the typed tag.
 */
class EditorActionListener(
    private val editText: EditText,
    private val onTagEntered: (String) -> Unit
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val isEnter = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
        // Returning false leaves any other action to the default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE && !isEnter) return false
        val tag = editText.text?.toString()?.trim().orEmpty()
        editText.text?.clear()
        if (tag.isNotEmpty()) onTagEntered(tag)
        return true
    }
}
