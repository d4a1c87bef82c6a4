/*
 * Copies one regular file to another on a coroutine dispatcher. It checks the source and
 * destination first, then creates the target's parent folders. It then streams through a buffer of
 * the caller's chosen size, so cancellation can stop the copy between chunks.
 */
package com.zenbelor.camera.commonktx.extension

import com.zenbelor.camera.commonktx.exceptions.OperationAbortedException
import coroutines.AppDispatchers
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.io.FileAlreadyExistsException
import kotlin.io.FileSystemException
import kotlin.io.NoSuchFileException

suspend fun File.asyncCopyTo(
    target: File,
    overwrite: Boolean,
    bufferSize: Int,
    dispatcher: CoroutineDispatcher = AppDispatchers.IO
) {
    withContext(dispatcher) {
        val source = this@asyncCopyTo

        if (!source.exists()) {
            throw NoSuchFileException(source, reason = "The source file doesn't exist.")
        }

        if (source.isDirectory) {
            throw FileSystemException(source, target, "Cannot copy directories")
        }

        if (target.exists()) {
            // With overwrite false, or when deleting the existing target fails, the copy stops
            // before any bytes are written.
            if (!overwrite || !target.delete()) {
                throw FileAlreadyExistsException(source, target, "The destination file already exists.")
            }
        }

        // Parent folders must exist before the target's output stream opens.
        target.createParentDirectories()
        source.inputStream().use { input ->
            target.outputStream().use { output ->
                val buffer = ByteArray(bufferSize)

                // read returns -1 at end of file; a chunk read after cancellation is dropped, and
                // the target keeps only the bytes written so far.
                while (true) {
                    val bytesRead = input.read(buffer)
                    if (bytesRead < 0) break
                    // Abort the copy once the calling coroutine is no longer active
                    if (!isActive) {
                        throw OperationAbortedException()
                    }
                    output.write(buffer, 0, bytesRead)
                }
            }
        }
    }
}
