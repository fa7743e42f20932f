/*
 * Binds each category to a card row that shows its name, a color icon tinted with categoryColor
 * and a background color chosen by darkTheme. The editable flag switches each row between a
 * read-only title and an enabled text field, together with which action views show. On every bind
 * the row's text field, actionTwo and divider get listener objects built from this adapter, the
 * holder or the category. ViewCategoriesFragment sets the flags and the three listener fields, and
 * updateList replaces the rows.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories

import taskui.BaseBindingAdapter
import taskui.BindingViewHolder
import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.callbacks.MultiTypeCallback
import categorycallbacks.CategoryNameWatcher
import categorycallbacks.CategoryTouchListener
import app.ui.callbacks.ViewCategoriesCallback
import app.snooze.ui.ActionClickListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorSafe
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setBackgroundTinted
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.UiCallbackDispatcher
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ViewEditCategoryRecyclerListBinding
import listeners.ActionListener

class ViewEditCategoryAdapter(
    private val context: Context
) : BaseBindingAdapter<CategoryTableEntity, ViewEditCategoryRecyclerListBinding>(
    ViewEditCategoryRecyclerListBinding::inflate
) {

    /**
     * Read on each bind, so a change reaches a row only when that row is bound again.
     */
    var editable = false
    /**
     * Selects categoryBgDark instead of categoryBg for the card background.
     */
    var darkTheme = false

    var onItemClickListener: app.util.AttachmentAdapter? = null
    var onDeleteListener: ViewCategoriesCallback? = null
    var onEditListener: MultiTypeCallback? = null

    override fun bindItem(
        item: CategoryTableEntity,
        binding: ViewEditCategoryRecyclerListBinding,
        position: Int,
        holder: BindingViewHolder
    ) {

        val category = item

        binding.apply {

            // Keeps RecyclerView from handing this holder, with the listeners attached below for
            // this category, to another position.
            holder.setIsRecyclable(false)

            iconImage.setBackgroundTinted(
                R.drawable.rounded_fill_button,
                category.categoryColor
            )
            // Both views get the name, so either mode shows it without another bind.
            inputField.setText(category.categoryName)
            titleText.setText(category.categoryName)
            logMessage("category::categoryName: ${category.categoryName}")
            logMessage("category::categoryColor: ${category.categoryColor} //for work: 2131100687")
            logMessage("category::categoryBg: ${category.categoryBg}")
            logMessage("category::categoryBgDark: ${category.categoryBgDark}")

            // Both themes fall back to the same color when their background is not set.
            cardView.setCardBackgroundColor(
                if (darkTheme) context.getColorSafe(
                    category.categoryBgDark.takeIf { it != 0 }
                        ?: R.color.colorDarkBackgroundCat
                )
                else context.getColorSafe(
                    category.categoryBg.takeIf {
                        // Example: darkTheme false and categoryBg 0 make takeIf return null, so
                        // getColorSafe gets colorDarkBackgroundCat; a nonzero categoryBg is passed
                        // on unchanged.
                        it != 0
                    }
                        ?: R.color.colorDarkBackgroundCat
                )
            )

            // Editable mode enables the field and tints its background with colorPrimary.
            if (editable) {
                inputField.isFocusable = true
                inputField.isEnabled = true
                inputField.isCursorVisible = true
                inputField.isFocusableInTouchMode = true
                ViewCompat.setBackgroundTintList(
                    inputField, ColorStateList.valueOf(
                        ContextCompat.getColor(
                            inputField.context,
                            R.color.colorPrimary
                        )
                    )
                )
                try {
                    // Moves the cursor after the last character, with length 0 when text is null;
                    // an exception is only printed so binding goes on.
                    inputField.setSelection(inputField.text?.length ?: 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // In edit mode the field replaces the title, and actionThree and divider are
                // hidden.
                titleText.makeGone()
                inputField.makeVisible()
                actionThree.makeGone()
                divider.makeGone()

                // Text that is null makes the comparison false, so actionTwo and footer show then.
                // They are hidden only for a field that is empty at bind time.
                if (inputField.text?.isEmpty() == true) {
                    actionTwo.makeGone()
                    footer.makeGone()
                } else {
                    actionTwo.makeVisible()
                    footer.makeVisible()
                }
            } else {
                // Read-only mode makes the field unfocusable and clears its tint with color 0.
                inputField.isFocusable = false
                inputField.isEnabled = false
                inputField.isFocusableInTouchMode = false
                inputField.isCursorVisible = false
                ViewCompat.setBackgroundTintList(inputField, ColorStateList.valueOf(0))

                titleText.makeVisible()
                inputField.makeGone()
                titleText.isSelected = true

                footer.makeGone()
                actionTwo.makeGone()
                actionThree.makeVisible()
                divider.makeVisible()
            }

            // A name watcher is added only in edit mode; it gets the row binding, the category,
            // this adapter and the position.
            if (editable) {
                inputField.addTextChangedListener(CategoryNameWatcher(this, category, this@ViewEditCategoryAdapter, position))
            }
            // These two listeners are set in both modes, with actionTwo's built from the holder
            // and divider's from the category.
            actionTwo.setOnTouchListener(CategoryTouchListener(this@ViewEditCategoryAdapter, holder))
            divider.setOnClickListener(ActionClickListener(11, this@ViewEditCategoryAdapter, category))

            // The field's back-press handler is a dispatcher with selector 5, set on every bind.
            inputField.setOnEditTextBackPress(UiCallbackDispatcher(5))
        }
    }

    /**
     * Shows newList in place of the current rows, as after a drag has reordered them.
     */
    fun updateList(newList: List<CategoryTableEntity>) {
        // Rows are replaced through the base class's setItems.
        setItems(newList)
    }
}
