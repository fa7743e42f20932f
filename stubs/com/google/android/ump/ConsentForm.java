/*
 * Stand-in for the Google User Messaging Platform (com.google.android.ump:user-messaging-platform),
 * which the registry here does not serve: consent is never needed. Ads may always be requested,
 * no consent form is required, and every request calls back at once on the main thread.
 */
package com.google.android.ump;

/** A consent form; none is ever shown here. */
public interface ConsentForm {
    /** Told when the form is closed, with the error that stopped it or null. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
