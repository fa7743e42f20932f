package com.belrivio.firebase.remoteconfig

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import com.renrino.todolist.reminders.scheduleplanner.checklist.AppLaunch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash fetches Remote Config; offline the fetch fails and the coded defaults stay in force. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigRepoTest {
    @Test
    fun splashFetchOfflineLeavesTheCodedDefaults() {
        AppLaunch.splash()
        AppLaunch.idle(5)
        val rc = Firebase.remoteConfig
        assertEquals(1L, rc.getLong(RemoteKeys.inAppRemoteKey))
        assertEquals(1L, rc.getLong(RemoteKeys.abTestingAd))
        assertEquals(1L, rc.getLong(RemoteKeys.homePlacementAd))
        assertTrue(rc.getBoolean(RemoteKeys.notification))
        // The ad placements default is JSON, as the fetch path parses it with Gson.
        val ads = Gson().fromJson(rc.getString(RemoteKeys.todoListAd), AdConfigModel::class.java)
        assertTrue(ads.homeNative.show)
        // Nothing was fetched: the values come from the defaults.
        assertEquals(FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT, rc.getValue(RemoteKeys.inAppRemoteKey).source)
    }
}
