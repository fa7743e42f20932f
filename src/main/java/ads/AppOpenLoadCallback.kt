package ads

import android.content.Context
import com.example.ads_module.LogType
import com.example.ads_module.adsToast
import com.example.ads_module.logs
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

internal class AppOpenLoadCallback(
    private  val adManager: AppOpenAdManager,
    private  val appCtx: Context,

) : AppOpenAd.AppOpenAdLoadCallback() {
    /**
     * Called when an app open ad has loaded.
     *
     * @param ad the loaded app open ad.
     */
    override fun onAdLoaded(ad: AppOpenAd) {
        // Called when an app open ad has loaded.
        adManager.ad = ad
        // Every load outcome must clear isLoading, because loadAd refuses to start a new request
        // while it is true.
        adManager.isLoading = false
        // isAdAvailable measures the 4-hour expiry from this timestamp.
        adManager.loadTimeMillis = Date().time
        logs("open ad onAdLoaded.")
        adsToast(appCtx, "open ad onAdLoaded.")
    }

    /**
     * Called when an app open ad has failed to load.
     *
     * @param loadAdError the error.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Called when an app open ad has failed to load.
        adManager.isLoading = false
        // A failed load assigns no ad, so whatever ad was held before stays unchanged.
        logs("open ad onAdFailedToLoad: ${loadAdError.message}", LogType.ERROR)
    }
}
