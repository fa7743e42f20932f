package com.renrino.todolist.reminders.scheduleplanner.checklist

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageScreenActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.premium.PremiumActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * Starts the app as a user does, on a phone with internet: the launcher's splash runs its
 * first-run code (the one-time wipe and the default settings), then MainActivity opens with the
 * intent the splash gives it.
 */
object AppLaunch {
    fun splash(internet: Boolean = true): ActivityController<SplashMainActivity> {
        if (internet) online()
        // The phone lets the app set exact alarms (Alarms & reminders allowed), as its reminders need.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        return Robolectric.buildActivity(SplashMainActivity::class.java).setup().also { idle() }
    }

    /**
     * The host as a phone with internet: Robolectric's active (cellular) network lacks the internet
     * capability that a connected phone reports, and which the ads module and its consent check read.
     */
    fun online() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** With internet false, the network is Robolectric's own, which has no internet access. */
    fun main(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java), internet: Boolean = true): ActivityController<MainActivity> {
        splash(internet)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }
    }

    /**
     * A first-time user's way home: Get Started, the paywall closed, the language screen's Done
     * (the splash's route turns native ads back on, which MainActivity opened straight skips).
     */
    fun firstRunHome(): MainActivity {
        var screen: Activity = splash().get()
        tap(screen.findViewById(R.id.permission_description)!!)
        idle(2)
        while (screen !is MainActivity) {
            val next = shadowOf(screen).nextStartedActivity
            screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            idle()
            when (screen) {
                is PremiumActivity -> tap(screen.findViewById(R.id.iv_close)!!)
                is LanguageScreenActivity -> tap(screen.findViewById(R.id.frame_next)!!)
            }
            idle()
        }
        return screen
    }

    /** Home's create button opens the add-task screen. */
    fun openAddTask(main: MainActivity): AddTaskActivity {
        tap(main.window.decorView.findViewById(R.id.thumbnail)!!)
        idle()
        return Robolectric.buildActivity(AddTaskActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { idle() }
    }

    /**
     * Taps view as a user can: it must be shown, enabled, have a size, and draw a word, an image or
     * a background (itself or a shown child); a ripple at rest or a clear colour draws nothing. It
     * must also show a word (itself, a shown child or a shown label whose labelFor is its id),
     * unless it is a check box, switch or radio button, or shows the user's own data.
     */
    fun tap(view: View) {
        val name = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
        check(view.isShown) { "$name is not shown" }
        check(view.isEnabled) { "$name is not enabled" }
        check(view.width > 0 && view.height > 0) { "$name is ${view.width}x${view.height}" }
        check(draws(view)) { "$name draws no text, image or background" }
        check(view is CompoundButton || userData(view) || says(view) || labelled(view.parent as? View ?: view, view.id)) { "$name shows no word" }
        view.performClick()
    }

    /** Views that show the user's own data: a category's colour (a row of the colour list), an attached image. */
    private fun userData(view: View): Boolean =
        view.id == R.id.card_view || (view.parent as? View)?.id == R.id.color_list

    private fun says(view: View): Boolean = view.isShown && when {
        view is TextView && view.text.isNotBlank() -> true
        view is TextView && view.text.isEmpty() && !view.hint.isNullOrBlank() -> true
        view is ViewGroup -> (0 until view.childCount).any { says(view.getChildAt(it)) }
        else -> false
    }

    private fun labelled(root: View, id: Int): Boolean = id != View.NO_ID && when (root) {
        is TextView -> root.labelFor == id && root.isShown && root.text.isNotBlank()
        is ViewGroup -> (0 until root.childCount).any { labelled(root.getChildAt(it), id) }
        else -> false
    }

    private fun draws(view: View): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (shows(view.background)) return true
        if (view is TextView && view.text.isNotBlank()) return true
        if (view is ImageView && shows(view.drawable)) return true
        if (view is CompoundButton && shows(view.buttonDrawable)) return true
        return view is ViewGroup && (0 until view.childCount).any { draws(view.getChildAt(it)) }
    }

    private fun shows(drawable: Drawable?): Boolean = when (drawable) {
        null -> false
        is ColorDrawable -> drawable.alpha > 0
        is RippleDrawable -> (0 until drawable.numberOfLayers).any { drawable.getId(it) != android.R.id.mask && shows(drawable.getDrawable(it)) }
        else -> true
    }

    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The texts of the visible text views under [view], in layout order. */
    fun visibleTexts(view: View): List<String> = buildList {
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
    }
}
