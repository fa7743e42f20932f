/*
 * Stand-in for the Google User Messaging Platform (com.google.android.ump:user-messaging-platform),
 * which the registry here does not serve: consent is never needed. Ads may always be requested,
 * no consent form is required, and every request calls back at once on the main thread.
 */
package com.google.android.ump;

/** Why a consent request or form failed. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
