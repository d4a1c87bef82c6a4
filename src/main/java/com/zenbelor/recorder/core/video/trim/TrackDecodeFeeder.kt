/*
 * Feeds one track's compressed samples from a shared extractor into a decoder, one input buffer
 * per feedInput call. Feeding starts at the sync sample at or before startTimeUs, found by
 * seekToStart. It stops by queuing an empty END_OF_STREAM input when the extractor runs out, a
 * sample reaches trimEndUs, or a second sync sample appears, so at most one group of frames from
 * the seek point is decoded. seekToStart must run before feeding, since it records the sync time
 * that the sync check compares against and turns feeding back on.
 */
package com.zenbelor.recorder.core.video.trim

import android.media.MediaCodec
import android.media.MediaExtractor
import android.util.Log
import com.zenbelor.recorder.core.video.trim.FlagUtils.hasFlag

/**
 * Periodically supplies the appropriate [android.media.MediaCodec] with input buffers obtained
 * from the given [MediaExtractor]. Can be controlled to stop reading input once a given trimEndUs
 * is exceeded in the stream.
 */
class TrackDecodeFeeder(
    private val trackIndex: Int,
    private val mediaExtractor: MediaExtractor,
    private val decoder: MediaCodec,
    private val startTimeUs: Long,
    private val trimEndUs: Long
) {

    companion object {
        private val TAG = TrackDecodeFeeder::class.java.simpleName
    }

    /**
     * Will be set once [seekToStart] is called
     */
    private var seekSampleTime: Long = 0

    /**
     * Cleared once end of stream has been queued; every later feedInput call then returns at once.
     */
    private var feeding = true

    private fun signalEndOfStream(inputIndex: Int, reason: String) {
        Log.e(TAG, "Ending decode feeder for track $trackIndex at input index $inputIndex. $reason")
        decoder.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
        feeding = false
    }

    fun isFeeding(): Boolean = feeding

    /**
     * Copies data from the [MediaExtractor] if the extractor is at the track specified by [trackIndex].
     */
    fun feedInput() {
        if (!feeding) return

        val extractorCurrentTrack = mediaExtractor.sampleTrackIndex
        // A negative track index means the extractor is exhausted; feeding still continues so the
        // sample-time check below can queue end of stream.
        if (extractorCurrentTrack >= 0) {
            if (extractorCurrentTrack != trackIndex) return
        }

        // Waits up to 10 ms for a free decoder input buffer; if none is free, the call returns and
        // a later call retries.
        val inputIndex = decoder.dequeueInputBuffer(10000)

        Log.w(TAG, "Feeding for track $trackIndex. Got buffer index = ${inputIndex}. Media extractor track = ${mediaExtractor.sampleTrackIndex}")
        if (inputIndex < 0) return
        val buffer = decoder.getInputBuffer(inputIndex) ?: return


        val sampleTime = mediaExtractor.sampleTime
        if (sampleTime < 0) {
            Log.i(TAG, "Sample time was $sampleTime, MediaExtractor ran out of samples, ending feeder")
            signalEndOfStream(inputIndex, "Sample time was $sampleTime. Ran out of samples")
            return
        }
        if (sampleTime >= trimEndUs) {
            Log.i(TAG, "Reached trimEndUs, ending feeder")
            signalEndOfStream(inputIndex, "Reached trimEndUs, ending feeder")
            return
        }

        // Example: startTimeUs 5,300,000 with sync samples at 4,000,000 and 6,000,000 seeks to
        // 4,000,000; samples from there are fed until the sync sample at 6,000,000, which ends
        // feeding.
        if ((mediaExtractor.sampleFlags.hasFlag(MediaExtractor.SAMPLE_FLAG_SYNC)) && (sampleTime != seekSampleTime)) {
            Log.i(TAG, "Reached next sync frame ($sampleTime), ending feeder")
            signalEndOfStream(inputIndex, "Reached next sync frame ($sampleTime), ending feeder")
            return
        }

        val sampleSize = mediaExtractor.readSampleData(buffer, 0)

        if (sampleSize < 0) {
            Log.i(TAG, "Sample size was $sampleSize, MediaExtractor ran out of samples, ending feeder")
            signalEndOfStream(inputIndex, "Sample size was $sampleSize, MediaExtractor ran out of samples, ending feeder")
            return
        }

        decoder.queueInputBuffer(inputIndex, 0, sampleSize, sampleTime, 0)
        // Advancing after queuing makes the next call read the following sample, which may belong
        // to another track.
        mediaExtractor.advance()
    }

    /**
     * Seeks the [MediaExtractor] to the start time required to feed this track
     */
    fun seekToStart() {
        Log.w(TAG, "Seeking track $trackIndex to $startTimeUs...")
        mediaExtractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        // Stored so feedInput treats this first sync sample as the start rather than as the end.
        seekSampleTime = mediaExtractor.sampleTime
        feeding = true
        Log.w(TAG, "Track $trackIndex now at $seekSampleTime")
    }
}
