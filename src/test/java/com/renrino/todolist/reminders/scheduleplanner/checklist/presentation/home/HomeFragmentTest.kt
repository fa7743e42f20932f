package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview.CalendarFullViewFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsScreen
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsScreen.rows
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.TimeChangeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AppWidgetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask.CompleteTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.RateUsSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.sort.SortBottomFragment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import app.editor.listeners.BindingDialog
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.ExitBottomSheetFragment
import com.google.android.material.card.MaterialCardView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.DragRatingView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview.ShowcasePreferences
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.RatingDialogBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar

/**
 * The home list of open tasks: category tabs, ticking a task done, the menu's screens, the row
 * swipe menu (pin, delete with undo), the sort sheet, tab flings, the notification banner, the
 * rate-us sheet and back.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private fun current(act: MainActivity): Fragment =
        act.supportFragmentManager.findFragmentById(R.id.fragContainerView)!!.childFragmentManager.fragments.first()

    private fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun titles(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.titleText)!!.text.toString() }

    /** Room tells its observers of a change from a background thread: run the looper until it has. */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) { if (done()) return; AppLaunch.idle(); Thread.sleep(10) }
    }

    private fun tab(home: HomeFragment, name: String): List<String> {
        val b = home.binding
        AppLaunch.tap(b.recyclerView.row(home.taskList.indexOfFirst { (it as CategoryTableEntity).categoryName == name }))
        AppLaunch.idle()
        return titles(b.swipeList)
    }

    /** The shown text view reading text anywhere under root (e.g. a snackbar's action). */
    private fun shownText(root: View, text: String): TextView? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) shownText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * A finger dragged across view from x0 to x1 at height y, over 100 ms of event time, and lifted
     * while moving (a fling); with hold it rests there that long first (a drag, not a fling).
     */
    private fun drag(view: View, x0: Float, x1: Float, y: Float, hold: Long = 0) {
        val t = SystemClock.uptimeMillis()
        fun ev(action: Int, x: Float, dt: Long) = MotionEvent.obtain(t, t + dt, action, x, y, 0).also { view.dispatchTouchEvent(it); it.recycle() }
        ev(MotionEvent.ACTION_DOWN, x0, 0)
        for (i in 1..5) ev(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, 20L * i)
        if (hold > 0) ev(MotionEvent.ACTION_MOVE, x1, 100 + hold)
        ev(MotionEvent.ACTION_UP, x1, 100 + hold)
        AppLaunch.idle()
    }

    private fun home(act: MainActivity) = current(act) as HomeFragment

    /** Puts three Work tasks in through the app's view model; returns it. */
    private fun threeTasks(act: MainActivity, home: HomeFragment): TaskViewModel {
        val vm = ViewModelProvider(act)[TaskViewModel::class.java]
        val work = (home.taskList[2] as CategoryTableEntity).categoryId
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        runBlocking {
            vm.insertTask(TaskTableEntity(taskId = 1101, taskTitle = "banana", taskDateTime = now + 3 * day, createdAt = now - 3000, categoryId = work))
            vm.insertTask(TaskTableEntity(taskId = 1102, taskTitle = "Apple", taskDateTime = now + day, createdAt = now - 2000, categoryId = work))
            vm.insertTask(TaskTableEntity(taskId = 1103, taskTitle = "cherry", taskDateTime = now + 2 * day, createdAt = now - 1000, isBookmarked = true, categoryId = work))
        }
        waitFor { home.homeTaskListAdapter.items.size == 3 }
        return vm
    }

    @Test
    fun rowSwipeMenuPinsAndDeletesWithUndo() {
        val act = AppLaunch.main().get()
        val home = home(act)
        val b = home.binding
        val vm = threeTasks(act, home)
        assertEquals(listOf("cherry", "Apple", "banana"), titles(b.swipeList))
        fun rowOf(title: String) = b.swipeList.row(titles(b.swipeList).indexOf(title))
        /** The row titled title, dragged open as a user does before tapping its menu. */
        fun opened(title: String) = rowOf(title).also { drag(b.swipeList, 1000f, 200f, it.top + 20f, 300) }

        // A drag to the left on a row uncovers its menu: Pin and delete (the tab stays).
        val row = rowOf("banana")
        val menu = row.findViewById<View>(R.id.pin_text)!!.parent as View
        val content = (row as ViewGroup).getChildAt(1)
        assertEquals(View.INVISIBLE, menu.visibility)
        drag(b.swipeList, 1000f, 200f, row.top + 20f, 300)
        assertEquals(View.VISIBLE, menu.visibility)
        assertEquals(-menu.width.toFloat(), content.translationX)
        // The open row's card takes the swiped corner radius.
        assertEquals(act.resources.getDimension(R.dimen.left_side_height), row.findViewById<MaterialCardView>(R.id.card)!!.radius)
        assertEquals("All", home.selectedCategory!!.categoryName)
        assertEquals("Pin", row.findViewById<TextView>(R.id.pin_text)!!.text.toString())

        // Pin: the task goes to the top and is stored pinned; its menu then offers Unpin.
        AppLaunch.tap(row.findViewById<View>(R.id.pin_text)!!)
        waitFor { titles(b.swipeList).first() == "banana" }
        assertEquals(listOf("banana", "cherry", "Apple"), titles(b.swipeList))
        assertTrue(vm.getSingleTask(1101)!!.isTaskPinned)
        assertEquals("Unpin", rowOf("banana").findViewById<TextView>(R.id.pin_text)!!.text.toString())
        rowOf("banana").findViewById<View>(R.id.pin_icon)!!.let { assertTrue(it.isShown && it.width > 0 && it.height > 0) }
        AppLaunch.tap(opened("banana").findViewById<View>(R.id.pin_text)!!)
        waitFor { titles(b.swipeList).last() == "banana" }
        assertFalse(vm.getSingleTask(1101)!!.isTaskPinned)
        assertFalse(rowOf("banana").findViewById<View>(R.id.pin_icon)!!.isShown)

        // Delete: the task leaves the list, stored as deleted; Undo brings it back.
        AppLaunch.tap(opened("Apple").findViewById<View>(R.id.action_button)!!)
        waitFor { "Apple" !in titles(b.swipeList) }
        assertEquals(listOf("cherry", "banana"), titles(b.swipeList))
        assertTrue(vm.getSingleTask(1102)!!.isTaskDeleted)
        AppLaunch.tap(shownText(act.window.decorView, "Undo")!!)
        waitFor { "Apple" in titles(b.swipeList) }
        assertFalse(vm.getSingleTask(1102)!!.isTaskDeleted)

        // An unbookmarked task added from the Bookmark tab turns home to its category, header too.
        tab(home, "Bookmark")
        AppLaunch.openAddTask(act).run { binding.addTitleEditText.setText("kiwi"); AppLaunch.tap(window.decorView.findViewById(R.id.doneButton)!!) }
        waitFor { home.selectedCategory?.categoryName == "All" }
        assertEquals("All", b.titleText.text.toString())
    }

    @Test
    fun sortSheetOrdersTheListAndTabsFollowAFling() {
        val act = AppLaunch.main().get()
        val home = home(act)
        val b = home.binding
        threeTasks(act, home)
        fun sheet(): SortBottomFragment {
            AppLaunch.tap(b.toolbar.icon)
            AppLaunch.idle()
            AppLaunch.tap(home.cacheLazy.value.binding.root.findViewById<View>(R.id.fourth_option)!!)
            AppLaunch.idle()
            return home.childFragmentManager.findFragmentByTag("SortBottomFragment") as SortBottomFragment
        }
        fun sortBy(option: Int): List<String> {
            AppLaunch.tap(sheet().requireView().findViewById<View>(option)!!)
            AppLaunch.idle()
            return titles(b.swipeList)
        }
        assertTrue(sheet().requireView().findViewById<CheckBox>(R.id.check_recent)!!.isChecked)
        (home.childFragmentManager.findFragmentByTag("SortBottomFragment") as DialogFragment).dismiss()
        AppLaunch.idle()
        assertEquals(listOf("Apple", "banana", "cherry"), sortBy(R.id.linear_az))
        assertEquals(listOf("cherry", "banana", "Apple"), sortBy(R.id.linear_za))
        assertEquals(listOf("Apple", "cherry", "banana"), sortBy(R.id.linear_due_date))
        assertEquals("cherry", sortBy(R.id.linear_bookmarked).first())
        // The choice is stored: the sheet opens with it ticked.
        val again = sheet().requireView()
        assertTrue(again.findViewById<CheckBox>(R.id.check_bookmarked)!!.isChecked)
        assertFalse(again.findViewById<CheckBox>(R.id.check_recent)!!.isChecked)
        (home.childFragmentManager.findFragmentByTag("SortBottomFragment") as DialogFragment).dismiss()
        AppLaunch.idle()

        // A fling across the list on the screen as laid out shows the next tab to the left, the
        // one before to the right: over a task row and on an empty tab alike.
        fun fling(x0: Float, x1: Float): String {
            b.swipeList.requestLayout()
            AppLaunch.idle()
            val at = IntArray(2).also { b.swipeList.getLocationInWindow(it) }
            drag(act.window.decorView, x0, x1, at[1] + 20f)
            return home.selectedCategory!!.categoryName
        }
        assertEquals("Work", fling(300f, 20f))
        assertEquals(3, titles(b.swipeList).size)
        assertEquals("Shopping", fling(300f, 20f))
        assertEquals(listOf("No tasks found"), AppLaunch.visibleTexts(b.emptyState.root))
        assertEquals("Personal", fling(300f, 20f))
        assertEquals("Shopping", fling(20f, 300f))
        assertEquals("Work", fling(20f, 300f))
        assertEquals("All", fling(20f, 300f))
        assertEquals("Bookmark", fling(20f, 300f))
        assertEquals(listOf("cherry"), titles(b.swipeList))
        assertEquals("Bookmark", fling(20f, 300f))
        // With the filter bar closed, Bookmark leaves the tabs and a fling highlights the tab it shows.
        assertEquals("All", fling(300f, 20f))
        AppLaunch.tap(b.closeButton)
        AppLaunch.idle()
        assertEquals("Work", fling(300f, 20f))
        assertEquals("Work", home.categoryAdapter.getItemList()[home.categoryAdapter.getSelectedPosition()].categoryName)
    }

    @Test
    fun notificationBannerRateUsAndBackToExit() {
        // On Robolectric's own network, which has no internet access, no ad is asked for.
        val act = AppLaunch.main(internet = false).get()
        var home = home(act)
        var b = home.binding
        // No banner ad: its container hides and home carries on.
        assertEquals(View.GONE, b.footerPanel.adViewContainer.visibility)
        assertEquals(0, b.footerPanel.adViewContainer.childCount)
        // Without the notification permission a banner asks for it (its Allow: NotificationPermissionTest).
        // Tapping its text leaves it up; closing hides it on this screen; the next home screen (here
        // back from Settings) shows it again.
        assertTrue(b.notificationBanner.isShown)
        AppLaunch.tap(b.hintText)
        AppLaunch.idle()
        assertTrue(b.notificationBanner.isShown)
        assertFalse(home.settingsViewModel.isBannerDismissed())
        AppLaunch.tap(b.iconEnd)
        assertFalse(b.notificationBanner.isShown)
        AppLaunch.tap(b.toolbar.icon)
        AppLaunch.idle()
        AppLaunch.tap(home.cacheLazy.value.binding.root.findViewById<View>(R.id.third_option)!!)
        AppLaunch.idle()
        act.onBackPressedDispatcher.onBackPressed()
        AppLaunch.idle()
        home = home(act)
        b = home.binding
        assertTrue(b.notificationBanner.isShown)

        // The first task ticked done offers the rating sheet; five stars open the store page. (A
        // returning user: the first-run intro was shown before, ShowcaseTest.)
        ShowcasePreferences(act).isIntroShown = true
        threeTasks(act, home)
        AppLaunch.tap(b.swipeList.row(0).findViewById<View>(R.id.check_box)!!)
        AppLaunch.idle()
        val rate = home.childFragmentManager.findFragmentByTag("RateUsSheetFragment") as RateUsSheetFragment
        assertEquals(listOf("Rate the best time management app", "Tap a star to rate the app", "Maybe later"), AppLaunch.visibleTexts(rate.requireView()))
        val stars = rate.requireView().findViewById<DragRatingView>(R.id.rating_bar)!!
        drag(stars, 2000f, 2000f, 5f)
        assertFalse(rate.isAdded)
        assertEquals("market://details?id=${act.packageName}", shadowOf(act.application).nextStartedActivity.data.toString())

        // Back on another tab returns to All.
        AppLaunch.tap(home.binding.recyclerView.row(2))
        AppLaunch.idle()
        assertEquals("Work", home.selectedCategory!!.categoryName)
        act.onBackPressedDispatcher.onBackPressed()
        AppLaunch.idle()
        assertEquals("All", home.selectedCategory!!.categoryName)
        // So with the filter bar closed (Bookmark out of the chips): back on Work highlights All.
        AppLaunch.tap(b.closeButton); AppLaunch.tap(b.recyclerView.row(1)); AppLaunch.idle()
        act.onBackPressedDispatcher.onBackPressed(); AppLaunch.idle()
        assertEquals("All", home.categoryAdapter.getItemList()[home.categoryAdapter.getSelectedPosition()].categoryName)
        // The exit sheet needs a loaded native ad; with none, back on All asks for a rating
        // instead; one star opens the feedback screen and counts as rated.
        assertNull(home.mainApp.adsIds.exitNative.nativeAd)
        act.onBackPressedDispatcher.onBackPressed()
        AppLaunch.idle()
        val dialog = ShadowDialog.getLatestDialog() as BindingDialog
        assertTrue(dialog.isShowing)
        drag((dialog.binding as RatingDialogBinding).ratingView, 0f, 0f, 5f)
        assertFalse(dialog.isShowing)
        assertTrue(shadowOf(act.application).nextStartedActivity.component!!.className.endsWith("FeedbackActivity"))
        // Rated: back shows "press back again", and a second back closes the app.
        act.onBackPressedDispatcher.onBackPressed()
        AppLaunch.idle()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(act.isFinishing)
        act.onBackPressedDispatcher.onBackPressed()
        AppLaunch.idle()
        assertTrue(act.isFinishing)
    }

    @Test
    fun bannerAdShowsAndBackOnAllOpensTheExitSheetWhoseExitClosesTheApp() {
        val act = AppLaunch.firstRunHome()
        val home = home(act)
        // Online, the home banner and the exit native ad load (blank, from the ads stand-in).
        assertEquals(View.VISIBLE, home.binding.footerPanel.adViewContainer.visibility)
        assertTrue(home.binding.footerPanel.adViewContainer.getChildAt(0) is AdView)
        assertEquals("All", home.selectedCategory!!.categoryName)
        act.onBackPressedDispatcher.onBackPressed()
        AppLaunch.idle()
        val sheet = home.childFragmentManager.findFragmentByTag("ExitBottomSheetFragment") as ExitBottomSheetFragment
        assertTrue(sheet.binding.adContainer.getChildAt(0) is NativeAdView)
        val exit = sheet.binding.exitBtn
        assertTrue(exit.isShown)
        assertEquals("Exit", exit.text.toString())
        AppLaunch.tap(exit)
        assertTrue(act.isFinishing)
    }

    @Test
    fun listTimesFollowTheTimeFormatChosenInSettings() {
        val act = AppLaunch.main().get()
        val at = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 22); set(Calendar.MINUTE, 33) }.timeInMillis
        val work = (home(act).taskList[2] as CategoryTableEntity).categoryId
        runBlocking { ViewModelProvider(act)[TaskViewModel::class.java].insertTask(TaskTableEntity(taskId = 1201, taskTitle = "Call", taskDateTime = at, isDateSelect = true, isTimeSelect = true, categoryId = work)) }
        runBlocking { ViewModelProvider(act)[TaskViewModel::class.java].insertTask(TaskTableEntity(taskId = 1202, taskTitle = "Paid", taskDateTime = at, isDateSelect = true, isTimeSelect = true, taskDone = true, completedAt = at, categoryId = work)) }
        fun shownTime(): String {
            val home = home(act)
            waitFor { home.homeTaskListAdapter.items.size == 1 }
            val row = home.binding.swipeList.row(0)
            val time = row.findViewById<TextView>(R.id.date_text)!!.text.toString().substringAfter(", ")
            // The row's edit sheet reads the same time.
            AppLaunch.tap(row.findViewById<View>(R.id.card)!!)
            AppLaunch.idle()
            val edit = home.childFragmentManager.fragments.filterIsInstance<EditTaskFragment>().single()
            assertEquals(time, edit.binding.addDate.text.toString().substringAfter(", "))
            edit.requireDialog().onBackPressed()
            AppLaunch.idle()
            return time
        }
        // The system default follows the phone, here a 12-hour one.
        assertEquals("10:33 PM", shownTime())
        fun choose(option: (TimeChangeFragment) -> View): String {
            val settings = SettingsScreen.open(act)
            AppLaunch.tap(settings.rows.settingsVibrate)
            AppLaunch.idle()
            val sheet = settings.childFragmentManager.fragments.filterIsInstance<TimeChangeFragment>().single()
            AppLaunch.tap(option(sheet))
            AppLaunch.tap(sheet.binding.saveBtn)
            AppLaunch.idle()
            act.onBackPressedDispatcher.onBackPressed()
            AppLaunch.idle()
            return shownTime()
        }
        assertEquals("22:33", choose { it.binding.twentyFourHoursRadioButton })
        // The completed-tasks link lists the done task on the same clock.
        AppLaunch.tap(home(act).binding.completedTask); AppLaunch.idle()
        waitFor { (current(act) as CompleteTaskFragment).selectedTaskList.size == 2 }
        val doneTexts = AppLaunch.visibleTexts(current(act).requireView())
        assertTrue(doneTexts.toString(), doneTexts.any { it.endsWith(", 22:33") })
        act.onBackPressedDispatcher.onBackPressed(); AppLaunch.idle()
        assertEquals("10:33 PM", choose { it.binding.twelveHoursRadioButton })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun tabsFilterTheListAndTickingMovesATaskToCompleted() {
        val act = AppLaunch.main().get()
        val home = current(act) as HomeFragment
        val b = home.binding
        assertEquals(listOf("Bookmark", "All", "Work", "Shopping", "Personal"), AppLaunch.visibleTexts(b.recyclerView))
        // On a 411 dp phone at xhdpi the Bookmark tab's word fits on one line.
        assertEquals(1, b.recyclerView.getChildAt(0).findViewById<TextView>(R.id.tv_category)!!.lineCount)
        val cats = home.taskList.map { it as CategoryTableEntity }
        assertEquals(listOf("Bookmark", "All", "Work", "Shopping", "Personal"), cats.map { it.categoryName })
        val vm = ViewModelProvider(act)[TaskViewModel::class.java]
        runBlocking {
            vm.insertTask(TaskTableEntity(taskId = 1001, taskTitle = "Buy milk", categoryId = cats[2].categoryId))
            vm.insertTask(TaskTableEntity(taskId = 1002, taskTitle = "Call mom", isBookmarked = true, categoryId = cats[4].categoryId))
        }
        waitFor { home.homeTaskListAdapter.items.size == 2 }
        assertEquals(setOf("Buy milk", "Call mom"), titles(b.swipeList).toSet())
        assertEquals("2", b.countText.text.toString())

        assertEquals(listOf("Buy milk"), tab(home, "Work"))
        assertEquals(listOf<String>(), tab(home, "Shopping"))
        assertEquals(View.VISIBLE, b.emptyState.root.visibility)
        assertEquals(listOf("Call mom"), tab(home, "Bookmark"))
        // The chosen Bookmark chip's word is white on its filled background, as on the other chips.
        assertEquals(act.getColor(R.color.white), b.recyclerView.getChildAt(0).findViewById<TextView>(R.id.tv_category)!!.currentTextColor)
        assertEquals(2, tab(home, "All").size)

        // Tick "Call mom" done: it leaves the open list and is stored as completed.
        val row = titles(b.swipeList).indexOf("Call mom")
        AppLaunch.tap(b.swipeList.row(row).findViewById<View>(R.id.check_box)!!)
        waitFor { vm.completedTask.value?.size == 1 && home.homeTaskListAdapter.items.size == 1 }
        assertEquals(listOf("Buy milk"), titles(b.swipeList))
        // The open task left in the ticked row's place shows an empty box.
        assertFalse(b.swipeList.row(0).findViewById<CheckBox>(R.id.check_box)!!.isChecked)
        val done = vm.completedTask.value!!.single().taskTableEntity
        assertTrue(done.taskDone && done.completedAt > 0)

        // The completed-tasks link, left from the Shopping tab, lists it under today.
        tab(home, "Shopping")
        AppLaunch.tap(b.completedTask)
        AppLaunch.idle()
        val completed = current(act) as CompleteTaskFragment
        assertTrue(AppLaunch.visibleTexts(completed.requireView()).containsAll(listOf("Today", "Call mom")))

        // Back home, on the Shopping tab, then a menu option opens its screen.
        fun backHomeAndPick(option: Int): Fragment {
            act.onBackPressedDispatcher.onBackPressed()
            AppLaunch.idle()
            val shown = current(act) as HomeFragment
            waitFor { shown.binding.titleText.text.toString() == "Shopping" }
            assertEquals("Shopping", shown.selectedCategory?.categoryName)
            AppLaunch.tap(shown.binding.toolbar.icon)
            AppLaunch.idle()
            AppLaunch.tap(shown.cacheLazy.value.binding.root.findViewById<View>(option)!!)
            AppLaunch.idle()
            return current(act)
        }
        assertTrue(backHomeAndPick(R.id.second_option) is CalendarFullViewFragment)
        assertTrue(backHomeAndPick(R.id.fifth_option) is AppWidgetFragment)
    }
}
