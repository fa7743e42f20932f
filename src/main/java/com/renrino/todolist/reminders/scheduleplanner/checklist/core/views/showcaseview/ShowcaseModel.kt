package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One spotlight step passed to the showcase screen in its EXTRAS_SHOWCASES list.
 */
@Parcelize
class ShowcaseModel : Parcelable
