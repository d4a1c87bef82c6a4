package com.zenbelor.recorder.core.video.trim

import android.media.MediaCodec
import android.util.Log
import com.zenbelor.recorder.core.video.trim.FlagUtils.hasFlag

/**
 * Given a decoding stream and an encoding stream, copies buffers from the input (decoder)
 * to the output (encoder), trimming the stream.
 *
 * If renderToSurface is true, it means the encoder is attached to the decoder's output surface
 * and therefore no buffers should be copied. Instead, the call to releaseOutputBuffer()
 * on the decoder will be used to signal the encoder to render the buffer to the input surface.
 */
class TranscodeBufferPump(
    private val name: String,
    private val decoder: MediaCodec,
    private val encoder: MediaCodec,
    private val startTimeUs: Long,
    private val endTimeUs: Long,
    private val renderToSurface: Boolean
) {

    companion object {
        private val TAG = TranscodeBufferPump::class.java.simpleName
    }

    private var running = true
    private val bufferInfo = MediaCodec.BufferInfo()
    /**
     * Holds a decoder output index across calls while the encoder has no free input, so a decoded
     * buffer is not lost; -1 means none is held.
     */
    private var pendingOutputIndex = -1

    fun isRunning(): Boolean = running

    fun transferBuffer() {
        if (!running) return

        if (pendingOutputIndex < 0) {
            pendingOutputIndex = decoder.dequeueOutputBuffer(bufferInfo, 10000)
            // Negative results, such as a try-again or format-change code, are skipped without
            // holding anything.
            if (pendingOutputIndex < 0) {
                return
            }
        }

        val inputIndex = if (renderToSurface) -1 else encoder.dequeueInputBuffer(10000)

        // The held output stays pending until a later call finds an encoder input buffer.
        if (!renderToSurface && (inputIndex < 0)) return

        if (bufferInfo.flags.hasFlag(MediaCodec.BUFFER_FLAG_END_OF_STREAM)) {
            Log.i(TAG, "$name: END_OF_STREAM buffer flag was set, signaling end of input stream.")
            running = false
            if (renderToSurface) {
                encoder.signalEndOfInputStream()
            } else {
                encoder.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
            }
            decoder.releaseOutputBuffer(pendingOutputIndex, false)
            pendingOutputIndex = -1
            return
        }

        val bufferSize = bufferInfo.size

        val pts = bufferInfo.presentationTimeUs
        // The window is half-open: with start 1000 and end 5000, pts 1000 renders but pts 5000
        // does not.
        val shouldRender = pts < endTimeUs && startTimeUs <= pts

        if (renderToSurface) {
            // Releasing with render set to true sends the frame to the encoder's input surface.
            // Frames outside the window are released without rendering, which drops them.
            decoder.releaseOutputBuffer(pendingOutputIndex, shouldRender)
        } else {
            val decodeBuffer = decoder.getOutputBuffer(pendingOutputIndex) ?: return
            val encodeBuffer = encoder.getInputBuffer(inputIndex) ?: return
            Log.i(TAG, "$name: DecodeBuffer = ${decodeBuffer.remaining()} bytes; EncodeBuffer = ${encodeBuffer.remaining()}")
            encodeBuffer.put(decodeBuffer)
            decoder.releaseOutputBuffer(pendingOutputIndex, false)

            encoder.queueInputBuffer(inputIndex, 0, bufferSize, pts, 0)
        }

        pendingOutputIndex = -1
    }

}
