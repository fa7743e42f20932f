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

import app.main.ThemeMappings
import callbacks.TimeFormatCallback
import time.TimeFormatHost

fun Context.isLargeFontScale(): Boolean {
    val fontScale = resources.configuration.fontScale
    // The threshold is inclusive: a scale of 1.3 gives true and 1.15 gives false.
    return fontScale >= 1.3f
}

/**
 * Every bit of flags must be present in source. With flags of 0 the result is always true.
 */
fun MotionEvent.hasSourceFlags(flags: Int): Boolean = (source and flags) == flags

/**
 * A do-nothing animator as long as the longest startDelay + duration makes the set span every
 * child. For example, 100+300 and 0+350 give 400. It is inserted at index 0 of the caller's list,
 * so that list is modified. An empty list gives a duration of 0.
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
        // The stateful tint is resolved against the layout's states followed by the icon's own
        // states, so a state held by either one selects the color.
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
        // Mutating first keeps the tint from reaching other users of the same drawable.
        val newIcon = icon.mutate()
        newIcon.setTintList(ColorStateList.valueOf(color))
        endIconView.setImageDrawable(newIcon)
    }
}

fun CheckableImageButton.setupClickableState(
    onLongClickListener: View.OnLongClickListener?
) {
    val clickable: Boolean = hasOnClickListeners()
    val longClickable = onLongClickListener != null
    // The button is focusable and important for accessibility when it has either kind of click
    // handler.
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

fun Drawable?.unwrapIfNeeded(): Drawable? {
    return if (this is R.a_2) {
        this as R.b_2
        null
    } else this
}

val t1.i_2?.toCryptoObject: BiometricPrompt.CryptoObject?
    get(){
        // The first non-null of b, a and c wins. d is read only on API 30 (R) and above, where
        // IdentityCredential exists.
        if (this == null) return null
            (b as Cipher?)?.let { return t.u_2.b(it) }
            (a as Signature?)?.let { return t.u_2.a(it) }
            (c as Mac?)?.let { return t.u_2.c(it) }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                (d as IdentityCredential?)?.let { return t.v_2.a(it) }
            }
        return null
    }

/**
 * For example, a count of 3 appends "?,?,?". A count of 0 or less appends nothing.
 */
fun StringBuilder.appendPlaceholders(count: Int) {
    for (i in 0 until count) {
        append("?")
        if (i < count - 1) {
            append(",")
        }
    }
}

fun TextInputLayout.applyIconTint(
    iconView: CheckableImageButton,
    iconColors: ColorStateList?,
    iconTintMode: PorterDuff.Mode?
) {
    var icon: Drawable? = iconView.drawable
    if (icon != null) {
        icon = icon.mutate()
        // A non-stateful or null list is applied to the icon as it is. A stateful one is collapsed
        // to the single color for the combined state.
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
    // The drawable is set again only when mutate() returned a new instance.
    if (iconView.drawable !== icon) {
        iconView.setImageDrawable(icon)
    }
}

fun androidx.fragment.app.C_2.applyThemeNightMode() {
    val fragmentContext = context
    var themes: Themes? = null
    if (fragmentContext != null) {
        val preferences = fragmentContext.getPreferences()
        themes = s4.f_2().b(Themes::class.java, preferences.getString("THEME_KEY", null)) as Themes?
    }
    // -1 is used when there is no context or no stored theme. It and any unmapped value fall
    // through to following the system setting.
    val mode = if (themes == null) -1
    else ThemeMappings.`$SwitchMap$com$planner$todolist$reminders$scheduleplanner$checklist$core$enums$Themes`[themes.ordinal]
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
        // For example, -2 with name "count" throws "count cannot be negative but was: -2".
        throw IllegalArgumentException("$name cannot be negative but was: $this")
    }
}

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
 * 4, 7 and any other value give CENTER.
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

fun buildComponent(provider: String, environment: String): B3.c_2 {
    val version = i4.a_2(provider, environment)
    val builder = B3.c_2.b(i4.a_2::class.java)
    builder.e = 1
    builder.f = B3.a_2(version, 0)
    return builder.b()
}

const val DEFAULT_VALUE = 0.toInt()

// Log Helpers
fun logDebug(tagSuffix: String, message: String, formatArg: Any?){
    val tag = getLogTag(tagSuffix)
     // The message is formatted only when the tag is loggable at DEBUG, with exactly one format
     // argument.
     if(Log.isLoggable(tag,Log.DEBUG)) Log.d(tag, String.format(message, formatArg))
}

fun logError(tagSuffix: String, message: String, exception: Exception){
    val tag = getLogTag(tagSuffix)
    if(Log.isLoggable(tag, Log.ERROR)) Log.e(tag, message, exception)
}

/**
 * The whole sequence is consumed to keep its last element. An empty sequence throws
 * NoSuchElementException.
 */
fun C0.x_2.lastElement(): C0.w_2 = B6.h_2.U(this, B6.l(7)).iterator().let {
    if(!it.hasNext()) throw NoSuchElementException("Sequence is empty.")
    var last = it.next()
    while (it.hasNext()) last = it.next()
    return last as C0.w_2
}

fun buildContextComponent(name: String, configHost: com.google.android.material.internal.h_2): B3.c_2 {
    val builder = B3.c_2.b(i4.a_2::class.java)
    builder.e = 1
    builder.a(B3.m.b(Context::class.java))
    builder.f = B3.r(8, name, configHost)
    return builder.b()
}

/**
 * Returns the generated component of the application that [context] belongs to.
 * Throws an [IllegalArgumentException] if the application has no generated component.
 */
fun getBroadcastReceiverEntryPoint(context: Context): Any {
    val application = k1.v_2.B(context.applicationContext)
    val isComponentManager = application is e6.b_2
    val applicationClass = application.javaClass
    if (!isComponentManager) {
        throw IllegalArgumentException(
            "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: "
                    + applicationClass
        )
    }
    return (application as e6.b_2).f()
}

fun j4.e_2.getRemoteConfigValue(key: String): K4.e_2 {
    val configStore = g
    val cachedConfig = configStore.c
    val config = k4.h_2.b(cachedConfig, key)
    // configStore.c is tried first and its hit is tagged 2. configStore.a runs only on that path.
    // Next comes configStore.d, tagged 1. Otherwise an empty value tagged 0 is returned.
    return if (config != null) {
        configStore.a(key, cachedConfig.c())
        K4.e_2(config, 2)
    } else {
        val staticConfig = k4.h_2.b(configStore.d, key)
        if (staticConfig != null) {
            K4.e_2(staticConfig, 1)
        } else {
            k4.h_2.c(key, "FirebaseRemoteConfigValue")
            K4.e_2("", 0)
        }
    }
}

/**
 * Returns the [ColorStateList] referenced by the resource at [index], or the one that
 * [attributes] resolves for that index.
 */
fun getTintColorStateList(
    context: Context,
    attributes: A.d_2,
    index: Int
): ColorStateList? {
    val array = attributes.p as TypedArray
    if (array.hasValue(index)) {
        val resourceId: Int = array.getResourceId(index, 0)
        if (resourceId != 0) {
            val value: ColorStateList? = N.d_2.getColorStateList(context, resourceId)
            if (value != null) {
                return value
            }
        }
    }
    return attributes.n(index)
}

// Android Context Utils
fun Context.getColorStateList(
    array: TypedArray,
    index: Int
): ColorStateList? {

    // A non-zero resource id goes through N.d_2 first. When the id is 0 or that lookup gives null,
    // the array's own value is used.
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            val value = N.d_2.getColorStateList(this, resourceId)
            if (value != null) {
                return value
            }
        }
    }

    return array.getColorStateList(index)
}

fun Context.getRectDimens(defStyleAttr: Int, defStyleRes: Int): Rect{
    val attributes = com.google.android.material.internal.B_2.o(
        this,
        null,
        H2.a_2.y,
        defStyleAttr,
        defStyleRes,
        IntArray(0)
    )
    // Indices 2, 3, 1 and 0 are left, top, right and bottom. Each default comes from a dimension
    // resource.
    var left = attributes.getDimensionPixelSize(2,
        resources.getDimensionPixelSize(2131166568))
    val top = attributes.getDimensionPixelSize(3,
        resources.getDimensionPixelSize(2131166569))
    var right = attributes.getDimensionPixelSize(1,
        resources.getDimensionPixelSize(2131166567))
    val bottom = attributes.getDimensionPixelSize(0,
        resources.getDimensionPixelSize(2131166566))
    // Recycled only after all four reads, since a recycled TypedArray must not be read.
    attributes.recycle()
    // Swap the horizontal edges for right-to-left layouts
    if (resources.configuration.layoutDirection == 1) {
        val start = right
        right = left
        left = start
    }
    return Rect(left, top, right, bottom)
}

fun Context.getDimensionPixelSize2(
    array: TypedArray,
    index: Int,
    defaultValue: Int
): Int {
    val resolvedValue = TypedValue()
    // A theme attribute reference holds no dimension itself, so it is resolved through the theme.
    // The temporary array is recycled before returning.
    if (array.getValue(index, resolvedValue) && resolvedValue.type == TypedValue.TYPE_ATTRIBUTE) {
        theme.obtainStyledAttributes(intArrayOf(resolvedValue.data)).run {
            val dimensionPixelSize = getDimensionPixelSize(0, defaultValue)
            recycle()
            return dimensionPixelSize
        }
    }
    return array.getDimensionPixelSize(index, defaultValue)
}

fun Context.loadDrawable(resourceId: Int): Drawable? =
    androidx.appcompat.widget.G0_2.b().c(this, resourceId)

/**
 * Returns a [Drawable] associated with a resourceId if one exists in the resourceId contained in a
 * [TypedArray] at a given index. Otherwise, returns the [Drawable] in the [TypedArray].
 */
fun Context.getDrawable(array: TypedArray, index: Int): Drawable? {
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            val value: Drawable? = loadDrawable(resourceId)
            if (value != null) {
                return value
            }
        }
    }
    return array.getDrawable(index)
}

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

fun startFuture(futureProvider: z.g_2): z.i_2 {
    val completer = androidx.concurrent.futures.b_2()
    // completer.a starts as the provider's class and is replaced by the provider's returned tag
    // when that is non-null.
    completer.c = z.j_2()
    val result = z.i_2(completer)
    completer.b = result
    completer.a = futureProvider.javaClass
    try {
        val tag: Any? = futureProvider.a(completer)
        if (tag != null) {
            completer.a = tag
        }
    } catch (ex: Exception) {
        // An exception from the provider goes into the result instead of propagating to the
        // caller.
        result.o.j(ex)
    }
    return result
}

fun Context.getPreferences(): SharedPreferences =
    getSharedPreferences(packageName, Context.MODE_PRIVATE)

fun Context.loadTimeFormat(
    host: TimeFormatHost,
    onComplete: () -> Unit,
    onFormatLoaded: (TimeFormat) -> Unit
) {
    val callback = TimeFormatCallback(host, onComplete, onFormatLoaded, 1)
    val preferences = getPreferences()
    val format = s4.f_2().b(TimeFormat::class.java, preferences.getString("TIME_FORMAT", null)) as TimeFormat?
    if (format == null) {
        callback.invoke(TimeFormat.SYS_DEFAULT)
        return
    }
    callback.invoke(format)
}

fun getLogTag(suffix: String): String =
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        // "TRuntime." is 9 characters, so below API 26 (O) only the first 14 characters of the
        // suffix survive.
        val tag = "TRuntime.$suffix"
        // Older platforms limit log tags to 23 characters
        if (tag.length > 23) tag.substring(0, 23) else tag
    }
    else "TRuntime.$suffix"

abstract class UiCompatCallbacks {
    open fun onButtonAttached(button: FloatingActionButton) {}

    open fun onDetached() {}
}
