/*
 * Defines the ad contract behind AdViewModel: remote config setup, then loading and showing
 * banner, native and interstitial ads, and tearing them down by integer id. Every loader reports
 * through optional callbacks instead of return values, and isPurchased defaults to false.
 */
package com.example.ads_module.domain

import android.app.Activity
import android.content.Context
import android.view.View
import com.example.ads_module.data.BannerAdInfo
import com.example.ads_module.data.InterstitialAdInfo
import com.example.ads_module.data.NativeAdInfo
import com.google.android.gms.ads.AdError
import com.belrivio.firebase.remoteconfig.RemoteConfigModel
import java.util.HashMap

interface AdsRepository {
    val remoteConfigModel: RemoteConfigModel
    /**
     * Interstitial ads live in this HashMap keyed by integer, and the view model exposes the same
     * map.
     */
    val interstitialAdMap: HashMap<Int, InterstitialAdInfo>

    fun initRemoteConfig(
        onSuccess: () -> Unit
    )

    /**
     * Only banners have pause and resume; native and interstitial ads can only be destroyed.
     */
    fun destroyBannerAd(adId: Int)
    fun pauseBannerAd(adId: Int)
    fun resumeBannerAd(adId: Int)
    fun destroyNativeAd(adId: Int)
    fun destroyInterstitialAd(adId: Int)

    /**
     * All callbacks are optional; onLoaded receives the ad's key and the map that holds it.
     */
    fun loadBanner(
        bannerAdInfo: BannerAdInfo,
        context: Context,
        adContainer: View,
        isPurchased: Boolean = false,
        onSkipped: (() -> Unit)? = null,
        onLoaded: ((Int, HashMap<Int, BannerAdInfo>) -> Unit)? = null,
        onFailedToLoad: (() -> Unit)? = null
    )

    fun loadNativeAd(
        nativeAdInfo: NativeAdInfo,
        isPurchased: Boolean = false,
        onSkipped: (() -> Unit)? = null,
        onLoaded: ((Int, HashMap<Int, NativeAdInfo>) -> Unit)? = null,
        onFailedToLoad: (() -> Unit)? = null,
        onClicked: (() -> Unit)? = null
    )

    /**
     * onAlreadyLoaded receives the whole interstitial map rather than a single entry.
     */
    fun loadInterstitialAd(
        adInfo: InterstitialAdInfo,
        isPurchased: Boolean = false,
        onAlreadyLoaded: ((HashMap<Int, InterstitialAdInfo>) -> Unit)? = null,
        onNotLoaded: (() -> Unit)? = null
    )

    /**
     * onFailedToShow is the only callback in this interface that carries the SDK's AdError.
     */
    fun showInterstitialAd(
        adActivity: Activity,
        adInfo: InterstitialAdInfo,
        isPurchased: Boolean = false,
        onSkipped: (() -> Unit)? = null,
        onShown: (() -> Unit)? = null,
        onClicked: (() -> Unit)? = null,
        onDismissed: (() -> Unit)? = null,
        onFailedToShow: ((AdError) -> Unit)? = null

    )
}
