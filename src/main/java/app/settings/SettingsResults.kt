package app.settings

/**
 * The names the settings screen gives its result handlers. A sheet's result listener is the
 * SettingsActionHandler of the same index (1 time format, 2 theme, 4 task reminder, 5 due date,
 * 6 default task time), which reloads the saved value; the value then reaches the
 * SettingsClickListener of that index, which writes the row's label.
 */
typealias SettingsResultListener = SettingsActionHandler

typealias SettingsResultCallback = SettingsClickListener
