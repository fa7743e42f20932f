/*
 * Holds fixed ad placement settings as final fields, one object per slot: three interstitials, an
 * app-open ad, three natives and an adaptive banner. Each unit id and label is a literal passed
 * straight to the ad info constructors. The getters expose some slots under other names, and
 * getInterstitialAdInfo and getInterstitialAdId both return the widget interstitial, not the
 * splash or add-task one.
 */
package app.presentation;

import com.example.ads_module.data.BannerAdInfo;
import com.example.ads_module.data.InterstitialAdInfo;
import com.example.ads_module.data.NativeAdInfo;
import com.example.ads_module.data.OpenAdInfo;
import com.example.ads_module.enums.BannerType;

public final class AdConfig {
    public final InterstitialAdInfo splashInterstitial = new InterstitialAdInfo(
            1,
            "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID",
            "Splash Interstitial",
            false, null,
            true,
            false
    );
    /**
     * Same arguments as the splash slot apart from the unit id and label.
     */
    public final InterstitialAdInfo widgetInterstitial = new InterstitialAdInfo(
            1,
            "YOUR_WIDGET_INTERSTITIAL_AD_UNIT_ID",
            "Widget BP Interstitial",
            false, null,
            true,
            false
    );
    /**
     * Again the same arguments as the splash slot apart from the unit id and label.
     */
    public final InterstitialAdInfo addTaskInterstitial = new InterstitialAdInfo(
            1,
            "YOUR_ADD_TASK_INTERSTITIAL_AD_UNIT_ID",
            "Add Task BP Interstitial",
            false, null,
            true,
            false
    );
    public final OpenAdInfo openAd = new OpenAdInfo(
            "YOUR_APP_OPEN_AD_UNIT_ID",
            true,
            false,
            false,
            false
    );
    /**
     * The three native slots differ in their first argument (1, 2, 3), unit id and label; their
     * other arguments match.
     */
    public final NativeAdInfo languageNative = new NativeAdInfo(
            1,
            "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID",
            "language_native",
            null,
            false,
            false
    );
    
 
    public final NativeAdInfo homeNative = new NativeAdInfo(
            2,
            "YOUR_HOME_NATIVE_AD_UNIT_ID",
            "native_home",
            null,
            false,
            false
    );
    
    /**
     * The only banner slot; its size type is ADAPTIVE_BANNER.
     */
    public final BannerAdInfo homeBanner = new BannerAdInfo(
            1,
            "YOUR_HOME_BANNER_AD_UNIT_ID",
            "home_banner",
            null,
            BannerType.ADAPTIVE_BANNER,
            false, false
    );
    public final NativeAdInfo exitNative = new NativeAdInfo(
            3,
            "YOUR_EXIT_NATIVE_AD_UNIT_ID",
            "exit_native",
            null,
            false,
            false
    );

    /**
     * The placements under the names some screens read them by: the language screen's native ad,
     * the exit sheet's native ad and the widget screen's interstitial.
     */
    public NativeAdInfo getLanguageNativeAd() {
        return languageNative;
    }

    public NativeAdInfo getExitNativeAd() {
        return exitNative;
    }

    public InterstitialAdInfo getInterstitialAdInfo() {
        return widgetInterstitial;
    }

    /**
     * Returns the same object as getInterstitialAdInfo, so callers of either get identical
     * settings.
     */
    public InterstitialAdInfo getInterstitialAdId() {
        return widgetInterstitial;
    }
}
