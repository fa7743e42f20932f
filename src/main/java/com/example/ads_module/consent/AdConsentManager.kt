package com.example.ads_module.consent

import android.app.Activity
import com.example.ads_module.LogType
import com.example.ads_module.isNetworkAvailable
import com.example.ads_module.logs
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzbm
import com.google.android.gms.internal.consent_sdk.zzbn
import com.google.android.gms.internal.consent_sdk.zzcs
import p3.f_2
import p3.g_2
import p3.h_2
import p3.i_2

class AdConsentManager(private val consentInformation: f_2) {

    private var activity: Activity? = null
    var isUserPremium: Boolean = false
        private set

    private var admobAppId: String? = null

    /**
     * Built once on first access from admobAppId as it is then, so constructor2 must run before
     * the first consent request or the value stays null.
     */
    private val params by lazy {
        g_2().apply {
            a = admobAppId
        }
    }

    /**
     * Stores the activity for runAdConsentFromUser; a null activity makes every later request
     * report "Activity Not Found".
     */
    fun constructor2(activity: Activity?, admobAppId: String) {
        this.activity = activity

        consentInformation.getConsentStatus()

        this.admobAppId = admobAppId
    }

    fun isAdConsentAlreadyGiven() = consentInformation.canRequestAds()

    /**
     * The callback gets null on success (ads allowed, or premium user) and an i_2 on failure;
     * after the network check, results arrive asynchronously.
     */
    fun runAdConsentFromUser(
        callBackOnConsent: (i_2?) -> Unit,
    ): Unit? {
        // Premium users skip the activity and network checks and are reported as successful.
        if (isUserPremium) {
            callBackOnConsent(null)
            return Unit
        }
        if (activity == null) {
            callBackOnConsent(i_2("Activity Not Found"))
            return Unit
        }
        if (!activity?.isNetworkAvailable()!!) {
            callBackOnConsent(i_2("Internet not available"))
            return Unit
        }
        return activity?.let { currentActivity ->
            val consentRequest = h_2(params)
            consentInformation.requestConsentInfoUpdate(
                currentActivity,
                consentRequest,
                {
                    logs("runAdConsentFromUser requestConsentInfoUpdate found success.")
                    // Existing consent already allows ads, so no form is shown.
                    if (consentInformation.canRequestAds()) {
                        logs("runAdConsentFromUser requestConsentInfoUpdate Request Ad success.")
                        callBackOnConsent(null)
                    } else {
                        val onConsentFormDismissed: (i_2?) -> Unit = { formError ->
                            val error = formError?.a ?: "Null"
                            logs(
                                "runAdConsentFromUser loadAndShowConsentFormIfRequired Error:$error",
                                LogType.ERROR
                            )
                            callBackOnConsent(formError)
                        }
                        // Loads and shows the consent form only when ads cannot be requested yet
                        if (zza.zza(currentActivity).zzb().canRequestAds()) {
                            // Passing the second canRequestAds check counts as a dismissal without
                            // error.
                            onConsentFormDismissed(null)
                        } else {
                            val formLoader = zza.zza(currentActivity).zzc()
                            zzcs.zza()
                            formLoader.zzb(
                                zzbm(currentActivity, onConsentFormDismissed),
                                zzbn(onConsentFormDismissed)
                            )
                        }
                    }
                },
                { formError ->
                    logs(
                        "runAdConsentFromUser abc Error " + formError.a + " and " + isAdConsentAlreadyGiven(),
                        LogType.ERROR
                    )
                    // Update failures go straight to the caller and no form is attempted.
                    callBackOnConsent(formError)
                }
            )
        }
    }

}
