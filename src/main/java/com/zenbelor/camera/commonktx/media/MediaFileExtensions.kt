/*
 * Reads media metadata from files and Uris through MediaMetadataRetriever, and reads track formats
 * through MediaExtractor. Each metadata helper makes a fresh retriever and runs its query inside
 * useAndRelease, so the retriever is freed whether the query succeeds or throws. Most failures are
 * logged and become null or 0. isValidMp4File builds on getFileDurationMs to accept only .mp4
 * files with a positive duration.
 */
package com.zenbelor.camera.commonktx.media

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.File
import java.io.IOException

@Throws(IOException::class)
fun File.getMimeType(): String? {
    val retriever = MediaMetadataRetriever()
    return retriever.useAndRelease {
        try {
            // Empty files skip setDataSource entirely and yield null without a log entry.
            if (length() > 0) {
                retriever.setDataSource(path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
            } else {
                null
            }
        } catch (e: Throwable) {
            Logger.e("error in extracting mime type", e)
            null
        }
    }
}

@Throws(IOException::class)
fun File.getBitrate(): String? {
    val retriever = MediaMetadataRetriever()
    return retriever.useAndRelease {
        try {
            if (length() > 0) {
                retriever.setDataSource(path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            } else {
                null
            }
        } catch (e: Throwable) {
            Logger.e("error in extracting bitrate", e)
            null
        }
    }
}

/**
 * Failures become 0 instead of an error: an unreadable Uri gives 0L, and a retriever string "8000"
 * gives 8000L.
 */
fun Uri.getUriDurationMs(context: Context): Long {
    val retriever = MediaMetadataRetriever()
    return retriever.useAndRelease {
        try {
            retriever.setDataSource(context, this)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } catch (e: Throwable) {
            Logger.e("Failed getting media duration for uri", e)
            null
        } finally {
            retriever.release()
        }
    }?.toLong() ?: 0L
}

fun File.getFileDurationMs(): Long {
    val retriever = MediaMetadataRetriever()
    return retriever.useAndRelease {
        try {
            if (length() > 0) {
                retriever.setDataSource(path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } else {
                null
            }
        } catch (e: Throwable) {
            Logger.e("error in extracting duration", e)
            null
        }
    }?.toLong() ?: 0L
}

/**
 * A video track is required: without one, error() throws IllegalStateException, which is logged
 * and rethrown just like IOException. The audio format may be null.
 */
suspend fun Uri.getMediaFormats(context: Context, dispatcher: CoroutineDispatcher = AppDispatchers.dispatcher()): Pair<MediaFormat, MediaFormat?> = withContext(dispatcher) {
    val extractor = MediaExtractor()
    try {
        extractor.setDataSource(context, this@getMediaFormats, null)
        val videoFormat = extractor.getVideoFormat() ?: error("No video format present")
        val audioFormat = extractor.getAudioFormat()
        videoFormat to audioFormat
    } catch (e: IOException) {
        Logger.e("error in extracting media formats", e)
        throw e
    } catch (e: IllegalStateException) {
        Logger.e("error in extracting media formats", e)
        throw e
    } finally {
        extractor.releaseExtractor()
    }
}

fun File.isValidMp4File(): Boolean {
    if (!isFile || !exists()) {
        return false
    }

    if (!name.endsWith(".mp4")) {
        return false
    }

    // getFileDurationMs already swallows retriever errors, but its toLong can still throw
    // NumberFormatException, which is a RuntimeException caught here.
    return try {
        getFileDurationMs() > 0L
    } catch (e: RuntimeException) {
        Logger.e("error getting media duration", e)
        false
    }
}

// MediaMetadataRetriever is AutoCloseable only from API 29; older versions are released by hand.
internal inline fun <T> MediaMetadataRetriever.useAndRelease(block: () -> T): T =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // From Q on, use closes the retriever after block, even when block throws.
        use { block() }
    } else {
        // Below Q, a failure is logged and then rethrown, after release runs in finally.
        try {
            block()
        } catch (e: Throwable) {
            Logger.e("error in running the block", e)
            throw e
        } finally {
            release()
        }
    }
