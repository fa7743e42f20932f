package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages

import model.LanguageItem

internal object LanguageListLambda : (LanguageItem) -> Boolean {
    /**
     * Matches against the default locale as read at each call, the one LocaleHelper applies.
     */
    override fun invoke(item: LanguageItem) =
        item.locale == java.util.Locale.getDefault()
}
