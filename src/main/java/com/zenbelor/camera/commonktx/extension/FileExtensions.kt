/*
 * Extension helpers for files and content URIs that check whether a resource can be read, read
 * text, read EXIF rotation, extract a video frame and copy URI content into a file. The copy path
 * opens the URI stream first, then creates the destination with its parent folders, then streams
 * the bytes across on the given dispatcher. Creating the destination is the same helper used on
 * its own, so both paths share its behaviour of ignoring creation failures.
 */
package com.zenbelor.camera.commonktx.extension

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.zenbelor.camera.commonktx.media.BitmapProcessor
import com.zenbelor.camera.commonktx.media.FrameExtractor
import coroutines.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStreamReader

fun Uri.isAccessible(contentResolver: ContentResolver): Boolean {
    try {
        // A null stream yields false; a non-null stream is closed at once, since only whether it
        // opens matters.
        return contentResolver.openInputStream(this)?.run {
            close()
            true
        } ?: false
    } catch (e: FileNotFoundException) {
        Logger.e("resource does not exists: $this", e)
    } catch (e: SecurityException) {
        Logger.e("can not read the resource: $this", e)
    }

    // Reached only after a caught exception, so a missing or unreadable resource reports false
    // instead of throwing.
    return false
}

suspend fun File.extractFrameAt(context: Context, timeMs: Long): Bitmap? {
    // A missing file gives null without building an extractor.
    if (!exists()) {
        return null
    }

    return FrameExtractor().apply {
        processor = BitmapProcessor()
        timeUs = timeMs
    }.extractFrame(context, Uri.fromFile(this))
}

fun File.readAllText(): String {
    val bufferedReader = BufferedReader(InputStreamReader(FileInputStream(this)))
    val builder = StringBuilder()

    var read = bufferedReader.readLine()
    while (read != null) {
        builder.append(read)
        // readLine strips line terminators, so each line gets a newline back; a non-empty file's
        // text always ends with one, and an empty file gives an empty string.
        builder.append("\n")

        read = bufferedReader.readLine()
    }

    bufferedReader.close()
    return builder.toString()
}

fun Uri.getRotationDegrees(context: Context): Int {
    // Stays 0 when no stream opens, the orientation tag is absent, or its value is any orientation
    // not listed below.
    var rotationDegrees = 0
    val stream = context.contentResolver?.openInputStream(this)
    if (stream != null) {
        val exif = ExifInterface(stream)
        when (exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION, 0
        )) {
            ExifInterface.ORIENTATION_ROTATE_180 -> rotationDegrees = 180
            ExifInterface.ORIENTATION_ROTATE_90 -> rotationDegrees = 90
            ExifInterface.ORIENTATION_ROTATE_270 -> rotationDegrees = 270
        }
    }

    stream?.close()

    return rotationDegrees
}

suspend fun Uri.asyncCopyFileTo(
    destination: File,
    contentResolver: ContentResolver,
    dispatcher: CoroutineDispatcher = AppDispatchers.IO
): Unit = withContext(dispatcher) {
    contentResolver.openInputStream(this@asyncCopyFileTo)?.use { inputStream ->
        destination.createNewFileWithAncestors(dispatcher)
        destination.outputStream().use { output ->
            inputStream.copyTo(output)
        }
    } ?: throw IllegalArgumentException("Input stream was null for URI ${this@asyncCopyFileTo}")
}

fun File.createParentDirectories() {
    parentFile?.mkdirs()
}

suspend fun File.createNewFileWithAncestors(dispatcher: CoroutineDispatcher = AppDispatchers.IO) {
    withContext(dispatcher) {
        // Failures from either step are swallowed, and an existing file makes createNewFile return
        // false, which is also ignored.
        runCatching {
            createParentDirectories()
            createNewFile()
        }
    }
}

fun File.relativePathIn(rootFolder: File): String {
    // Example: root /a/b and file /a/b/c/d.txt give c/d.txt; a file outside the root keeps its
    // absolute path.
    val remove = rootFolder.absolutePath + "/"
    return absolutePath.replace(remove, "")
}
