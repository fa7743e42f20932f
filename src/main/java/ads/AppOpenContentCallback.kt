package ads

import Y3.AdCallbackHolder
import android.app.Activity
import com.example.ads_module.LogType
import com.example.ads_module.logs
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class AppOpenContentCallback(
    private  val adManager: AppOpenAdManager,
    private val adCallback: AdCallbackHolder,
    private  val activity: Activity,

) : FullScreenContentCallback() {


    /** Called when fullscreen content is dismissed. */
    override fun onAdDismissedFullScreenContent() {
        // Set the ad reference to null so you don't show the ad a second time.
        adManager.ad = null
        // Clearing isShowing lets AppOpenController.onActivityStarted track the current activity
        // again.
        adManager.isShowing = false
        logs("open ad onAdDismissedFullScreenContent.")
        adCallback.onAdClosed()
        // The ad was just cleared, so loadAd will request a fresh one unless its consent, network
        // or config checks stop it.
        adManager.loadAd(activity)
    }

    /** Called when fullscreen content failed to show. */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when fullscreen content failed to show.
        adManager.ad = null
        adManager.isShowing = false
        logs("open ad onAdFailedToShowFullScreenContent: ${adError.message}", LogType.ERROR)
        adCallback.onAdFailedToShow()

        // After a failed show, the manager reloads in the same way as after a dismissal.
        adManager.loadAd(activity)
    }

    /** Called when fullscreen content is shown.  */
    override fun onAdShowedFullScreenContent() {
        logs("open ad onAdShowedFullScreenContent", LogType.INFO)
    }
}
