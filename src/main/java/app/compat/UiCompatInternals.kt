// Copies of library internals (Material resources and dialogs, BiometricPrompt crypto objects,
// DrawableCompat, Firebase component and Remote Config internals, CallbackToFutureAdapter) that
// were pasted beside the app's own helpers in UiCompatUtils.kt. Nothing in the app calls them and
// they name obfuscated library classes, so this file stays out of the build (see README).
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

/**
 * When the drawable is an R.a_2 the result is null; any other drawable, and a null receiver, come
 * back unchanged.
 */
fun Drawable?.unwrapIfNeeded(): Drawable? {
    return if (this is R.a_2) {
        this as R.b_2
        null
    } else this
}

/**
 * The checks run in a fixed order (Cipher, then Signature, then Mac, then IdentityCredential), so
 * the first non-null object wins. A null receiver, or one with all four empty, yields null.
 */
val t1.i_2?.toCryptoObject: BiometricPrompt.CryptoObject?
    get(){
        if (this == null) return null
            (b as Cipher?)?.let { return t.u_2.b(it) }
            (a as Signature?)?.let { return t.u_2.a(it) }
            (c as Mac?)?.let { return t.u_2.c(it) }

            // The IdentityCredential check runs only on Android R (API 30) and later; older
            // releases skip it and reach the final null.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                (d as IdentityCredential?)?.let { return t.v_2.a(it) }
            }
        return null
    }

/**
 * Wraps provider and environment in one i4.a_2 and returns a built B3.c_2 whose f field carries
 * that value, with e set to 1.
 */
fun buildComponent(provider: String, environment: String): B3.c_2 {
    val version = i4.a_2(provider, environment)
    val builder = B3.c_2.b(i4.a_2::class.java)
    builder.e = 1
    builder.f = B3.a_2(version, 0)
    return builder.b()
}

/**
 * Walks the entire sequence and keeps only the last item, so a sequence a, b, c returns c. An
 * empty sequence throws NoSuchElementException instead of returning null.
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
 * Lookup order is the cached config first, then configStore.d. The results are tagged 2 and 1 in
 * that order. When both miss, k4.h_2.c is called with the key and an empty value tagged 0 is
 * returned. Only a cached hit also calls configStore.a with the key.
 */
fun j4.e_2.getRemoteConfigValue(key: String): K4.e_2 {
    val configStore = g
    val cachedConfig = configStore.c
    val config = k4.h_2.b(cachedConfig, key)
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
    // A non-zero resource id at index wins when it resolves to a list. A zero id, a missing value
    // or a null lookup all fall through to attributes.n(index).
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

fun Context.getRectDimens(defStyleAttr: Int, defStyleRes: Int): Rect{
    val attributes = com.google.android.material.internal.B_2.o(
        this,
        null,
        H2.a_2.y,
        defStyleAttr,
        defStyleRes,
        IntArray(0)
    )
    // Attribute indices 2, 3, 1 and 0 give left, top, right and bottom. Each falls back to its own
    // dimension resource when the style sets nothing.
    var left = attributes.getDimensionPixelSize(2,
        resources.getDimensionPixelSize(2131166568))
    val top = attributes.getDimensionPixelSize(3,
        resources.getDimensionPixelSize(2131166569))
    var right = attributes.getDimensionPixelSize(1,
        resources.getDimensionPixelSize(2131166567))
    val bottom = attributes.getDimensionPixelSize(0,
        resources.getDimensionPixelSize(2131166566))
    // Recycling must follow the last read, because the array cannot be read after it is recycled.
    attributes.recycle()
    // Swap the horizontal edges for right-to-left layouts
    if (resources.configuration.layoutDirection == 1) {
        // For example, left 8 and right 16 under right-to-left become Rect(8 → 16, top, 16 → 8,
        // bottom), that is, Rect(16, top, 8, bottom).
        val start = right
        right = left
        left = start
    }
    return Rect(left, top, right, bottom)
}

fun Context.loadDrawable(resourceId: Int): Drawable? =
    androidx.appcompat.widget.G0_2.b().c(this, resourceId)

/**
 * Returns a [Drawable] associated with a resourceId if one exists in the resourceId contained in a
 * [TypedArray] at a given index. Otherwise, returns the [Drawable] in the [TypedArray].
 */
fun Context.getDrawable(array: TypedArray, index: Int): Drawable? {
    // Same order as getTintColorStateList: a resolvable resource id first, then the array's own
    // drawable.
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

fun startFuture(futureProvider: z.g_2): z.i_2 {
    val completer = androidx.concurrent.futures.b_2()
    // The result is created and linked into the completer before the provider runs, so the
    // provider can complete it through the completer. The provider's class is the default tag, and
    // a non-null tag the provider returns replaces it.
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
        // An exception from the provider is handed to result.o.j, and the same result is still
        // returned rather than the exception being rethrown.
        result.o.j(ex)
    }
    return result
}
