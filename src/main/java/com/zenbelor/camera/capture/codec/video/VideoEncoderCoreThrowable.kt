/*
 * Defines a Throwable for video encoder setup failures. Its message is built by
 * getMessageFromCodec from the codec, format, MIME type and frame size, and the given cause is
 * kept.
 */
package com.zenbelor.camera.capture.codec.video

import android.media.MediaCodec
import android.media.MediaFormat

class VideoEncoderCoreThrowable(
    message: String,
    encoder: MediaCodec?,
    mediaFormat: MediaFormat?,
    mimeType: String,
    width: Int,
    height: Int,
    cause: Throwable?
): Throwable(
    message = getMessageFromCodec(
        message = message,
        encoder = encoder,
        format = mediaFormat,
        mimeType = mimeType,
        width = width,
        height = height
    ),
    cause = cause
)
