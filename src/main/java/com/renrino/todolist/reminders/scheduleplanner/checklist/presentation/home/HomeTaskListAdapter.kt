/*
 * Binds each TaskFullData to a swipeable row showing the title, an optional description, date and
 * time, pin state, and a category label tinted in the category colour. Row actions go out through
 * four nullable callbacks set by the owner. Each callback receives the task or the position
 * captured at bind time, so an unset callback makes its action do nothing. Every bind attaches a
 * fresh SwipeMenuListener carrying the adapter, position and colour, and re-reads the time format.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home

import android.content.Context
import android.text.format.DateFormat
import app.compat.UiCompatUtils
import app.home.SwipeMenuListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.TimeFormat
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorSafe
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setBackgroundTinted
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.HomeTaskListLayoutBinding
import datetime.showDateTime
import debug.DebugPrinter
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder

class HomeTaskListAdapter(val context: Context) :
    BaseBindingAdapter<TaskFullData, HomeTaskListLayoutBinding>(HomeTaskListLayoutBinding::inflate) {

    /**
     * Shared by all rows and overwritten on each bind from the time-format setting, then passed to
     * showDateTime.
     */
    var showTime = false

    var onPinClick: ((TaskFullData, Int) -> Unit)? = null
    var onDoneClick: ((Int) -> Unit)? = null
    var onTaskClick: ((TaskFullData?) -> Unit)? = null
    var onTaskLongClick: ((TaskFullData, Int) -> Unit)? = null

    override fun bindItem(
        item: TaskFullData,
        binding: HomeTaskListLayoutBinding,
        position: Int,
        holder: BindingViewHolder
    ) {
        val task = item
        val taskBinding = binding

        val timeText = taskBinding.timeText
        val dateText = taskBinding.dateText
        val descriptionText = taskBinding.descriptionText
        val categoryText = taskBinding.categoryText
        val categoryIcon = taskBinding.categoryIcon
        val pinIcon = taskBinding.pinIcon
        val pinText = taskBinding.pinText
        val dateIcon = taskBinding.dateIcon

        // Whichever callback loadTimeFormat runs sets showTime. The first uses the system 24-hour
        // setting; the second uses the saved TimeFormat, where only TWENTY_FOUR_HOUR gives true.
        UiCompatUtils.loadTimeFormat(context, null, {
            showTime = DateFormat.is24HourFormat(context)
        }, {
            showTime = it == TimeFormat.TWENTY_FOUR_HOUR
        })

        // Close a swipe menu left open by a recycled row
        val swipeLayout = taskBinding.root
        if (swipeLayout.currentMenuView != null && swipeLayout.currentMenuView == swipeLayout.leftMenuView) {
            swipeLayout.close(false)
        }
        if (swipeLayout.currentMenuView != null && swipeLayout.currentMenuView == swipeLayout.rightMenuView) {
            swipeLayout.close(false)
        }

        // Falls back to a radius of 0 when resources are unavailable.
        taskBinding.card.radius = context.resources?.getDimension(R.dimen.dp_4) ?: 0f
        taskBinding.titleText.text = task.taskTableEntity.taskTitle.ifEmpty { context.getString(R.string.others_no_title) }

        if (task.taskTableEntity.taskDescription.isEmpty()) {
            descriptionText.makeGone()
        } else {
            descriptionText.text = task.taskTableEntity.taskDescription
            descriptionText.makeVisible()
        }

        // Zero or negative means no date is set, so the date, its icon and the time are all
        // hidden. showDateTime is given only dateText and showTime.
        if (task.taskTableEntity.taskDateTime > 0L) {
            dateText.makeVisible()
            dateIcon.makeVisible()
            timeText.makeVisible()
            task.taskTableEntity.showDateTime(dateText, showTime)
        } else {
            dateText.makeGone()
            dateIcon.makeGone()
            timeText.makeGone()
        }

        // The swipe label offers the opposite of the current state, so a pinned task reads un-pin.
        if (task.taskTableEntity.isTaskPinned) {
            pinText.text = context.getString(R.string.others_un_pin)
            pinIcon.makeVisible()
        } else {
            pinText.text = context.getString(R.string.others_pin)
            pinIcon.makeGone()
        }

        // Both branches pick the same colour and differ only in the label: a category named All is
        // shown through the localised home_all string. A missing categoryInfo yields black and an
        // empty label.
        val categoryTileImageRes = if (task.categoryInfo?.categoryName == "All") {
            categoryText.text = context.getString(R.string.home_all)
            task.categoryInfo?.categoryColor ?: R.color.black
        } else {
            categoryText.text = task.categoryInfo?.categoryName
            task.categoryInfo?.categoryColor ?: R.color.black
        }

        // The same colour resource tints the label text and the icon background, and is also
        // handed to SwipeMenuListener below.
        categoryText.setTextColor(context.getColorSafe(categoryTileImageRes))
        categoryIcon.setBackgroundTinted(R.drawable.bg_category, categoryTileImageRes)

        // Only a tap that leaves the box checked reports done; unchecking fires nothing. position
        // is the one captured at this bind. Every listed task is open, so a recycled row's box
        // starts empty.
        taskBinding.checkBox.isChecked = false
        taskBinding.checkBox.setOnClickListener {
            if (taskBinding.checkBox.isChecked) {
                onDoneClick?.invoke(position)
            }
        }

        taskBinding.card.setClickAction {
            onTaskClick?.invoke(task)
        }

        // The previous bind's listener is replaced by one carrying this bind's position and colour.
        val swipeListener = SwipeMenuListener(taskBinding, this, position, categoryTileImageRes)
        taskBinding.root.swipeListeners.removeAll { it is SwipeMenuListener }
        taskBinding.root.swipeListeners.add(swipeListener)
        pinText.setOnClickListener {
            onPinClick?.invoke(task, position)
        }

        // The action button, not a long press, triggers onTaskLongClick with the task and its
        // bound position.
        taskBinding.actionButton.setOnClickListener {
            onTaskLongClick?.invoke(task, position)
        }

        // Prints only when binding the first row.
        if (position == 0) {
            DebugPrinter.printValue(position, "position println: ")
        }
    }
}
