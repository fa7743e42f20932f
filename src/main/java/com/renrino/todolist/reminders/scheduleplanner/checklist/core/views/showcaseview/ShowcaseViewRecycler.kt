package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview

/**
 * The intro spotlight's steps: showcaseTarget is the screen showing the spotlight (the pin step's
 * button ends it), and deleteListener is set while the delete step is shown (its next button then
 * posts the swipe event).
 */
class ShowcaseViewRecycler {
    var showcaseTarget: Any? = null
    var deleteListener: Any? = null
}
