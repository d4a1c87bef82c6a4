/*
 * Builds the detailed message for VideoEncoderCoreThrowable. The public function forwards to a
 * private builder, which queries the encoder's capabilities for the MIME type and joins them with
 * the caller's message and format.
 */
@file:JvmName("VideoEncoderCoreThrowableKt")

package com.zenbelor.camera.capture.codec.video

import android.media.MediaCodec
import android.media.MediaFormat
import logging.Logger

fun getMessageFromCodec(
    message: String,
    encoder: MediaCodec?,
    format: MediaFormat?,
    mimeType: String,
    width: Int,
    height: Int
): String = buildErrorMessage(
    message = message,
    encoder = encoder,
    mediaFormat = format,
    mimeType = mimeType,
    width = width,
    height = height
)

// Each codec query may throw; failures are logged and reported as null in the message
private fun buildErrorMessage(
    message: String,
    encoder: MediaCodec?,
    mediaFormat: MediaFormat?,
    mimeType: String,
    width: Int,
    height: Int
): String {
    // A null encoder or codecInfo makes codecCaps null, and every later query then yields null as
    // well.
    val codecCaps = kotlin.runCatching { encoder?.codecInfo?.getCapabilitiesForType(mimeType) }
        .onFailure { Logger.d("VideoEncoderCore", "Exception making VideoEncoderCoreException", it) }
        .getOrNull()
    val widthRange = kotlin.runCatching { codecCaps?.videoCapabilities?.supportedWidths }
        .onFailure { Logger.d("VideoEncoderCore", "Exception making VideoEncoderCoreException", it) }
        .getOrNull()
    val heightRange = kotlin.runCatching { codecCaps?.videoCapabilities?.supportedHeights }
        .onFailure { Logger.d("VideoEncoderCore", "Exception making VideoEncoderCoreException", it) }
        .getOrNull()
    val fpsRange = kotlin.runCatching {
        // Android throws here when the width and height are not a supported size, so the message
        // then reports the frame rate range as null.
        codecCaps?.videoCapabilities?.getSupportedFrameRatesFor(width, height)
    }.onFailure {
        Logger.d("VideoEncoderCore", "Exception making VideoEncoderCoreException", it)
    }.getOrNull()
    // When codecCaps is null this is the string "null", not a null value, because toString is
    // called on the nullable result.
    val maxInstances = kotlin.runCatching { codecCaps?.maxSupportedInstances.toString() }
        .onFailure { Logger.d("VideoEncoderCore", "Exception making VideoEncoderCoreException", it) }
        .getOrNull()

    return "$message : Video encoder (value = $encoder) failed to init. Supported width range = $widthRange," +
            " height range = $heightRange. Frame rate range for given size = $fpsRange." +
            " Max # instances for codec: $maxInstances Attempted to init with format = $mediaFormat"
}
