package textwatcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Commits a tag as soon as it is followed by a space, comma or new line. The id only tells the
 * call sites apart.
 */
class ActionTextWatcher(
    val id: Int,
    private val editText: EditText,
    private val onTagEntered: (String) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        if (text.isEmpty()) return
        val last = text.last()
        if (last == ' ' || last == ',' || last == '\n') {
            val tag = text.trimEnd(' ', ',', '\n').trim()
            editText.text?.clear()
            if (tag.isNotEmpty()) onTagEntered(tag)
        }
    }
}
