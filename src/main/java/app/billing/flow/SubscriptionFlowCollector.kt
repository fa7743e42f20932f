/*
 * One collector class serves several unrelated flows, choosing its behaviour from kind and casting
 * target and payload to whatever that branch expects. Kinds 0 to 2 pass a value, filtered or
 * picked out, to a downstream collector. Kind 3 hands constraint state to a listener. Any other
 * kind fills the premium screen's price and discount views from a product map. If kind does not
 * match the stored objects, the first emit fails with a cast exception.
 */
package app.billing.flow

import android.util.Log
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.FlowCollector
import app.ui.binding.PremiumBinding
import com.android.billingclient.api.ProductDetails
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getItemOrNull
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.premium.PremiumActivity
import androidx.work.impl.model.WorkSpec as TrackedItem
import androidx.work.impl.constraints.OnConstraintsStateChangedListener as StateListener
import androidx.work.impl.constraints.ConstraintsState as TrackedState
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class SubscriptionFlowCollector(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : FlowCollector<Any?> {

    /**
     * Builds the kind 0 form, where target is the downstream collector and block is the action run
     * on each value.
     */
    constructor(target: FlowCollector<Any?>, block: suspend (Any?) -> Unit) : this(0, target, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Runs the action on each value before passing it on
            0 -> {
                // The action is awaited before emitting, so if it throws, that value never reaches
                // the downstream collector.
                val collector = target as FlowCollector<Any?>
                (payload as suspend (Any?) -> Unit)(value)
                collector.emit(value)
            }

            // Passes on the payload names that match a name of the value set, if any
            1 -> {
                val collector = target as FlowCollector<Any?>
                val availableIds = value as Set<String>
                // Keeps each payload id that equals any available id when case is ignored, and
                // stores the payload's own spelling: payload ["Pro"] with {"PRO"} yields {"Pro"}.
                val matchingIds = buildSet {
                    for (productId in payload as Array<String>) {
                        for (availableId in availableIds) {
                            if (productId.equals(availableId, true)) {
                                add(productId)
                            }
                        }
                    }
                }.takeIf { it.isNotEmpty() }
                // When nothing matches, no empty set is emitted, so this branch only ever sends
                // non-empty sets downstream.
                if (matchingIds != null) {
                    collector.emit(matchingIds)
                }
            }

            // Passes on the first h_2 feature of the layout, if any
            2 -> {
                val collector = target as FlowCollector<Any?>
                val event = value as WindowLayoutInfo
                val filteredActions = event.displayFeatures
                val listenerAction = filteredActions.firstOrNull { it is FoldingFeature } as? FoldingFeature
                // Features that are not folding features are skipped, and a layout without any
                // folding feature emits nothing.
                listenerAction ?: return
                collector.emit(listenerAction)
            }

            3 -> {
                // This kind never emits downstream; each state goes straight to the listener
                // together with the payload item.
                val state = value as TrackedState
                (target as StateListener).onConstraintsStateChanged(payload as TrackedItem, state)
            }

            else -> {
                // The monthly and yearly blocks run independently. A missing key skips that block
                // and leaves its views and the activity's product field untouched.
                val productMap = value as Map<String, ProductDetails>
                val binding = payload as PremiumBinding
                val activity = target as PremiumActivity

                // --- MONTHLY LOGIC ---
                val monthlyDetails = productMap["monthly_sub"]
                if (monthlyDetails != null) {
                    val offers = monthlyDetails.subscriptionOfferDetails
                    activity.monthlyProduct = monthlyDetails
                    Log.e("CHECK_DETAILS", "Monthly - $monthlyDetails")

                    // Only offers with a non-null offerId are counted, and a null offer list
                    // counts as zero.
                    val offerCount = offers?.count { it.offerId != null } ?: 0
                    if (offerCount > 0) {
                        // Regular price from the second offer
                        val regularPrice = getItemOrNull(1, offers.orEmpty())?.pricingPhases?.pricingPhaseList?.let { getItemOrNull(0, it) }?.formattedPrice
                        binding.monthlyPrice.setText(regularPrice)

                        // The trial length comes from the first offer's first pricing phase
                        // billingPeriod, which parseDurationDays turns into days. If any link in
                        // that chain is null, the fixed fallback string is used instead.
                        val stringParam = getItemOrNull(0, offers.orEmpty())?.pricingPhases?.pricingPhaseList?.let { getItemOrNull(0, it) }?.billingPeriod
                            ?.let { PremiumActivity.parseDurationDays(it).toString() } ?: "34"
                        // The text is " -", then the days, a space, and the free trial string.
                        binding.monthlyDiscount.setText(" -" + stringParam + " " + activity.getString(R.string.days_free_trial))
                    } else {
                        // No Discount: Show Price, Hide Discount
                        val fallbackPrice = getItemOrNull(0, offers.orEmpty())?.pricingPhases?.pricingPhaseList?.let { getItemOrNull(0, it) }?.formattedPrice
                        binding.monthlyPrice.setText(fallbackPrice)
                        makeGone(binding.monthlyDiscount)
                    }
                }

                // --- YEARLY LOGIC ---
                val yearlyDetails = productMap["yearly_sub"]
                if (yearlyDetails != null) {
                    val offers = yearlyDetails.subscriptionOfferDetails
                    activity.yearlyProduct = yearlyDetails
                    Log.e("CHECK_DETAILS", "Yearly - $yearlyDetails")

                    val offerCount = offers?.count { it.offerId != null } ?: 0
                    if (offerCount > 0) {
                        // Regular price from the second offer
                        val regularPrice = getItemOrNull(1, offers.orEmpty())?.pricingPhases?.pricingPhaseList?.let { getItemOrNull(0, it) }?.formattedPrice
                        binding.yearlyPrice.setText(regularPrice)

                        val stringParam = getItemOrNull(0, offers.orEmpty())?.pricingPhases?.pricingPhaseList?.let { getItemOrNull(0, it) }?.billingPeriod
                            ?.let { PremiumActivity.parseDurationDays(it).toString() } ?: "33"
                        binding.yearlyDiscount.setText(" -" + stringParam + " " + activity.getString(R.string.days_free_trial))
                    } else {
                        val fallbackPrice = getItemOrNull(0, offers.orEmpty())?.pricingPhases?.pricingPhaseList?.let { getItemOrNull(0, it) }?.formattedPrice
                        binding.yearlyPrice.setText(fallbackPrice)
                        // Unlike the monthly block, the discount view stays visible here and shows
                        // the best value string instead of being hidden.
                        binding.yearlyDiscount.setText(activity.getString(R.string.best_value))
                    }
                }
            }
        }
    }
}
