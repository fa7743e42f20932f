package billing

import com.android.billingclient.api.ProductDetails

/**
 * The first three subscription products for sale, in query order.
 */
data class CombinedFlows(
    val first: ProductDetails,
    val second: ProductDetails,
    val third: ProductDetails
)
