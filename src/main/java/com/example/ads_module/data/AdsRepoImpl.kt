/*
 * Loads, caches, shows and destroys interstitial, native and banner ads through the Google Mobile
 * Ads SDK, and fetches the remote configuration the app reads ad settings from. Each load or show
 * call first runs a chain of gates (consent flag, remote-config switch, network availability,
 * purchase state) and reports a skip through its callback as soon as one fails. Loaded ads live in
 * three companion-object maps keyed by adKey, so every instance shares one cache per ad kind, and
 * a later request for a cached key reuses the ad instead of loading again. Load failures,
 * dismissals and the destroy methods remove the key, which lets the next call request a fresh ad.
 */
package com.example.ads_module.data

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.example.ads_module.LogType
import com.example.ads_module.adsToast
import com.example.ads_module.domain.AdsRepository
import com.example.ads_module.enums.BannerType
import com.example.ads_module.isNetworkAvailable
import com.example.ads_module.logs
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.belrivio.firebase.remoteconfig.RemoteConfigModel
import com.belrivio.firebase.remoteconfig.RemoteConfigRepo
import java.util.HashMap

/**
 * The context given here is used for network checks, SDK loads and toasts in every method except
 * loadBanner, which takes its own context parameter and shadows this one.
 */
class AdsRepoImpl(val context: Context) : AdsRepository {

    /**
     * State here belongs to the class, not to an instance, so flags and maps are shared by every
     * AdsRepoImpl in the process.
     */
    companion object {
        /**
         * When true, loadNativeAd skips each request that gets past the consent, remote-config,
         * network and purchase checks; only disableNativeAd and enableNativeAd change it.
         */
        private var isNativeAdDisable = false
        /**
         * Keyed by adKey. An entry whose adIsLoading is true and whose ad is null marks a request
         * in flight, and an entry with a non-null ad marks an ad ready to show.
         */
        val interstitialAdMapRepo = hashMapOf<Int, InterstitialAdInfo>()
        /**
         * Each entry holds the AdView created in loadBanner; the entry is removed on load failure
         * or by destroyBannerAd.
         */
        val bannerAdMapRepo = hashMapOf<Int, BannerAdInfo>()
        /**
         * An entry is added before the request goes out, so a second loadNativeAd for the same key
         * returns early while the first is still loading.
         */
        val nativeAdMapRepo = hashMapOf<Int, NativeAdInfo>()

        /**
         * Affects only later loadNativeAd calls; ads already in nativeAdMapRepo stay cached and
         * are not destroyed.
         */
        fun disableNativeAd() {
            isNativeAdDisable = true
        }

        fun enableNativeAd() {
            isNativeAdDisable = false
        }

        /**
         * Set true when an interstitial reaches full screen and back to false on dismissal or
         * failure to show, so callers can poll isDisabledOtherContentOnInterstitialAds to hold
         * back other content while one is on screen.
         */
        private var disableOtherContentOnInterstitialAds = false

        fun isDisabledOtherContentOnInterstitialAds(): Boolean {
            return disableOtherContentOnInterstitialAds
        }
    }

    /**
     * Exposes the same map object as interstitialAdMapRepo, so changes made through either name
     * are seen through both.
     */
    override val interstitialAdMap: HashMap<Int, InterstitialAdInfo> = interstitialAdMapRepo
    private val remoteConfigRepo = RemoteConfigRepo(context)
    /**
     * Holds a default RemoteConfigModel until initRemoteConfig's fetch succeeds; the private
     * setter means only that success path replaces it.
     */
    override var remoteConfigModel: RemoteConfigModel = RemoteConfigModel()
        private set

    /**
     * The callback is invoked from both the success and the error path, so startup can continue
     * either way; on error remoteConfigModel keeps whatever value it had before.
     */
    override fun initRemoteConfig(
        callback: () -> Unit,
    ) {
        remoteConfigRepo.init(
            callback = { remoteModel ->

                val adConfigModel = remoteModel.adConfigModel
                val abTestingValue = remoteModel.adConfigModel
                val homeAdPlacementModel = remoteModel.homeAdPlacement
                logs("Remote config fetched adConfigModel: $adConfigModel and abTestingValue: $abTestingValue" + "and homeAdPlacement: $homeAdPlacementModel")

                remoteConfigModel = remoteModel
                callback()
            }, onError = { callback() })
    }

    /**
     * Every failed gate calls onNotLoaded and returns. After the gates, a key with a request in
     * flight returns with no callback at all, and a key with a cached ad calls onAlreadyLoaded
     * with the whole map. A fresh load calls neither callback when it completes; it only updates
     * the map.
     */
    override fun loadInterstitialAd(
        adInfo: InterstitialAdInfo,
        isPurchased: Boolean,
        onAlreadyLoaded: ((HashMap<Int, InterstitialAdInfo>) -> Unit)?,
        onNotLoaded: (() -> Unit)?
    ) {
        val canRequestAd = adInfo.canRequestAd
        if (canRequestAd) {
            logs("consent form found")
        } else {
            onNotLoaded?.invoke()
            logs("consent form not found")
            return
        }

        if (!adInfo.remoteConfig) {
            logs(
                "Interstitial ad by name: ${adInfo.adName} is disabled from remote config",
                logTypes = LogType.INFO
            )
            onNotLoaded?.invoke()
            return
        }

        if (!isNetworkAvailable(context)) {
            logs("Unable to load ad due to network unavailable", logTypes = LogType.INFO)
            onNotLoaded?.invoke()
            return
        }
        if (isPurchased) {
            logs("Ad will not load because app is purchased!", logTypes = LogType.INFO)
            onNotLoaded?.invoke()
            return
        }

        if (interstitialAdMapRepo.containsKey(adInfo.adKey)) {
            val cachedInterstitialAdInfo = interstitialAdMapRepo.get(adInfo.adKey)

            // Loading counts only while ad is still null, so this check cannot hide an ad that
            // already arrived.
            if (cachedInterstitialAdInfo?.adIsLoading == true && cachedInterstitialAdInfo.ad == null) {
                logs("interstitialAd is loading")
                return
            }

            if (cachedInterstitialAdInfo?.ad != null) {
                logs(
                    "Ad already loaded by adName: ${adInfo.adName}",
                    logTypes = LogType.INFO
                )
                onAlreadyLoaded?.invoke(interstitialAdMapRepo)
                return
            }
        }

        // adInfo itself becomes the map value, so the loading flag set next and the loaded ad are
        // written onto the caller's object.
        interstitialAdMapRepo.put(adInfo.adKey, adInfo)

        // Setting the flag before InterstitialAd.load means a repeat call made before the SDK
        // answers hits the in-flight check above and returns.
        interstitialAdMapRepo.get(adInfo.adKey)?.adIsLoading = true

        InterstitialAd.load(context,
            adInfo.adUnitId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(interstitialAdError: LoadAdError) {
                    logs(
                        "Interstitial failed to load: domain: ${interstitialAdError.domain}, code: ${interstitialAdError.code}, message: ${interstitialAdError.message}",
                        logTypes = LogType.ERROR
                    )
                    // Clearing the fields also resets the caller's adInfo, since that same object
                    // is the map value; once the key is gone, the next load call starts a new
                    // request.
                    interstitialAdMapRepo.get(adInfo.adKey)?.ad = null
                    interstitialAdMapRepo.get(adInfo.adKey)?.adIsLoading = false
                    interstitialAdMapRepo.remove(adInfo.adKey)
                }

                override fun onAdLoaded(intAd: InterstitialAd) {
                    val message = "Interstitial ad loaded by adName: ${adInfo.adName}"
                    logs(message)
                    adsToast(context, message)
                    // Re-putting the entry after a successful load restores the key even if
                    // destroyInterstitialAd removed it while the request was in flight.
                    adInfo.ad = intAd
                    interstitialAdMapRepo.put(adInfo.adKey, adInfo)
                    interstitialAdMapRepo.get(adInfo.adKey)?.adIsLoading = false
                }
            })
    }

    /**
     * Runs the same four gates as loading and calls onSkipped on any failure, then calls onSkipped
     * again if no ad is cached for the key. An ad is shown at most once: dismissal or a failure to
     * show removes the key, so a new load is needed before the next show.
     */
    override fun showInterstitialAd(
        activity: Activity,
        adInfo: InterstitialAdInfo,
        isPurchased: Boolean,
        onSkipped: (() -> Unit)?,
        onShown: (() -> Unit)?,
        onClicked: (() -> Unit)?,
        onDismissed: (() -> Unit)?,
        onFailedToShow: ((AdError) -> Unit)?
    ) {

        val canRequestAd = adInfo.canRequestAd
        if (canRequestAd) {
            logs("consent form found")
        } else {
            onSkipped?.invoke()
            logs("consent form not found")
            return
        }
        if (!adInfo.remoteConfig) {
            logs(
                "Interstitial ad by name: ${adInfo.adName} is disabled from remote config",
                logTypes = LogType.INFO
            )
            onSkipped?.invoke()
            return
        }

        if (!isNetworkAvailable(context)) {
            logs("Unable to load ad due to network unavailable", logTypes = LogType.INFO)
            onSkipped?.invoke()
            return
        }
        if (isPurchased) {
            logs("Ad will not load because app is purchased!", logTypes = LogType.INFO)
            onSkipped?.invoke()
            return
        }


        var intAd = interstitialAdMapRepo.get(adInfo.adKey)?.ad
        if (intAd == null) {
            logs("Ad not found because it is null by adName: ${adInfo.adName}", logTypes = LogType.INFO)
            onSkipped?.invoke()
            return
        }

        intAd.show(activity)
        // Maps SDK events to the caller's callbacks: onShown on full screen, onClicked,
        // onDismissed, and onFailedToShow with the AdError. Impressions are only logged.
        intAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                onClicked?.invoke()
                logs("Ad clicked by adName: ${adInfo.adName}", logTypes = LogType.INFO)
            }

            override fun onAdDismissedFullScreenContent() {
                intAd = null
                // Dropping the key here means a showInterstitialAd call for the same key skips
                // until a new load finishes.
                interstitialAdMapRepo.remove(adInfo.adKey)
                onDismissed?.invoke()
                val message = "Ad dismissed by adName: ${adInfo.adName}"
                adsToast(context, message)
                logs(message, logTypes = LogType.DEBUG)
                disableOtherContentOnInterstitialAds = false
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                intAd = null
                interstitialAdMapRepo.remove(adInfo.adKey)
                onFailedToShow?.invoke(adError)
                logs(
                    "Ad failed to show by adName: ${adInfo.adName}",
                    logTypes = LogType.ERROR
                )
                disableOtherContentOnInterstitialAds = false
            }

            override fun onAdImpression() {
                logs("Ad impression by adName: ${adInfo.adName}", logTypes = LogType.INFO)
            }

            override fun onAdShowedFullScreenContent() {
                onShown?.invoke()

                val message = "Ad showed by adName: ${adInfo.adName}"
                adsToast(context, message)
                logs(
                    message,
                    logTypes = LogType.INFO
                )
                disableOtherContentOnInterstitialAds = true
            }
        }
    }

    /**
     * Gates run in order: consent, remote config, network, purchase, then the isNativeAdDisable
     * flag. A key already in the map ends the call, with onLoaded only if its ad is present. For
     * example, two quick calls for key 3: the first stores the entry and starts loading, the
     * second finds nativeAd still null and returns without any callback, so only the first call's
     * onLoaded runs.
     */
    override fun loadNativeAd(
        nativeAdInfo: NativeAdInfo,
        isPurchased: Boolean,
        onSkipped: (() -> Unit)?,
        onLoaded: ((Int, HashMap<Int, NativeAdInfo>) -> Unit)?,
        onFailedToLoad: (() -> Unit)?,
        onClicked: (() -> Unit)?,
    ) {
        // Logs every cached entry on each call, including calls that are skipped below.
        for (entry in nativeAdMapRepo.entries) {
            val key = entry.key
            val nativeInfo = entry.value
            logs("key: $key// nativeInfo: $nativeInfo")
        }

        var canRequestAd: Boolean = nativeAdInfo.canRequestAd
        if (canRequestAd) {
            logs("consent found requesting native ad")
        } else {
            logs(
                "consent not found cannot request native ad by name: ${nativeAdInfo.adName}",
                logTypes = LogType.INFO
            )
            onSkipped?.invoke()
            return
        }
        if (!nativeAdInfo.remoteConfig) {
            onSkipped?.invoke()
            logs(
                "Native ad by name: ${nativeAdInfo.adName} is disabled from remote config",
                logTypes = LogType.INFO
            )
            return
        }
        val networkAvailable = isNetworkAvailable(context)
        if (!networkAvailable) {
            logs("Unable to load native ad due to network unavailable", logTypes = LogType.INFO)
            // The offline check runs before the purchase and disable checks, so a cached native ad
            // is still delivered offline even when isPurchased is true or native ads are disabled.
            if (nativeAdMapRepo.containsKey(nativeAdInfo.adKey) && nativeAdMapRepo[nativeAdInfo.adKey]?.nativeAd != null) {
                logs(
                    "Native ad already loaded by adName: ${nativeAdInfo.adName}",
                    logTypes = LogType.DEBUG
                )
                onLoaded?.invoke(nativeAdInfo.adKey, nativeAdMapRepo)
                return
            }
            onSkipped?.invoke()
            return
        }
        if (isPurchased) {
            logs(
                "Ad will not load because app is purchased!",
                logTypes = LogType.INFO
            )
            onSkipped?.invoke()
            return
        }
        if (isNativeAdDisable) {
            logs(
                "Ad will not load because native ads are disabled!",
                logTypes = LogType.INFO
            )
            onSkipped?.invoke()
            return
        }


        if (nativeAdMapRepo.containsKey(nativeAdInfo.adKey)) {
            if (nativeAdMapRepo[nativeAdInfo.adKey]?.nativeAd != null) {
                logs(
                    "Native ad already loaded by adName: ${nativeAdInfo.adName}",
                    logTypes = LogType.DEBUG
                )
                onLoaded?.invoke(nativeAdInfo.adKey, nativeAdMapRepo)
            }
            return
        }

        // Storing the entry before the request makes it the in-flight marker that the containsKey
        // check above relies on.
        nativeAdMapRepo[nativeAdInfo.adKey] = nativeAdInfo

        val nativeInfos = nativeAdMapRepo[nativeAdInfo.adKey]
        // nativeInfos is the object just stored, so its nativeAd is whatever the caller passed in;
        // a non-null value stops the call here without any callback.
        if (nativeInfos?.nativeAd != null) {
            return
        }

        val adLoader = AdLoader.Builder(
            context,
            nativeInfos?.adUnitId.toString()
        ).forNativeAd { nativeAd: NativeAd ->
            nativeInfos?.nativeAd?.destroy()
            nativeInfos?.nativeAd = nativeAd
        }

        // Videos start with sound. These options go into the first withNativeAdOptions call and
        // again, together with top-right AdChoices placement, into the chained call below.
        val videoOptions: VideoOptions? = VideoOptions.Builder().setStartMuted(false).build()
        val adOptions: NativeAdOptions =
            NativeAdOptions.Builder().setVideoOptions(videoOptions!!).build()
        adLoader.withNativeAdOptions(adOptions)

        val adLoader2: AdLoader = adLoader.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                val message = "native ad clicked from adName: ${nativeInfos?.adName}"
                logs(message, logTypes = LogType.INFO)
                adsToast(context, message)
                onClicked?.invoke()
            }

            // Destroys any ad already delivered and removes the key, so the next loadNativeAd for
            // this key sends a new request.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                val message =
                    "native ad failed to load from adName: ${nativeInfos?.adName} /Error: ${loadAdError.message}"
                logs(
                    message,
                    logTypes = LogType.ERROR
                )
                adsToast(context, message)
                nativeInfos?.nativeAd?.destroy()
                nativeInfos?.nativeAd = null
                nativeAdMapRepo.remove(nativeAdInfo.adKey)
                onFailedToLoad?.invoke()
            }

            override fun onAdImpression() {
                super.onAdImpression()
                logs(
                    "native ad got impression from adName: ${nativeInfos?.adName}",
                    logTypes = LogType.INFO
                )
            }

            // The caller receives the key and the shared map and reads nativeAd from the entry.
            override fun onAdLoaded() {
                super.onAdLoaded()
                val message = "native ad loaded from adName: ${nativeInfos?.adName}"
                logs(message)
                adsToast(context, message)
                onLoaded?.invoke(nativeAdInfo.adKey, nativeAdMapRepo)
            }
        }).withNativeAdOptions(
            NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .setVideoOptions(videoOptions)
                .build()
        ).build()

        adLoader2.loadAd(AdRequest.Builder().build())
    }

    /**
     * The context parameter shadows the class property, so the network check, the AdView, sizing
     * and toasts all use the caller's context. A key with a cached AdView calls onLoaded at once,
     * and a key present with a null adView returns with no callback. view is used only to size the
     * banner; the AdView is never added to it here.
     */
    override fun loadBanner(
        bannerAdInfo: BannerAdInfo,
        context: Context,
        view: View,
        isPurchased: Boolean,
        onSkipped: (() -> Unit)?,
        onLoaded: ((Int, HashMap<Int, BannerAdInfo>) -> Unit)?,
        onFailedToLoad: (() -> Unit)?
    ) {

        val canRequestAd = bannerAdInfo.canRequestAd
        if (canRequestAd) {
            logs("consent form found for banner")
        } else {
            logs("consent not found for ad: ${bannerAdInfo.adName}")
            onSkipped?.invoke()
            return
        }

        if (!bannerAdInfo.remoteConfig) {
            logs(
                "Banner ad by name: ${bannerAdInfo.adName} is disabled from remote config",
                logTypes = LogType.INFO
            )
            onSkipped?.invoke()
            return
        }

        if (!isNetworkAvailable(context)) {
            logs("Unable to load ad due to network unavailable", logTypes = LogType.INFO)
            onSkipped?.invoke()
            return
        }
        if (isPurchased) {
            logs("Ad will not load because app is purchased!", logTypes = LogType.INFO)
            onSkipped?.invoke()
            return
        }


        if (bannerAdMapRepo.containsKey(bannerAdInfo.adKey)) {
            Log.e("CHECK_HOME_BANNER_AD", "Banner Ad Requested")
            val cachedBannerAdInfo = bannerAdMapRepo.get(bannerAdInfo.adKey)
            if (cachedBannerAdInfo?.adView != null) {
                logs(
                    "Ad already loaded by adName: ${bannerAdInfo.adName}",
                    logTypes = LogType.DEBUG
                )
                onLoaded?.invoke(bannerAdInfo.adKey, bannerAdMapRepo)
                return
            }
        } else {

            Log.e("CHECK_HOME_BANNER_AD", "Already Loaded Banner AD")
            bannerAdMapRepo[bannerAdInfo.adKey] = bannerAdInfo
            val banner = bannerAdMapRepo[bannerAdInfo.adKey]
            // banner is the object just stored, so its adView is null unless the caller supplied
            // one, in which case no request is made and no callback runs.
            if (banner?.adView == null) {

                bannerAdMapRepo[bannerAdInfo.adKey]?.adView = AdView(context)

                bannerAdMapRepo[bannerAdInfo.adKey]?.adView?.adUnitId = bannerAdInfo.adUnitId

                // The adaptive size is worked out from the container's current width; see
                // getAdSize.
                bannerAdMapRepo[bannerAdInfo.adKey]?.adView?.let { adView ->
                    adView.setAdSize(
                        getAdSize(
                            view, context
                        )
                    )
                }

                // The branches cover all three BannerType values, and each one loads. The
                // collapsible variants add a "collapsible" extra of "top" or "bottom" through the
                // AdMob adapter's network extras bundle.
                when (bannerAdInfo.bannerType) {
                    BannerType.ADAPTIVE_BANNER -> {
                        bannerAdMapRepo[bannerAdInfo.adKey]?.adView?.loadAd(
                            AdRequest.Builder().build()
                        )
                    }

                    BannerType.COLLAPSIBLE_TOP_BANNER -> {
                        val adRequest = AdRequest.Builder()
                        val extras = Bundle()
                        extras.putString("collapsible", "top")
                        bannerAdMapRepo[bannerAdInfo.adKey]?.adView?.loadAd(
                            adRequest.addNetworkExtrasBundle(
                                AdMobAdapter::class.java, extras
                            ).build()
                        )
                    }

                    BannerType.COLLAPSIBLE_BOTTOM_BANNER -> {
                        val adRequest = AdRequest.Builder()
                        val extras = Bundle()
                        extras.putString("collapsible", "bottom")
                        bannerAdMapRepo[bannerAdInfo.adKey]?.adView?.loadAd(
                            adRequest.addNetworkExtrasBundle(
                                AdMobAdapter::class.java, extras
                            ).build()
                        )
                    }
                }

                // On failure the view is dropped and the key removed, so a later call creates a
                // new AdView. On success onLoaded gets the key and the map, and the caller takes
                // the AdView from its entry.
                bannerAdMapRepo[bannerAdInfo.adKey]?.adView?.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.e("CHECK_HOME_BANNER_AD", "onAdFailedToLoad - ${loadAdError.message}")
                        val message = "banner ad failed to load by adName: ${banner?.adName}"
                        logs(message, logTypes = LogType.ERROR)
                        adsToast(context, message)
                        bannerAdMapRepo[bannerAdInfo.adKey]?.adView = null
                        bannerAdMapRepo.remove(bannerAdInfo.adKey)
                        onFailedToLoad?.invoke()
                    }

                    override fun onAdLoaded() {
                        Log.e("CHECK_HOME_BANNER_AD", "onAdLoaded")
                        logs("banner ad loaded by adName: ${banner?.adName}")
                        onLoaded?.invoke(bannerAdInfo.adKey, bannerAdMapRepo)
                    }
                }
            }
        }
    }

    /**
     * The width comes from the container in pixels. If the container has not been laid out yet
     * (width 0), it falls back to the window width: currentWindowMetrics bounds on API 30 and
     * later, defaultDisplay metrics before that. Dividing by density gives whole dp; for example a
     * width of 0, a 1080 px window and density 2.75 give 392.7, truncated to 392.
     */
    private fun getAdSize(adContainerView: View, context: Context): AdSize {

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val display = windowManager?.defaultDisplay
        val outMetrics = DisplayMetrics()
        // outMetrics is filled on every API level, but only the pre-R branch reads it.
        display?.getMetrics(outMetrics)
        var widthPixels = adContainerView.width.toFloat()

        val density: Float

        val windowMetrics =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) windowManager?.currentWindowMetrics
            else null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowMetrics?.bounds
            if (widthPixels == 0f) {
                widthPixels = bounds!!.width().toFloat()
            }
            // From API 30 density comes from the context's resources instead of the display
            // metrics.
            density = context.resources.displayMetrics.density

        } else {
            density = outMetrics.density

            if (widthPixels == 0f) {
                widthPixels = outMetrics.widthPixels.toFloat()
            }
        }

        val adWidth = (widthPixels / density).toInt()

        // The resulting height is chosen by the SDK for the current orientation and the given
        // width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * An unknown key does nothing; a known key forwards the pause to its AdView if one exists.
     */
    override fun pauseBannerAd(adKey: Int) {
        Log.e("CHECK_HOME_BANNER_AD", "pauseBannerAd")
        val bannerAd = bannerAdMapRepo[adKey]
        if (bannerAd != null) {
            logs("banner ad pause by adName: ${bannerAd.adName}")
            bannerAd.adView?.pause()
        }
    }

    /**
     * Mirrors pauseBannerAd, forwarding resume to the cached AdView.
     */
    override fun resumeBannerAd(adKey: Int) {
        Log.e("CHECK_HOME_BANNER_AD", "resumeBannerAd")
        val bannerAd = bannerAdMapRepo[adKey]
        if (bannerAd != null) {
            logs("banner ad resume by adName: ${bannerAd.adName}")
            bannerAd.adView?.resume()
        }
    }

    /**
     * Destroys the view and removes the key, so the next loadBanner for this key builds a new
     * AdView and requests again.
     */
    override fun destroyBannerAd(adKey: Int) {
        Log.e("CHECK_HOME_BANNER_AD", "destroyBannerAd")
        val bannerAd = bannerAdMapRepo[adKey]
        if (bannerAd != null) {
            logs("banner ad destroyed by adName: ${bannerAd.adName}")
            bannerAd.adView?.destroy()
            bannerAdMapRepo[adKey]?.adView = null
            bannerAdMapRepo.remove(adKey)
        }
    }

    /**
     * Destroys the native ad and removes the key, so the next loadNativeAd for this key makes a
     * fresh request.
     */
    override fun destroyNativeAd(adKey: Int) {
        val nativeInfo = nativeAdMapRepo[adKey]
        if (nativeInfo != null) {
            logs("native ad destroyed by adName: ${nativeInfo.adName}")
            nativeInfo.nativeAd?.destroy()
            nativeAdMapRepo[adKey]?.nativeAd = null
            nativeAdMapRepo.remove(adKey)
        }
    }

    /**
     * Only drops the reference and the key. A load still in flight re-adds its entry when
     * onAdLoaded fires.
     */
    override fun destroyInterstitialAd(adKey: Int) {
        val adInfo = interstitialAdMapRepo[adKey]
        if (adInfo != null) {
            logs("interstitial ad destroyed by adName: ${adInfo.adName}")
            interstitialAdMapRepo[adKey]?.ad = null
            interstitialAdMapRepo.remove(adKey)
        }
    }
}
