/*
 * Binds each row of a language list. It shows the language name, and when the row's locale matches
 * selectedItem it checks the box and gives the name the accent color and the bolder weight. The
 * check box and the name each get their own click listener that carries the row's item. The owning
 * screen assigns the three public fields.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.CheckBox
import com.google.android.material.textview.MaterialTextView
import app.language.LanguageItem
import app.language.LanguageItemClickListener
import app.language.LanguageSheetCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import app.ui.binding.LanguageBottomRecyclerBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setTypefaceFromResource
import taskui.BaseBindingAdapter
import taskui.BindingViewHolder

class LanguageBottomAdapter(
    private val context: Context
) : BaseBindingAdapter<LanguageItem, LanguageBottomRecyclerBinding>(
    LanguageBottomRecyclerBinding::inflate
) {

    /**
     * Rows are matched to this by locale, not by object identity.
     */
    var selectedItem: LanguageItem? = null
    var listener: LanguageSheetCallback? = null
    /**
     * Read in bindItem only for the right-to-left check. Row styling goes by selectedItem.
     */
    var initialItem: LanguageItem? = null

    override fun bindItem(
        item: LanguageItem,
        binding: LanguageBottomRecyclerBinding,
        position: Int,
        holder: BindingViewHolder
    ) {
        val itemObj = item
        val itemView = binding

        // Recycled views keep the previous row's text, so the name is set on every bind.
        itemView.tvLanguageName.text = itemObj.languageName

        // Right-to-left languages
        if (initialItem?.languageName == context.getString(R.string.pas)
            || initialItem?.languageName == context.getString(R.string.urdu)
            || initialItem?.languageName == context.getString(R.string.arabic_p_2)
        ) {
            // The test reads initialItem rather than the row's own item. So when the starting
            // language is one of these three, every bound row gets this direction, whatever its
            // own language.
            itemView.tvLanguageName.textDirection = View.TEXT_DIRECTION_LOCALE
            itemView.tvLanguageName.layoutDirection = 5

        }

        if (hasSelection) {
            itemView.updateItemStyle(itemObj)
        } else {
            itemView.updateItemStyle(itemObj)
        }
        // Both views get a listener holding the same item. Only the last argument tells a check
        // box tap from a name tap.
        itemView.cbChecked.setOnClickListener(LanguageItemClickListener(this, itemObj, 0))
        itemView.tvLanguageName.setOnClickListener(LanguageItemClickListener(this, itemObj, 1))
    }

    fun LanguageBottomRecyclerBinding.updateItemStyle(lang: LanguageItem) {
        // Because rows match by locale, a separately built item with the same locale still shows
        // as selected.
        val isSelected = selectedItem?.locale == lang.locale
        cbChecked.isChecked = isSelected
        tvLanguageName.setTextColor(getColorOrDefault(if (isSelected) R.color.accent_color else R.color.black, context))
        // Both branches set the check state, color and weight, because a recycled view would
        // otherwise keep the previous row's styling.
        if (isSelected) {
            tvLanguageName.setTypeface(tvLanguageName.typeface, Typeface.BOLD)
            tvLanguageName.setTypefaceFromResource(600)
        } else {
            tvLanguageName.setTypeface(tvLanguageName.typeface, Typeface.NORMAL)
            tvLanguageName.setTypefaceFromResource(400)
        }
    }
}

/** The row's language name. */
private val LanguageBottomRecyclerBinding.tvLanguageName: MaterialTextView
    get() = title

/** The row's check mark. */
private val LanguageBottomRecyclerBinding.cbChecked: CheckBox
    get() = checkBox
