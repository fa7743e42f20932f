/*
 * Shows ads in the app's screens and gives the ads module its small utilities: logging under one
 * tag, a connectivity check, debug-only toasts and a dump of adapter start-up states. Banner and
 * native ads take the same path into a FrameLayout: with no ad the container is emptied and
 * collapsed through manageFrameLayoutView, otherwise the ad view is detached from any earlier
 * parent, put in as the container's only child and the container is made visible. For native ads,
 * populateNativeAdView picks a layout binding by NativeAdType, fills and registers each asset view
 * on the NativeAdView, and binds the ad only after that.
 */
package com.example.ads_module

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.example.ads_module.data.NativeAdInfo
import com.example.ads_module.databinding.NativeAdBannerBinding
import com.example.ads_module.databinding.NativeAdExitBinding
import com.example.ads_module.databinding.NativeAdLargeBinding
import com.example.ads_module.databinding.NativeAdMediumBinding
import com.example.ads_module.databinding.NativeAdSmallBinding
import com.example.ads_module.enums.NativeAdType
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

private const val TAG = "ADS_MODULE"

/**
 * Logs under one tag; the level follows logTypes.
 */
fun logs(message: String, logTypes: LogType = LogType.DEBUG) {
    when (logTypes) {
        LogType.DEBUG -> Log.d(TAG, message)
        LogType.INFO -> Log.i(TAG, message)
        LogType.ERROR -> Log.e(TAG, message)
    }
}

/**
 * True while the active network reports internet access.
 */
fun isNetworkAvailable(context: Context): Boolean {
    // The safe cast turns a missing or unexpected service into false instead of throwing.
    val manager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    // With no active network, activeNetwork is null and no capabilities come back, so the result
    // is false; the check reads only the declared capability and sends no traffic.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * Ad-load messages are shown as toasts only in debuggable builds.
 */
fun adsToast(context: Context, message: String) {
    // The infix and binds tighter than !=, so this tests the masked debuggable bit: (flags and
    // FLAG_DEBUGGABLE) != 0.
    if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

fun onAdmobInitStatus(initializationStatus: InitializationStatus) {
    // Each map entry splits into the adapter's class name and its status.
    for ((adapter, status) in initializationStatus.adapterStatusMap) {
        logs("Adapter: $adapter state: ${status.initializationState} ${status.description}")
    }
}

/**
 * Hides an ad container whose ad is missing or failed to load.
 */
fun manageFrameLayoutView(frameLayout: FrameLayout) {
    // Removing the children drops a stale ad before the container is collapsed, so a reused
    // container never shows an old ad.
    frameLayout.removeAllViews()
    frameLayout.visibility = View.GONE
}

/**
 * Moves the loaded banner into container. A null adView hides the container.
 */
fun displayBannerAd(container: FrameLayout, adView: AdView?) {
    if (adView == null) {
        manageFrameLayoutView(container)
        return
    }
    (adView.parent as? ViewGroup)?.removeView(adView)
    container.removeAllViews()
    container.addView(adView)
    container.visibility = View.VISIBLE
}

/**
 * Inflates the layout for type into container and fills it from the loaded ad. With no loaded ad
 * the container is hidden. A non-zero ctaButtonColor tints the call-to-action button.
 */
fun Activity.populateNativeAdView(
    container: FrameLayout,
    type: NativeAdType,
    nativeAdInfo: NativeAdInfo?,
    ctaButtonColor: Int
) {
    val nativeAd = nativeAdInfo?.nativeAd
    // A finishing or destroyed activity gets no inflated ad; its container is just hidden.
    if (nativeAd == null || isFinishing || isDestroyed) {
        manageFrameLayoutView(container)
        return
    }
    val inflater = LayoutInflater.from(this)
    val adView: NativeAdView
    val headline: TextView
    val body: TextView
    val cta: Button
    val icon: ImageView
    var mediaView: MediaView? = null
    // Every branch assigns all five vals, and the when covers each NativeAdType, so they are
    // definitely assigned afterwards; mediaView stays null for SMALL, NATIVE_BANNER and
    // NATIVE_EXIT.
    when (type) {
        NativeAdType.SMALL -> NativeAdSmallBinding.inflate(inflater).let {
            adView = it.nativeAdView; headline = it.adHeadline; body = it.body; cta = it.cta; icon = it.icon
        }
        NativeAdType.MEDIUM -> NativeAdMediumBinding.inflate(inflater).let {
            adView = it.nativeAdView; headline = it.adHeadline; body = it.body; cta = it.cta; icon = it.icon
            mediaView = it.mediaView
        }
        NativeAdType.LARGE -> NativeAdLargeBinding.inflate(inflater).let {
            adView = it.nativeAdView; headline = it.adHeadline; body = it.body; cta = it.cta; icon = it.icon
            mediaView = it.mediaView
        }
        NativeAdType.NATIVE_BANNER -> NativeAdBannerBinding.inflate(inflater).let {
            adView = it.nativeAdView; headline = it.adHeadline; body = it.body; cta = it.cta; icon = it.icon
        }
        NativeAdType.NATIVE_EXIT -> NativeAdExitBinding.inflate(inflater).let {
            adView = it.nativeAdView; headline = it.adHeadline; body = it.body; cta = it.cta; icon = it.icon
        }
    }

    headline.text = nativeAd.headline
    adView.headlineView = headline

    // INVISIBLE keeps the text's space so the layout does not shift; the icon below uses GONE and
    // does give up its space.
    if (nativeAd.body == null) {
        body.visibility = View.INVISIBLE
    } else {
        body.visibility = View.VISIBLE
        body.text = nativeAd.body
    }
    adView.bodyView = body

    if (nativeAd.callToAction == null) {
        cta.visibility = View.INVISIBLE
    } else {
        cta.visibility = View.VISIBLE
        cta.text = nativeAd.callToAction
        // Zero means keep the layout's own tint, so a fully transparent colour (0x00000000) cannot
        // be used as a tint; any other ARGB value such as 0xFF673AB7 replaces it.
        if (ctaButtonColor != 0) {
            cta.backgroundTintList = ColorStateList.valueOf(ctaButtonColor)
        }
    }
    adView.callToActionView = cta

    val adIcon = nativeAd.icon
    if (adIcon == null) {
        icon.visibility = View.GONE
    } else {
        icon.visibility = View.VISIBLE
        icon.setImageDrawable(adIcon.drawable)
    }
    adView.iconView = icon

    // Only layouts with a media view (MEDIUM and LARGE) register one; media content is set only
    // when the ad has some.
    mediaView?.let {
        nativeAd.mediaContent?.let { content -> it.mediaContent = content }
        adView.mediaView = it
    }

    // Binding comes after every asset view is assigned, so the ad is tied to the full set of
    // views.
    adView.setNativeAd(nativeAd)
    (adView.parent as? ViewGroup)?.removeView(adView)
    container.removeAllViews()
    container.addView(adView)
    container.visibility = View.VISIBLE
}

/**
 * The extension above compiles to a static method with an Activity first parameter and the same
 * signature as this one, so this function needs its own JVM name.
 */
@JvmName("populateNativeAdViewFor")
fun populateNativeAdView(
    activity: Activity,
    container: FrameLayout,
    type: NativeAdType,
    nativeAdInfo: NativeAdInfo?,
    ctaButtonColor: Int
) {
    activity.populateNativeAdView(container, type, nativeAdInfo, ctaButtonColor)
}
