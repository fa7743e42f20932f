package com.example.ads_module.domain

import android.app.Activity
import android.content.Context
import android.view.View
import com.example.ads_module.data.BannerAdInfo
import com.example.ads_module.data.InterstitialAdInfo
import com.example.ads_module.data.NativeAdInfo
import com.belrivio.firebase.remoteconfig.RemoteConfigModel
import java.util.HashMap

interface AdsRepository {
    val remoteConfigModel: RemoteConfigModel
    /**
     * Exposed as a mutable HashMap, so callers can add or remove interstitial entries directly.
     */
    val interstitialAdMap: HashMap<Int, InterstitialAdInfo>

    /**
     * onSuccess takes no arguments, and there is no failure callback.
     */
    fun initRemoteConfig(
        onSuccess: () -> Unit
    )

    /**
     * Lifecycle calls address ads by Int id only; what each id maps to is up to the
     * implementation.
     */
    fun destroyBannerAd(adId: Int)
    fun pauseBannerAd(adId: Int)
    fun resumeBannerAd(adId: Int)
    fun destroyNativeAd(adId: Int)
    fun destroyInterstitialAd(adId: Int)

    /**
     * All callbacks are optional; onFailed receives two nullable Ints.
     */
    fun loadBanner(
        bannerAdInfo: BannerAdInfo,
        context: Context,
        adContainer: View,
        needToDetachParent: Boolean = false,
        onLoaded: (() -> Unit)? = null,
        onFailed: ((Int?, Int?) -> Unit)? = null,
        onClicked: (() -> Unit)? = null
    )

    fun loadNativeAd(
        nativeAdInfo: NativeAdInfo,
        needToDetachParent: Boolean = false,
        onLoaded: (() -> Unit)? = null,
        onFailed: ((Int?, Int?) -> Unit)? = null,
        onClicked: (() -> Unit)? = null,
        onImpression: (() -> Unit)? = null
    )

    fun loadInterstitialAd(
        adInfo: InterstitialAdInfo,
        needToDetachParent: Boolean = false,
        onError: ((Int?) -> Unit)? = null,
        onLoaded: (() -> Unit)? = null
    )

    fun showInterstitialAd(
        adActivity: Activity,
        adInfo: InterstitialAdInfo,
        needToDetachParent: Boolean = false,
        onLoaded: (() -> Unit)? = null,
        onShown: (() -> Unit)? = null,
        onDismissed: (() -> Unit)? = null,
        onClicked: (() -> Unit)? = null,
        onError: ((Int?) -> Unit)? = null

    )
}
