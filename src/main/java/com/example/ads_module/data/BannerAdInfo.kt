/*
 * Holds one banner slot's unit id, type and loaded AdView under an adKey; its mutable fields let
 * callers update them in place.
 */
package com.example.ads_module.data

import androidx.annotation.Keep
import com.example.ads_module.enums.BannerType
import com.google.android.gms.ads.AdView

@Keep
data class BannerAdInfo(
    val adKey: Int,
    var adUnitId: String,
    val adName: String,
    var adView: AdView? = null,
    var bannerType: BannerType,
    var remoteConfig: Boolean = true,
    var canRequestAd: Boolean = false,
)
