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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Home menu -> "Manage categories": the sheet lists the categories, creates one (a duplicate name is refused) and deletes one. */
@RunWith(RobolectricTestRunner::class)
class ViewCategoriesTest {

    /** Room tells its observers of a change from a background thread: run the looper until it has. */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) { if (done()) return; AppLaunch.idle(); Thread.sleep(10) }
    }

    private fun names(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return AppLaunch.visibleTexts(list)
    }

    private fun createDialogInput() = ((ShadowDialog.getLatestDialog() as BindingDialog).binding as CreateListDialogBinding).categoryInput

    @Test
    fun manageCategoriesListsCreatesRefusesDuplicateAndDeletes() {
        val act: MainActivity = AppLaunch.main().get()
        val home = act.supportFragmentManager.findFragmentById(R.id.fragContainerView)!!
            .childFragmentManager.fragments.first() as HomeFragment
        home.binding.toolbar.icon.performClick()
        AppLaunch.idle()
        home.cacheLazy.value.binding.root.findViewById<View>(R.id.first_option)!!.performClick()
        AppLaunch.idle()
        val sheet = home.childFragmentManager.findFragmentByTag("ViewCategoriesFragment") as ViewCategoriesFragment
        val b = sheet.binding!!
        assertEquals(listOf("Work", "Shopping", "Personal"), names(b.rcvCat))
        assertEquals(listOf("Edit", "Work", "Shopping", "Personal", "New category"), AppLaunch.visibleTexts(b.root))
        val vm = ViewModelProvider(act)[TaskViewModel::class.java]

        // An existing name (other case, padded) is refused: the dialog stays open, nothing added.
        b.btnSave.performClick()
        AppLaunch.idle()
        val dup = createDialogInput()
        dup.setText(" work ")
        dup.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppLaunch.idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("A category with this name already exists", ShadowToast.getTextOfLatestToast())
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals(3, names(b.rcvCat).size)

        // "New category": type a name and press done; it is stored and listed last.
        b.btnSave.performClick()
        AppLaunch.idle()
        val input = createDialogInput()
        input.setText("Travel")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { "Travel" in names(b.rcvCat) }
        assertEquals(listOf("Work", "Shopping", "Personal", "Travel"), names(b.rcvCat))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNotNull(vm.getCategoryByName("TRAVEL"))
        assertEquals("Category created", ShadowToast.getTextOfLatestToast())

        // Delete "Shopping" after the confirmation.
        val row = b.rcvCat.findViewHolderForAdapterPosition(1) as BindingViewHolder
        (row.binding as ViewEditCategoryRecyclerListBinding).divider.performClick()
        AppLaunch.idle()
        ((ShadowDialog.getLatestDialog() as BindingDialog).binding as DialogDeleteBinding).btnDelete.performClick()
        waitFor { "Shopping" !in names(b.rcvCat) }
        assertEquals(listOf("Work", "Personal", "Travel"), names(b.rcvCat))
        assertNull(vm.getCategoryByName("SHOPPING"))
    }
}
