/*
 * Stand-in for the Google User Messaging Platform (com.google.android.ump:user-messaging-platform),
 * which the registry here does not serve: consent is never needed. Ads may always be requested,
 * no consent form is required, and every request calls back at once on the main thread.
 */
package com.google.android.ump;

import android.app.Activity;

/** The user's consent state and the way to refresh it. */
public interface ConsentInformation {
    int getConsentStatus();

    boolean canRequestAds();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure);

    /** Values of getConsentStatus. */
    final class ConsentStatus {
        /** The user is not in a region that requires consent. */
        public static final int NOT_REQUIRED = 1;

        private ConsentStatus() {
        }
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
