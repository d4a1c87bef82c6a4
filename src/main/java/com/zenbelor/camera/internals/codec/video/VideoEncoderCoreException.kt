/*
 * Wraps a MediaCodec encoder failure, building its message from the codec, format, MIME type and
 * frame size.
 */
package com.zenbelor.camera.internals.codec.video

import android.media.MediaCodec
import android.media.MediaFormat

class VideoEncoderCoreException(
    encoder: MediaCodec,
    mediaFormat: MediaFormat,
    mimeType: String,
    width: Int,
    height: Int,
    cause: Throwable?,
) : Throwable(getMessageFromCodec(encoder, mediaFormat, mimeType, width, height), cause)
