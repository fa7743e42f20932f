package app.datastore

import java.io.FileOutputStream
import java.io.OutputStream

// Wrap a FileOutputStream and mute close().
internal class UnclosableFileOutputStream(private val file: FileOutputStream) : OutputStream() {
    override fun write(b: Int) {
        file.write(b)
    }

    override fun write(b: ByteArray) {
        file.write(b)
    }

    override fun write(bytes: ByteArray, offset: Int, length: Int) {
        file.write(bytes, offset, length)
    }

    override fun flush() {
        file.flush()
    }

    /**
     * Closing this wrapper, for example through use {}, leaves the file open; whoever owns the
     * FileOutputStream must close it.
     */
    override fun close() {
        // Deliberately leaves the wrapped stream open.
    }
}
