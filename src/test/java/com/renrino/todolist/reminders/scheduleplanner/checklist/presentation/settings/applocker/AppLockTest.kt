package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    private fun current(host: NavHostFragment): Fragment = host.childFragmentManager.fragments.last()

    private fun tapKeys(root: View, code: String) = code.forEach { d -> findText(root, d.toString())!!.performClick(); AppLaunch.idle() }

    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text && v.isClickable) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun explore() {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> println("UNCAUGHT in $t"); e.printStackTrace(System.out) }
        AppLaunch.main()
        val lockActivity = Robolectric.buildActivity(AppLockActivity::class.java).setup().get()
        AppLaunch.idle()
        val host = lockActivity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        println("SETUP " + current(host).javaClass.simpleName + " " + AppLaunch.visibleTexts(current(host).requireView()))
        (current(host) as AppLockSetupFragment).binding.clPinLock.performClick(); AppLaunch.idle()
        println("TYPE " + current(host).javaClass.simpleName + " " + AppLaunch.visibleTexts(current(host).requireView()))
        tapKeys(current(host).requireView(), "1234"); tapKeys(current(host).requireView(), "1234")
        println("AFTER " + current(host).javaClass.simpleName + " " + AppLaunch.visibleTexts(current(host).requireView()))
    }
}
