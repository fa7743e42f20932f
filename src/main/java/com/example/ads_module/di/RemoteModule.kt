/*
 * Supplies the User Messaging Platform consent information for the given context, for callers that
 * need consent state.
 */
package com.example.ads_module.di

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

object RemoteModule {


    fun provideConsentInformation(context: Context): ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

}
