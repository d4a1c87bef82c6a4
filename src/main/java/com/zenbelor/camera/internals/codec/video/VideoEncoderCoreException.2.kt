/*
 * Builds a crash message for a video encoder that failed to start. The message lists the codec's
 * supported width and height ranges and the frame-rate range for the requested size. It also gives
 * the maximum instance count and the format that was tried. Each query goes through invokeOrNull,
 * so a failing lookup is logged and shows as null instead of aborting the message.
 */
package com.zenbelor.camera.internals.codec.video

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.util.Log

/**
 * Helper function to extract the relevant information we wish to display on crash in the case
 * that the VideoEncoderCore fails to initialize correctly
 */
internal fun getMessageFromCodec(encoder: MediaCodec, format: MediaFormat, mimeType: String, width: Int, height: Int): String {
    val capabilities = invokeOrNull { encoder.codecInfo.getCapabilitiesForType(mimeType) }
    val supportedWidths = invokeOrNull { capabilities?.videoCapabilities?.supportedWidths }
    val supportedHeights = invokeOrNull { capabilities?.videoCapabilities?.supportedHeights }
    val supportedFrameRatesForSize = invokeOrNull { capabilities?.videoCapabilities?.getSupportedFrameRatesFor(width, height) }
    // The maximum instance count is queried only on API 23 and later; when capabilities are null,
    // it prints as the text "null".
    val numberOfInstances = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        invokeOrNull { capabilities?.maxSupportedInstances.toString() }
    } else {
        "{Not available on this SDK version}"
    }
    return "Video encoder failed to init. " +
            "Supported width range = $supportedWidths, " +
            "height range = $supportedHeights. " +
            "Frame rate range for given size = $supportedFrameRatesForSize. " +
            "Max # instances for codec: $numberOfInstances " +
            "Attempted to init with format = $format"
}

/**
 * Runs the block, and for any Exception logs it under the VideoEncoderCore tag and returns null;
 * Errors still propagate.
 */
private fun <T> invokeOrNull(block: () -> T): T? {
    return try {
        block()
    } catch (e: Exception) {
        Log.e("VideoEncoderCore", "Exception making VideoEncoderCoreException", e)
        null
    }
}
