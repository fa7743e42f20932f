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

class AdViewModel(
    private val adsRepository: AdsRepository,
    application: Application
) : AndroidViewModel(application) {


    /** Check if network is available (Connectivity) */
    lateinit var networkObserver: NetworkObserver
    /**
     * networkObserver is lateinit, so reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    val networkStatus: LiveData<*>
        get() = networkObserver

    /**
     * Read through on every access, so this reflects the repository's current value, not a
     * snapshot.
     */
    val remoteConfigModel get() = adsRepository.remoteConfigModel
    /**
     * Returns the repository's own map reference, so changes made through it affect the
     * repository.
     */
    val interstitialAdMap get() = adsRepository.interstitialAdMap

    fun initRemoteConfig(
        callback: () -> Unit
    ) {
        adsRepository.initRemoteConfig(callback)
    }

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
     * view is passed as adContainer. Arguments go positionally, so their order must match the
     * interface; this method's defaults apply, not the interface's.
     */
    fun loadBanner(
        bannerAdInfo: BannerAdInfo,
        context: Context,
        view: View,
        needToDetachParent: Boolean = false,
        onLoaded: (() -> Unit)? = null,
        onFailed: ((Int?, Int?) -> Unit)? = null,
        onClicked: (() -> Unit)? = null
    ) {

        adsRepository.loadBanner(
            bannerAdInfo,
            context,
            view,
            needToDetachParent,
            onLoaded,
            onFailed,
            onClicked
        )
    }

    /**
     * onLoaded, onClicked and onImpression share the type () -> Unit, so a swapped order would
     * still compile.
     */
    fun loadNativeAd(
        nativeAdInfo: NativeAdInfo,
        needToDetachParent: Boolean = false,
        onLoaded: (() -> Unit)? = null,
        onFailed: ((Int?, Int?) -> Unit)? = null,
        onClicked: (() -> Unit)? = null,
        onImpression: (() -> Unit)? = null
    ) {
        adsRepository.loadNativeAd(
            nativeAdInfo,
            needToDetachParent,
            onLoaded,
            onFailed,
            onClicked,
            onImpression
        )
    }

    /**
     * onError comes before onLoaded here, matching the repository signature.
     */
    fun loadInterstitialAd(
        adInfo: InterstitialAdInfo,
        needToDetachParent: Boolean = false,
        onError: ((Int?) -> Unit)? = null,
        onLoaded: (() -> Unit)? = null
    ) {
        adsRepository.loadInterstitialAd(
            adInfo,
            needToDetachParent,
            onError,
            onLoaded
        )
    }

    /**
     * Four callbacks share the type () -> Unit, so the positional order must match the interface
     * exactly.
     */
    fun showInterstitialAd(
        activity: Activity,
        adInfo: InterstitialAdInfo,
        needToDetachParent: Boolean = false,
        onLoaded: (() -> Unit)? = null,
        onShown: (() -> Unit)? = null,
        onDismissed: (() -> Unit)? = null,
        onClicked: (() -> Unit)? = null,
        onError: ((Int?) -> Unit)? = null
    ) {
        adsRepository.showInterstitialAd(
            activity,
            adInfo,
            needToDetachParent,
            onLoaded,
            onShown,
            onDismissed,
            onClicked,
            onError
        )
    }
}
