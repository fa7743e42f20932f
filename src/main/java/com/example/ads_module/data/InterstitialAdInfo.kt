/*
 * Tracks one interstitial slot: its unit id, the loaded InterstitialAd and an adIsLoading flag;
 * remoteConfig defaults to true and canRequestAd to false.
 */
package com.example.ads_module.data

import androidx.annotation.Keep
import com.google.android.gms.ads.interstitial.InterstitialAd

@Keep
data class InterstitialAdInfo(
    val adKey: Int,
    var adUnitId: String,
    val adName: String,
    var adIsLoading: Boolean = false,
    var ad: InterstitialAd? = null,
    var remoteConfig: Boolean = true,
    var canRequestAd: Boolean = false,
)
