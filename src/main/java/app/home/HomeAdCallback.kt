/*
 * Runs one container handler, chosen by mode, when invoked. Modes 0 and 1 pass the binding's
 * native ad container to manageFrameLayoutView. Any other mode logs an error under one tag and
 * passes the banner container instead.
 */
package app.home

import android.util.Log
import android.widget.FrameLayout
import app.ui.binding.AdContainerBinding
import com.example.ads_module.manageFrameLayoutView

internal class HomeAdCallback(private val homeBinding : AdContainerBinding, private val mode: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                manageFrameLayoutView(homeBinding.nativeAdContainerHome as FrameLayout)
            }

            1 -> {
                manageFrameLayoutView(homeBinding.nativeAdContainerHome as FrameLayout)
            }

            // Mode 2 and the else branch differ only in the logged message. Each cast throws if
            // the view is not a FrameLayout.
            2 -> {
                Log.e("CHECK_HOME_BANNER_AD", "onBannerNotFound")
                manageFrameLayoutView(homeBinding.adViewContainer as FrameLayout)

            }

            else -> {
                Log.e("CHECK_HOME_BANNER_AD", "onBannerFailedToLoad")
                manageFrameLayoutView(homeBinding.adViewContainer as FrameLayout)

            }
        }
    }

}
