package app.wrapper

/**
 * Holds one value for a screen; kind tells the holders apart. The app builds kind 24 around the
 * gallery's album repository and kind 26 around the edit-task screen, whose menu reads it back
 * through delegate.
 */
open class TaggedDelegate constructor(
    var delegate: Any?,
    val kind: Int
) {
}
