/*
 * Lists SystemRingtones rows and marks the row equal to selectedRingtone with a checked box, the
 * primary colour and weight 600. A tap on a row's title or checkbox only reports the item through
 * selectionListener. The owner must then set selectedRingtone and rebind the rows itself.
 * soundSettings is read only to set the title's text and layout direction for three language
 * names.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.ringtone

import android.content.Context
import android.graphics.Typeface
import android.view.View
import app.language.LanguageItem
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setTypefaceFromResource
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.SystemRingtones
import app.ui.binding.LanguageBottomRecyclerBinding
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder

class SystemRingtoneAdapter(
    val context: Context
) : BaseBindingAdapter<SystemRingtones, LanguageBottomRecyclerBinding>(LanguageBottomRecyclerBinding::inflate) {

    /**
     * Gets the tapped item from both the title and the checkbox, and is skipped silently while
     * null.
     */
    var selectionListener: ((SystemRingtones) -> Unit)? = null

    /**
     * Compared with == against each item, so null leaves every row unchecked.
     */
    var selectedRingtone: SystemRingtones? = null
    /**
     * Only languageName is read; null matches no branch in bindItem.
     */
    var soundSettings: LanguageItem? = null



    override fun bindItem(
        item: SystemRingtones,
        binding: LanguageBottomRecyclerBinding,
        position: Int,
        viewHolder: BindingViewHolder
    ) {
        // Set title text
        binding.title.text = item.title
        // Any other name, or a null soundSettings, leaves both direction properties as the
        // recycled view last had them.
        when {
            soundSettings?.languageName == context.getString(R.string.urdu_uperCase) -> {
                binding.title.apply {
                    textDirection = View.TEXT_DIRECTION_LOCALE
                    layoutDirection = 5
                }
            }
            soundSettings?.languageName == context.getString(R.string.english) -> {
                binding.title.apply {
                    textDirection = View.TEXT_DIRECTION_LOCALE
                    layoutDirection = 5
                }
            }
            soundSettings?.languageName == context.getString(R.string.french_uperCase) -> {
                binding.title.apply {
                    textDirection = View.TEXT_DIRECTION_LOCALE
                    layoutDirection = 5
                }
            }
        }
        // Both branches redraw the row's selection state, whatever hasSelection holds.
        if (hasSelection) {
            bindSelectionState(binding, item)
        } else {
            bindSelectionState(binding, item)
        }
        // Set click listeners
        binding.title.setOnClickListener {
            selectionListener?.invoke(item)
        }

        binding.checkBox.setOnClickListener {
            selectionListener?.invoke(item)
        }
    }

    /**
     * Checkbox, colour and weight all come from one equality check, so they cannot disagree: a
     * match gives a checked box, primaryColor and weight 600; any other row gets unchecked,
     * colorTextPrimary and 400.
     */
    fun bindSelectionState(binding: LanguageBottomRecyclerBinding, item: SystemRingtones) {
        val isSelected = selectedRingtone == item
        // Update checkbox state
        binding.checkBox.isChecked = isSelected
        // Update text color
        val textColor = getColorOrDefault(
            if (isSelected) R.color.primaryColor else R.color.colorTextPrimary,
            context
        )
        binding.title.setTextColor(textColor)
        
        // Update text style
        if (isSelected) {
            // Style and weight are set in both branches because a recycled view may still carry
            // the other state.
            binding.title.apply {
                setTypeface(typeface, Typeface.BOLD)
                setTypefaceFromResource(600)
            }
        } else {
            binding.title.apply {
                setTypeface(typeface, Typeface.NORMAL)
                setTypefaceFromResource(400)
            }
        }
    }
}
