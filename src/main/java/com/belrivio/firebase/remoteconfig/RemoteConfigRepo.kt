/*
 * Fetches remote config values and turns them into a RemoteConfigModel for the caller. init first
 * checks for a network, then createRemoteConfigSetting sets up the shared Firebase instance with
 * string defaults, and then fetchAndActivate runs. On success each key is read, the notification
 * flag may subscribe to messaging, and the in-app update value is saved to TinyDB. The filled
 * model then goes to callback; no network, or a failed or cancelled fetch, calls onError instead.
 */
package com.belrivio.firebase.remoteconfig

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.gson.Gson
import com.belrivio.firebase.services.MessagingService
import com.belrivio.firebase.utils.TinyDB
import timber.log.Timber

class RemoteConfigRepo(private val context: Context) {


    /**
     * Applies the fetch interval and defaults to the app-wide instance that Firebase.remoteConfig
     * returns, so every caller shares them. Neither async task is awaited before the instance is
     * returned.
     */
    private fun createRemoteConfigSetting(configDefaults: Map<String, Any>): FirebaseRemoteConfig {
        val remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = RemoteKeys.FETCH_TIME_INTERVAL
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Defaults are stored as strings
        val defaultsMap: MutableMap<String, Any> = HashMap()
        for ((key, value) in configDefaults) {
            // A ByteArray is decoded with the platform default charset. An object is stored as its
            // JSON, which the reader below parses with Gson; plain values keep their text.
            if (value is ByteArray) {
                defaultsMap[key] = String(value)
            } else {
                defaultsMap[key] = if (value is String || value is Number || value is Boolean) value.toString() else Gson().toJson(value)
            }
        }

        remoteConfig.setDefaultsAsync(defaultsMap)
        return remoteConfig
    }

    /**
     * True only when the active network has Wi-Fi, cellular or Ethernet transport. No active
     * network, missing capabilities or only some other transport gives false.
     */
    private fun isNetworkFound(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
            ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(network)
        return when {
            networkCapabilities == null -> false
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }

    }

    /**
     * Results arrive asynchronously through callback or onError. Without a network, onError runs
     * at once, before any Firebase setup.
     */
    fun init(callback: (RemoteConfigModel) -> Unit, onError: () -> Unit) {
        if (!isNetworkFound()) {
            Timber.d("RemoteConfig:: can't fetch value no internet found")
            onError()
            return
        }
        // These defaults answer any key the server leaves unset. The ad entry is stored as the
        // JSON of the all-true model, so the parse below yields that model when nothing overrides
        // it.
        val defaultsValue: Map<String, Any> = mapOf(
            RemoteKeys.notification to true,
            "in_app_update" to 1,
            RemoteKeys.abTestingAd to 1,
            RemoteKeys.todoListAd to AdConfigModel(
                HomeNative(true),
                SplashInterstitial(true),
                LanguageNative(true),
                ExitNative(true),
                HomeBanner(true),
                OpenAppAd(true),
                WidgetBPInterstitial(true),
                AddTaskBPInterstitial(true)
            ),
            RemoteKeys.homePlacementAd to 1,
            RemoteKeys.ctaButtonColorValue to 0
        )

        val remoteConfig = createRemoteConfigSetting(defaultsValue)

        // getInstance may return null, and the in-app update value is then logged but not stored.
        val tinyDB = TinyDB.getInstance(context)


        with(remoteConfig) {
            // A failed fetch reports through the failure listener; the complete listener only
            // reports a cancelled fetch.
            fetchAndActivate().addOnCompleteListener {
                // it.result is true when fetched values were activated. The model is built from
                // the active values either way.
                if (it.isSuccessful) {
                    val remoteConfigModel = RemoteConfigModel()
                    Timber.d("RemoteConfig::Config params updated: %s", it.result)
                    //notification
                    val isNotification = remoteConfig[RemoteKeys.notification].asBoolean()
                    Timber.d("RemoteConfig:: isNotification: $isNotification")
                    // Only true subscribes; false leaves any earlier subscription as it is.
                    if (isNotification) {
                        MessagingService.subscribeToTopic(context)
                    }

                    //in app update
                    val value =
                        remoteConfig[RemoteKeys.inAppRemoteKey].asLong()
                    Timber.d("RemoteConfig::IN_APP_UPDATE: %s", value)
                    // The value is saved under the literal key "in_app_update", which readers of
                    // TinyDB must use.
                    tinyDB?.putLong("in_app_update", value)

                    //default json
                    val key = RemoteKeys.todoListAd
                    val json = remoteConfig.getString(key)
                    Timber.d("RemoteConfig:: json: $json")
                    // Parses the server JSON, or the default model's JSON, into AdConfigModel and
                    // replaces the model's default.
                    val adConfigModel =
                        Gson().fromJson(json, AdConfigModel::class.java)!!
                    remoteConfigModel.adConfigModel = adConfigModel

                    val abTestingValue =
                        remoteConfig[RemoteKeys.abTestingAd].asLong()
                    Timber.d("RemoteConfig:: abTestingAd: $abTestingValue")
                    // toInt keeps the low 32 bits, so a remote value of 4294967297 becomes 1.
                    remoteConfigModel.abTestingValue = abTestingValue.toInt()
                    val homePlacementAdValue =
                        remoteConfig[RemoteKeys.homePlacementAd].asLong()
                    Timber.d("RemoteConfig:: homePlacementAd: $homePlacementAdValue")
                    remoteConfigModel.homeAdPlacement = homePlacementAdValue.toInt()

                    // The model is delivered once, below, after the colour is set.
                    val ctaButtonColorValue =
                        remoteConfig[RemoteKeys.ctaButtonColorValue].asLong()
                    Timber.d("RemoteConfig:: ctaButtonColor: $ctaButtonColorValue")
                    remoteConfigModel.ctaButtonColor = ctaButtonColorValue.toInt()

                    // The completion listener is added without an executor, so callback runs on
                    // the main thread.
                    callback.invoke(remoteConfigModel)

                } else if (it.isCanceled) {
                    onError.invoke()
                }
            }.addOnFailureListener {
                onError.invoke()
                Timber.e("RemoteConfig:: Exception: ${it.message}")
            }
            // Real-time updates are only logged and are not activated or passed to callback. Each
            // init call attaches another listener.
            addOnConfigUpdateListener(object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    Timber.d("RemoteConfig:: addOnConfigUpdateListener: $configUpdate")
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    Timber.e("RemoteConfig:: addOnConfigUpdateListener: ${error.message}")
                }
            })
        }
    }


}
