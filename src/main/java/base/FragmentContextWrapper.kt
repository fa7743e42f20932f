package base

/**
 * The context Hilt_SortBottomFragment hands out.
 */
typealias FragmentContextWrapper = managers.FragmentContextWrapper
