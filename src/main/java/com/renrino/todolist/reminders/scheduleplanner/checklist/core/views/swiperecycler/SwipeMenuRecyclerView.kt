/*
 * A RecyclerView that sorts touches between list scrolling and rows wrapping a SwipeLayout with a
 * swipe menu. dispatchTouchEvent runs before the normal RecyclerView dispatch. It records each
 * pointer's down point in growable arrays and a bit mask, and closes other open rows when a new
 * touch lands. Once a pointer moves horizontally past the touch slop, it picks that one pointer as
 * the swipe owner for the gesture. swipePointerId resets on ACTION_DOWN, and the down points reset
 * on ACTION_UP or ACTION_CANCEL. The event may be rewritten to ACTION_CANCEL before super receives
 * it.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.swiperecycler

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import logging.AppLogger

import java.util.Arrays

open class SwipeMenuRecyclerView : RecyclerView {

    // Down position of each pointer, indexed by pointer id
    private var downX = FloatArray(1)
    private var downY = FloatArray(1)
    // Bit mask of the pointer ids that received a down event
    private var activePointers = 0
    /**
     * Id of the pointer that claimed the row swipe in this gesture, or -1 while none has; it is
     * reset on every ACTION_DOWN.
     */
    private var swipePointerId = -1

    // Set when a touch down closed another opened item; the gesture is then cancelled on release
    private var cancelPending = false
    private val hitRect = Rect()

    /**
     * Distance in pixels, scaled for screen density by ViewConfiguration, that a finger must move
     * before a drag counts as a swipe.
     */
    private val touchSlop: Int

    companion object {
        /**
         * Walks only the chain of first children, so a SwipeLayout placed as a second or later
         * child is not found; the view itself is returned when it already is one.
         */
        fun findSwipeLayout(view: View?): SwipeLayout? {
            if (view == null) {
                return null
            }
            if (view is SwipeLayout) {
                return view
            }
            if (view is ViewGroup) {
                val vg = view
                if (vg.childCount > 0) {
                    return findSwipeLayout(vg.getChildAt(0))
                }
            }
            return null
        }
    }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    /** Sees every event the list dispatches, also after a row has claimed the drag for its menu. */
    var touchObserver: RecyclerView.OnItemTouchListener? = null

    /**
     * Returns false only for a second finger landing while a row is open, so that event never
     * reaches RecyclerView; every other path ends in super.dispatchTouchEvent, possibly with the
     * action rewritten.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The observer's return value is ignored, so it can watch events but not take them.
        touchObserver?.onInterceptTouchEvent(this, ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                swipePointerId = -1
                // Pointer 0 of an ACTION_DOWN is the only pointer, so its id is used as the array
                // index.
                val actionIndex = ev.getPointerId(0)
                recordDownPoint(ev.x, ev.y, actionIndex)
                val child = findChildViewAt(ev.x.toInt(), ev.y.toInt())
                val opening = openedViews
                // Each open row other than the touched one is closed and the gesture is marked for
                // cancellation; touching the open row itself leaves it open.
                for (it in opening) {
                    if (it != child) {
                        findSwipeLayout(it)?.let {
                            it.close(true)
                        }
                        cancelPending = true
                    }
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                recordDownPoint(ev.getX(ev.actionIndex), ev.getY(ev.actionIndex), ev.getPointerId(ev.actionIndex))

                // While any row is open, a second finger is swallowed here, so multi-touch cannot
                // scroll or open another row until the menu is closed.
                if (openedViews.isNotEmpty()) {
                    return false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (downX.isEmpty()) {
                    return super.dispatchTouchEvent(ev)
                }
                val count = ev.pointerCount
                for (index in 0 until count) {
                    val pointerId = ev.getPointerId(index)
                    val isDown = (activePointers and (1 shl pointerId)) != 0
                    if (!isDown) {
                        AppLogger.logger.tag("SwipeMenuRecyclerView")
                        AppLogger.logger.error("Ignoring pointerId=$pointerId" + " because ACTION_DOWN was not received " + "for this pointer before ACTION_MOVE. It likely happened because " + " SwipeMenuRecyclerView did not receive all the events in the event stream.")
                        continue
                    }
                    val eventX = ev.getX(index)
                    val eventY = ev.getY(index)
                    val xDist = eventX - downX[pointerId]
                    val yDist = eventY - downY[pointerId]
                    // Squared distances avoid a square root: with touchSlop 8 the threshold is 64,
                    // so a move of (5, 6) gives 61 and keeps the pending cancel, while (6, 6)
                    // gives 72 and clears it.
                    if (xDist * xDist + yDist * yDist > touchSlop * touchSlop) {
                        cancelPending = false /*如果左滑动距离大于系统默认触摸事件，就不取消它们*/
                    }
                    if (swipePointerId == -1) {
                        var view: View? = findChildViewAt(eventX.toInt(), eventY.toInt())
                        view = if (view != null) findSwipeLayout(view) else null
                        // A pointer claims the swipe only over a swipe-enabled row, and only when
                        // its horizontal travel beats both the slop and its vertical travel: with
                        // slop 8, xDist 12 and yDist 5 claims, but xDist 12 and yDist 13 does not.
                        if (view != null && view.swipeEnable && Math.abs(xDist) > touchSlop && Math.abs(xDist) > Math.abs(yDist)) {
                            swipePointerId = pointerId
                        }
                    } else if (swipePointerId != -1 && swipePointerId != pointerId) {
                        // Once one pointer owns the swipe, a move event that carries a different
                        // pointer is turned into ACTION_CANCEL before RecyclerView sees it.
                        ev.action = MotionEvent.ACTION_CANCEL
                    }
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (downX.isNotEmpty()) {
                    Arrays.fill(this.downX, 0, this.downX.size, 0f)
                    Arrays.fill(this.downY, 0, this.downY.size, 0f)
                    activePointers = 0
                }
                // This is still set only if no pointer moved past the slop after a down that
                // closed another row, so the release arrives as a cancel and the tap does not
                // click the touched row.
                if (cancelPending) {
                    ev.action = MotionEvent.ACTION_CANCEL
                    cancelPending = false
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                val upId = ev.getPointerId(ev.actionIndex)
                if (downX.isEmpty()) {
                    return super.dispatchTouchEvent(ev)
                }
                val isDown = (activePointers and (1 shl upId)) != 0
                if (isDown) {
                    downX[upId] = 0f
                    downY[upId] = 0f
                    activePointers = activePointers and (1 shl upId).inv()
                }
            }

            else -> {}

        }
        return super.dispatchTouchEvent(ev)
    }

    private fun recordDownPoint(x: Float, y: Float, pointerId: Int) {
        // The arrays grow to pointerId + 1 and keep earlier entries: a down on id 0 fits the
        // initial size 1, while id 2 afterwards grows both arrays to 3.
        if (downX.size <= pointerId) {
            val newDownX = FloatArray(pointerId + 1)
            val newDownY = FloatArray(pointerId + 1)
            downX.copyInto(newDownX)
            downX = newDownX
            downY.copyInto(newDownY)
            downY = newDownY
        }
        downX[pointerId] = x
        downY[pointerId] = y
        activePointers = activePointers or (1 shl pointerId)
    }

    /**
     * Returns the first visible child, in child order, whose hit rectangle in this view's
     * coordinates contains the point, or null over empty space.
     */
    private fun findChildViewAt(x: Int, y: Int): View? {
        val childCount = childCount

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.VISIBLE) {
                child.getHitRect(hitRect)
                if (hitRect.contains(x, y)) {
                    return child
                }
            }
        }

        return null
    }

    /**
     * Recomputed on every access: the children whose SwipeLayout reports a positive onScreen,
     * listed as the child view rather than the SwipeLayout.
     */
    private val openedViews: ArrayList<View>
        get() {
            val views = ArrayList<View>()

            val childCount = childCount
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val swipeLayout = findSwipeLayout(child)
                if (swipeLayout != null && swipeLayout.onScreen > 0) {
                    views.add(child)
                }
            }
            return views
        }

}
