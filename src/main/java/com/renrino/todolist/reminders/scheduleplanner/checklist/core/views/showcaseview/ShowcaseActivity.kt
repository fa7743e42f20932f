package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview

import androidx.appcompat.app.AppCompatActivity

/**
 * The screen that shows the intro spotlight over the home list; the pin step's button closes it
 * with RESULT_OK.
 */
class ShowcaseActivity : AppCompatActivity()
