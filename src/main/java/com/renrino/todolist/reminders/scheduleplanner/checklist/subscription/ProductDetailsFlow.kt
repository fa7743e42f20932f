package com.renrino.todolist.reminders.scheduleplanner.checklist.subscription

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.Flow

/**
 * The subscription products for sale, in query order, once at least two are known; actionFlow
 * reports the purchases already owned.
 */
class ProductDetailsFlow(
    private val products: Flow<List<ProductDetails>>,
    val actionFlow: Flow<BillingAction>
) : Flow<List<ProductDetails>> by products
