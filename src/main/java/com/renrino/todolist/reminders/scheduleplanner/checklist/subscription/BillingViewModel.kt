package com.renrino.todolist.reminders.scheduleplanner.checklist.subscription

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import billing.CombinedFlows
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.mapNotNull

/**
 * Drives subscription purchases for the UI. On creation it opens the billing connection, asks for
 * details of the ids in BillingClientWrapper.SUBSCRIPTION_PRODUCT_IDS, and exposes what the
 * wrapper collects as flows. launchPurchaseFlow builds billing parameters from one ProductDetails
 * and an offer token, productDetailsFlow pairs the known products with a one-time report of owned
 * purchases, and onCleared ends the connection, so any use of billingClient must happen while the
 * ViewModel is alive.
 */
class BillingViewModel(application: Application) : AndroidViewModel(application) {
    val billingClientWrapper = BillingClientWrapper(application)
    val purchasesFlow = billingClientWrapper.purchasesFlow

    init {
        // Product details are requested only after setup reports OK, and the response goes to the
        // wrapper, which fills productDetailsFlow. onBillingServiceDisconnected does nothing, so
        // details are requested at most once per connection.
        billingClientWrapper.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val productList = mutableListOf<QueryProductDetailsParams.Product>()
                    // Every id is requested as a subscription (ProductType.SUBS) in a single
                    // query.
                    for (product in BillingClientWrapper.SUBSCRIPTION_PRODUCT_IDS) {
                        val productItem = QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(product)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                        productList.add(productItem)
                    }
                    val params = QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build()
                    billingClientWrapper.billingClient.queryProductDetailsAsync(
                        params,
                        billingClientWrapper
                    )
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * combine emits only after each of the three sources has produced a value, and mapNotNull
     * drops positions that are missing. So the first CombinedFlows appears only once the map holds
     * at least three entries, with positions following the map's insertion order.
     */
    val productsForSaleFlows = combine(
        billingClientWrapper.productDetailsFlow.mapNotNull { it.values.elementAtOrNull(0) },
        billingClientWrapper.productDetailsFlow.mapNotNull { it.values.elementAtOrNull(1) },
        billingClientWrapper.productDetailsFlow.mapNotNull { it.values.elementAtOrNull(2) }
    ) { firstProduct, secondProduct, thirdProduct ->
        CombinedFlows(firstProduct, secondProduct, thirdProduct)
    }

    fun launchPurchaseFlow(productDetails: ProductDetails, activity: Activity) {

        val offerDetails = productDetails.subscriptionOfferDetails
        // Only the first offer of the subscription is taken into account
        val eligibleOffers = offerDetails?.let { offers ->
            val eligible = emptyList<ProductDetails.SubscriptionOfferDetails>().toMutableList()
            eligible.add(offers[0])
            eligible
        }

        Log.e("MainViewModel2", "offerToken-3 $offerDetails")
        Log.e("MainViewModel2", "offerToken-2 $eligibleOffers")

        // Walks every pricing phase of the chosen offer and keeps the offer token whenever a phase
        // passes the comparison. For example, with a free-trial phase of 0 micros followed by
        // 9990000: 0/1000 is below Int.MAX_VALUE, so lowestPrice becomes 0 and the token is taken,
        // while 9990 is not below 0. With no phases, the token stays the String created here.
        val selectedOfferToken = eligibleOffers?.let { offers ->
            var offerToken = String()
            if (offers.isNotEmpty()) {
                Log.e("MainViewModel2", "offerToken-4 $offers")
                var lowestPrice = Int.MAX_VALUE
                for (offer in offers) {
                    Log.e("MainViewModel2", "offerToken-5 $offer")
                    for (pricingPhase in offer.pricingPhases.pricingPhaseList) {
                        Log.e(
                            "MainViewModel2",
                            "offerToken-6 ${pricingPhase.priceAmountMicros} :  $lowestPrice"
                        )
                        val priceAmountMicros = pricingPhase.priceAmountMicros
                        if (priceAmountMicros / 1000 < lowestPrice) {
                            lowestPrice = priceAmountMicros.toInt()
                            offerToken = offer.offerToken
                        }
                    }
                }
            }
            Log.e("MainViewModel2", "offerToken-7 $offerToken")
            offerToken
        }
        Log.e("MainViewModel2", "offerToken- $selectedOfferToken")

        val billingFlowParamsBuilder = selectedOfferToken?.let { offerToken ->
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
        }

        // When the product has no subscription offers, the builder is null and no billing flow
        // starts. A client that is not ready is only logged, and launchBillingFlow is still
        // called.
        billingFlowParamsBuilder?.let { builder ->
            val billingFlowParams = builder.build()
            val billingClient = billingClientWrapper.billingClient
            if (!billingClient.isReady) {
                Log.e("BillingClient", "launchBillingFlow: BillingClient is not ready")
            }
            billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }

    /**
     * Starts the purchase of productDetails from activity.
     */
    fun initiatePurchaseFlow(activity: Activity, productDetails: ProductDetails) =
        launchPurchaseFlow(productDetails, activity)

    /**
     * Waits up to ten seconds for the connection opened in init, then reports the owned
     * subscriptions and one-time products once. A connection that never comes up is reported as
     * BillingClientNotReady.
     */
    private val ownedPurchasesFlow = flow {
        val client = billingClientWrapper.billingClient
        // Polls readiness every 250 ms for at most 40 rounds.
        var waited = 0L
        while (!client.isReady && waited < 10_000L) {
            delay(250L)
            waited += 250L
        }
        if (!client.isReady) {
            emit(BillingAction.BillingClientNotReady)
            return@flow
        }
        // The two queries run one after the other, and each suspends until its callback returns.
        val subscriptions = queryOwned(BillingClient.ProductType.SUBS)
        val oneTime = queryOwned(BillingClient.ProductType.INAPP)
        emit(
            BillingAction.ProcessSubscriptionStatus(
                tempPremium = true,
                activeSubs = subscriptions,
                consumable = oneTime,
                checkDonation = true
            )
        )
    }

    /**
     * Counts only purchases in the PURCHASED state, so [PURCHASED, PENDING] gives 1. A non-OK
     * response also gives 0, the same as owning nothing. The isActive check keeps a late callback
     * from resuming a cancelled coroutine.
     */
    private suspend fun queryOwned(productType: String): Int = suspendCancellableCoroutine { continuation ->
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClientWrapper.billingClient.queryPurchasesAsync(params) { result, purchases ->
            val count = if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases.count { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            } else {
                0
            }
            if (continuation.isActive) continuation.resume(count)
        }
    }

    /**
     * The products for sale in query order, once at least two are known.
     */
    val productDetailsFlow = ProductDetailsFlow(
        billingClientWrapper.productDetailsFlow
            .map { it.values.toList() }
            .filter { it.size >= 2 },
        ownedPurchasesFlow
    )

    override fun onCleared() {
        Log.i("BillingClient", "Terminating connection")
        // After endConnection the client reports not ready, so a later collection of
        // ownedPurchasesFlow would emit BillingClientNotReady after its ten-second wait.
        billingClientWrapper.billingClient.endConnection()
    }

}
