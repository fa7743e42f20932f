/*
 * A State<Nothing> carrying a Throwable, which MappingCollector rethrows when the state is
 * emitted.
 */
package app.datastore

internal class FailureResult(val finalException: Throwable) : State<Nothing>()
