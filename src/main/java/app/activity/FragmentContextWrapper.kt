package app.activity

/**
 * The context a Hilt fragment hands out (see Hilt_HomeFragment, Hilt_SettingsFragment).
 */
typealias FragmentContextWrapper = app.hilt.FragmentContextWrapper
