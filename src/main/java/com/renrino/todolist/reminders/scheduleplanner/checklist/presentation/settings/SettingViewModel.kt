/*
 * Keeps the app's settings screen state and reads and writes its choices in the app's shared
 * preferences, one fixed key per setting. Each setter writes one key with a synchronous commit,
 * and the matching getter reads it back with a false or null default. The rating prompt uses two
 * of these keys: setIntroSeen gates canPerform, and perform stores the last prompt time that
 * checkRatePrompt compares against. Ringtones reach observers through the state LiveData, and
 * stopRingtone or onCleared tears down any media player held in the fields.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings

import android.app.Application
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Themes
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.TimeFormat
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.launchIoBlock
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.domain.usescases.SystemRingtoneUseCase
import app.util.ActivityHelper
import app.language.LanguageItem
import preferences.getPreferences
import serialization.GsonSerializer

/**
 * Every preference call goes through the Application context, so reads and writes do not depend on
 * an Activity being alive.
 */
class SettingViewModel(application: Application, private val ringtoneUseCase: SystemRingtoneUseCase) : AndroidViewModel(application) {

    private var mediaPlayer: MediaPlayer? = null

    private var audioManager: AudioManager? = null

    /**
     * Read only by stopRingtone, which puts this value back on the music stream.
     */
    private var volume: Int? = 0

    private var isPlaying = false

    /**
     * Typed Any, so observers of state must check the runtime type of what fetchRingtones posts.
     */
    private val mutableState = MutableLiveData<Any>()
    val state: LiveData<Any> = mutableState


    fun openAppStore(onError: () -> Unit) {
        val context = getApplication<Application>()
        // Despite its name, this holds the store URL from resources, which Uri.parse turns into
        // the VIEW target.
        val packageName = getApplication<Application>().getString(R.string.play_store_url)
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(packageName)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
            // without it Android refuses the launch and the catch below calls onError.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // This also covers the case where no installed app handles the URL
            // (ActivityNotFoundException).
            onError.invoke()
        }
    }

    /**
     * The settings rows that open the store listing; onError runs when no app can show it.
     */
    fun launchAction(onError: () -> Unit) = openAppStore(onError)

    fun fetchRingtones() {
        launchIoBlock {
            // postValue can be called from any thread and delivers on the main thread, unlike
            // setValue.
            mutableState.postValue(ringtoneUseCase.execute())
        }
    }

    fun checkRatePrompt(rateDialog: () -> Unit) {
        // Retrieve the time stamp of the last execution
        val lastExecutionTime = getApplication<Application>().getPreferences().getLong("RATE_TIME_EXECUTION", 0)
        val currentTime = System.currentTimeMillis()


        // Calculate the time difference in milliseconds
        val timeDifference = currentTime - lastExecutionTime

        logMessage("lastExecutionTime: ${ActivityHelper.formatTime(lastExecutionTime)}")


        logMessage("current time: ${ActivityHelper.formatTime(currentTime)}")
        logMessage("timeDifference: ${ActivityHelper.formatTime(timeDifference)}")

        // Define the time period in milliseconds (24 hours)
        val timePeriod = 24 * 60 * 60 * 1000 // 24 hours in milliseconds

        // Check if the time difference is at least 24 hours

        if (timeDifference >= timePeriod) {
            logMessage("time is past")
            // This method only decides; it never stores the time, so the caller (see perform) has
            // to record it.
            rateDialog.invoke()

        } else {
            logMessage("time is not past")

        }
    }

    fun stopRingtone() {
        // The stream is reset to the saved volume, or to 1 if the field is null; flag 0 shows no
        // volume UI. If audioManager is null, the safe call skips this.
        val vol = volume ?: 1
        audioManager?.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            vol/*Your Last Volume*/,
            0
        )

        mediaPlayer?.stop()
        mediaPlayer?.release()
        // Setting both fields to null lets a later call skip them safely, and the released player
        // is never reused.
        mediaPlayer = null
        audioManager = null
    }


    fun isTaskFromNotification(): Boolean {
        val sharedPreferences = getApplication<Application>().getPreferences()
        return sharedPreferences.getBoolean("TASK_FROM_NOTIFICATION", false)
    }

    fun setTaskFromNotification(boolean: Boolean) {
        with(getApplication<Application>().getPreferences().edit()) {
            putBoolean("TASK_FROM_NOTIFICATION", boolean)
            // commit writes synchronously on the calling thread; its boolean result is ignored
            // here and in the other setters.
            commit()
        }
    }


    fun isTaskDoneRateShown(): Boolean {
        val sharedPreferences = getApplication<Application>().getPreferences()
        return sharedPreferences.getBoolean("TASK_DONE_RATE", false)
    }

    fun setTaskDoneRate() {
        with(getApplication<Application>().getPreferences().edit()) {
            putBoolean("TASK_DONE_RATE", true)
            commit()
        }
    }

    fun setIntroSeen() {
        with(getApplication<Application>().getPreferences().edit()) {
            // canPerform reads this same key, so the rating prompt stays off until this has been
            // called.
            putBoolean("intro_session", true)
            commit()
        }
    }


    fun isCongratsShown(): Boolean {
        val sharedPreferences = getApplication<Application>().getPreferences()
        return sharedPreferences.getBoolean("CONGRATS_PREF", false)
    }


    fun setCongratsShown() {
        with(getApplication<Application>().getPreferences().edit()) {
            putBoolean("CONGRATS_PREF", true)
            commit()
        }
    }

    fun setLanguageLocale(languageItem: LanguageItem) {
        with(getApplication<Application>().getPreferences().edit()) {
            // The item is stored as JSON; both getLanguageLocale and getSelectedLanguage read it
            // back with the same serializer.
            putString("LANG_LOCALE", GsonSerializer().toJson(languageItem))
            commit()
        }
    }

    fun getLanguageLocale(): LanguageItem? {
        val sharedPreferences = getApplication<Application>().getPreferences()
        return GsonSerializer().fromJson(
            LanguageItem::class.java,
            sharedPreferences.getString("LANG_LOCALE", null)
        )
    }

    fun setNotificationUpdate(boolean: Boolean) {
        with(getApplication<Application>().getPreferences().edit()) {
            putBoolean("NOTIFICATION_UPDATE", boolean)
            commit()
        }
    }

    fun isNotificationUpdate(): Boolean {
        val sharedPreferences = getApplication<Application>().getPreferences()
        return sharedPreferences.getBoolean("NOTIFICATION_UPDATE", false)
    }

    /**
     * Sets any named flag to true; it cannot be set back to false here, and getBooleanPref reads
     * it with a false default.
     */
    fun separatePreferences(name: String) {
        with(getApplication<Application>().getPreferences().edit()) {
            putBoolean(name, true)
            commit()
        }
    }

    fun getBooleanPref(name: String): Boolean {
        val sharedPreferences = getApplication<Application>().getPreferences()
        return sharedPreferences.getBoolean(name, false)
    }



    fun setTheme(themes: Themes) {
        with(getApplication<Application>().getPreferences().edit()) {
            // Stored as a JSON string, not through the enum name.
            putString("THEME_KEY", GsonSerializer().toJson(themes))
            commit()
        }
    }

    fun setTimeFormat(timeFormat: TimeFormat) {
        with(getApplication<Application>().getPreferences().edit()) {
            putString("TIME_FORMAT", GsonSerializer().toJson(timeFormat))
            commit()
        }
    }


    /**
     * Kept across the permission sheet's recreation, which does not save its own type.
     */
    var notificationMode: Boolean = false

    /**
     * Whether the add-task notification is switched on.
     */
    fun isNotificationEnabled(): Boolean = isTaskFromNotification()

    /**
     * The language saved by setLanguageLocale, or null when none was chosen yet.
     */
    fun getSelectedLanguage(): LanguageItem? {
        // The early return means the deserializer is only called on an actual stored string.
        val json = getApplication<Application>().getPreferences().getString("LANG_LOCALE", null) ?: return null
        return GsonSerializer().fromJson(LanguageItem::class.java, json)
    }

    fun currentLanguage(): LanguageItem? = getSelectedLanguage()

    /**
     * Stores the purchase state reported by billing; isPremium reads it back. Nothing but a
     * purchase result sets it.
     */
    fun setPremiumUser(isPremium: Boolean) {
        with(getApplication<Application>().getPreferences().edit()) {
            putBoolean("IS_USER_PREMIUM", isPremium)
            commit()
        }
    }

    /**
     * Defaults to false until setPremiumUser has written the key.
     */
    fun isPremium(): Boolean =
        getApplication<Application>().getPreferences().getBoolean("IS_USER_PREMIUM", false)

    /**
     * No getter for this key is in this class.
     */
    fun setDonationUser(isDonationUser: Boolean) {
        with(getApplication<Application>().getPreferences().edit()) {
            putBoolean("IS_USER_DONATION", isDonationUser)
            commit()
        }
    }

    /**
     * Remembers that the enable-notifications banner was closed for good.
     */
    fun setBannerDismissed(dismissed: Boolean) {
        with(getApplication<Application>().getPreferences().edit()) {
            putBoolean("NOTIFICATION_BANNER_DISMISSED", dismissed)
            commit()
        }
    }

    fun isBannerDismissed(): Boolean =
        getApplication<Application>().getPreferences().getBoolean("NOTIFICATION_BANNER_DISMISSED", false)

    /**
     * The rating prompts wait until the intro is over.
     */
    fun canPerform(): Boolean = getBooleanPref("intro_session")

    /**
     * Runs a rating prompt at most once a day: the action runs only when 24 hours have passed
     * since the last one, and the time is then stored.
     */
    fun perform(action: () -> Any?) {
        // The timestamp is written only inside this lambda, so it changes only when the 24-hour
        // check passed. If action throws, no time is stored and the next call can prompt again.
        checkRatePrompt {
            action()
            with(getApplication<Application>().getPreferences().edit()) {
                putLong("RATE_TIME_EXECUTION", System.currentTimeMillis())
                commit()
            }
        }
    }

    /**
     * After a task is marked done from the calendar: offers the rating prompt, like perform.
     */
    fun fetchSettings(action: () -> Any?) = perform(action)

    override fun onCleared() {
        super.onCleared()
        // Unlike stopRingtone, this does not restore the stream volume.
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
