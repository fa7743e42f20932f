/*
 * Shows a subscription paywall that sells a yearly or a weekly plan through BillingViewModel.
 * While the activity lives, setupViews collects two flows: the product list fills the yearly and
 * monthly product fields, and a subscription-use flag sends the user straight to MainActivity.
 * Tapping a plan row sets selectedPlan and restyles the rows, and the continue buttons start a
 * purchase with the product for that plan. Closing or pressing back goes through
 * proceedToNextScreen, whose route depends on NotificationConstants.isEnabled, which onDestroy
 * resets to false. onResume lets the window draw under the system bars and pads two dummy views by
 * the bar heights, and onDestroy clears that window flag.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.premium

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.activity.InjectableActivity
import app.prefs.defaultPreferences
import app.presentation.NotificationConstants
import com.android.billingclient.api.ProductDetails
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.OncePerDayManager
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentPremiumBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.MainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageScreenActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.subscription.BillingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class PremiumActivity : InjectableActivity<FragmentPremiumBinding>(FragmentPremiumBinding::inflate, 6) {

    val settingsViewModel by viewModels<SettingViewModel>()

    val billingViewModel by viewModels<BillingViewModel>()

    /**
     * Holds "year" or "week" and starts as "year", so both continue buttons buy the yearly product
     * until the monthly row is tapped.
     */
    var selectedPlan = "year"

    /**
     * Stays null until the product flow first emits, and purchase taps do nothing while it is
     * null.
     */
    var monthlyProduct: ProductDetails? = null

    var yearlyProduct: ProductDetails? = null

    private val mainApp by lazy {
        (application as MainApp)
    }

    companion object {
        private const val DEFAULT_INT = 0
        /**
         * The prefix is chosen on each call from the current flag, so events logged after
         * onDestroy resets it always get the "hm_" prefix.
         */
        fun logEvent(event: String) =
            if (NotificationConstants.isEnabled) logFirebaseEvent("sp_$event", "sp_$event")
            else logFirebaseEvent("hm_$event", "hm_$event")

        // Counts the days of an ISO-8601 period such as P1Y, P1W or P3D.
        fun parseDurationDays(isoDuration: String): Int {
            // Worked examples: "P1Y" gives 365, "P1W3D" gives 7 + 3 = 10, "P1M" matches only the
            // leading P and gives 0, and an empty string does not match at all and gives 0.
            var totalDays = DEFAULT_INT.toInt()
            val pattern = Pattern.compile("^P((\\d+)Y)?((\\d+)W)?((\\d+)D)?")
            val matcher = pattern.matcher(isoDuration)
            // The pattern is anchored with ^ and has no MULTILINE flag, so find can succeed at
            // most once.
            while (matcher.find()) {
                if (matcher.group(1) != null) {
                    // When an outer group matched, its inner \d+ group must also have matched, so
                    // the elvis fallback to 0 only applies to unmatched groups.
                    totalDays += (matcher.group(2)?.toInt()?.times(365) ?: 0)
                }
                if (matcher.group(3) != null) {
                    totalDays += (matcher.group(4)?.toInt()?.times(7) ?: 0)
                }
                if (matcher.group(5) != null) {
                    totalDays += matcher.group(6)?.toInt() ?: 0
                }
            }

            return totalDays
        }
    }

    override fun setupViews() {
        setContentView(getBinding().root)
        val binding = getBinding() as FragmentPremiumBinding
        with(binding) {
            // Each emission overwrites both products, and the list is expected to hold at least
            // two entries, ordered yearly first and then monthly.
            lifecycleScope.launch(Dispatchers.Main) {
                billingViewModel.productDetailsFlow.collect {
                    monthlyProduct = it[1]
                    yearlyProduct = it[0]
                }
            }

            lifecycleScope.launch(Dispatchers.Main) {
                billingViewModel.billingClientWrapper.observeSubscriptionUse().collect {
                    // A true value ends the paywall at once and skips the language and
                    // notification steps in proceedToNextScreen.
                    if (it) {
                        startActivity(Intent(this@PremiumActivity, MainActivity::class.java))
                        finish()
                    }
                }
            }

            logEvent("prem_scr_shown")
            OncePerDayManager(this@PremiumActivity)

            ivClose.setClickAction {
                proceedToNextScreen()
            }

            // Unlike btnContinue, this button logs its event even when the product for the
            // selected plan has not loaded yet.
            tvContinue.setOnClickListener {
                when (selectedPlan) {
                    "year" -> {
                        if (yearlyProduct != null) {
                            val pricingPhase = yearlyProduct!!

                            billingViewModel.initiatePurchaseFlow(this@PremiumActivity,
                                pricingPhase
                            )
                        }
                    }
                    "week" -> {
                        if (monthlyProduct != null) {
                            val pricingPhase = monthlyProduct!!

                            billingViewModel.initiatePurchaseFlow(this@PremiumActivity,
                                pricingPhase
                            )
                        }
                    }
                }
                logEvent("prem_cnt_clicked")
            }

            // Nothing happens here until the matching product has arrived, and the purchase event
            // is logged only when a purchase flow actually starts.
            btnContinue.setClickAction {
                when (selectedPlan) {
                    "week" -> monthlyProduct?.let {
                        billingViewModel.initiatePurchaseFlow(this@PremiumActivity,
                            it
                        )

                        logEvent("prem_purch_clicked")
                    }
                    "year" -> yearlyProduct?.let {
                        billingViewModel.initiatePurchaseFlow(this@PremiumActivity,
                            it
                        )

                        logEvent("prem_purch_clicked")
                    }
                }
            }

            // The restore button only logs an event.
            tvRestore.setOnClickListener { logEvent("prem_tr_clicked") }

            llMonthly.setClickAction {
                selectedPlan = "week"
                (getBinding() as FragmentPremiumBinding).apply {
                    tvContinue.isVisible = true
                    ivSelect.setImageResource(R.drawable.ic_blue_check)
                    ivSelectYear.setImageResource(R.drawable.round_check)
                    llMonthly.setBackgroundResource(R.drawable.bg_round_trial_selected)
                    llYearly.setBackgroundResource(R.drawable.bg_round_trial)
                    tvwillbebilled.visibility = View.INVISIBLE
                    tvnoconinBilling.visibility = View.INVISIBLE
                    tvmonthlyPrice.setTextColor(
                        ContextCompat.getColor(this@PremiumActivity, R.color.colorAccent)
                    )
                    tvMonthlyPerWeek.setTextColor(
                        ContextCompat.getColor(this@PremiumActivity, R.color.colorAccent)
                    )
                    tvwillbebilled.setTextColor(
                        ContextCompat.getColor(this@PremiumActivity, R.color.colorAccent)
                    )
                    tvnoconinBilling.setTextColor(
                        ContextCompat.getColor(this@PremiumActivity, R.color.colorAccent)
                    )
                }
            }

            // Selects the yearly plan and restyles both rows back, showing the billing notes again.
            llYearly.setClickAction {
                selectedPlan = "year"
                ivSelectYear.setImageResource(R.drawable.ic_blue_check)
                ivSelect.setImageResource(R.drawable.round_check)
                llYearly.setBackgroundResource(R.drawable.bg_round_trial_selected)
                llMonthly.setBackgroundResource(R.drawable.bg_round_trial)
                tvwillbebilled.visibility = View.VISIBLE
                tvnoconinBilling.visibility = View.VISIBLE
            }

            tvQuestion.setClickAction {
                logEvent("prem_ques_clicked")
            }
        }
    }

    /**
     * The language screen opens only when the flag is on, the LANG_SET preference is exactly false
     * and a language native ad is already loaded. In every other case the activity opens
     * MainActivity and finishes.
     */
    fun proceedToNextScreen() {
        if (NotificationConstants.isEnabled) {
            // Comparing with false means a null result does not count as unset, and the code moves
            // on to the notification step instead.
            if (settingsViewModel.getBooleanPref("LANG_SET") == false) {
                val nativeAd = mainApp
                    .adsIds
                    .languageNative
                    .nativeAd

                if (nativeAd != null) {
                    startActivity(Intent(this, LanguageScreenActivity::class.java))
                    finish()
                    return
                }
            }

            // The notification_update_old key limits setNotificationUpdate(true) to the first time
            // this branch runs on a device.
            if (!defaultPreferences(this).getBoolean(
                    "notification_update_old",
                    false
                )
            ) {
                settingsViewModel.setNotificationUpdate(
                    true
                )

                // commit writes the flag synchronously, so it is stored before MainActivity
                // starts.
                defaultPreferences(this)
                    .edit()
                    .putBoolean(
                        "notification_update_old",
                        true
                    )
                    .commit()
            }

            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onBackPressed() {
        // The superclass call runs first, then the event is logged and the user is routed onward.
        super.onBackPressed()
        logEvent("prem_bp_clicked")
        proceedToNextScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any later logEvent call, and any later PremiumActivity, takes the branch for a disabled
        // flag.
        NotificationConstants.isEnabled = false
        window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onResume() {
        super.onResume()
        val binding = getBinding() as FragmentPremiumBinding
        with(binding) {
            // The identifier is 0 when the platform has no such dimension, and the height then
            // falls back to 0.
            val setApplySystemElevationOverlayEnabled =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (setApplySystemElevationOverlayEnabled > 0) resources.getDimensionPixelSize(
                setApplySystemElevationOverlayEnabled
            ) else 0

            val navBarHeight = resources
                .getIdentifier("navigation_bar_height", "dimen", "android")
                .let { i -> if (i > 0) resources.getDimensionPixelSize(i) else 0 }

            val topLayoutParams =
                topDummyView.layoutParams as ViewGroup.MarginLayoutParams
            // FLAG_LAYOUT_NO_LIMITS, added below, lets content draw under the system bars, so
            // these margins push the dummy views clear of them. For example, a 24dp status bar at
            // density 3 gives a 72px top margin.
            topLayoutParams.setMargins(0, statusBarHeight, 0, 0)
            // Assigning the params back requests a new layout, so the new margin takes effect.
            topDummyView.layoutParams = topLayoutParams

            val bottomLayoutParams =
                bottomDummyView.layoutParams as ViewGroup.MarginLayoutParams
            bottomLayoutParams.setMargins(0, 0, 0, navBarHeight)
            bottomDummyView.layoutParams = bottomLayoutParams

            // The flag is added again on every resume, which is harmless because adding a flag
            // that is already set changes nothing, and it is cleared only in onDestroy.
            window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }
}
