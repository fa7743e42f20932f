/*
 * Runs a sheet for picking a system ringtone. It reads the stored choice as JSON under
 * "SYS_RINGTONE" and shows the list emitted by settingsViewModel.state. A tap updates the
 * selection and redraws every row. Save writes the choice back, invokes powerManagerProvider and
 * dismisses. Playback is stopped when the fragment stops, on each new list and on save.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.ringtone

import app.activity.ViewClickDispatcher
import app.callbacks2.PowerManagerProvider
import app.compat.UiCompatUtils
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.SystemRingtones
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentSystemRingtoneBinding
import dagger.hilt.android.AndroidEntryPoint
import serialization.GsonSerializer

/** A simple [Fragment] subclass. */
@AndroidEntryPoint
class SystemRingtoneFragment : Hilt_SystemRingtoneFragment<FragmentSystemRingtoneBinding>(FragmentSystemRingtoneBinding::inflate) {
    /**
     * The fragment's copy of the pick: loaded in setupViews, replaced on each tap, and the value
     * saveSelection writes.
     */
    var selectedRingtone: SystemRingtones? = null
    /**
     * Invoked after each save; when null, no refresh runs.
     */
    var powerManagerProvider: PowerManagerProvider? = null

    /** The notification settings' refresh, under the name that screen sets it by. */
    var settingFragment: PowerManagerProvider?
        get() = powerManagerProvider
        set(value) {
            powerManagerProvider = value
        }
    /**
     * Lazy, so the adapter is only built after attachment, since requireActivity throws when the
     * fragment has no activity.
     */
    val systemRingtoneAdapter by lazy { SystemRingtoneAdapter(requireActivity()) }

    override fun onStop() {
        super.onStop()
        settingsViewModel.stopRingtone()
    }

    override fun setupViews() {
        setBehaviorHeight(R.dimen.sound_fragment_height_adjustment)
        val sharedPreference = UiCompatUtils.getPreferences(settingsViewModel.getApplication())
        // This happens before initViewModel, so the adapter starts with the stored choice.
        selectedRingtone = GsonSerializer().deserialize(
            SystemRingtones::class.java,
            sharedPreference.getString("SYS_RINGTONE", null)
        )
        binding.content.makeVisible()
        setupRecyclerView()
        setupClickListeners()
        initViewModel()
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            adapter = systemRingtoneAdapter
            
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            // Back closes this sheet only (ViewClickDispatcher kind 4), leaving the notification settings open.
            backButton.setOnClickListener(ViewClickDispatcher(this@SystemRingtoneFragment, 4))
            // Saving stops playback, stores the chosen ringtone and refreshes the settings screen.
            saveButton.setClickAction { settingsViewModel.stopRingtone(); saveSelection() }
        }
    }

    private fun initViewModel() {
        systemRingtoneAdapter?.hasSelection = true
        // The adapter gets a selection and a language only when a choice was stored; otherwise
        // soundSettings stays null and no direction is applied.
        selectedRingtone?.let { selectedNow ->
            systemRingtoneAdapter?.apply {
                // When currentLanguage() is null, the fallback result is used; the !! throws
                // NullPointerException if that is also null, including when activity is null.
                val language = settingsViewModel.currentLanguage() ?: activity?.let { d_2.defaultLanguage(it) }!!
                selectedRingtone = selectedNow
                soundSettings = language
            }
        }
        // Each emission stops playback first. A List value then replaces the adapter's items, and
        // any other value is ignored.
        settingsViewModel.state.observe(viewLifecycleOwner) {
            settingsViewModel.stopRingtone()
            @Suppress("UNCHECKED_CAST")
            (it as? List<SystemRingtones>)?.let { list -> systemRingtoneAdapter.setItems(list) }
        }
        // notifyDataSetChanged rebinds every row, so the previously checked row is cleared as well
        // as the new one marked.
        systemRingtoneAdapter?.selectionListener = {
            selectedRingtone = it
            systemRingtoneAdapter.selectedRingtone = it
            systemRingtoneAdapter.notifyDataSetChanged()
        }
    }

    /** Stores the picked ringtone as JSON under "SYS_RINGTONE", where the notifications read it. */
    private fun saveSelection() {
        // With nothing picked, nothing is written, but the refresh and dismiss still run; commit
        // writes synchronously before the refresh reads it.
        selectedRingtone?.let {
            UiCompatUtils.getPreferences(settingsViewModel.getApplication()).edit()
                .putString("SYS_RINGTONE", GsonSerializer().toJson(it)).commit()
        }
        powerManagerProvider?.invoke()
        dismiss()
    }
}
