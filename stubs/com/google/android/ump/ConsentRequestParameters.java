/*
 * Stand-in for the Google User Messaging Platform (com.google.android.ump:user-messaging-platform),
 * which the registry here does not serve: consent is never needed. Ads may always be requested,
 * no consent form is required, and every request calls back at once on the main thread.
 */
package com.google.android.ump;

/** What a consent info update asks for; nothing is set here. */
public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        /** Sets the AdMob app id the request is for; unused, as nothing is requested here. */
        public Builder setAdMobAppId(String adMobAppId) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
