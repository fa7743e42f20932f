/*
 * Gson model for the ad settings JSON. Each SerializedName key maps to one placement object, and
 * each of those holds a show flag and an optional unit id.
 */
package com.belrivio.firebase.remoteconfig

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdConfigModel(
    @SerializedName("homeNative")
    val homeNative: HomeNative,
    @SerializedName("splashInterstitial")
    val splashInters: SplashInterstitial,
    @SerializedName("languageNative")
    val languageNative: LanguageNative,
    @SerializedName("exitNative")
    val exitNative: ExitNative,
    @SerializedName("homeBanner")
    val homeBanner: HomeBanner,
    @SerializedName("openAppAd")
    val openAppAd: OpenAppAd,
    @SerializedName("widgetBPInterstitial")
    val widgetBPInterstitial: WidgetBPInterstitial,
    @SerializedName("addTaskBPInterstitial")
    val addTaskBPInterstitial: AddTaskBPInterstitial,

    )
