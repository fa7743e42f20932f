/*
 * Switches the share screen's preview when one of its tab layouts is clicked. A click on the tab
 * that is already active returns at once. Otherwise the listener restyles the tabs through
 * applyHighlightStyle, refreshes the preview for the footer, explicit or header tab, and then
 * records the clicked tab as active. The explicit tab also swaps the PDF layout's note and link
 * views and fills the link text with the Play Store link.
 */
package app.sharetask

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.textview.MaterialTextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.sharetask.ShareTaskActivity
import app.ui.binding.PdfLayoutBinding

class TabClickListener(
    val activity: ShareTaskActivity,
    val tabLayout: LinearLayoutCompat,
    val label: MaterialTextView,
    val tabs: List<*>,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // When the clicked tab is already active, nothing changes.
        val current = activity.activeTabLayout
        if (current == tabLayout) {
            return
        }

        // tabs is an untyped list, so only its View entries are passed on for restyling.
        activity.applyHighlightStyle(tabLayout, label, tabs.filterIsInstance<View>())
        val binding = activity.binding
        // A layout that matches none of the three branches is still highlighted and made active,
        // but no preview is refreshed.
        if (tabLayout == binding.footer) {
            activity.bindTextPreview()
        } else if (tabLayout == binding.explicit) {
            logMessage("pdfSelect")
            activity.populateSharePreview()
            val pdfLayoutBinding: PdfLayoutBinding = activity.binding.sideMenu
            makeGone(pdfLayoutBinding.todoFootNoteText)
            makeGone(pdfLayoutBinding.fromNoteTextView)
            val appLinkTextView = pdfLayoutBinding.pdfAppLinkText2
            makeVisible(appLinkTextView)
            makeVisible(pdfLayoutBinding.pdfAppLinkText)
            makeVisible(pdfLayoutBinding.pdfFootNoteText)
            makeVisible(pdfLayoutBinding.pdfNoteTextView)
            appLinkTextView.setText(activity.getPlayStoreLink())
        } else if (tabLayout == binding.header) {
            activity.populateSharePreview()
        }
        // Set last, so that a repeat click on this tab stops at the early return above.
        activity.activeTabLayout = tabLayout
    }
}

private fun makeGone(view: android.view.View) = view.makeGone()

private fun makeVisible(view: android.view.View) = view.makeVisible()
