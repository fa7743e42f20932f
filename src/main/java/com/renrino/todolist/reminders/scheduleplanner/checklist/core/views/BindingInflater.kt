/*
 * Inflates the dialog's view binding on demand, passing the dialog's inflate method a
 * LayoutInflater built from the dialog's own context.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

internal class BindingInflater(private val dialog: SimpleCustomDialog) :
    () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val inflater = LayoutInflater.from(dialog.context)
        return dialog.inflate(inflater)
    }
}
