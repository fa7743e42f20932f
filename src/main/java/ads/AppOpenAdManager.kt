package ads

import android.content.Context
import com.example.ads_module.LogType
import com.example.ads_module.isNetworkAvailable
import com.example.ads_module.logs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenAdManager(private val controller: AppOpenController) {

    var isShowing = false

    var ad: AppOpenAd? = null
    var isLoading: Boolean = false

    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
    var loadTimeMillis: Long = 0

    /** Check if ad was loaded more than n hours ago. */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: an ad loaded 5 h ago gives 18,000,000 ms, which is not under 14,400,000 ms for
        // 4 h, so it counts as expired. With loadTimeMillis still 0, the difference is the whole
        // epoch time, which also counts as expired.
        val dateDifference: Long = Date().time - loadTimeMillis
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /** Check if ad exists and can be shown. */
    fun isAdAvailable(): Boolean {
        // An ad is available only when one is held and it is under 4 hours old.
        return ad != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /**
     * Load an ad.
     *
     * @param context the context of the activity that loads the ad
     */
    fun loadAd(context: Context) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (controller.openAdInfo.canRequestAd) {

            logs("consent to load ad open ad")

            // Each of these checks returns early without changing isLoading, so a later call can
            // still try again.
            if (!isNetworkAvailable(controller.app.applicationContext)) {
                logs("Unable to load open ad due to network unavailable",LogType.INFO)
                return
            }
            if (!controller.openAdInfo.remoteConfig) {
                logs("open Ad disabled by remote config")
                return
            }
            if (controller.openAdInfo.purchase) {
                logs("App is Purchased")
                return
            }
            // Loading happens only when addLoadFromMain is true.
            if (!controller.openAdInfo.addLoadFromMain) {
                logs("loadFromMain is true can't load ad")
                return
            }
            if (!AppOpenController.adsEnabled) {
                logs("open ad is disabled")
                return
            }
            if (!isLoading && !isAdAvailable()) {
                // The flag is set before the async load, so a second call made before the callback
                // cannot send a duplicate request.
                isLoading = true
                val request = AdRequest.Builder().build()
                AppOpenAd.load(
                    context,
                    controller.openAdInfo.adUnitId,
                    request,
                    AppOpenLoadCallback(this, context)

                )
            }
            else {
                logs("Open ad:: Do not load ad if there is an unused ad or one is already loading.")
            }
        }
        else{
            logs("consent not found can;t load app open ad")
        }

    }
}
