package app.ui.binding

import androidx.viewbinding.ViewBinding

/**
 * Another name for ViewBinding, so that adapters and dialogs written against it accept any
 * binding.
 */
typealias BindingHolder = ViewBinding
