/*
 * Holds one native ad slot's unit id and loaded NativeAd; remoteConfig defaults to true and
 * canRequestAd to false.
 */
package com.example.ads_module.data

import androidx.annotation.Keep
import com.google.android.gms.ads.nativead.NativeAd

@Keep
data class NativeAdInfo(
    val adKey: Int,
    var adUnitId: String,
    val adName: String,
    var nativeAd: NativeAd? = null,
    var remoteConfig: Boolean = true,
    var canRequestAd: Boolean = false,
)
