/*
 * Bundles an ad unit id with four flags, and @Keep keeps the class through code shrinking.
 */
package com.example.ads_module.data

import androidx.annotation.Keep

@Keep
data class OpenAdInfo(
    var adUnitId: String,
    var remoteConfig: Boolean,
    val purchase: Boolean = false,
    var addLoadFromMain: Boolean,
    var canRequestAd: Boolean = false
)
