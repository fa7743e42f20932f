/*
 * Gathers UI and utility helpers: tinting text-field icons for the combined state of layout and
 * icon, setting icon button clickability, reading theme and time-format choices stored as JSON,
 * resolving styled attributes, argument checks and log helpers. The theme and time-format readers
 * share one SharedPreferences file from getPreferences, and a missing key falls back to a default.
 * The log helpers build their tag through getLogTag. UiCompatUtils exposes some of these as static
 * methods for Java callers, and each one only forwards to the matching function here.
 */
package app.compat

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.security.identity.IdentityCredential
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Themes
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.TimeFormat

import java.security.Signature

import javax.crypto.Cipher
import javax.crypto.Mac

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

import callbacks.TimeFormatCallback
import time.TimeFormatHost

/**
 * True when the user's system font scale is at least 1.3, e.g. 1.3 or 1.5 but not 1.15.
 */
fun Context.isLargeFontScale(): Boolean {
    val fontScale = resources.configuration.fontScale
    return fontScale >= 1.3f
}

/**
 * True only if every bit in flags is set in the event source; other bits in source may also be
 * set.
 */
fun MotionEvent.hasSourceFlags(flags: Int): Boolean = (source and flags) == flags

/**
 * Adds a ValueAnimator at index 0 of the caller's list, so the list itself is changed. Its
 * duration equals the largest startDelay + duration of the others, so the set lasts at least that
 * long. For example, children of (100 delay, 300 duration) and (0, 500) give a 500 ms placeholder.
 */
fun AnimatorSet.playAnimatorsTogether(animators: ArrayList<Animator>) {
    var totalDuration: Long = 0.toLong()
    for (i in 0 until animators.size) {
        val anim: Animator = animators[i]
        val duration: Long = anim.startDelay + anim.duration
        if (duration > totalDuration) totalDuration = duration
    }

    val anim = ValueAnimator.ofInt(0, 0)
    anim.duration = totalDuration
    animators.add(0, anim)
    playTogether(animators)
}

fun TextInputLayout.tintEndIcon(
    endIconView: CheckableImageButton,
    endIconTintList: ColorStateList?
) {
    val icon = endIconView.drawable
    if (icon != null && endIconTintList != null &&
        endIconTintList.isStateful
    ) {
        // The layout's own state comes first and the icon's state is appended after it, so the
        // tint list is checked against both at once, e.g. focused from the layout plus pressed
        // from the icon.
        val compoundDrawableState: IntArray = getDrawableState()
        val endIconDrawableState: IntArray = endIconView.drawableState
        val nextState =
            compoundDrawableState.copyOf(compoundDrawableState.size + endIconDrawableState.size)
        java.lang.System.arraycopy(
            endIconDrawableState,
            0,
            nextState,
            compoundDrawableState.size,
            endIconDrawableState.size
        )
        val color = endIconTintList.getColorForState(nextState, endIconTintList.defaultColor)
        // mutate() gives this icon its own drawable state, so the fixed tint does not reach other
        // users of the same drawable.
        val newIcon = icon.mutate()
        newIcon.setTintList(ColorStateList.valueOf(color))
        endIconView.setImageDrawable(newIcon)
    }
}

/**
 * A button is focusable if it has a click listener or a long-click listener, and only the click
 * listener makes it pressable.
 */
fun CheckableImageButton.setupClickableState(
    onLongClickListener: View.OnLongClickListener?
) {
    val clickable: Boolean = hasOnClickListeners()
    val longClickable = onLongClickListener != null
    val focusable = clickable || longClickable
    isFocusable = focusable
    isClickable = clickable
    isPressable = clickable
    isLongClickable = longClickable
    // Set if focusable to important for accessibility for traversal
    importantForAccessibility =
        if (focusable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
}

fun Drawable.setDrawableTint(color: Int) {
    setTint(color)
}

/**
 * Writes count question marks joined by commas, e.g. 3 gives "?,?,?". A count of 0 or less appends
 * nothing.
 */
fun StringBuilder.appendPlaceholders(count: Int) {
    for (i in 0 until count) {
        append("?")
        if (i < count - 1) {
            append(",")
        }
    }
}

/**
 * A stateful tint list is reduced to the one color matching the combined layout and icon state. A
 * stateless or null list is applied as it is, and the tint mode only changes when one is given.
 */
fun TextInputLayout.applyIconTint(
    iconView: CheckableImageButton,
    iconColors: ColorStateList?,
    iconTintMode: PorterDuff.Mode?
) {
    var icon: Drawable? = iconView.drawable
    if (icon != null) {
        icon = icon.mutate()
        if (iconColors != null && iconColors.isStateful) {
            val compoundDrawableState: IntArray = getDrawableState()
            val endIconDrawableState: IntArray = iconView.drawableState
            val nextState =
                compoundDrawableState.copyOf(compoundDrawableState.size + endIconDrawableState.size)
            System.arraycopy(
                endIconDrawableState,
                0,
                nextState,
                compoundDrawableState.size,
                endIconDrawableState.size
            )
             icon.setTintList(
                ColorStateList.valueOf(
                    iconColors.getColorForState(
                        nextState,
                        iconColors.defaultColor
                    )
                )
            )
        } else {
            icon.setTintList(iconColors)
        }
        if (iconTintMode != null) {
            icon.setTintMode(iconTintMode)
        }
    }
    // The drawable is set again only when mutate() returned a new instance, so an unchanged
    // drawable is not reassigned.
    if (iconView.drawable !== icon) {
        iconView.setImageDrawable(icon)
    }
}

/**
 * Reads the theme saved as JSON under THEME_KEY and maps its ordinal plus one to a night mode.
 * Ordinal 0 gives no night mode, ordinal 1 gives night mode, and ordinal 2 follows the system. A
 * detached fragment, a missing key or any other ordinal also follows the system.
 */
fun androidx.fragment.app.Fragment.applyThemeNightMode() {
    val fragmentContext = context
    var themes: Themes? = null
    if (fragmentContext != null) {
        val preferences = fragmentContext.getPreferences()
        // Gson returns null for a null string, so a missing key leaves themes null.
        themes = Gson().fromJson(preferences.getString("THEME_KEY", null), Themes::class.java)
    }
    val mode = if (themes == null) -1
    else themes.ordinal + 1
        when(mode){
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            3 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
}

fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

fun Int.checkNonNegative(
    name: String
) {
    if (this < 0) {
        throw IllegalArgumentException("$name cannot be negative but was: $this")
    }
}

/**
 * Throws with a fixed message meant for dependency-provider methods, whatever the caller is.
 */
fun checkNotNull(`object`: Any?) {
    if (`object` == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Converts this amount from [sourceUnit] to [targetUnit].
 */
public fun Long.convertDuration(
    sourceUnit: DurationUnit,
    targetUnit: DurationUnit
): Long =
    targetUnit.toTimeUnit().convert(this, sourceUnit.toTimeUnit())

/**
 * Maps stored integers to scale types. Value 4, and any other value not listed, falls through to
 * CENTER.
 */
fun Int.toScaleType(): ImageView.ScaleType {
    return when (this) {
        0 -> ImageView.ScaleType.FIT_XY
        1 -> ImageView.ScaleType.FIT_START
        2 -> ImageView.ScaleType.FIT_CENTER
        3 -> ImageView.ScaleType.FIT_END
        5 -> ImageView.ScaleType.CENTER_CROP
        6 -> ImageView.ScaleType.CENTER_INSIDE
        else -> ImageView.ScaleType.CENTER
    }
}

const val DEFAULT_VALUE = 0.toInt()

// Log Helpers
fun logDebug(tagSuffix: String, message: String, formatArg: Any?){
    val tag = getLogTag(tagSuffix)
     // formatArg fills the single format specifier in message, and nothing is formatted when the
     // tag is not loggable at DEBUG.
     if(Log.isLoggable(tag,Log.DEBUG)) Log.d(tag, String.format(message, formatArg))
}

fun logError(tagSuffix: String, message: String, exception: Exception){
    val tag = getLogTag(tagSuffix)
    if(Log.isLoggable(tag, Log.ERROR)) Log.e(tag, message, exception)
}

/**
 * Returns the generated component of the application that [context] belongs to.
 * Throws an [IllegalArgumentException] if the application has no generated component.
 */
fun getBroadcastReceiverEntryPoint(context: Context): Any {
    val application = Contexts.getApplication(context.applicationContext)
    val isComponentManager = application is GeneratedComponentManager<*>
    val applicationClass = application.javaClass
    if (!isComponentManager) {
        throw IllegalArgumentException(
            "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: "
                    + applicationClass
        )
    }
    // The !! throws if the component manager returns null.
    return (application as GeneratedComponentManager<*>).generatedComponent()!!
}

// Android Context Utils
fun Context.getColorStateList(
    array: TypedArray,
    index: Int
): ColorStateList? {

    // A resource reference is resolved through ContextCompat first. If there is no such reference,
    // or it yields no list, the TypedArray's own reading is used.
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            val value = ContextCompat.getColorStateList(this, resourceId)
            if (value != null) {
                return value
            }
        }
    }

    return array.getColorStateList(index)
}

fun Context.getDimensionPixelSize2(
    array: TypedArray,
    index: Int,
    defaultValue: Int
): Int {
    val resolvedValue = TypedValue()
    // When the value is a theme attribute reference such as ?attr/x, resolved through the current
    // theme. The temporary array is recycled before the size is returned.
    if (array.getValue(index, resolvedValue) && resolvedValue.type == TypedValue.TYPE_ATTRIBUTE) {
        theme.obtainStyledAttributes(intArrayOf(resolvedValue.data)).run {
            val dimensionPixelSize = getDimensionPixelSize(0, defaultValue)
            recycle()
            return dimensionPixelSize
        }
    }
    return array.getDimensionPixelSize(index, defaultValue)
}

/**
 * Looks up the platform method by reflection. If the class or method is absent, the call throws,
 * or the result is not a Set whose elements are all IntArray, the result is an empty set.
 */
val isEmojiConsistencySet: Set<*>
    get() = try {
        @SuppressLint("PrivateApi") val clazz = Class.forName("android.text.EmojiConsistency")
        val method = clazz.getMethod("getEmojiConsistencySet")
        val result = method.invoke(null)
        when {
            result == null -> emptySet<Any>()
            result !is Set<*> -> emptySet<Any>()
            !result.all { e -> e is IntArray } -> emptySet<Any>()
            else -> result
        }
    } catch (throwable: Throwable) {
        emptySet<Any>()
    }

fun Context.getPreferences(): SharedPreferences =
    getSharedPreferences(packageName, Context.MODE_PRIVATE)

/**
 * Reads the JSON saved under TIME_FORMAT and passes it to the callback, or SYS_DEFAULT when the
 * key is missing.
 */
fun Context.loadTimeFormat(
    host: TimeFormatHost?,
    onComplete: () -> Unit,
    onFormatLoaded: (TimeFormat) -> Unit
) {
    val callback = TimeFormatCallback(host, onComplete, onFormatLoaded, 1)
    val preferences = getPreferences()
    val format = Gson().fromJson(preferences.getString("TIME_FORMAT", null), TimeFormat::class.java)
    if (format == null) {
        callback.invoke(TimeFormat.SYS_DEFAULT)
        return
    }
    callback.invoke(format)
}

/**
 * On releases before O the tag is cut to 23 characters. For example, suffix "ScheduleReceiver"
 * gives the 25-character "TRuntime.ScheduleReceiver", which becomes "TRuntime.ScheduleReceiv".
 */
fun getLogTag(suffix: String): String =
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        val tag = "TRuntime.$suffix"
        // Older platforms limit log tags to 23 characters
        if (tag.length > 23) tag.substring(0, 23) else tag
    }
    else "TRuntime.$suffix"

/**
 * Base class whose hooks do nothing by default, so subclasses override only the ones they need.
 */
abstract class UiCompatCallbacks {
    open fun onButtonAttached(button: FloatingActionButton) {}

    open fun onDetached() {}
}

/**
 * The helpers the app calls as UiCompatUtils.x(...), from Kotlin and Java alike.
 */
object UiCompatUtils {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = context.getPreferences()

    @JvmStatic
    fun checkNotNull(`object`: Any?) = app.compat.checkNotNull(`object`)

    /**
     * Behaves exactly like checkNotNull; both throw with the provider message.
     */
    @JvmStatic
    fun checkNotNullFromProvides(`object`: Any?) = app.compat.checkNotNull(`object`)

    @JvmStatic
    fun applyThemeNightMode(fragment: Fragment) = fragment.applyThemeNightMode()

    @JvmStatic
    fun getHiltComponent(context: Context): Any = getBroadcastReceiverEntryPoint(context)

    @JvmStatic
    fun loadTimeFormat(
        context: Context,
        host: TimeFormatHost?,
        onComplete: () -> Unit,
        onFormatLoaded: (TimeFormat) -> Unit
    ) = context.loadTimeFormat(host, onComplete, onFormatLoaded)

    @JvmStatic
    fun setupClickableState(button: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) =
        button.setupClickableState(onLongClickListener)
}
