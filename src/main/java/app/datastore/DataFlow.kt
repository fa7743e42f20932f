/*
 * Pairs a readable data Flow with a suspend update that applies a transform.
 */
package app.datastore

import kotlinx.coroutines.flow.Flow

internal interface DataFlow<T> {
    val data: Flow<T>
    suspend fun update(transform: suspend (T) -> T): T
}
