/*
 * Holds optional properties of a video file for telemetry and builds a filled-in instance from a
 * file Uri. getVideoTelemetryMetadata reads the track formats, then the file itself, and takes
 * each field from the video format, the audio format or the file. Fields with no value stay null.
 * Failures of the four caught exception types are logged and turned into an instance with every
 * field null, so callers always get an object instead of one of those exceptions.
 */
package com.zenbelor.camera.telriren.common.telemetry

import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import androidx.core.net.toFile
import com.zenbelor.camera.commonktx.media.getBitrate
import com.zenbelor.camera.commonktx.media.getFileDurationMs
import com.zenbelor.camera.commonktx.media.getIntegerOrNull
import com.zenbelor.camera.commonktx.media.getMediaFormats
import com.zenbelor.camera.commonktx.media.getMimeType
import logging.Logger
import java.io.IOException

/**
 * Every property defaults to null, so the no-argument constructor stands for "nothing known".
 */
class VideoTelemetryMetadata(
    val videoBitRate: Int? = null,
    val audioBitRate: Int? = null,
    val audioMimeType: String? = null,
    val videoMimeType: String? = null,
    val videoLength: Long? = null,
    val containerFormat: String? = null,
    val fileSizeInBytes: Long? = null,
    val frameRate: Int? = null,
    val videoWidth: Int? = null,
    val videoHeight: Int? = null,
) {
    /**
     * The result is built from src alone; none of the receiver's own properties are read.
     */
    suspend fun getVideoTelemetryMetadata(src: Uri, context:Context): VideoTelemetryMetadata {
        return try {

            // The audio format may be null and is only used through ?.; the video format is used
            // directly.
            val (videoFormat, audioFormat) = src.getMediaFormats(context)
            // androidx toFile accepts only file-scheme Uris and throws IllegalArgumentException
            // for others, which the catch below turns into an empty result.
            val file = src.toFile()

            // Video bitrate comes from the format's KEY_BIT_RATE when present, else from the
            // file's bitrate narrowed to Int.
            VideoTelemetryMetadata(
                containerFormat = file.getMimeType(),
                fileSizeInBytes = file.length(),
                videoLength = try {
                    // Duration errors are caught here on their own so only videoLength becomes
                    // null and the other fields are still filled.
                    file.getFileDurationMs()
                } catch (exception: RuntimeException) {
                    Logger.e("error in extracting duration", exception)
                    null
                },
                videoBitRate = videoFormat.getIntegerOrNull(MediaFormat.KEY_BIT_RATE)
                    ?: file.getBitrate()?.toInt(),
                audioBitRate = audioFormat?.getIntegerOrNull(MediaFormat.KEY_BIT_RATE),
                audioMimeType = audioFormat?.getMimeType(),
                videoMimeType = videoFormat.getMimeType(),
                frameRate = videoFormat.getIntegerOrNull(MediaFormat.KEY_FRAME_RATE),
                videoWidth = videoFormat.getIntegerOrNull(MediaFormat.KEY_WIDTH),
                videoHeight = videoFormat.getIntegerOrNull(MediaFormat.KEY_HEIGHT)
            )
        } catch (exception: IOException) {
            Logger.e("error in extracting the metadata for sending telemetry", exception)
            // The four handlers are identical: log, then return an instance with all fields null.
            VideoTelemetryMetadata()
        } catch (exception: IllegalStateException) {
            Logger.e("error in extracting the metadata for sending telemetry", exception)
            VideoTelemetryMetadata()
        } catch (exception: IllegalArgumentException) {
            Logger.e("error in extracting the metadata for sending telemetry", exception)
            VideoTelemetryMetadata()
        } catch (exception: SecurityException) {
            Logger.e("error in extracting the metadata for sending telemetry", exception)
            VideoTelemetryMetadata()
        }
    }
}
