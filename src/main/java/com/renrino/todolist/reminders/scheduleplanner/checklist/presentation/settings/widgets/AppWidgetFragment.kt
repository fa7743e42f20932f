/*
 * Shows the widget gallery screen. Tapping a widget row asks the launcher to pin that widget's
 * receiver. Devices below Android O get an info bottom sheet instead, and devices where pinning is
 * unsupported get a toast. On view creation it first configures and loads the widget interstitial
 * through AdViewModel, then registers a local broadcast receiver built with this fragment as its
 * TextCallback. onText shows a congratulations sheet. The receiver is registered in onViewCreated
 * and unregistered in onDestroyView, while the interstitial is released in onDestroy. Both sheets
 * are shown only while the fragment can still commit and no matching sheet is already added.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets

import app.presentation.TextCallback
import receivers.WidgetBroadcaster
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.example.ads_module.presentation.AdViewModel
import com.example.ads_module.data.InterstitialAdInfo
import app.presentation.AdConfig
import com.google.android.play.core.appupdate.c_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentAppWidgetBinding
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.View
import com.bumptech.glide.d_2
import dagger.hilt.android.AndroidEntryPoint
import kotlin.random.Random
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

/**
 * Implements TextCallback so that initReceiver can hand this fragment to WidgetBroadcaster.
 */
@AndroidEntryPoint
class AppWidgetFragment : Hilt_AppWidgetFragment(0),TextCallback {

    /**
     * The first read must happen while the fragment is attached, because requireContext throws
     * otherwise. The cast fails if the application class is not MainApp.
     */
    private val mainApp by lazy {
        requireContext().applicationContext as MainApp
    }
    private val binding:FragmentAppWidgetBinding by c_2.viewBinding(this, FragmentAppWidgetBinding::bind)
    /**
     * Scoped to this fragment, so it is cleared with this fragment and not shared with the
     * activity.
     */
    private val adViewModel: AdViewModel by viewModels()

    /** The ad view model, for the handlers that show the widget interstitial. */
    val viewModelDelegate: Lazy<AdViewModel> = lazy { adViewModel }

    /** The application, whose ad ids those handlers read. */
    val mainAppLazy: Lazy<MainApp> = lazy { mainApp }

    /**
     * Set in initReceiver during onViewCreated. onDestroyView unregisters it, so it must be
     * assigned before the view is destroyed.
     */
    private lateinit var receiver: WidgetBroadcaster

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAds()


        // Registered once per view. Each registration is paired with unregisterReceiver in
        // onDestroyView.
        initReceiver()

        binding.apply {

            linCalWidget.setClickAction {
                requestPinWidget(this@AppWidgetFragment, CalWidgetReceiver::class.java)
            }
            linChecklistWidget.setClickAction {
                requestPinWidget(this@AppWidgetFragment, CheckListWidgetReceiver::class.java)
            }
            linRecentTaskWidget.setClickAction {
                requestPinWidget(
                    this@AppWidgetFragment,
                    RecentTasksWidgetReceiver::class.java
                )
            }
            linMplWidget.setClickAction {
                requestPinWidget(this@AppWidgetFragment, MplWidgetReceiver::class.java)
            }

            linQuoteWidget.setClickAction {
                requestPinWidget(this@AppWidgetFragment, QuoteWidgetReceiver::class.java)
            }

            // Tied to viewLifecycleOwner, so the callback is removed with the view and is not
            // stacked again when the view is recreated.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,backPressCallback)
        }
    }

    private fun initReceiver() {
        // init receivers
        receiver = WidgetBroadcaster(this@AppWidgetFragment, 2)
        // Skipped when there is no activity. The unregister in onDestroyView is guarded the same
        // way. The action string must match whatever the sender broadcasts.
        activity?.let { ctx ->
            LocalBroadcastManager.getInstance(ctx)
                .registerReceiver(receiver, IntentFilter("custom-event-name"))
        }
    }

    private fun setAds() {
        d_2.widgetReceiverRegistered = false
        val currentContext = context
        // The interstitial is configured and requested only when a context exists and a_2.R
        // returns false for it.
        if (currentContext != null && !a_2.R(currentContext)) {
            logFirebaseEvent("widget_int_req","widget_int_req")
            mainApp.getAdsIds().interstitialAdInfo.apply {
                val requestContext = context
                setCanRequestAd(
                    requestContext != null &&
                        a_2.hasNetwork(requestContext as ContextWrapper) == (context?.let { !a_2.R(it) } == true)
                )
                // Defaults to showing when the remote config, its ad config or the widget entry is
                // missing.
                setRemoteConfig(adViewModel.remoteConfigModel?.adConfigModel?.widgetBPInterstitial?.show ?: true)
                // Falls back to a fixed unit id both when the remote id is blank and when it is
                // absent.
                setAdUnitId(adViewModel.remoteConfigModel?.adConfigModel?.widgetBPInterstitial?.id?.ifBlank {
                    "ca-app-pub-0000000000000000/0000000000"
                } ?: "ca-app-pub-0000000000000000/0000000000")
            }
            // Requested only after the can-request, show and unit-id fields above are set.
            adViewModel.loadInterstitialAd(
                mainApp.getAdsIds().interstitialAdInfo
            )
        }
    }

    /**
     * Each row passes its own receiver class as widget. ComponentName turns that class into the
     * provider to pin, so it must be a provider declared by the app.
     */
    fun requestPinWidget(ctx: Fragment,widget:Class<*>) {
        if(!ctx.context?.let { d_2.supportsWidgets(it) }!!) {
            d_2.showToast(ctx, ctx.getString(R.string.widget_pin_not_supported))
            return
        }
        // requestPinAppWidget exists only from API 26, so older devices get the info sheet
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager = ctx.context?.getSystemService(
                AppWidgetManager::class.java
            )
            val myProvider = ctx.context?.let { ComponentName(it, widget) }
            // Even on O and later, the launcher may not support pinning. In that case the toast is
            // shown instead.
            if (appWidgetManager?.isRequestPinAppWidgetSupported == true) {
                // Broadcast delivered to the widget's receiver once the pin request is accepted
                val i = Intent(ctx.context, widget)
                // PendingIntents with an equal intent and request code are reused, so a random
                // code gives each request its own callback. FLAG_IMMUTABLE states mutability,
                // which Android 12 and later require.
                val successCallback = PendingIntent.getBroadcast(
                    ctx.context,
                    Random.nextInt(),
                    i, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                if (myProvider != null) {
                    // Passing null for the extras means no options are sent for the widget's
                    // configuration.
                    appWidgetManager.requestPinAppWidget(myProvider, null, successCallback)
                }
            } else {
                d_2.showToast(ctx, ctx.getString(R.string.widget_pin_not_supported))
            }
        } else {
            showWidgetInfoDialog()
        }
    }

    /**
     * Reached from requestPinWidget on devices below Android O. Each call builds a fresh sheet,
     * but the sheet is shown only if no matching one is already up.
     */
    fun showWidgetInfoDialog(){
        val fragmentBottom =
            WidgetInfoBottomFragment::class.java.newInstance() as DialogFragment
        val fragmentPopupBottom: Fragment? =
            com.google.android.gms.ads.internal.client.a_2.findShownSheet(fragmentBottom, childFragmentManager)
        // Committing a sheet after onSaveInstanceState would throw, so the method returns while
        // state is saved, the fragment is detached or the activity is finishing.
        if (isStateSaved || !isAdded || activity?.isFinishing == true) {
            logMessage("showFragment: State saved, cannot show dialog")
            return
        }
        if (fragmentPopupBottom == null || !fragmentPopupBottom.isAdded) {
            logMessage("showFragment:added once")
            showBottomSheetSafely(this,fragmentBottom,fragmentBottom.javaClass.simpleName)

        } else {
            logMessage("showFragment:added not")
        }
    }

    /**
     * The text is ignored, and every call shows the congrats sheet. The sheet is looked up by its
     * class simple name, which is also the tag it is shown with, so a second call while it is
     * added does nothing.
     */
    override fun onText(text: String) {
        try{
            val fragmentBottom =
                CongratsAddWidgetBottomFragment::class.java.newInstance() as DialogFragment
            val fragmentPopupBottom: Fragment? =
                childFragmentManager.findFragmentByTag(fragmentBottom.javaClass.simpleName)
            if (isStateSaved || !isAdded || activity?.isFinishing == true) {
                logMessage("showFragment: State saved, cannot show dialog")
                return
            }
            if (fragmentPopupBottom == null || !fragmentPopupBottom.isAdded) {
                logMessage("showFragment:added once")
                showBottomSheetSafely(this,fragmentBottom,fragmentBottom.javaClass.simpleName)

            } else {
                logMessage("showFragment:added not")
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Enabled from creation. It replaces the activity's default back handling with popping the
     * navigation back stack.
     */
    private val backPressCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the interstitial by its adKey, read from the app's ad ids through the
        // activity's application context.
        adViewModel.destroyInterstitialAd((activity?.applicationContext as MainApp).getAdsIds().interstitialAdInfo.getAdKey())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration done in initReceiver for this view.
        activity?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver) }
    }
}

/**
 * The widget gallery's interstitial.
 */
private val AdConfig.interstitialAdInfo: InterstitialAdInfo
    get() = widgetInterstitial

/**
 * These thin setters write the InterstitialAdInfo fields that setAds fills in before loading the
 * ad.
 */
private fun InterstitialAdInfo.setCanRequestAd(canRequest: Boolean) {
    canRequestAd = canRequest
}

private fun InterstitialAdInfo.setRemoteConfig(show: Boolean) {
    remoteConfig = show
}

private fun InterstitialAdInfo.setAdUnitId(id: String) {
    adUnitId = id
}

private fun InterstitialAdInfo.getAdKey(): Int = adKey
