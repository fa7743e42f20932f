package app.premium

import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.premium.PremiumActivity

/**
 * The premium screen's error callback for the store link: kind 1 (the only one used) shows the
 * "something went wrong" message when no store page could be opened.
 */
class ActionListener(
    val activity: PremiumActivity,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        com.bumptech.glide.d_2.showSomethingWrong(activity)
    }
}
