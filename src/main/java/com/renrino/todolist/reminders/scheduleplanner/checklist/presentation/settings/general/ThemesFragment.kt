/*
 * Shows three theme cards (dark, light, system) in a dismissible fragment and saves the chosen
 * one. setupViews reads the saved choice as JSON under THEME_KEY, falling back to currentTheme,
 * and marks it. Tapping a card or the restore text only changes currentTheme and the card
 * highlights through the apply methods. Nothing is saved until btnApply, which tells themeHelper
 * whether dark was chosen, writes the theme to preferences, calls themeHelper.onAction and
 * dismisses.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingViewModel
import com.google.android.material.card.MaterialCardView
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Themes
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import app.ui.binding.FragmentThemesBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import prefs.getPreferences
import serializer.GsonSerializer
import app.settings.SettingsActionHandler

@AndroidEntryPoint
class ThemesFragment : Hilt_ThemesFragment<FragmentThemesBinding>(FragmentThemesBinding::inflate) {

    @Inject
    lateinit var themeHelper: SettingsActionHandler

    /**
     * Starts as SYSTEM, the fallback when no theme comes back from preferences. Each apply method
     * overwrites it, and the Apply button reads it.
     */
    var currentTheme: Themes = Themes.SYSTEM

    private val themeViewModel: SettingViewModel by activityViewModels()

    /** The activity's settings view model, where the theme handler stores the choice. */
    fun getViewModel(): SettingViewModel = themeViewModel

    override fun setupViews() {

        // Load persisted theme if available
        val sharedPreferences = requireActivity().application.getPreferences()
        val persistedThemeJson = sharedPreferences.getString("THEME_KEY", null)

        // If no Themes value comes back, the screen marks currentTheme instead, which is SYSTEM on
        // a fresh fragment.
        val persistedTheme = GsonSerializer().fromJson<Themes>(persistedThemeJson)
        val resolvedTheme = persistedTheme ?: currentTheme

        when (resolvedTheme) {
            Themes.DARK -> applyDarkTheme()
            Themes.LIGHT -> applyLightTheme()
            Themes.SYSTEM -> applySystemTheme()
        }

        binding.darkOption.container.setOnClickListener { applyDarkTheme() }

        binding.lightOption.container.setOnClickListener { applyLightTheme() }

        binding.systemOption.container.setOnClickListener { applySystemTheme() }

        binding.restoreText.setOnClickListener{
            // Restore only selects the system card. Like the card taps, it saves nothing until
            // Apply.
            applySystemTheme()
        }

        // Handle action button click to persist the selected theme
        setClickAction(binding.btnApply) {
            // Passes true only when dark is chosen, so both light and system pass false.
            themeHelper.setDarkTheme(currentTheme == Themes.DARK)
            when (currentTheme) {
                Themes.LIGHT -> setApplicationTheme(Themes.LIGHT)
                Themes.DARK -> setApplicationTheme(Themes.DARK)
                Themes.SYSTEM -> setApplicationTheme(Themes.SYSTEM)
            }
        }

    }

    private fun updateCardStrokes(
        selected: MaterialCardView,
        notSelected1: MaterialCardView,
        notSelected2: MaterialCardView
    ) {
        // Without a context the selected card keeps its old stroke, while the other two cards are
        // still cleared.
        context?.let {
            selected.setStrokeColor(getColorOrDefault(R.color.primaryColor, it))
        }
        notSelected1.setStrokeColor(Color.TRANSPARENT)
        notSelected2.setStrokeColor(Color.TRANSPARENT)
    }

    /**
     * Saves the chosen theme under THEME_KEY, as SettingViewModel.setTheme does, lets the settings
     * screen apply it and relabel its row, and closes the sheet.
     */
    private fun setApplicationTheme(theme: Themes) {
        with(requireActivity().application.getPreferences().edit()) {
            putString("THEME_KEY", GsonSerializer().toJson(theme))
            // commit writes before returning, so the new value is already stored when onAction
            // runs.
            commit()
        }
        themeHelper.onAction()
        dismiss()
    }

    /**
     * Marks dark as chosen: its card gets the primary-colour stroke and a visible icon, and the
     * other two cards get transparent strokes and hidden icons. The light and system methods
     * follow the same pattern.
     */
    private fun applyDarkTheme() {
        currentTheme = Themes.DARK
        val darkSelected = binding.darkOption
        val lightOption = binding.lightOption
        val systemOption = binding.systemOption

        updateCardStrokes(
            darkSelected.card,
            lightOption.card,
            systemOption.card
        )

        darkSelected.icon.makeVisible()
        lightOption.icon.makeGone()
        systemOption.icon.makeGone()
    }

    private fun applyLightTheme() {
        currentTheme = Themes.LIGHT
        val lightSelected = binding.lightOption
        val darkOption = binding.darkOption
        val systemOption = binding.systemOption

        updateCardStrokes(
            lightSelected.card,
            darkOption.card,
            systemOption.card
        )

        lightSelected.icon.makeVisible()
        darkOption.icon.makeGone()
        systemOption.icon.makeGone()
    }

    private fun applySystemTheme() {
        currentTheme = Themes.SYSTEM
        val systemSelected = binding.systemOption
        val darkOption = binding.darkOption
        val lightOption = binding.lightOption

        updateCardStrokes(
            systemSelected.card,
            darkOption.card,
            lightOption.card
        )

        systemSelected.icon.makeVisible()
        darkOption.icon.makeGone()
        lightOption.icon.makeGone()
    }

}
