/*
 * Owns the Play Billing client and turns its callbacks into state flows that other code collects.
 * The client is built with this object as its purchases listener, and the same object is the
 * product-details listener that BillingViewModel passes to queryProductDetailsAsync. Purchase
 * updates replace purchasesFlow and trigger acknowledgement, while product-detail responses are
 * merged into a map keyed by product id.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.subscription

import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class BillingClientWrapper(context: Context) : PurchasesUpdatedListener,
    ProductDetailsResponseListener {

    var retryCount = 0
    private val connectionState = MutableStateFlow(false)
    val billingConnectionState = connectionState.asStateFlow()

    private val _productDetails =
        MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    internal val productDetailsFlow = _productDetails.asStateFlow()

    private val _purchases = MutableStateFlow<List<Purchase>?>(null)
    val purchasesFlow = _purchases.asStateFlow()

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

        // State changes only for an OK result with at least one purchase. The whole list replaces
        // the previous value instead of being added to it, and each purchase not yet acknowledged
        // is acknowledged with a listener that ignores the outcome; Play refunds purchases left
        // unacknowledged.
        if (billingResult.responseCode == BillingResponseCode.OK &&
            !purchases.isNullOrEmpty()
        ) {
            _purchases.value = purchases

            purchases.forEach { purchase ->

                if (!purchase.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    val listener = AcknowledgePurchaseResponseListener { }
                    billingClient.acknowledgePurchase(params, listener)
                }
            }
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            Log.e("BillingClient", "User has cancelled")
        }
    }

    /**
     * The builder registers this instance as the PurchasesUpdatedListener and enables pending
     * purchases for one-time products.
     */
    internal val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        )
        .build()

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        result: MutableList<ProductDetails>
    ) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            val productDetails = if (result.isNotEmpty()) {
                result.associateBy { productDetails ->
                    productDetails.productId
                }
            } else {
                emptyMap()
            }
            // Copies into a new map so the StateFlow receives a changed value; entries with the
            // same productId are overwritten. For example, {yearly_sub} plus a response holding
            // monthly_sub gives {yearly_sub, monthly_sub}, and an empty response leaves the map as
            // it was.
            _productDetails.value = _productDetails.value.toMutableMap().apply {
                putAll(productDetails)
            }.toMap()
        }
    }

    /**
     * True once a purchase made here has gone through.
     */
    fun observeSubscriptionUse(): Flow<Boolean> = purchasesFlow.map { purchases ->
        purchases?.any { it.purchaseState == Purchase.PurchaseState.PURCHASED } == true
    }

    companion object {
        val SUBSCRIPTION_PRODUCT_IDS = listOf("yearly_sub", "monthly_sub")
    }
}
