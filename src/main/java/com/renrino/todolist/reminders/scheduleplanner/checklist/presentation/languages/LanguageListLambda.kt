package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages

import model.LanguageItem

internal object LanguageListLambda : (LanguageItem) -> Boolean {
    /**
     * Matches against e.value as read at each call.
     */
    override fun invoke(item: LanguageItem) =
        item.locale == com.zeugmasolutions.localehelper.a_2.e.value
}
