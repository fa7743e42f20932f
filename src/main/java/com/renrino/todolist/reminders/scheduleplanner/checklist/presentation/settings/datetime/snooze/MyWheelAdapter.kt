/*
 * Renders each SnoozeRange on the wheel as a row from item_snooze_time that shows its label,
 * caching the row's TextView in a TimeViewHolder kept in the view's tag.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze

import com.wx.wheelview.adapter.BaseWheelAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.snooze.ui.TimeViewHolder
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import model.SnoozeRange

class MyWheelAdapter(val context: Context?) : BaseWheelAdapter<SnoozeRange>() {
    override fun bindView(position: Int, view: View?, parent: ViewGroup): View? {
        val holder: TimeViewHolder
        val theView: View?
        if (view == null) {
            holder = TimeViewHolder()
            // Inflated with no parent; the holder stored in the tag lets recycled rows skip
            // findViewById.
            theView = LayoutInflater.from(context).inflate(R.layout.item_snooze_time, null)
            holder.textView = theView?.findViewById<TextView>(R.id.tv_time)
            theView?.tag = holder
        } else {
            theView = view
            // A recycled view must carry a TimeViewHolder tag, or this cast throws.
            holder = view.tag as TimeViewHolder
        }
        holder.textView?.text = (mList[position] as SnoozeRange?)?.label
        return theView
    }
}
