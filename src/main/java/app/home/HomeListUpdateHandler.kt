/*
 * Applies home-screen updates chosen by kind. Kind 0 takes a new category list. It copies the list
 * into taskList, submits it to the adapter and restores or defaults the selection. It also
 * restarts the uncompleted-task observation where needed and refreshes the header. Every other
 * kind opens the menu popup under the divider line, using the PopupController from cacheLazy, and
 * wires each option to a listener that shares that controller and fragment.
 */
package app.home

import app.editor.listeners.PopupController
import app.editor.listeners.PopupItemClickListener
import app.editor.listeners.ViewClickListener
import app.ui.binding.MainScreenBinding
import app.ui.binding.PopupMenuBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment

class HomeListUpdateHandler(val fragment: HomeFragment, val binding: MainScreenBinding, val kind: Int) : (Any)
-> Any {
  override fun invoke(first: Any): Any {
    when (kind) {
      0 -> {
        // This is an unchecked cast, so first must be a List of CategoryTableEntity.
        val categories = first as List<CategoryTableEntity>
        fragment.taskList.clear()
        fragment.taskList.addAll(categories)
        fragment.categoryAdapter.submitList(categories)
        if (fragment.isCategorySelected) {
          // Matching is by categoryName, so a rebuilt list still finds the earlier choice; for
          // example, names [All, Work, Home] with Work last selected give 1.
          var lastSelectedPosition = categories
            .indexOfFirst { category: CategoryTableEntity -> category.categoryName == fragment.lastSelectedCategory?.categoryName }
          if (lastSelectedPosition != -1) {
            fragment.categoryAdapter.selectPosition(lastSelectedPosition)
            binding.recyclerView.scrollToPosition(lastSelectedPosition)
            // With a match, selectedCategory is reassigned and observation restarted only when
            // returning from another screen, and the flag is cleared so this runs once.
            if (fragment.isFromOtherScreen) {
              fragment.isFromOtherScreen = false
              fragment.selectedCategory = fragment.lastSelectedCategory
              fragment.observeUncompletedTasks()
            }
          } else {
            // With no match, position 1 is selected; getOrNull leaves selectedCategory null when
            // the list has fewer than two items, and the header update below is then skipped.
            fragment.categoryAdapter.selectPosition(1)
            fragment.selectedCategory = categories.getOrNull(1)
            fragment.observeUncompletedTasks()
          }
        } else {
          fragment.categoryAdapter.selectPosition(1)
          fragment.selectedCategory = categories.getOrNull(1)
          fragment.observeUncompletedTasks()
        }
        // The header names the category selected above, as a tapped chip's does.
        fragment.selectedCategory?.let { fragment.updateCategoryHeader(it) }
      }

      else -> {
        logFirebaseEvent("home_menu_icon_click", "home_menu_icon_click")
        // Get the anchor location for positioning
        val viewToLocate = binding.dividerLine

        // Get popup controller
        with(fragment.cacheLazy.value as PopupController) {
          val location = IntArray(2)
          viewToLocate.getLocationOnScreen(location)
          // If reading the x coordinate throws, xx stays 0 and the shifted branch is taken.
          var xx = 0
          try {
            xx = location.get(0)
          } catch (_: Exception) {
          }
          // Anchors left of 700 px open with xOff -270; for example, x = 650 shifts the popup 270
          // px left, while x = 900 uses the default offset.
          if (xx < 700) this.showDropDown(viewToLocate, xOff = -270)
          else this.showDropDown(viewToLocate)
          (this.binding as PopupMenuBinding).apply {
            // Handle scrolling text animation
            label.isSelected = true
            // Setup click listeners for each option
            firstOption.setClickAction(ViewClickListener(this@with, fragment, 0))
            // Both listener types get the same controller and fragment; the index picks which
            // option's action runs.
            fourthOption.setClickAction(ViewClickListener(this@with, fragment, 1))
            fifthOption.setClickAction(ViewClickListener(this@with, fragment, 2))
            // Direct click listeners for specific options
            secondOption.setOnClickListener(
              PopupItemClickListener(
                this@with, fragment, 0
              )
            )

            thirdOption.setOnClickListener(
              PopupItemClickListener(
                this@with, fragment, 1
              )
            )
          }
        }
      }
    }
    return Unit
  }
}
