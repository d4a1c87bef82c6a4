/*
 * Writes one muxer track in two phases, driven by repeated processNext calls. First it drains
 * encoded output from the encoder into the muxer until the encoder reports end of stream. Then it
 * copies raw samples for the same track straight from the extractor until the samples run out or
 * reach endTimeUs. The extractor is read in its own interleaved order, so a writer only consumes
 * samples whose track index equals muxerTrackIndex and otherwise waits for another reader to
 * advance it.
 */
package com.zenbelor.recorder.core.video.trim

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import android.util.Log
import com.zenbelor.recorder.core.video.trim.FlagUtils.clearFlags
import com.zenbelor.recorder.core.video.trim.FlagUtils.hasFlag
import java.nio.ByteBuffer

/**
 * Makes use of an [android.media.MediaCodec] to transcode samples that will be written to a [MediaMuxer].
 *
 */
class MuxerTrackWriter(
    private val skipTwoByteBuffers: Boolean,
    private val encoder: MediaCodec,
    private val mediaExtractor: MediaExtractor,
    private val muxer: MediaMuxer,
    private val endTimeUs: Long,
    private val muxerTrackIndex: Int
) {

    companion object {
        private val TAG = MuxerTrackWriter::class.java.simpleName
    }

    private var encoderRunning = true
    private var extractorRunning = true
    private val bufferInfo = MediaCodec.BufferInfo()
    /**
     * Reused for every copied sample; readSampleData writes each sample from offset 0, overwriting
     * the previous one.
     */
    private val sampleBuffer = ByteBuffer.allocate(1000000)

    /**
     * Ends the copying phase by writing an empty sample flagged END_OF_STREAM to the muxer track.
     */
    private fun writeEndOfStream() {
        val eosBuffer = ByteBuffer.allocate(0)
        val eosBufferInfo = MediaCodec.BufferInfo().apply {
            set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
        }
        muxer.writeSampleData(muxerTrackIndex, eosBuffer, eosBufferInfo)
        extractorRunning = false
    }

    private fun drainEncoder() {
        // Waits up to 10 ms; a negative index means no buffer is ready yet or a format or buffer
        // change notice, so state is left unchanged and a later call retries.
        val outBufIndex = encoder.dequeueOutputBuffer(bufferInfo, 10000)
        if (outBufIndex < 0) return

        // Negative timestamps are clamped to zero before the sample reaches the muxer.
        if (bufferInfo.presentationTimeUs < 0) {
            bufferInfo.presentationTimeUs = 0
        }
        if (bufferInfo.flags.hasFlag(MediaCodec.BUFFER_FLAG_END_OF_STREAM)) {
            Log.i(TAG, "Track[$muxerTrackIndex] END_OF_STREAM buffer flag was set, will no longer read from encoder")
            encoderRunning = false
            // The flag is cleared so the last encoded buffer is written as ordinary data; for
            // example, flags 5 (end of stream plus key frame) become 1.
            bufferInfo.flags = bufferInfo.flags.clearFlags(MediaCodec.BUFFER_FLAG_END_OF_STREAM)
        }
        val outBuf = encoder.getOutputBuffer(outBufIndex) ?: return

        // Two-byte output buffers are not written to the muxer when skipTwoByteBuffers is set
        if (skipTwoByteBuffers && bufferInfo.size == 2) {
            // no-op
        } else {
            muxer.writeSampleData(muxerTrackIndex, outBuf, bufferInfo)
        }
        encoder.releaseOutputBuffer(outBufIndex, false)
    }

    private fun copyExtractorSamples() {
        val currentTrackIndex = mediaExtractor.sampleTrackIndex
        val sampleTime = mediaExtractor.sampleTime

        if (sampleTime < 0 || currentTrackIndex < 0) {
            Log.i(TAG, "Track[$muxerTrackIndex] Sample time was $sampleTime, MediaExtractor ran out of samples, ending feeder")
            writeEndOfStream()
            return
        }

        // Another track's sample is at the head of the extractor, so it is left for that track's
        // reader.
        if (currentTrackIndex != muxerTrackIndex) return

        // Samples at or after endTimeUs are not copied.
        if (sampleTime >= endTimeUs) {
            Log.i(TAG, "Track[$muxerTrackIndex] Reached trimEndUs, ending feeder")
            writeEndOfStream()
            return
        }

        val sampleSize = mediaExtractor.readSampleData(sampleBuffer, 0)

        if (sampleSize < 0) {
            Log.i(TAG, "Track[$muxerTrackIndex] Sample size was $sampleSize, MediaExtractor ran out of samples, ending feeder")
            writeEndOfStream()
            return
        }

        val sampleInfo = MediaCodec.BufferInfo().apply {
            set(0, sampleSize, sampleTime, mediaExtractor.sampleFlags)
        }

        muxer.writeSampleData(muxerTrackIndex, sampleBuffer, sampleInfo)
        // The extractor advances only after writing, so the next call sees the following sample.
        mediaExtractor.advance()
    }

    fun isActive(): Boolean = encoderRunning || extractorRunning

    fun processNext() {
        // Once both phases are finished, this track's samples still at the head of the extractor
        // are skipped so the shared extractor can move on to other tracks.
        if (!isActive()) {
            val currentTrack = mediaExtractor.sampleTrackIndex
            if (currentTrack >= 0) {
                if (currentTrack == muxerTrackIndex) {
                    mediaExtractor.advance()
                }
            }
            return
        }
        Log.i(TAG, "Track [$muxerTrackIndex] is feeding: encoder=$encoderRunning, mediaExtractor=$extractorRunning")
        // The phases run in order: extractor copying only starts after the encoder has signalled
        // end of stream.
        if (encoderRunning) {
            drainEncoder()
        } else if (extractorRunning) {
            copyExtractorSamples()
        }
    }

}
