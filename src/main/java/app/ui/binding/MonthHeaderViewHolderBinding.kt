package app.ui.binding

/**
 * The due-date sheet's binding under the name ViewClickDispatcher 14 casts it to (its "go to
 * today" button scrolls the sheet's month to the current date).
 */
typealias MonthHeaderViewHolderBinding = DueDateBinding
