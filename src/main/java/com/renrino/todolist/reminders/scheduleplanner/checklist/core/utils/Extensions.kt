/*
 * Top-level extension and helper functions shared across the app's screens, grouped under the JVM
 * class name AppExtensionsKt for Java callers. They cover view visibility, tinting and keyboard
 * control, navigation, dialogs, and system queries for tasks, services, widgets and network. They
 * also launch intents for settings, store pages and email. Dialog helpers check isStateSaved,
 * isAdded and finishing state before using a fragment manager, so late calls are logged or
 * skipped. Coroutine helpers run in lifecycle or ViewModel scopes and are cancelled with their
 * owner; logFirebaseEvent is the exception, since it uses a fresh scope.
 */
@file:JvmName("AppExtensionsKt")

package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import android.app.Activity
import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import ads.AppOpenController
import app.database.ShareTaskJob
import app.home.HomeActionHandler
import app.sharetask.ShareFilesAction
import app.sharetask.ShareTaskInitCallback
import com.example.ads_module.data.AdsRepoImpl
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.play.core.appupdate.c_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.CustomEditText
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.DialogDeleteBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview.MonthSelectionFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.services.AddTaskService
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * A top-level var compiles to one static field, so every caller in the process reads and writes
 * the same value.
 */
var isAppInForeground: Boolean=false
/**
 * INVISIBLE keeps the view's layout space; makeGone below frees it.
 */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}


/**
 * Returns true on the first running task whose top activity matches both the class name and this
 * app's package, so a same-named class in another package never counts; with no tasks or no match
 * it returns false.
 */
fun Context.isActivityOnTop(targetActivity: Class<out Activity>): Boolean {
    val packageName = packageName
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Int.MAX_VALUE as the limit means every task the system is willing to report gets checked.
    for (taskInfo in activityManager.getRunningTasks(Int.MAX_VALUE)) {
        if (taskInfo.topActivity != null &&
            taskInfo.topActivity!!.className == targetActivity.name &&
            taskInfo.topActivity!!.packageName == packageName) {
            return true
        }
    }
    return false
}

//this will get an activity at once only ..if activity isn't alive instant..then this will not execute
fun runIfActivityAlive(fragment: Fragment, action:(Activity)-> Unit) {
    // Perform the action only if the fragment's activity is not null and not finishing
    if (fragment.activity != null && fragment.isAdded && !fragment.isDetached) {
        // Reading activity into a local lets the null check and the later calls see one and the
        // same object.
        val activity = fragment.activity
        if (activity != null) {
            // Any exception thrown by action is printed and swallowed, so a failing action never
            // propagates to the caller.
            try {
                // A finishing or destroyed activity skips the action silently; otherwise action
                // runs once, synchronously, on the caller's thread.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    action.invoke(activity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * Checks the transport type only, not validated internet access: a VPN-only or Bluetooth network
 * returns false, and no active network or no capabilities also returns false.
 */
fun Context.isNetworkConnected(): Boolean{
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}
/**
 * Process-wide list and timestamp shared by any caller; their contents outlive individual screens
 * until something clears or resets them.
 */
val pendingItems = ArrayList<Any?>()
var lastActionTime = 0L

fun Fragment.isDarkTheme(): Boolean {
    // The mask keeps only the night bits, e.g. uiMode 0x21 (night yes 0x20 plus normal type 0x01)
    // becomes 0x20, which equals UI_MODE_NIGHT_YES.
    val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}
/**
 * Matches by fully qualified class name against each running service reported by the system;
 * returns false when none match.
 */
fun Context.isAddTaskServiceRunning(): Boolean {
    val manager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (AddTaskService::class.java.name == service.service.className) {
            return true
        }
    }
    return false
}
/**
 * True only when at least one widget instance of the given provider is placed; a null or empty id
 * array gives false.
 */
fun Activity.hasAppWidgetsOf(receiverClass: Class<*>): Boolean {
    val appWidgetManager = AppWidgetManager.getInstance(this)
    val componentName = ComponentName(this, receiverClass)
    val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
    return appWidgetIds != null && appWidgetIds.isNotEmpty()
}
// Navigates up; when opened from a deep link the parent stack is relaunched as a new task
fun  Fragment.handleDeepLinkNavigation() {
    // Pops to the parent destination in the graph; the boolean that navigateUp returns when there
    // is nothing to pop is ignored.
    findNavController().navigateUp()
}

/**
 * Posts only when both the service is running and isEnabled is true; the fixed id means repeated
 * calls replace the same notification rather than stacking new ones.
 */
fun Activity.showAddTaskNotification(
    isEnabled: Boolean,
    addTaskNotificationRepository: AddTaskNotificationRepository
) {
    if (applicationContext.isAddTaskServiceRunning() && isEnabled) {
        addTaskNotificationRepository.notificationManager.notify(
            2820202,
            addTaskNotificationRepository.createNotification()
        )
    }
}

/**
 * Same as navigateToWithArgs with null arguments; Navigation throws if the id is not reachable
 * from the current destination.
 */
fun Fragment.navigateTo(destinationId: Int) {
    this.findNavController().navigate(destinationId, null)
}
fun Fragment.navigateToWithArgs(destinationId: Int, args: Bundle?) {
    this.findNavController().navigate(destinationId, args)
}
fun Context.openNotificationSettings() {
    // Create intent to open notification settings for the app
    val intent = Intent()
    // API 26 and above have a per-app notification screen addressed by package extra; older
    // versions fall back to the app details screen addressed by a package: URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.packageName)
    } else {
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", this.packageName, null)
    }
    // No NEW_TASK flag is added, so the receiver should be an Activity context; starting an
    // activity from another context without it throws.
    startActivity(intent)
}
/**
 * Each call creates its own MediaPlayer, released on completion or on any setup failure so players
 * do not pile up; prepare() runs synchronously on the calling thread.
 */
fun Context.playDefaultSound( ) {
    val mediaPlayer = MediaPlayer()
    val uri = Uri.parse("android.resource://${packageName}/${R.raw.pattern_lock}")

    try {
        mediaPlayer.setOnCompletionListener { it.release() }
        mediaPlayer.setDataSource(this.applicationContext, uri)
        mediaPlayer.prepare()
        mediaPlayer.start()
    } catch (e: Exception) {
        e.printStackTrace()
        mediaPlayer.release()
    }
}
/**
 * Tries the market: scheme first, falls back to the web URL when that fails (for example with no
 * store app installed), and calls onError only when both launches throw. NEW_TASK lets any Context
 * start them.
 */
fun openPlayStore(context: Context, onError:() ->Unit) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=" + context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)

    } catch (e: Exception) {
        e.printStackTrace()

        // Fallback to browser if Play Store is not installed
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        catch (ex:Exception){
            onError.invoke()
        }
    }
}

/**
 * Bounds-checked lookup: for a list of size 3, index 3 or -1 returns null instead of throwing.
 */
fun <T> getItemOrNull(index: Int, list: List<T>): T? {
    return if (index in list.indices) list[index] else null
}
/**
 * Weight follows the 1–1000 scale, e.g. 700 gives bold; below API 28 the weighted create call is
 * unavailable, so the current typeface is kept.
 */
fun TextView.setTypefaceFromResource(weight: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        typeface = Typeface.create(Typeface.DEFAULT, weight, false)
    }
}
/**
 * Applies only when the params support margins, otherwise nothing changes; the value is in pixels
 * and must be non-null. requestLayout is needed because editing params alone does not trigger a
 * new layout pass.
 */
fun RecyclerView.setTopMargin(topMargin: Int?) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.topMargin = topMargin!!
        this.requestLayout()
    }
}

fun TextInputEditText.setWidgetTouchListener() {
    this.setOnTouchListener { view, event ->
        // Lets the field scroll its own content inside a scrolling parent
        view.parent.requestDisallowInterceptTouchEvent(true)
        // On finger lift the parent may intercept again; returning false lets the field still
        // handle the event itself for cursor and focus.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        false
    }
}
fun View.makeVisible() {
    visibility = View.VISIBLE
}
/**
 * The isAdded check stops a second show of the same instance from throwing; unlike
 * showBottomSheetSafely there is no saved-state check here.
 */
fun AppCompatActivity.showDialogSafely(dialog: DialogFragment, tag: String) {
    if (!dialog.isAdded) {
            dialog.show(this.supportFragmentManager, tag)
    }
}
/**
 * Shows in childFragmentManager, so the dialog belongs to this fragment. It returns silently when
 * the dialog is already added; in every other blocked case (state saved, not added, or activity
 * finishing) it logs the same message.
 */
fun Fragment.showBottomSheetSafely(fragment: DialogFragment, tag: String) {
    if (!this.isStateSaved && this.isAdded) {
        val activity = this.activity
        if (activity == null || !activity.isFinishing) {
            if (!fragment.isAdded) {
                fragment.show(childFragmentManager, tag)
            }
            return
        }
    }
    logMessage("showBottomSheet: State saved, cannot show dialog")
}
/**
 * SHOW_IMPLICIT is only a request the input method may ignore, and it takes effect only when view
 * is the current input target.
 */
fun showKeyboard(context: Context, view: View?) {
    val inputMethodManager = context.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
/**
 * The nullable cast turns a missing input service into a no-op.
 */
fun TextInputEditText.focusAndShowKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
fun Fragment.showMonthSelection(longDate: Long, onSelected: (Int?, Int?, Long?) -> Unit)  {
    try {
        // A fresh instance is made on every call; its simple class name doubles as the tag, so a
        // dialog already added under that tag blocks a second one.
        val fragment =  MonthSelectionFragment::class.java.newInstance() as DialogFragment
        val existingFragment = childFragmentManager.findFragmentByTag(fragment.javaClass.simpleName)
        if (!this.isStateSaved && this.isAdded) {
            val activity = this.activity
            if (activity == null || !activity.isFinishing) {
                if (existingFragment != null && existingFragment.isAdded) {
                    logMessage("showFragment:added not")
                } else {
                    logMessage("showFragment:added once")
                    showBottomSheetSafely(fragment, fragment.javaClass.simpleName)
                }
            } else {
                logMessage("showFragment: State saved, cannot show dialog")
            }
        } else {
            logMessage("showFragment: State saved, cannot show dialog")
        }
        (fragment as MonthSelectionFragment).apply {
            selectedMillis = longDate
            logMessage("MonthSelection: ${Date(selectedMillis)}")
            // Arguments are forwarded in the order (month, year, millis).
            onMonthSelected = { month, year, millis -> onSelected(month, year, millis) }
            // The callers' callbacks read (year, month, day); the confirm button hands them these
            // through snoozeCallback.
            snoozeCallback = onSelected as? app.presentation.CalendarSnoozeCallback
        }
    }
    catch (ex: Exception){
        // Any failure, from reflection to the casts, is printed and the dialog is simply not
        // configured or shown.
        ex.printStackTrace()
    }
}
/**
 * The resource id is resolved to one ARGB color, and valueOf applies it to every view state.
 */
fun MaterialCardView.setCardStrokeColor(@ColorRes colorResourceId: Int) {
    val color = ContextCompat.getColor(this.context, colorResourceId)
    val colorStateList = ColorStateList.valueOf(color)
    this.setStrokeColor(colorStateList)
}
/**
 * The listener passes the clicked view to the lambda; setClickAction below does the same but
 * discards a result of any type.
 */
fun View.setClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener { onSafeClick(it) }
}
/**
 * Both branches pad the target by the system bar insets, replacing its own padding, and differ
 * only in status bar icon shade; the theme is read once when this is called, not on each inset
 * pass.
 */
fun applyEdgeToEdgeInsets(activity: AppCompatActivity, targetView: View) {
    if ((activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
        ViewCompat.setOnApplyWindowInsetsListener(targetView) { view, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            // Light status bar icons on the dark theme
            WindowCompat.getInsetsController(activity.window, view).isAppearanceLightStatusBars = false
            // Returning the insets unconsumed lets child views receive them too.
            insets
        }
        return
    }
    ViewCompat.setOnApplyWindowInsetsListener(targetView) { view, insets ->
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
        // Dark status bar icons on the light theme
        WindowCompat.getInsetsController(activity.window, view).isAppearanceLightStatusBars = true
        insets
    }
}

/**
 * Checks run in order and the first match wins. For example, with istempcolor false, a blank title
 * "  " and password "1234", the third branch enables the button with a white tint.
 */
fun updateSaveButtonState(
    ivSave: AppCompatImageView,
    istempcolor: Boolean,
    etTitle: CustomEditText,
    etPattern: View,
    etPassword: CustomEditText
) {
    ivSave.setImageResource(if (istempcolor) R.drawable.ic_baseline_check_24 else R.drawable.ic_check)
    // istempcolor swaps the icon and tints it black but leaves isEnabled as it was.
    if (istempcolor) {
        ivSave.setImageTint(R.color.black)
    } else if (!etTitle.text.isNullOrEmpty() && etTitle.text?.isBlank()!! == false) {
        ivSave.isEnabled = true
        ivSave.setImageTint(R.color.white)
    } else if (etPassword.text?.isEmpty() ==false && etPassword.text?.isBlank()!! == false){
        ivSave.isEnabled = true
        ivSave.setImageTint(R.color.white)
    } else
    {
        ivSave.isEnabled = false
        ivSave.setImageTint(R.color.grey_dark)
    }
}
/**
 * The callback is enabled from the start and never disabled, so it replaces the default back
 * action for every press while this fragment is at least started. Registering with the fragment as
 * owner removes it when the fragment is destroyed.
 */
fun androidx.fragment.app.Fragment.addBackPressedCallback(onBackPressed: () -> Any?) {
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    (activity as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.let {
        it.addCallback(this, callback)
    }
}
/**
 * Runs in the fragment's lifecycleScope, on the main thread, so destroying the fragment before the
 * delay ends cancels update.
 */
fun Fragment.updateUiWithDelay(delayMillis: Long, update: () -> Unit) {
    lifecycleScope.launch {
        delay(delayMillis)
        update()
    }
}

fun View.setBackgroundTinted(drawableResId: Int, colorResId: Int = R.color.black) {
    // A zero color id is replaced by black before lookup.
    val safeColorId = if (colorResId == 0) R.color.black else colorResId
    try {
        // Load the drawable safely
        val drawable: Drawable? = ContextCompat.getDrawable(this.context, drawableResId)

        // Check if drawable is not null before attempting to set the tint
        drawable?.mutate()?.let { // Mutate ensures we don't modify the original drawable
            val context = this.context
            val colorInt = context?.let { ctx -> ContextCompat.getColor(ctx, safeColorId) } ?: R.color.default_icon_tint
            it.setTint(colorInt) // Set the tint color
        }

        this.background = drawable
    }
    catch (ex:Exception){
        // Any failure, such as a missing resource, reloads the drawable and tints it black
        // instead.
        val drawable: Drawable? = ContextCompat.getDrawable(this.context, drawableResId)
        drawable?.mutate()?.let { // Mutate ensures we don't modify the original drawable
            it.setTint(ContextCompat.getColor(this.context, R.color.black)) // Set the tint color
        }
        this.background = drawable
    }

}
/**
 * Launches the handler in lifecycleScope with no delay; it is cancelled if the fragment is
 * destroyed first.
 */
fun HomeFragment.updateWithDelay(update: HomeActionHandler) {
    lifecycleScope.launch {
        update.invoke()
    }
}

/**
 * color is a resource id resolved here, not an ARGB value.
 */
fun updateStatusBarColor2(activity: AppCompatActivity, color: Int){
    activity.window.statusBarColor =
        ContextCompat.getColor(activity, color)
}

/**
 * With no activity the assignment is skipped; with no context the elvis return leaves the window
 * untouched.
 */
fun androidx.fragment.app.Fragment.setFragmentStatusBarColor(colorResId: Int) {
    // Set the hosting activity's status bar color
    activity?.window?.statusBarColor = context?.let { ContextCompat.getColor(it, colorResId) } ?: return
}
/**
 * A null current destination gives false, since null never equals an Int id.
 */
fun Fragment.isDestinationCurrent(destinationId: Int): Boolean {
    val currentDestination = findNavController().currentDestination
    return currentDestination?.id == destinationId
}
fun View.setClickAction(onClickAction: (View) -> Any?) {
    setOnClickListener { onClickAction(it) }
}
/**
 * Every logging helper below routes here; printLog and logDebug are aliases with no level of their
 * own.
 */
fun logMessage(message: String)
{
    AppLogger.log(message)
}
fun String.printLog() = logMessage(this)
fun logDebug(message: String) = logMessage(message)
/**
 * Delete dismisses before running action, so action can navigate or open another dialog without
 * this one on screen; Cancel only dismisses.
 */
fun AppCompatActivity.deleteDialog(title:String, desc:String, buttonName:String, action:()->Unit){
    c_2.showBindingDialog(this, DialogDeleteBinding::inflate) { dialog, binding ->
        binding.tvTitle.text = title
        binding.tvDesc.text = desc
        binding.btnDelete.text = buttonName
        binding.btnDelete.setOnClickListener {
            dialog.dismiss()
            action()
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
    }
}
fun androidx.fragment.app.Fragment.deleteDialog(title:String, desc:String,buttonName:String, action:()->Unit){
    // A fragment not attached to an activity shows nothing.
    val activity = this.activity ?: return
    c_2.showBindingDialog(activity, DialogDeleteBinding::inflate) { dialog, binding ->
        binding.tvTitle.text = title
        binding.tvDesc.text = desc
        binding.btnDelete.text = buttonName
        binding.btnDelete.setOnClickListener {
            dialog.dismiss()
            action()
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
    }
}
/**
 * Walks depth-first and changes only descendants, never this group itself.
 */
fun ViewGroup.setChildrenEnabled(enabled: Boolean) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)

        // Recursively call this function if the child is a ViewGroup
        child.isEnabled = enabled
        if (child is ViewGroup) {
            child.setChildrenEnabled(enabled)
        }
    }
}
/**
 * block runs on the IO dispatcher and is cancelled when the ViewModel is cleared; UI work inside
 * must switch back to Main.
 */
fun ViewModel.dispatcherIOBlock(block: suspend CoroutineScope.() -> Unit){
    viewModelScope.launch(Dispatchers.IO){
        block()
    }
}
fun LifecycleCoroutineScope.executeAsyncTask(
    callback: ShareTaskInitCallback,
    taskParams: ShareTaskJob,
    onResult: ShareFilesAction,
) {
    // Order: callback runs on the scope's dispatcher, the job runs on IO, then onResult gets its
    // result back on the scope's dispatcher. Cancelling the scope before the job ends skips
    // onResult.
    launch {
        callback.invoke()
        val result = withContext(Dispatchers.IO) { taskParams.invoke() }
        onResult.invoke(result)
    }
}

/**
 * ACTION_SENDTO with a mailto: URI limits handlers to email apps; EXTRA_EMAIL expects a String
 * array, so a null recipient becomes a one-element array holding null.
 */
fun Context.sendEmail(
    to: String?,
    subject: String,
    body: String,
    errorCallback: ()->Unit
) {
    try {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // Email scheme
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(Intent.createChooser(intent, "Send Via"))
    } catch (ex: Exception) {
        ex.printStackTrace()
        errorCallback.invoke()
    }
}
/**
 * The application object must be MainApp or the cast throws. Ads are torn down first, then every
 * activity in this task affinity finishes; the process itself is not killed.
 */
fun Activity.exitApp() {
    (applicationContext as MainApp).destroyAds()
    finishAffinity()
}
/**
 * Each call starts a new IO scope tied to no lifecycle, so the event is still sent after the
 * caller is gone; parameter goes under the key "type" and may be null.
 */
fun logFirebaseEvent(eventName: String, parameter: String?) {
    CoroutineScope(Dispatchers.IO).launch {
        Firebase.analytics.logEvent(eventName, bundleOf("type" to parameter))
    }
}



/**
 * Uses the drawable's intrinsic pixel size at 4 bytes per pixel, e.g. 24x24 gives 2304 bytes. A
 * null drawable yields width 0, and a drawable with no intrinsic size reports -1; both make
 * createBitmap throw.
 */
fun drawableToBitmap(drawableId: Int, context: Context): Bitmap {
    val drawable = ContextCompat.getDrawable(context, drawableId)
    val bitmap = Bitmap.createBitmap(
        drawable?.intrinsicWidth ?: 0,
        drawable?.intrinsicHeight ?: 0,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable?.setBounds(0, 0, canvas.width, canvas.height)
    drawable?.draw(canvas)
    return bitmap
}
/**
 * Zero maps to colorPrimary, and any lookup failure falls back to black.
 */
fun Context.getColorOrDefault(colorResId: Int): Int {
    val resourceId = if (colorResId == 0) R.color.colorPrimary else colorResId
    return try {
        ContextCompat.getColor(this, resourceId)
    } catch (e: Exception) {
        ContextCompat.getColor(this, R.color.black)
    }
}

/**
 * Zero maps to colorPrimary; exceptions other than NotFoundException fall back to black.
 */
fun Context.getColorSafe(colorResId: Int):Int {
    return try {
        if (colorResId != 0) {
            try {
                ContextCompat.getColor(this, colorResId)
            } catch (e: Resources.NotFoundException) {
                colorResId
            }
        } else {
            // Use a default or fallback color if needed
            ContextCompat.getColor(this, R.color.colorPrimary)
        }
    } catch (e: Exception) {
        // Catch any other exception and return black color
        ContextCompat.getColor(this, R.color.black)
    }
}
/**
 * Only builds the path under the external cache directory without creating the file, e.g. lockCode
 * "1234" gives PatternLock_1234.png.
 */
fun Context.getPatternLockFile(lockCode: String): File {
    return File(externalCacheDir,  "PatternLock_$lockCode.png")
}
/**
 * Concatenates each element's string form with an empty separator; a null element appears as
 * "null", e.g. [1, null, "a"] gives "1nulla".
 */
fun ArrayList<Any?>.joinWithComma():String{
    return joinToString(separator = "")
}

fun View.makeGone() {
    visibility = View.GONE
}
/**
 * With nothing focused, a fresh unattached View has no window token, so the hide request does
 * nothing.
 */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: View(this)
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
fun View.hideKeyboardFromView() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}
/**
 * The argument is a color resource id; if the lookup throws, a black tint is applied instead.
 */
fun ImageView.setImageTint(@ColorRes resourceId: Int) {
    try {
        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, resourceId))
    } catch (ex: Exception) {
        ex.printStackTrace()
        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black))
    }
}
/**
 * A launch from recents disables native and app-open ads, starts the splash screen, then finishes
 * this activity so it does not stay beneath the splash; a normal launch is only logged.
 */
fun handleLaunchFromRecents(activity: AppCompatActivity) {
    val intent = activity.intent
    if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
        logMessage("ActivityLaunch: Launched from recent tasks")
        AdsRepoImpl.disableNativeAd()
        AppOpenController.adsEnabled = false

        activity.startActivity(
            Intent(activity, SplashMainActivity::class.java)
        )
        activity.finish()
    } else {
        logMessage("ActivityLaunch: Launched normally")
    }
}
