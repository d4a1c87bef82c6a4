/*
 * Helpers for copying files and content URIs, creating files along with their parent folders, and
 * reading media metadata. Copies come in two styles. One is an RxJava Single that streams a URI
 * into a file on the io scheduler. The other is a suspend copy that runs on a dispatcher and
 * checks for cancellation between buffers. The creation helpers always make the parent directories
 * before the file itself.
 */
package com.zenbelor.recorder.core.extension

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.zenbelor.recorder.core.errors.OperationAbortedException
import com.zenbelor.recorder.core.utils.MediaDurationReader
import app.res.DefaultDispatchers
import app.res.Dispatchers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.io.FileAlreadyExistsException
import kotlin.io.FileSystemException
import kotlin.io.NoSuchFileException
import kotlin.io.copyTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * The input stream is opened and the destination created when this is called, not on subscription.
 * Failures there come back as an error Single rather than a throw. The byte copy itself waits for
 * subscription and runs on the io scheduler.
 */
fun Uri.copyUriToFile(destination: File, contentResolver: ContentResolver): Single<File> {
  return try {
    val inputStream = contentResolver.openInputStream(this)
      ?: return Single.error(RuntimeException("Input stream was null for URI $this"))
    destination.apply { this.createNewFile() }
    val outputStream = FileOutputStream(destination)
    // Both streams are closed in doFinally, so they close on success, on error or when the
    // subscription is disposed.
    Single.fromCallable { inputStream.copyTo(outputStream); destination }
      .subscribeOn(Schedulers.io())
      .doFinally { outputStream.close(); inputStream.close() }
  } catch (e: Exception) {
    Single.error(e)
  }
}

suspend fun File.asyncCopyTo(
  target: File,
  overwrite: Boolean = false,
  bufferSize: Int = DEFAULT_BUFFER_SIZE,
  dispatcher: CoroutineDispatcher = DefaultDispatchers.io
) {
  withContext(dispatcher) {
    if (!exists()) {
      throw NoSuchFileException(file = this@asyncCopyTo, reason = "The source file doesn't exist.")
    }

    if (!this@asyncCopyTo.isDirectory) {
      if (target.exists()) {
        // With overwrite set, the old target is deleted first. A failed delete is reported as the
        // same already-exists error.
        if (!overwrite || !target.delete()) {
          throw FileAlreadyExistsException(
            file = this@asyncCopyTo,
            other = target,
            reason = "The destination file already exists."
          )
        }
      }

      target.createParentDirectories()

      this@asyncCopyTo.inputStream()
        .use { input: FileInputStream ->
          target.outputStream().use { output: FileOutputStream ->
            val buffer = ByteArray(bufferSize)
            // Each read fills up to bufferSize bytes until read returns -1. For example, with a
            // 4096-byte buffer a 10000-byte file is written as 4096, 4096 and then 1808 bytes.
            // Cancellation is checked after each read and before the write, so a cancelled copy
            // stops partway through.
            while (true) {
              val bytes: Int = input.read(buffer)
              if (bytes >= 0) {
                // Abort the copy once the coroutine is no longer active.
                if (!isActive) throw OperationAbortedException()
                output.write(
                  buffer,
                  0,
                  bytes
                )
              } else {
                break
              }
            }
          }
        }
    } else {
      throw FileSystemException(
        file = this@asyncCopyTo,
        other = target,
        reason = "Cannot copy directories"
      )
    }
  }
}

fun File.createParentDirectories() {
  parentFile?.mkdirs()
}

/**
 * runCatching catches and drops any failure from creating the folders or the file, so the caller
 * gets no signal if nothing was created.
 */
suspend fun File.createNewFileWithAncestors(dispatchers: Dispatchers = Dispatchers()) {
  withContext(dispatchers.io) {
    runCatching { createFileWithAncestors() }
  }
}

fun File.createFileWithAncestors() {
  createParentDirectories()
  createNewFile()
}

/**
 * Maps the EXIF orientation tag to degrees. A missing tag, or any value other than the three plain
 * rotations, gives 0.
 */
fun Uri.getExifRotation(context: Context): Int {
  val input = context.contentResolver?.openInputStream(this)
  var rotation = 0

  if (input != null) {
    when (ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
      ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90
      ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180
      ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270
    }
  }

  if (input != null) {
    input.close()
  }

  return rotation
}

// ktlint-disable
inline fun File.isNonEmptyMp4(): Boolean =
  isFile && exists() && name.endsWith(".mp4") && MediaDurationReader.getDurationMillis(this) > 0L

/**
 * Copies the URI's content into this file and returns the byte count. A null input stream, or any
 * I/O error, becomes a failed Result instead of a throw.
 */
private suspend fun File.loadFromContentResolver(
  resolver: ContentResolver,
  uri: Uri
): Result<Long> = runCatching {
  FileOutputStream(this).use { stream ->
    val length = resolver.openInputStream(uri)?.use { it.copyTo(stream) }
    length ?: throw IllegalStateException()
  }
}
