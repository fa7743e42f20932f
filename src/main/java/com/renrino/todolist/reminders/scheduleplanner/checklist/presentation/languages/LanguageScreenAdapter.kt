/*
 * Renders LanguageItem rows where at most one, the one held in selectedItem, is highlighted.
 * bindItem sets the row text and leaves colours and typeface to updateItemStyle, which compares
 * the row with selectedItem. A tap stores the tapped item, rebinds every row so the highlight
 * moves, and only then passes the item to listener.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.language.LanguageItem
import app.ui.binding.LanguageScreenRecyclerBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isAppInForeground
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setTypefaceFromResource
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder

class LanguageScreenAdapter(val context: Context) : BaseBindingAdapter<LanguageItem, LanguageScreenRecyclerBinding>(LanguageScreenRecyclerBinding::inflate) {

    /**
     * Null until a row is tapped, so no row is highlighted; matched with == in updateItemStyle, so
     * it follows LanguageItem's equals.
     */
    var selectedItem: LanguageItem? = null
    /**
     * Called after the list is rebound, with the item just tapped.
     */
    var listener: ((LanguageItem) -> Unit)? = null

    /** Whether a row tap is still being handled; a row click clears it before the selection. */
    var busy = false

    override fun bindItem(item: LanguageItem, binding: LanguageScreenRecyclerBinding, position: Int, holder: BindingViewHolder) {
        val languageItem = item as LanguageItem
        val itemBinding = binding as LanguageScreenRecyclerBinding

        itemBinding.languageText.text = languageItem.languageName

        // Both branches restyle the row from selectedItem, so a recycled view never keeps the
        // highlight of the row it showed before.
        if (hasSelection) {
            updateItemStyle(itemBinding, languageItem)
        } else {
            updateItemStyle(itemBinding, languageItem)
        }

        itemBinding.languageCard.setOnClickListener {
            selectedItem = languageItem
            // The full rebind is what clears the old selected row; selectedItem must be set first
            // or the rebind would still highlight it.
            notifyDataSetChanged()
            listener?.invoke(languageItem)
        }
    }


    fun updateItemStyle(itemBinding: LanguageScreenRecyclerBinding, item: LanguageItem) {
        val isSelected = selectedItem == item
        val backgroundColor =
            if (isSelected) R.color.colorSelectedLang else R.color.langBtnColor
        // Both foreground states give white for the selected row and home_tertiary_bg for the
        // rest.
        val textColor =
            getColorOrDefault(
                if (isAppInForeground) {
                    if (isSelected) R.color.white else R.color.home_tertiary_bg
                } else {
                    if (isSelected) R.color.white else R.color.home_tertiary_bg
                }, context
            )

        itemBinding.languageCard.setCardBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    itemBinding.languageCard.context,
                    backgroundColor
                )
            )
        )
        itemBinding.languageText.setTextColor(textColor)

        // Style is set both ways because row views are reused: the selected row gets BOLD with
        // 600, every other row NORMAL with 400.
        if (isSelected) {
            itemBinding.languageText.setTypeface(itemBinding.languageText.typeface, Typeface.BOLD)
            itemBinding.languageText.setTypefaceFromResource(600)
        } else {
            itemBinding.languageText.setTypeface(itemBinding.languageText.typeface, Typeface.NORMAL)
            itemBinding.languageText.setTypefaceFromResource(400)
        }
    }

}
