/*
 * Robolectric tests of the two ways the app asks for the notification permission: the home
 * banner's allow icon, and the permission sheet shown after a task is deleted. The allowTapped
 * helper runs one full round trip. It taps the icon, takes the intent for DexterActivity that the
 * tap started, builds that activity, and answers its request with a grant or a denial. Each step
 * is followed by AppLaunch.idle, so work queued on the main looper has run before anything is
 * asserted. analyticsLogged reads Robolectric's captured log, which the first test opens to the FA
 * tag before the app starts.
 */
package app.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.permissions.GenericPermissionBottomFragment
import kotlinx.coroutines.runBlocking
import com.karumi.dexter.DexterActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    /**
     * The shadow of this application grants permissions, which changes what later permission
     * checks in the same test return.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Taps the home banner's allow icon and answers the system request that Dexter opens. */
    private fun allowTapped(main: MainActivity, home: HomeFragment, grant: Boolean) {
        AppLaunch.tap(home.binding.iconStart)
        AppLaunch.idle()
        // nextStartedActivity takes the newest started intent, so this must be the one the tap
        // just started.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DexterActivity::class.java.name, intent.component!!.className)
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, intent).setup()
        AppLaunch.idle()
        // This is the request Dexter made through its own activity; its request code is passed
        // back with the result below.
        val request = shadowOf(dexter.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The grant is recorded before the result is delivered, so later self-checks by the app
        // also see the permission granted.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        dexter.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        AppLaunch.idle()
        // Dexter's activity is torn down here, because a second call builds a fresh one from a new
        // intent.
        dexter.pause().stop().destroy()
        AppLaunch.idle()
    }

    /** Firebase Analytics' own log line for a logged event (the library runs in-process here). */
    private fun analyticsLogged(event: String): Boolean {
        // Polls up to 500 times, 10 ms apart, because the analytics library logs off the main
        // thread. idle(0) runs only main-looper tasks that are already due.
        repeat(500) {
            // The trailing comma in "name=$event," stops a longer event name, such as
            // noti_perm_tab_allow_x, from matching.
            if (ShadowLog.getLogsForTag("FA").any { it.msg.startsWith("Logging event") && it.msg.contains("name=$event,") }) return true
            AppLaunch.idle(0)
            Thread.sleep(10)
        }
        return false
    }

    @Test
    fun homeBannerAllowAsksThroughDexterDeniedKeepsItGrantedHidesItAndIsLogged() {
        // This is set before the launch so the library's verbose lines from startup are captured
        // too.
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        // Granted at install on a device; the analytics library checks them.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val main = AppLaunch.main().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragContainerView) as NavHostFragment
        // The host's primary navigation fragment is the current destination, so home must be the
        // start screen.
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        val banner = home.binding.notificationBanner
        // visibleTexts keeps layout order, so this also checks that Allow comes before Close.
        assertEquals(listOf("Allow notifications", "Close"), AppLaunch.visibleTexts(banner))

        // Denied (for good, as no rationale is due): the banner stays and the denial dialog
        // offers the app settings.
        allowTapped(main, home, grant = false)
        // isShown is true only if the banner and all its ancestors are visible.
        assertTrue(banner.isShown)
        val denied = ShadowDialog.getLatestDialog()
        assertEquals(listOf(main.getString(R.string.permission_denied_message_start2), "Cancel", "Open settings"),
            AppLaunch.visibleTexts(denied.window!!.decorView))
        AppLaunch.tap(denied.findViewById<View>(R.id.dialog_title_cancel_textview)!!)
        AppLaunch.idle()
        assertFalse(denied.isShowing)

        // Granted: the banner goes and the grant reaches Firebase Analytics.
        allowTapped(main, home, grant = true)
        assertEquals(View.GONE, banner.visibility)
        assertTrue(analyticsLogged("noti_perm_tab_allow"))
        // It stays hidden on the next home screen (back from Settings) and on a new start.
        AppLaunch.tap(home.binding.toolbar.icon)
        AppLaunch.idle()
        AppLaunch.tap(home.cacheLazy.value.binding.root.findViewById<View>(R.id.third_option)!!)
        AppLaunch.idle()
        main.onBackPressedDispatcher.onBackPressed()
        AppLaunch.idle()
        // The banner is read again from whichever HomeFragment is current, since the return may
        // have built new views.
        fun shownHome(m: MainActivity) = ((m.supportFragmentManager.findFragmentById(R.id.fragContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomeFragment).binding.notificationBanner
        assertFalse(shownHome(main).isShown)
        // A second AppLaunch.main starts a new splash and activity, which must read the stored
        // choice.
        assertFalse(shownHome(AppLaunch.main().get()).isShown)
    }

    @Test
    fun deletingATaskOpensThePermissionSheetWhoseAllowAsksTheSystem() {
        val main = AppLaunch.main().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragContainerView) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        val work = home.taskList.map { it as CategoryTableEntity }.first { it.categoryName == "Work" }
        // runBlocking waits until the insert has finished before the list is polled.
        runBlocking {
            ViewModelProvider(main)[TaskViewModel::class.java]
                .insertTask(TaskTableEntity(taskId = 1001, taskTitle = "Buy milk", categoryId = work.categoryId))
        }
        // Once the adapter holds the one row, the remaining rounds skip their idle.
        repeat(300) { if (home.homeTaskListAdapter.items.size == 1) return@repeat; AppLaunch.idle(); Thread.sleep(10) }
        val list = home.binding.swipeList
        // The list is measured and laid out by hand so that row 0 has a view holder at a known
        // position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        // A drag to the left on the row (resting before it lifts, so not a fling) uncovers its delete button.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val t = SystemClock.uptimeMillis()
        // Events come at t, t+20 and t+40, then at t+400 twice. x moves 1000→600→200 and rests at
        // 200 for 360 ms, so the lift is a slow 800-pixel drag, not a fling.
        listOf(MotionEvent.ACTION_DOWN to 1000f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f)
            .forEachIndexed { i, (action, x) ->
                MotionEvent.obtain(t, t + if (i < 3) 20L * i else 400L, action, x, row.top + 20f, 0).also { list.dispatchTouchEvent(it); it.recycle() }
            }
        AppLaunch.idle()
        AppLaunch.tap(row.findViewById<View>(R.id.action_button)!!)
        AppLaunch.idle()

        // The task went to the bin and, with notifications not allowed, the sheet asks for them.
        val sheet = home.childFragmentManager.fragments.filterIsInstance<GenericPermissionBottomFragment>().single()
        val sheetView = sheet.dialog!!.window!!.decorView
        assertTrue(AppLaunch.visibleTexts(sheetView).contains("Allow notifications"))
        AppLaunch.tap(sheetView.findViewById<View>(R.id.positive_button)!!)
        AppLaunch.idle()
        // This request is made by MainActivity itself, not through Dexter as the banner's is.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
    }
}
