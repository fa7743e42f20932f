/*
 * Shows task tags in a RecyclerView, each row reading "#" followed by the tag name. Only the
 * Context constructor initialises tags; after the no-argument constructor, tags must be assigned
 * before the recycler asks for the item count.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.sharetask

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sharetask.TagViewHolder
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag

class ShareTagsAdapter() : RecyclerView.Adapter<TagViewHolder>() {
  lateinit var tags: ArrayList<TaskTag>

  constructor(activity: Context) : this() {
    tags = ArrayList<TaskTag>()
  }

  override fun getItemCount(): Int = tags.size

  /**
   * Ids are plain positions, so an item's id changes when earlier items are removed.
   */
  override fun getItemId(position: Int): Long = position.toLong()

  /**
   * Every position gets its own view type, so a holder is only ever reused for the same position.
   */
  override fun getItemViewType(position: Int): Int = position

  override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
    // Forced visible on each bind, since the container may have been hidden elsewhere.
    holder.container!!.visibility = View.VISIBLE
    holder.textView!!.text = "#" + tags[position].tagName
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
    val view: View = LayoutInflater.from(parent.context).inflate(R.layout.tag_item_layout, parent, false)
    val taskTagViewHolder = TagViewHolder(view)
    // The holder's views are set after construction; onBindViewHolder relies on both with !!.
    taskTagViewHolder.textView = view.findViewById(R.id.tagText)
    taskTagViewHolder.container = view.findViewById(R.id.tagContainer)
    return taskTagViewHolder
  }
}
