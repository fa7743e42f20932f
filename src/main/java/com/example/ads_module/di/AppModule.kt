/*
 * Hands out dependencies by hand: the context passes through unchanged, and each repository call
 * builds a new AdsRepoImpl.
 */
package com.example.ads_module.di

import android.content.Context
import com.example.ads_module.data.AdsRepoImpl
import com.example.ads_module.domain.AdsRepository

object AppModule {

    fun provideApplicationContext(context: Context): Context = context

    fun provideAdMobRepository(context: Context): AdsRepository {
        return AdsRepoImpl(context)
    }


}
