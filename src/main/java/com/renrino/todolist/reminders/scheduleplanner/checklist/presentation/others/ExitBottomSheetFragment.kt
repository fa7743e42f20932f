/*
 * Builds the exit bottom sheet: its button closes the app's task, and the sheet tries to fill
 * itself with a native ad. The app-wide exitNative ad id from MainApp is set up in place (request
 * flag, remote show flag, unit id) before AdViewModel.loadNativeAd gets it. The load callbacks
 * then either populate the ad container or cancel the sheet. Because the object is shared, its
 * fields keep whatever this sheet last wrote.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others

import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.a_2
import androidx.fragment.app.activityViewModels
import app.ui.binding.AdBindingHolder
import com.example.ads_module.presentation.AdViewModel
import com.example.ads_module.enums.NativeAdType
import com.example.ads_module.populateNativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.MainBaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeInvisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class ExitBottomSheetFragment : MainBaseBottomSheetFragment() {
    val binding by lazy { AdBindingHolder.inflate(layoutInflater) }

    val viewModel: AdViewModel by activityViewModels()

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            context ?: requireContext(),
            R.style.BottomSheetDialogTheme
        )
        dialog.setContentView(binding.root)
        val adBinding = binding
        // finishAffinity finishes this activity and the ones below it in the task that share its
        // affinity.
        adBinding.exitBtn.setClickAction { requireActivity().finishAffinity() }

        // Throws if the fragment is detached or the application is not a MainApp.
        val adId = (context?.applicationContext as MainApp).adsIds.exitNative

        // True only with an attached activity for which a_2.hasNetwork equals the negation of
        // a_2.R; with no activity it is false.
        adId.canRequestAd = activity?.let {
            a_2.hasNetwork(it) == (activity?.let { current -> !a_2.R(current) } == true)
        } == true
        adId.remoteConfig = viewModel.remoteConfigModel.adConfigModel.exitNative.show
        // A null or blank configured id falls back to the fixed id below.
        adId.adUnitId = viewModel.remoteConfigModel?.adConfigModel?.exitNative?.id
            ?.takeIf { it.isNotBlank() }
            ?: "ca-app-pub-0000000000000000/0000000000"

        // The loading view is shown both on load and on failure; if the ad cannot be shown the
        // sheet is cancelled, and a shown ad takes the place of its placeholder.
        viewModel.loadNativeAd(
            adId,
            onLoaded = { _, _ ->
                adBinding.loadingNativeExit.makeVisible()
                val host = activity
                if (host == null || adId.nativeAd == null) {
                    // this is the fragment, so the fragment's own dialog is cancelled.
                    this.dialog?.cancel()
                } else {
                    populateNativeAdView(
                        host,
                        adBinding.adContainer,
                        NativeAdType.NATIVE_EXIT,
                        adId,
                        viewModel.remoteConfigModel.ctaButtonColor
                    )
                    adBinding.viewAdNativeLarge.root.makeInvisible()
                }
            },
            onFailedToLoad = {
                adBinding.loadingNativeExit.makeVisible()
            }
        )

        return dialog
    }
}
