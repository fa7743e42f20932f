/*
 * A PIN pad built in code: a row of dots over a three-column key grid. Digit taps go through
 * onKeyClicked to onDigit, which either forwards them to a KeyPadListener or appends them to pin
 * and reports the PIN once it reaches numberOfPins. pin is the one piece of state; each change
 * ends in updateDots, which redraws the dots from its length. The two setKeyPadListener overloads
 * exclude each other, so only one mode is active at a time.
 */
package com.example.pinlockview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

/**
 * A PIN pad: a row of dots, one per PIN digit, above the keys 1 to 9, 0 and backspace.
 *
 * With a KeyPadListener the owner receives every key and fills the dots itself through addPin and
 * removeLastPin. With a PIN callback the pad collects the digits and reports the PIN once all
 * of them are entered.
 */
class GoodPinKeyPad @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface KeyPadListener {
        fun onKey(key: Int, value: Char)

        fun onBackspace()
    }

    private var keyPadListener: KeyPadListener? = null
    private var onPinEntered: ((String) -> Unit)? = null
    private var numberOfPins = DEFAULT_PINS
    /**
     * Digits entered so far; addPin refuses digits past numberOfPins, and setNumberOfPins empties
     * it, so its length stays within the count.
     */
    private val pin = StringBuilder()
    private val dotsRow = LinearLayout(context)
    private val backspace = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        dotsRow.orientation = HORIZONTAL
        dotsRow.gravity = Gravity.CENTER
        addView(dotsRow, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        val keys = GridLayout(context).apply { columnCount = 3 }
        // Eleven labels fill three columns as 123, 456 and 789, then a blank spacer and 0;
        // backspace, added last, sits right of 0. The blank label gets no click listener.
        for (label in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0")) {
            val key = TextView(context).apply {
                text = label
                textSize = 24f
                gravity = Gravity.CENTER
                minWidth = dp(72)
                minHeight = dp(64)
                if (label.isNotEmpty()) {
                    isClickable = true
                    setOnClickListener { onKeyClicked(this@GoodPinKeyPad, this) }
                }
            }
            keys.addView(key)
        }
        // The delete key shows its word under its icon, tinted like the dots to show on any screen.
        backspace.setText(R.string.delete)
        backspace.gravity = Gravity.CENTER
        // mutate gives this drawable its own state, so tinting it leaves other users of the same
        // system drawable unchanged.
        setBackPressIcon(context.getDrawable(android.R.drawable.ic_input_delete)!!.mutate().apply { setTint(DOT_COLOR) })
        backspace.minimumWidth = dp(72)
        backspace.minimumHeight = dp(64)
        backspace.setOnClickListener { onBackspaceClicked() }
        keys.addView(backspace)
        addView(keys, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(24) })
        // Starts with empty outline dots, four by default.
        updateDots()
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    fun setNumberOfPins(count: Int) {
        // A count of 0 or less draws no dots, and onDigit then ignores every digit, so the
        // callback never fires.
        numberOfPins = count
        clearPin()
    }

    fun setKeyPadListener(listener: KeyPadListener) {
        keyPadListener = listener
        onPinEntered = null
    }

    fun setKeyPadListener(onPin: (String) -> Unit) {
        onPinEntered = onPin
        keyPadListener = null
    }

    fun setBackPressIcon(icon: Drawable) {
        backspace.setCompoundDrawablesRelativeWithIntrinsicBounds(null, icon, null, null)
    }

    /** Shows one more filled dot. */
    fun addPin(digit: String) {
        // In listener mode the owner calls this; a digit past the count is dropped, but the dots
        // are still redrawn.
        if (pin.length < numberOfPins) pin.append(digit)
        updateDots()
    }

    fun removeLastPin() {
        if (pin.isNotEmpty()) pin.deleteCharAt(pin.length - 1)
        updateDots()
    }

    /** Empties the dots and any collected digits. */
    fun clearPin() {
        pin.setLength(0)
        updateDots()
    }

    /** Same as clearPin. */
    fun q() = clearPin()

    private fun onDigit(key: Int, value: Char) {
        val listener = keyPadListener
        if (listener != null) {
            listener.onKey(key, value)
            return
        }
        // Once full, more digits are ignored until clearPin; with 4 pins, the fourth tap reports
        // "1234" once and a fifth does nothing.
        if (pin.length >= numberOfPins) return
        addPin(value.toString())
        if (pin.length == numberOfPins) onPinEntered?.invoke(pin.toString())
    }

    private fun onBackspaceClicked() {
        val listener = keyPadListener
        // In callback mode the pad deletes its own last digit.
        if (listener != null) listener.onBackspace() else removeLastPin()
    }

    private fun updateDots() {
        // Rebuilds every dot: with pin "12" and 4 pins, two are filled and two are outlined.
        dotsRow.removeAllViews()
        for (i in 0 until numberOfPins) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                if (i < pin.length) setColor(DOT_COLOR) else setStroke(dp(2), DOT_COLOR)
            }
            dotsRow.addView(dot, LayoutParams(dp(14), dp(14)).apply { setMargins(dp(8), 0, dp(8), 0) })
        }
    }

    companion object {
        private const val DEFAULT_PINS = 4
        private val DOT_COLOR = Color.rgb(0x67, 0x3A, 0xB7)

        /** A digit key of keyPad was tapped. */
        @JvmStatic
        fun onKeyClicked(keyPad: GoodPinKeyPad, key: TextView) {
            // The key's first character is both the reported key number and its character; keys
            // whose text does not begin with a digit are ignored.
            val value = key.text.firstOrNull() ?: return
            if (!value.isDigit()) return
            keyPad.onDigit(value.digitToInt(), value)
        }
    }
}
