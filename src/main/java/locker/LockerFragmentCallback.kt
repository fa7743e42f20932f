package locker

/**
 * A button action of the forgot-lock sheet.
 */
typealias LockerFragmentCallback = () -> Any?
