package app.home

import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageBottomAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageBottomFragment

/**
 * Builds the language sheet's list adapter once the sheet has a context. The id only tells the
 * call sites apart.
 */
class LanguageBottomAdapterFactory(
    private val fragment: LanguageBottomFragment,
    val id: Int
) : () -> LanguageBottomAdapter? {
    override fun invoke(): LanguageBottomAdapter? = fragment.context?.let { LanguageBottomAdapter(it) }
}
