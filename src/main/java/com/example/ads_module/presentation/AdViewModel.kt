/*
 * Holds the ad repository inside an AndroidViewModel. Each ad method hands its arguments straight
 * to AdsRepository, unchanged and in the same order, so what the callbacks mean is decided by the
 * repository. Remote config and the interstitial map are read through on each access rather than
 * cached. networkObserver must be assigned before networkStatus is read.
 */
package com.example.ads_module.presentation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.example.ads_module.NetworkObserver
import com.example.ads_module.data.BannerAdInfo
import com.example.ads_module.data.InterstitialAdInfo
import com.example.ads_module.data.NativeAdInfo
import com.example.ads_module.domain.AdsRepository
import com.google.android.gms.ads.AdError

class AdViewModel(
    private val adsRepository: AdsRepository,
    application: Application
) : AndroidViewModel(application) {


    /** Check if network is available (Connectivity) */
    lateinit var networkObserver: NetworkObserver
    /**
     * Returns the observer itself as LiveData; reading this before networkObserver is set throws
     * UninitializedPropertyAccessException.
     */
    val networkStatus: LiveData<*>
        get() = networkObserver

    /**
     * Custom getters re-read the repository on each access, so these reflect whatever objects it
     * currently holds.
     */
    val remoteConfigModel get() = adsRepository.remoteConfigModel
    val interstitialAdMap get() = adsRepository.interstitialAdMap

    /**
     * The callback becomes the repository's onSuccess.
     */
    fun initRemoteConfig(
        callback: () -> Unit
    ) {
        adsRepository.initRemoteConfig(callback)
    }

    /**
     * Destroy, pause and resume pass the id through as given; the repository decides what an
     * unknown id does.
     */
    fun destroyBannerAd(adId: Int) {
        adsRepository.destroyBannerAd(adId)
    }

    fun pauseBannerAd(adId: Int) {
        adsRepository.pauseBannerAd(adId)
    }

    fun resumeBannerAd(adId: Int) {
        adsRepository.resumeBannerAd(adId)
    }

    fun destroyNativeAd(adId: Int) {
        adsRepository.destroyNativeAd(adId)
    }

    fun destroyInterstitialAd(adId: Int) {
        adsRepository.destroyInterstitialAd(adId)
    }

    /**
     * Parameter view becomes the repository's adContainer; the defaults declared here are the ones
     * that apply, and they match the repository's false and null.
     */
    fun loadBanner(
        bannerAdInfo: BannerAdInfo,
        context: Context,
        view: View,
        isPurchased: Boolean = false,
        onSkipped: (() -> Unit)? = null,
        onLoaded: ((Int, HashMap<Int, BannerAdInfo>) -> Unit)? = null,
        onFailedToLoad: (() -> Unit)? = null
    ) {

        adsRepository.loadBanner(
            bannerAdInfo,
            context,
            view,
            isPurchased,
            onSkipped,
            onLoaded,
            onFailedToLoad
        )
    }

    /**
     * onSkipped, onFailedToLoad and onClicked share the type () -> Unit, so a swapped order would
     * still compile.
     */
    fun loadNativeAd(
        nativeAdInfo: NativeAdInfo,
        isPurchased: Boolean = false,
        onSkipped: (() -> Unit)? = null,
        onLoaded: ((Int, HashMap<Int, NativeAdInfo>) -> Unit)? = null,
        onFailedToLoad: (() -> Unit)? = null,
        onClicked: (() -> Unit)? = null
    ) {
        adsRepository.loadNativeAd(
            nativeAdInfo,
            isPurchased,
            onSkipped,
            onLoaded,
            onFailedToLoad,
            onClicked
        )
    }

    /**
     * onAlreadyLoaded comes before onNotLoaded here, matching the repository signature.
     */
    fun loadInterstitialAd(
        adInfo: InterstitialAdInfo,
        isPurchased: Boolean = false,
        onAlreadyLoaded: ((HashMap<Int, InterstitialAdInfo>) -> Unit)? = null,
        onNotLoaded: (() -> Unit)? = null
    ) {
        adsRepository.loadInterstitialAd(
            adInfo,
            isPurchased,
            onAlreadyLoaded,
            onNotLoaded
        )
    }

    /**
     * Arguments pass in declared order; onSkipped, onShown, onClicked and onDismissed share () ->
     * Unit, so a reordering here would still compile but route events to the wrong handlers.
     */
    fun showInterstitialAd(
        activity: Activity,
        adInfo: InterstitialAdInfo,
        isPurchased: Boolean = false,
        onSkipped: (() -> Unit)? = null,
        onShown: (() -> Unit)? = null,
        onClicked: (() -> Unit)? = null,
        onDismissed: (() -> Unit)? = null,
        onFailedToShow: ((AdError) -> Unit)? = null
    ) {
        adsRepository.showInterstitialAd(
            activity,
            adInfo,
            isPurchased,
            onSkipped,
            onShown,
            onClicked,
            onDismissed,
            onFailedToShow
        )
    }
}
