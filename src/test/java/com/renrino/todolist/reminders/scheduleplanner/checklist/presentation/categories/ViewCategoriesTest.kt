package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.editor.listeners.BindingDialog
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.CreateListDialogBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.DialogDeleteBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ViewEditCategoryRecyclerListBinding
import taskui.BindingViewHolder
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Home menu -> "Manage categories": the sheet lists the categories, creates one in a chosen colour
 * (a duplicate name is refused), deletes one, and in edit mode renames and reorders them.
 */
@RunWith(RobolectricTestRunner::class)
class ViewCategoriesTest {

    /** Room tells its observers of a change from a background thread: run the looper until it has. */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) { if (done()) return; AppLaunch.idle(); Thread.sleep(10) }
    }

    private fun names(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return AppLaunch.visibleTexts(list).filter { it != "Delete" } // the rows' delete control
    }

    private fun createDialogInput() = ((ShadowDialog.getLatestDialog() as BindingDialog).binding as CreateListDialogBinding).categoryInput

    private fun openSheet(act: MainActivity): ViewCategoriesFragment {
        val home = act.supportFragmentManager.findFragmentById(R.id.fragContainerView)!!
            .childFragmentManager.fragments.first() as HomeFragment
        AppLaunch.tap(home.binding.toolbar.icon)
        AppLaunch.idle()
        AppLaunch.tap(home.cacheLazy.value.binding.root.findViewById<View>(R.id.first_option)!!)
        AppLaunch.idle()
        // The list is read from Room and diffed on background threads before its rows show.
        return (home.childFragmentManager.findFragmentByTag("ViewCategoriesFragment") as ViewCategoriesFragment)
            .also { sheet -> waitFor { names(sheet.binding!!.rcvCat).isNotEmpty() } }
    }

    private fun rowBinding(list: RecyclerView, i: Int) =
        (list.findViewHolderForAdapterPosition(i) as BindingViewHolder).binding as ViewEditCategoryRecyclerListBinding

    @Test
    fun editModeRenamesAndDragReordersThenSaves() {
        val act: MainActivity = AppLaunch.main().get()
        val sheet = openSheet(act)
        val b = sheet.binding!!
        val vm = ViewModelProvider(act)[TaskViewModel::class.java]
        AppLaunch.tap(b.btnAddCat)
        AppLaunch.idle()
        assertEquals("Done", b.actionText.text.toString())
        val editing = names(b.rcvCat)
        // Rename "Work" by typing in its field.
        rowBinding(b.rcvCat, editing.indexOf("Work")).inputField.setText("Office")
        // Drag "Personal" by its handle above "Shopping".
        val from = editing.indexOf("Personal")
        val to = editing.indexOf("Shopping")
        val handle = rowBinding(b.rcvCat, from).actionTwo
        val at = android.graphics.Rect().also { handle.getDrawingRect(it); b.rcvCat.offsetDescendantRectToMyCoords(handle, it) }
        val rowTop = b.rcvCat.findViewHolderForAdapterPosition(from)!!.itemView.top
        val targetTop = b.rcvCat.findViewHolderForAdapterPosition(to)!!.itemView.top
        val x = at.exactCenterX()
        val y0 = at.exactCenterY()
        val t = SystemClock.uptimeMillis()
        fun ev(action: Int, y: Float, dt: Long) = MotionEvent.obtain(t, t + dt, action, x, y, 0).also { b.rcvCat.dispatchTouchEvent(it); it.recycle() }
        ev(MotionEvent.ACTION_DOWN, y0, 0)
        for (i in 1..10) {
            ev(MotionEvent.ACTION_MOVE, y0 + (targetTop - rowTop - 10f) * i / 10, 20L * i)
            names(b.rcvCat)
        }
        ev(MotionEvent.ACTION_UP, y0 + targetTop - rowTop - 10f, 300)
        AppLaunch.idle()
        assertEquals(listOf("Office", "Personal", "Shopping"), sheet.tempCategoriesList.map { it.categoryName }.filter { it.isNotBlank() && it != "All" && it != "Bookmark" })
        // Leaving edit mode saves the names and the order.
        AppLaunch.tap(b.btnAddCat)
        waitFor { vm.getCategoryByName("OFFICE") != null && names(b.rcvCat) == listOf("Office", "Personal", "Shopping") }
        assertEquals(listOf("Office", "Personal", "Shopping"), names(b.rcvCat))
        assertNull(vm.getCategoryByName("WORK"))
        assertEquals("Edit", b.actionText.text.toString())
        assertEquals("New category", AppLaunch.visibleTexts(b.root).last())
    }

    @Test
    fun manageCategoriesListsCreatesRefusesDuplicateAndDeletes() {
        val act: MainActivity = AppLaunch.main().get()
        val sheet = openSheet(act)
        val b = sheet.binding!!
        assertEquals(listOf("Work", "Shopping", "Personal"), names(b.rcvCat))
        assertEquals(listOf("Edit", "Work", "Delete", "Shopping", "Delete", "Personal", "Delete", "New category"), AppLaunch.visibleTexts(b.root))
        val vm = ViewModelProvider(act)[TaskViewModel::class.java]

        // An existing name (other case, padded) is refused: the dialog stays open, nothing added.
        AppLaunch.tap(b.btnSave)
        AppLaunch.idle()
        val dup = createDialogInput()
        dup.setText(" work ")
        dup.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppLaunch.idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("A category with this name already exists", ShadowToast.getTextOfLatestToast())
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals(3, names(b.rcvCat).size)

        // "New category": pick the second free colour, type a name and tap Create; it is stored
        // with that colour and listed last.
        AppLaunch.tap(b.btnSave)
        AppLaunch.idle()
        val dialog = (ShadowDialog.getLatestDialog() as BindingDialog).binding as CreateListDialogBinding
        assertEquals(listOf("Create"), AppLaunch.visibleTexts(dialog.root))
        val colors = dialog.colorList
        names(colors)
        val colorAdapter = colors.adapter as ChooseColorAdapter
        assertTrue(colorAdapter.itemCount > 1)
        val chosen = colorAdapter.items[1]
        AppLaunch.tap(colors.findViewHolderForAdapterPosition(1)!!.itemView)
        val input = createDialogInput()
        input.setText("Travel")
        AppLaunch.tap(dialog.crtBtn)
        // The unnamed slots are deleted on Room's threads and put back 800 ms later. This test's
        // clock jumps by whole seconds, so the deletes are let finish before it moves.
        repeat(300) { if (vm.getAllEmptyCategories().isNotEmpty()) Thread.sleep(10) }
        waitFor { "Travel" in names(b.rcvCat) }
        assertEquals(listOf("Work", "Shopping", "Personal", "Travel"), names(b.rcvCat))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(chosen.categoryColor, vm.getCategoryByName("TRAVEL")!!.categoryColor)
        waitFor { vm.getSingleCategoryColor(chosen.categoryColor)?.isColorAddedToMainCat == true }
        assertTrue(vm.getSingleCategoryColor(chosen.categoryColor)!!.isColorAddedToMainCat)
        assertEquals("Category created", ShadowToast.getTextOfLatestToast())
        // The three unnamed slots move after it, all three kept.
        waitFor { vm.getAllEmptyCategories().size == 3 }
        assertEquals(3, vm.getAllEmptyCategories().size)

        // Delete "Shopping" after the confirmation.
        val row = b.rcvCat.findViewHolderForAdapterPosition(1) as BindingViewHolder
        AppLaunch.tap((row.binding as ViewEditCategoryRecyclerListBinding).divider)
        AppLaunch.idle()
        AppLaunch.tap(((ShadowDialog.getLatestDialog() as BindingDialog).binding as DialogDeleteBinding).btnDelete)
        waitFor { "Shopping" !in names(b.rcvCat) }
        assertEquals(listOf("Work", "Personal", "Travel"), names(b.rcvCat))
        assertNull(vm.getCategoryByName("SHOPPING"))
    }
}
