package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.example.patternlockview.PatternLockView
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingsScreen.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The steps a user takes on the lock screens, shared by the lock tests. */
object LockSteps {
    fun current(host: NavHostFragment): Fragment = host.childFragmentManager.fragments.last()

    /** Taps the keys of code; '<' is the delete key. */
    fun tapKeys(root: View, code: String) = code.forEach { d ->
        AppLaunch.tap(findText(root, if (d == '<') root.context.getString(R.string.delete) else d.toString())!!); AppLaunch.idle()
    }

    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text && v.isClickable) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun <T : View> find(v: View, type: Class<T>): T? {
        if (type.isInstance(v) && v.isShown) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Draws the dots numbered 1-9 (row by row) with one finger, as a user does. */
    fun draw(root: View, dots: String) {
        val view = find(root, PatternLockView::class.java)!!
        val cell = minOf(view.width - view.paddingLeft - view.paddingRight, view.height - view.paddingTop - view.paddingBottom) / 3f
        val points = dots.map { (it - '1').let { i -> view.paddingLeft + cell * (i % 3) + cell / 2 to view.paddingTop + cell * (i / 3) + cell / 2 } }
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, p: Pair<Float, Float>) = view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p.first, p.second, 0))
        send(MotionEvent.ACTION_DOWN, points.first())
        points.drop(1).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, points.last())
        AppLaunch.idle()
    }

    /** Opens the AppLockActivity that the intent names and returns it with its nav host. */
    fun appLock(intent: android.content.Intent?): Pair<ActivityController<AppLockActivity>, NavHostFragment> {
        assertEquals(AppLockActivity::class.java.name, intent?.component?.className)
        val lockActivity = Robolectric.buildActivity(AppLockActivity::class.java, intent).setup()
        AppLaunch.idle()
        return lockActivity to lockActivity.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /** Opens the question's drop-down and taps the question at index. */
    fun pickQuestion(question: LockerSecurityQuestionFragment, index: Int) {
        AppLaunch.tap(question.binding.card); AppLaunch.idle()
        assertNotNull(question.questionListBinding.root.background)
        AppLaunch.tap(question.questionListBinding.recyclerView.getChildAt(index)!!.findViewById<View>(R.id.layout)!!); AppLaunch.idle()
    }

    /** Settings → lock row → the chosen card → the code twice → the question (first unless picked) and its answer, then back. */
    fun setLockFromSettings(main: MainActivity, settings: SettingsFragment, card: (AppLockSetupFragment) -> View, enter: (View) -> Unit,
                            questionIndex: Int = 0) {
        AppLaunch.tap(settings.rows.settingsPassword)
        val (lockActivity, host) = appLock(shadowOf(main).nextStartedActivity)
        AppLaunch.tap(card(current(host) as AppLockSetupFragment)); AppLaunch.idle()
        enter(current(host).requireView()); enter(current(host).requireView())
        val question = current(host) as LockerSecurityQuestionFragment
        if (questionIndex > 0) pickQuestion(question, questionIndex)
        question.binding.editText.setText("Rex")
        AppLaunch.idle()
        AppLaunch.tap(question.binding.button); AppLaunch.idle()
        // Back from the lock settings leaves the lock screens for Settings, the lock kept on.
        AppLaunch.tap((current(host) as AppLockerSettingFragment).binding.actionBack); AppLaunch.idle()
        assertTrue(lockActivity.get().isFinishing)
        assertTrue(main.getSharedPreferences(main.packageName, 0).getBoolean("APP_LOCK_ENABLED", false))
        lockActivity.pause().stop().destroy()
    }

    /** Opens the lock screen the intent names and returns its lock fragment. */
    fun lockScreen(intent: android.content.Intent?): Pair<ActivityController<LockScreenShowActivity>, Fragment> {
        assertEquals(LockScreenShowActivity::class.java.name, intent?.component?.className)
        val show = Robolectric.buildActivity(LockScreenShowActivity::class.java, intent).setup()
        AppLaunch.idle()
        val host = show.get().supportFragmentManager.findFragmentById(R.id.host_container) as NavHostFragment
        return show to current(host).also { assertTrue(it is LockScreenFragment) }
    }
}
