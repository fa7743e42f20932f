/*
 * Factory that builds a new ShowcasePreferences for the held context on every call.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview

import android.content.Context

internal class ShowcaseSpInitializer(private val context: Context) : () -> ShowcasePreferences {

    override fun invoke() = ShowcasePreferences(context)

}
