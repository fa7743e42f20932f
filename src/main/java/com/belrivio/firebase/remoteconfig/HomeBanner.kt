/*
 * Gson model for the home banner placement. Defaults are show set to true and id set to null.
 */
package com.belrivio.firebase.remoteconfig

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeBanner(
    @SerializedName("show")
    val show: Boolean = true,
    @SerializedName("id")
    val id: String? = null,
)
