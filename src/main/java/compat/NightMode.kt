package compat

import androidx.fragment.app.Fragment
import app.compat.applyThemeNightMode as applySavedNightMode

/**
 * Applies the saved light or dark theme, as app.compat does.
 */
fun Fragment.applyThemeNightMode() = applySavedNightMode()
