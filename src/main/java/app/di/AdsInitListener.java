/*
 * Reacts to the Mobile Ads SDK finishing initialization, with the action chosen by the kind given
 * at construction. Kind 0 mutes app ads and ignores the status, and any other value passes the
 * status on to onAdmobInitStatus.
 */
package app.di;

import com.example.ads_module.AdsExtensionKt;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
      public final int kind;

    public AdsInitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

        switch (kind) {
            case 0:
                MobileAds.setAppMuted(true);
                return;
            default:

                AdsExtensionKt.onAdmobInitStatus(initializationStatus);
                return;
        }
    }
}
