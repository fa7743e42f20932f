/*
 * Shows a list of TaskTag values as chips, one row per tag, with the tag name as the label. A tap
 * on a chip builds a MultiActionListener with code 22, this adapter and that tag. The three
 * handler properties share one stored callback.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import app.activity.ActionDispatcher
import app.activity.MultiActionListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag
import app.ui.binding.NanochipAdapterLayoutBinding
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder

class TagsAdapter(context: Context) :
    BaseBindingAdapter<Any, ViewBinding>(NanochipAdapterLayoutBinding::inflate) {

    /**
     * The single handler behind onItemSelected and onItemClick, so setting any one of the three
     * replaces what another host set.
     */
    var onTagSelected: ((TaskTag) -> Unit)? = null

    /** Other names the hosts give the chip tap handler. */
    var onItemSelected: ((TaskTag) -> Unit)?
        get() = onTagSelected
        set(value) {
            onTagSelected = value
        }
    var onItemClick: ((TaskTag) -> Unit)?
        get() = onTagSelected
        set(value) {
            onTagSelected = value
        }

    /** Shows these tags, replacing the current chips. */
    fun submitList(tags: List<TaskTag>) = setItems(tags)


    override fun bindItem(
        item: Any,
        binding: ViewBinding,
        position: Int,
        holder: BindingViewHolder
    ) {
        // Items are typed Any, but this cast throws for anything that is not a TaskTag.
        val itemData = item as TaskTag
        (binding as NanochipAdapterLayoutBinding).apply {
            this.chipLayout
                .apply {
                    visibility = View.VISIBLE
                    chipText.text = itemData.tagName
                    // A new MultiActionListener is built on every tap and given the tapped view.
                    setClickListener(
                        { MultiActionListener(22, this@TagsAdapter, itemData).invoke(it) }
                    )
                }
        }
    }

    /**
     * Each position is its own view type, so a row's holder is never reused for another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Ids follow position, not the tag, so an item's id changes when the rows shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}

/** The chip row and its label. */
private val NanochipAdapterLayoutBinding.chipLayout get() = tagContainer
private val NanochipAdapterLayoutBinding.chipText get() = tagText
