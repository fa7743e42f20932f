// copies of library internals that nothing in the app reaches; left out of the build
//
// Kind 0 of ShareTaskJob.invoke: Room's ConnectionPoolImpl reporting a connection timeout with a
// dump of its reader and writer pools. No app code builds a ShareTaskJob of kind 0.
package app.database

import android.database.SQLException
import androidx.room.coroutines.ConnectionPoolImpl
import app.sqlite.throwSqlException

internal fun connectionPoolTimeout(payload: Any, saveImages: Boolean) {
        when (0) {
            0 -> with(payload as ConnectionPoolImpl){
                val readOrWrite = if (saveImages) "reader" else "writer"
                val builder = StringBuilder()
                builder.append("Timed out attempting to acquire a $readOrWrite connection.")
                builder.append("\n\nWriter pool:\n")
                // The writer pool is dumped before the reader pool, matching the headings in the
                // message.
                writers.dump(builder)
                builder.append("Reader pool:")
                builder.append('\n')
                readers.dump(builder)
                val message = builder.toString()
                try {
                    // An SQLException from this call is only printed, and invoke returns normally.
                    throwSqlException(5, message)
                } catch (e: SQLException) {
                    e.printStackTrace()
                }
            }
        }
}
