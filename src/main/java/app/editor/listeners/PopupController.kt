package app.editor.listeners

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.helpers.BindingHolder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class PopupController(val binding: BindingHolder) {

    val popupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    init {
        popupWindow.isOutsideTouchable = true
        // Touches outside the popup still reach the views behind it.
        popupWindow.isFocusable = false // Does not block background
        popupWindow.elevation = 8f
    }

    /**
     * Offsets are in pixels; the default shifts the popup 370 px left of the anchor's left edge.
     */
    fun showDropDown(anchorView: View, xOff: Int = -370) {

        popupWindow.showAsDropDown(anchorView, xOff, 0)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun showAtAnchor(binding: View) {
        // Nothing resets this, so later showDropDown calls also use elevation 12.
        popupWindow.elevation = 12f
        val location = IntArray(2)
        var anchorBounds: Rect? = null

        try {
            binding.getLocationOnScreen(location)
            anchorBounds = Rect(
                location[0],
                location[1],
                location[0] + binding.width,
                location[1] + binding.height
            )
        } catch (e: Exception) {
            // Location unavailable; the popup falls back to the screen origin
        }

        // A popup already on screen stays where it is; the bounds just computed are dropped.
        if (popupWindow.isShowing) return
        // Places the popup's top-left at the anchor's bottom-left on screen, e.g. anchor at (40,
        // 200) with height 60 gives (40, 260).
        popupWindow.showAtLocation(
            binding,
            Gravity.TOP or Gravity.START,
            anchorBounds?.left ?: 0,
            anchorBounds?.bottom ?: 0
        )

    }

    /** The view show() drops the popup below; null when the popup was built from a binding alone. */
    private var anchor: View? = null

    /**
     * A popup of contentView that show() drops below anchor. A focusable popup takes touches and
     * the keyboard; the popup is dismissed once owner is destroyed.
     */
    constructor(anchor: View, contentView: View, focusable: Boolean, owner: LifecycleOwner) :
        this(ViewBinding { contentView }) {
        this.anchor = anchor
        popupWindow.isFocusable = focusable
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dismiss()
            }
        })
    }

    /** Drops the popup right below its anchor. */
    fun show() {
        anchor?.let { showDropDown(it, 0) }
    }

    /** The popup window, for callers that check whether it is showing. */
    val dialog: PopupWindow
        get() = popupWindow

    companion object {
        /**
         * Shows controller's popup below anchor, moved by xOff and yOff pixels.
         */
        fun showDropDown(controller: PopupController, anchor: View, xOff: Int, yOff: Int) {
            controller.popupWindow.showAsDropDown(anchor, xOff, yOff)
        }
    }
}
