package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview

import android.graphics.Rect
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One spotlight step passed to the showcase screen in its EXTRAS_SHOWCASES list: its text and the
 * spotlighted row's bounds in the activity's content (the step stands under them).
 */
@Parcelize
class ShowcaseModel(val text: String, val target: Rect) : Parcelable
