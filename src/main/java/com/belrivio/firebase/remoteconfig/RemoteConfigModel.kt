/*
 * Carries the fetched remote settings; the defaults show every ad placement, set the A/B and home
 * placement values to 1 and the button colour to 0.
 */
package com.belrivio.firebase.remoteconfig

import androidx.annotation.Keep

@Keep
data class RemoteConfigModel(
    var adConfigModel: AdConfigModel = AdConfigModel(
        HomeNative(true),
        SplashInterstitial(true),
        LanguageNative(true),
        ExitNative(true),
        HomeBanner(true),
        OpenAppAd(true),
        WidgetBPInterstitial(true),
        AddTaskBPInterstitial(true)
    ),
    var abTestingValue: Int = 1,
    var homeAdPlacement: Int = 1,
    var ctaButtonColor: Int = 0,

    )
