/*
 * Gson-mapped splash interstitial setting: a show flag, true by default, and an optional id.
 */
package com.belrivio.firebase.remoteconfig

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SplashInterstitial(
    @SerializedName("show")
    val show: Boolean = true,
    @SerializedName("id")
    val id: String? = null
)
