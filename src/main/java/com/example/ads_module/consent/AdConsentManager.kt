/*
 * Gates ad loading on user consent through the UMP SDK. constructor2 stores the activity and AdMob
 * app id and must run before the first runAdConsentFromUser, because the lazy request builder
 * reads admobAppId only once. runAdConsentFromUser first ends early for premium users, a missing
 * activity or no network. Otherwise it refreshes consent info and shows the consent form when ads
 * can't be requested yet, reporting the outcome through its callback.
 */
package com.example.ads_module.consent

import android.app.Activity
import com.example.ads_module.LogType
import com.example.ads_module.isNetworkAvailable
import com.example.ads_module.logs
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class AdConsentManager(private val consentInformation: ConsentInformation) {

    /**
     * Stays null until constructor2 sets it; while null, runAdConsentFromUser reports "Activity
     * Not Found" and never contacts the consent service.
     */
    private var activity: Activity? = null
    var isUserPremium: Boolean = false
        private set

    private var admobAppId: String? = null

    /**
     * Created on first use, so it captures whatever admobAppId holds at that moment; a later
     * constructor2 call changes the field but not this builder, and each request calls build() on
     * the same builder.
     */
    private val params by lazy {
        ConsentRequestParameters.Builder().apply {
            setAdMobAppId(admobAppId)
        }
    }

    fun constructor2(activity: Activity?, admobAppId: String) {
        this.activity = activity

        consentInformation.getConsentStatus()

        this.admobAppId = admobAppId
    }

    /**
     * True once the cached or freshly updated consent info allows ad requests; the failure log in
     * runAdConsentFromUser also reads it.
     */
    fun isAdConsentAlreadyGiven() = consentInformation.canRequestAds()

    fun runAdConsentFromUser(
        callBackOnConsent: (FormError?) -> Unit,
    ): Unit? {
        // Premium users skip consent entirely and are reported as success with a null error.
        if (isUserPremium) {
            callBackOnConsent(null)
            return Unit
        }
        if (activity == null) {
            callBackOnConsent(FormError(0, "Activity Not Found"))
            return Unit
        }
        // With no network the update request is never sent, and the callback gets a FormError with
        // code 0.
        if (!isNetworkAvailable(activity!!)) {
            callBackOnConsent(FormError(0, "Internet not available"))
            return Unit
        }
        return activity?.let { currentActivity ->
            val consentRequest = params.build()
            consentInformation.requestConsentInfoUpdate(
                currentActivity,
                consentRequest,
                {
                    logs("runAdConsentFromUser requestConsentInfoUpdate found success.")
                    // Ads are already allowed, so no form is shown and the callback gets null.
                    if (consentInformation.canRequestAds()) {
                        logs("runAdConsentFromUser requestConsentInfoUpdate Request Ad success.")
                        callBackOnConsent(null)
                    } else {
                        val onConsentFormDismissed: (FormError?) -> Unit = { formError ->
                            val error = formError?.message ?: "Null"
                            logs(
                                "runAdConsentFromUser loadAndShowConsentFormIfRequired Error:$error",
                                LogType.ERROR
                            )
                            callBackOnConsent(formError)
                        }
                        // Loads and shows the consent form only when ads cannot be requested yet
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(currentActivity) {
                            // Receives null when the form finished or wasn't needed, or the form's
                            // error otherwise, and logs it at error level either way.
                            onConsentFormDismissed(it)
                        }
                    }
                },
                { formError ->
                    logs(
                        "runAdConsentFromUser abc Error " + formError.message + " and " + isAdConsentAlreadyGiven(),
                        LogType.ERROR
                    )
                    // Update failures reach the caller unchanged, and no form is shown.
                    callBackOnConsent(formError)
                }
            )
        }
    }

}
