package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages

import app.activity.ViewClickDispatcher
import app.home.LanguageBottomAdapterFactory
import app.language.LanguageItem
import app.language.LanguageSheetCallback
import app.settings.SettingsClickListener
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import app.ui.binding.FragmentLanguageBottomBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LanguageBottomFragment :
    Hilt_LanguageBottomFragment<FragmentLanguageBottomBinding>(FragmentLanguageBottomBinding::inflate) {

    private val adapter: LanguageBottomAdapter? by lazy(LanguageBottomAdapterFactory(this, 1))
    private var settingsListener: SettingsClickListener? = null
    private var currentLanguage: LanguageItem? = null

    /** The language tapped in the list, not yet confirmed. */
    var selectedLanguage: LanguageItem? = null

    /** Told the confirmed language once it is saved. */
    var onLanguageSelected: ((LanguageItem) -> Unit)? = null

    /** onLanguageSelected under the name the confirm handler uses. */
    val onLanguageChanged: ((LanguageItem) -> Unit)?
        get() = onLanguageSelected

    override fun setupViews() {

        //set height of bottom sheet
        setBehaviorHeight(R.dimen._500sdp)

        // Initialize the current language and find its position in the list
        currentLanguage = settingsViewModel.getLanguageLocale() ?: activity?.let { d_2.defaultLanguage(it) }

        // Set up the RecyclerView

        binding!!.rvLocale.adapter = adapter
        adapter?.hasSelection = true
        adapter?.let {
            // With no saved locale this needs an attached activity, or the !! throws.
            val item = settingsViewModel.getLanguageLocale() ?: activity?.let { activity -> d_2.defaultLanguage(activity) }!!
            // Set the initially selected language
            it.selectedItem = item

            // initialItem decides text direction for all rows, while selectedItem decides the
            // check mark.
            it.initialItem = item
        }

        adapter?.setItems(activity?.let { d_2.languages(it) })

        // indexOf compares whole LanguageItem values and gives -1 when the saved locale is not in
        // the list. The 0 fallback applies only when the activity is null.
        val index = activity?.let { d_2.languages(it).indexOf(settingsViewModel.getLanguageLocale()) }

        binding!!.rvLocale.scrollToPosition(index ?: 0)

        adapter?.listener = LanguageSheetCallback(this, 1)

        binding!!.ivDone.setOnClickListener(ViewClickDispatcher(this, 19))

        binding!!.tvCancel.setClickAction(LanguageSheetCallback(this, 0))

    }


}
