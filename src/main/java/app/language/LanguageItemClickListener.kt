package app.language

import android.annotation.SuppressLint
import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageBottomAdapter

/**
 * A language row's check box or name: that language becomes the highlighted one and is handed to
 * the sheet. The id only tells the call sites apart.
 */
class LanguageItemClickListener(
    private val adapter: LanguageBottomAdapter,
    private val item: LanguageItem,
    val id: Int
) : View.OnClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        adapter.selectedItem = item
        adapter.notifyDataSetChanged()
        adapter.listener?.invoke(item)
    }
}
