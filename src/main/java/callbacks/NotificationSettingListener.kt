package callbacks

/**
 * The activity hosting the notification settings; opens the sound settings for it.
 */
interface NotificationSettingListener {
    fun openSoundSettings()
}
