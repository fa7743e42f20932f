/*
 * Pairs a non-null tag with a nullable string value; neither can change after construction.
 */
package app.util

class TaggedValue(
    @JvmField val tag: String,
    @JvmField val value: String?
)
