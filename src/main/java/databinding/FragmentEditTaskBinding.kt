package databinding

/**
 * The callers name this binding FragmentEditTaskBinding; it is the same class as
 * app.ui.binding.EditTaskBinding.
 */
typealias FragmentEditTaskBinding = app.ui.binding.EditTaskBinding
