/*
 * Acts as a function from LayoutInflater to PermissionDeniedDialogBinding that inflates the
 * permission-denied layout and checks that four required text views exist. The lookups run in a
 * fixed order: message, destroy title, cancel title, then retry title. Only the root, message view
 * and retry view go into the binding. If any lookup returns null, it throws a NullPointerException
 * naming the resource of that view's id.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import databinding.PermissionDeniedDialogBinding
import views.ViewFinder

internal object PermissionDeniedDialogInflater :
    (LayoutInflater) -> PermissionDeniedDialogBinding {
    override fun invoke(inflater: LayoutInflater): PermissionDeniedDialogBinding {
        // With a null parent and attachToRoot false, the inflated layout's own root view is
        // returned and is not attached anywhere.
        val root = inflater.inflate(R.layout.permission_denied_dialog, null, false)
        // id of the required view checked last, reported when it is missing
        var missingId = R.id.dialog_message_textview
        val body = ViewFinder.findChildViewById(root, missingId) as MaterialTextView?
        if (body != null) {
            missingId = R.id.dialog_title_destroy_textview
            if ((ViewFinder.findChildViewById(root, missingId) as MaterialTextView?) != null) {
                missingId = R.id.dialog_title_cancel_textview
                if ((ViewFinder.findChildViewById(root, missingId) as MaterialTextView?) != null) {
                    missingId = R.id.dialog_title_retry_textview
                    val retry = ViewFinder.findChildViewById(root, missingId) as MaterialTextView?
                    if (retry != null) {
                        // The cast expects the layout's root element to be a ConstraintLayout.
                        return PermissionDeniedDialogBinding(root as ConstraintLayout, body, retry)
                    }
                }
            }
        }
        // Each id is assigned just before its lookup, so missingId holds the id whose lookup
        // failed.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
