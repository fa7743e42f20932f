package com.renrino.todolist.reminders.scheduleplanner.checklist

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.activity.ComponentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command: `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 * Robolectric creates MainApp (the manifest's application); on a phone with internet, this opens
 * the manifest's launcher activity, taps Get Started as a first-time user, follows each screen the
 * app starts until one stays open (the paywall closed, the language screen's Done tapped), prints
 * its visible texts and writes target/start-screen.png; then back on home opens the exit sheet,
 * whose Exit closes the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        AppLaunch.online()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        var activity: Activity = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, launch).setup().get()
        AppLaunch.idle()
        println("Launcher: ${activity.javaClass.simpleName} ${AppLaunch.visibleTexts(activity.window.decorView)}")
        activity.findViewById<View>(R.id.permission_description)?.takeIf { it.isShown }?.let {
            println("Tapping Get Started")
            AppLaunch.tap(it)
            AppLaunch.idle()
        }
        // Follows the started screens: the premium screen is closed as a user closes it, and the
        // language screen's Done keeps the selected language.
        repeat(4) {
            val next = shadowOf(activity).nextStartedActivity
            if (next == null || !activity.isFinishing) return@repeat
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            AppLaunch.idle(2)
            println("Opened: ${activity.javaClass.simpleName} ${AppLaunch.visibleTexts(activity.window.decorView)}")
            if (activity.javaClass.simpleName == "PremiumActivity") {
                println("Closing the premium screen")
                AppLaunch.tap(activity.findViewById<View>(R.id.iv_close)!!)
                AppLaunch.idle()
            }
            if (activity.javaClass.simpleName == "LanguageScreenActivity") {
                println("Tapping Done")
                AppLaunch.tap(activity.findViewById<View>(R.id.frame_next)!!)
                AppLaunch.idle()
            }
        }
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        AppLaunch.visibleTexts(root).forEach { println("  $it") }
        try {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            root.draw(Canvas(bitmap))
            val file = File("target/start-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Wrote ${file.path} (${bitmap.width}x${bitmap.height})")
        } catch (e: Throwable) {
            println("Could not draw the screen: $e")
        }
        if (activity is ComponentActivity) {
            println("Pressing back")
            activity.onBackPressedDispatcher.onBackPressed()
            AppLaunch.idle()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { sheet ->
                println("Sheet: ${AppLaunch.visibleTexts(sheet.window!!.decorView)}")
                println("Tapping Exit")
                sheet.findViewById<View>(R.id.exit_btn)?.let { AppLaunch.tap(it) }
            }
            println("App closed: ${activity.isFinishing}")
        }
    }
}
