/*
 * A FrameLayout that claims sideways drags and slides its content child by translationX, while the
 * menu children stay in place underneath. onInterceptTouchEvent takes over a mostly horizontal
 * move past the touch slop. onTouchEvent then moves the content through moveTo, clamped to the
 * widths of the allowed menus. On release, open or close settles the row, animated by settle.
 * applyOffset is the one place where the offset, content translation, menu visibility and
 * currentMenuView change, and it reports every move to swipeListeners. open and close report once
 * their settle ends.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.swiperecycler

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row whose content slides sideways to uncover a menu. Children laid out with
 * layout_gravity start or end are the left and right menus; the first other child is the content.
 * A row without menu children does not slide.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Listeners of SwipeMenuCallback or app.swipemenu.SwipeMenuCallback type. */
    val swipeListeners: MutableList<Any> = ArrayList()

    /**
     * When false, drags are neither intercepted nor followed, but open and close still work from
     * code.
     */
    var swipeEnable: Boolean = true

    /** Bit SWIPE_LEFT allows uncovering the right menu, bit SWIPE_RIGHT the left one. */
    private var swipeFlags = SWIPE_LEFT or SWIPE_RIGHT

    val leftMenuView: View?
        get() = menuChild(Gravity.START)

    val rightMenuView: View?
        get() = menuChild(Gravity.END)

    /** The menu that is open or being uncovered, or null while the row rests. */
    var currentMenuView: View? = null
        private set

    /**
     * Looked up again on every access: the first child that is neither menu.
     */
    private val contentView: View?
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it != leftMenuView && it != rightMenuView }

    /** How far the content is moved, in pixels; positive uncovers the left menu. */
    private var offset = 0f

    /** How much of a menu is on screen, in pixels. */
    val onScreen: Int
        get() = abs(offset).toInt()

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    /**
     * startOffset holds the offset at the down event, so a drag that starts with a menu open
     * continues from there instead of jumping back to 0.
     */
    private var startOffset = 0f
    private var dragging = false
    private var animator: ValueAnimator? = null

    /**
     * Takes SWIPE_LEFT, SWIPE_RIGHT or both ORed together. It limits only finger drags through
     * moveTo, not open.
     */
    fun setSwipeFlags(flags: Int) {
        swipeFlags = flags
    }

    private fun menuChild(gravity: Int): View? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val params = child.layoutParams as? LayoutParams ?: continue
            // Both gravities are turned into absolute LEFT or RIGHT for the current layout
            // direction, so in a right-to-left layout START means the right side.
            val horizontal = Gravity.getAbsoluteGravity(params.gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
            val wanted = Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
            // A child without an explicit layout_gravity is never a menu, though it can still be
            // the content.
            if (params.gravity != LayoutParams.UNSPECIFIED_GRAVITY && horizontal == wanted) return child
        }
        return null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Removing the listeners first stops a settle without firing its end callback, so
                // an interrupted open or close reports nothing.
                animator?.removeAllListeners()
                animator?.cancel()
                downX = ev.x
                downY = ev.y
                startOffset = offset
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // Only a move wider than the slop and wider than it is tall is claimed. Vertical
                // moves stay with a scrolling parent.
                if (swipeEnable && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                animator?.removeAllListeners()
                animator?.cancel()
                downX = event.x
                downY = event.y
                startOffset = offset
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // On this path a drag can start from horizontal distance alone, without the
                // vertical comparison made when intercepting.
                if (swipeEnable && !dragging && abs(event.x - downX) > touchSlop) dragging = true
                if (dragging) moveTo(startOffset + event.x - downX)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    val menu = currentMenuView
                    // Past half the menu's width the row snaps open, otherwise it closes. With a
                    // 200 px menu, a release at -120 opens the right menu and at -80 closes it.
                    if (menu != null && abs(offset) > menu.width / 2f) open(menu, true) else close(true)
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    // A release without a drag counts as a click on the row.
                    performClick()
                }
                dragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    private fun moveTo(target: Float) {
        // SWIPE_RIGHT allows the left menu (positive offsets) and SWIPE_LEFT the right one. A
        // barred or absent menu counts as width 0, so the content cannot move that way.
        val left = leftMenuView?.takeIf { swipeFlags and SWIPE_RIGHT != 0 }
        val right = rightMenuView?.takeIf { swipeFlags and SWIPE_LEFT != 0 }
        val max = left?.width?.toFloat() ?: 0f
        val min = -(right?.width?.toFloat() ?: 0f)
        // With a 150 px left menu and a 200 px right menu, any target is held within -200..150.
        val clamped = target.coerceIn(min, max)
        applyOffset(clamped)
    }

    private fun applyOffset(value: Float) {
        offset = value
        contentView?.translationX = value
        // At 0 the last menu is kept, so listeners hear the final zero move for it before
        // currentMenuView is cleared below.
        val menu = when {
            value > 0f -> leftMenuView
            value < 0f -> rightMenuView
            else -> currentMenuView
        }
        leftMenuView?.visibility = if (value > 0f) View.VISIBLE else View.INVISIBLE
        rightMenuView?.visibility = if (value < 0f) View.VISIBLE else View.INVISIBLE
        if (menu != null) {
            currentMenuView = menu
            dispatch { listener ->
                when (listener) {
                    is SwipeMenuCallback -> listener.onSwipe(menu, value)
                    is app.swipemenu.SwipeMenuCallback -> listener.onSwipeOffset(menu, value)
                }
            }
        }
        if (value == 0f) currentMenuView = null
    }

    /**
     * Slides the content aside to uncover menu (the left or the right one).
     */
    fun open(menu: View, animate: Boolean) {
        // Any view other than the left menu is treated as the right one and moved by minus its
        // width.
        val target = if (menu == leftMenuView) menu.width.toFloat() else -menu.width.toFloat()
        settle(target, animate) {
            dispatch { listener ->
                when (listener) {
                    is SwipeMenuCallback -> {
                        listener.onMenuOpened(menu)
                        listener.onMenuStateChanged(menu, STATE_OPEN)
                    }
                    is app.swipemenu.SwipeMenuCallback -> {
                        listener.onMenuOpened(menu)
                        listener.onMenuStateChanged(menu, STATE_OPEN)
                    }
                }
            }
        }
    }

    /**
     * Slides the content back over any open menu.
     */
    fun close(animate: Boolean) {
        // Read before settling, because reaching 0 clears currentMenuView while the closed events
        // still need the menu.
        val menu = currentMenuView
        settle(0f, animate) {
            if (menu != null) {
                dispatch { listener ->
                    when (listener) {
                        is SwipeMenuCallback -> {
                            listener.onMenuClosed(menu)
                            listener.onMenuStateChanged(menu, STATE_CLOSED)
                        }
                        is app.swipemenu.SwipeMenuCallback -> {
                            listener.onMenuClosed(menu)
                            listener.onMenuStateChanged(menu, STATE_CLOSED)
                        }
                    }
                }
            }
        }
    }

    private fun settle(target: Float, animate: Boolean, onEnd: () -> Unit) {
        // cancel() also calls onAnimationEnd, so an interrupted settle still runs its onEnd before
        // this one starts.
        animator?.cancel()
        // Already at the target, nothing animates but onEnd still runs, so opening an open menu
        // reports opened again.
        if (!animate || offset == target) {
            applyOffset(target)
            onEnd()
            return
        }
        animator = ValueAnimator.ofFloat(offset, target).apply {
            duration = SETTLE_MILLIS
            addUpdateListener { applyOffset(it.animatedValue as Float) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    onEnd()
                }
            })
            start()
        }
    }

    private inline fun dispatch(action: (Any) -> Unit) {
        // Iterates over a copy, so a listener may add or remove listeners during its callback.
        for (listener in swipeListeners.toList()) action(listener)
    }

    companion object {
        /**
         * The STATE_ values go to onMenuStateChanged, and the SWIPE_ values are bits for
         * setSwipeFlags.
         */
        const val STATE_CLOSED = 0
        const val STATE_OPEN = 1
        const val SWIPE_LEFT = 1
        const val SWIPE_RIGHT = 2
        private const val SETTLE_MILLIS = 200L
    }
}
