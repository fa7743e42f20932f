package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview

import android.content.Context
import android.content.SharedPreferences

/**
 * The preferences that remember which showcase hints were already shown.
 */
class ShowcasePreferences(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("showcase_preferences", Context.MODE_PRIVATE)

    /** True once home has opened the intro spotlight, which it shows only once. */
    var isIntroShown: Boolean
        get() = preferences.getBoolean("isShowIntroOnce", false)
        set(value) = preferences.edit().putBoolean("isShowIntroOnce", value).apply()
}
