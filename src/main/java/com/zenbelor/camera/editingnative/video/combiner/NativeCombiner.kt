/*
 * Joins several video segment files into one output file and returns a segment that points at it.
 * concat prepares the output file and hands its stream to combineSegments, which opens each input
 * with kt.c_2.a, sorts its tracks by handler string into video and audio lists, and notes segments
 * that have no audio. padAudioTracks adds each segment's audio tracks, changed through lt.c_2 or
 * lt.b_2 when audio and video lengths differ. addTracksToMovie adds the joined lists to the f_2
 * result, which jt.b_2 writes to the output channel; on any failure concat deletes the output file
 * and rethrows.
 */
package com.zenbelor.camera.editingnative.video.combiner

import android.annotation.SuppressLint
import android.net.Uri
import androidx.core.net.toFile
import com.zenbelor.camera.commonktx.extension.prepareFile
import com.zenbelor.camera.commonktx.media.getFileDurationMs
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.editing.video.VideoCombiner
import ht.f_2
import ht.l_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Video combiner that works with native API.
 */
class NativeCombiner : VideoCombiner {

    /**
     * Runs on the given dispatcher and reports progress through onProgress; the returned segment
     * keeps the orientation of the last input and has a playback range ending at the duration
     * measured from the written file.
     */
    @SuppressLint("UsableSpace")
    override suspend fun concat(
        videoSegments: List<VideoSegment>,
        outputFile: File,
        dispatcher: CoroutineDispatcher,
        onProgress: (Float) -> Unit
    ): VideoSegment = withContext(dispatcher) {
        // An empty list throws IllegalArgumentException here, before the output file is touched.
        require(videoSegments.isNotEmpty())

        try {
            outputFile.prepareFile(dispatcher)
            outputFile.outputStream().use { outputStream ->
                combineSegments(videoSegments, outputStream, onProgress)
            }

            return@withContext VideoSegment(
                uri = Uri.fromFile(outputFile),
                orientation = videoSegments.last().orientation,
                playbackRange = PlaybackRange(
                    end = getFileDurationMs(outputFile),
                )
            )
        } catch (throwable: Throwable) {
            // Removes the partly written file so no broken output is left, then rethrows the
            // original throwable to the caller.
            outputFile.delete()
            Logger.error(TAG, "Exception during video merging with mp4 container editor", throwable)
            throw throwable
        }
    }

    /**
     * Merges the tracks of the input files and saves them to the output stream.
     */
    private fun combineSegments(
        videoSegments: List<VideoSegment>,
        outputStream: FileOutputStream,
        progressCallback: (Float) -> Unit
    ) {
        val result = f_2()

        val videoTracks = mutableListOf<l_2>()
        val audioTracks = mutableListOf<l_2>()
        val tracksWithoutAudio = mutableListOf<SilentVideoData>()

        var progress = 0F
        // Input reading uses 0.75 of the progress range, split evenly: with 4 segments each step
        // adds 0.1875, so the last callback reports 0.75.
        var progressIncrement = 0.75F / videoSegments.size

        videoSegments.forEachIndexed { index, videoSegment ->
            val movie = kt.c_2.a(videoSegment.uri.toFile().absolutePath)

            var videoDurationSeconds = 0.0
            var audioDurationSeconds = 0.0
            for (track in movie.f()) {
                if (track.handler == VIDEO_TRACK_HANDLER) {
                    // Durations are in seconds: each track's duration is divided by track.F().g(),
                    // and tracks of the same kind are summed per segment.
                    videoDurationSeconds += track.duration.toDouble() / track.F().g().toDouble()
                    Logger.debug(TAG, String.format(Locale.US, "Video track found, duration: %f", videoDurationSeconds))
                    videoTracks += track
                }
                if (track.handler == SOUND_TRACK_HANDLER) {
                    audioDurationSeconds += track.duration.toDouble() / track.F().g().toDouble()
                    Logger.debug(TAG, String.format(Locale.US, "Audio track found, duration: %f", audioDurationSeconds))
                }
            }
            // A segment with no "soun" duration is recorded with its index and video length so
            // addTracksToMovie can insert an extra audio entry at that position.
            if (audioDurationSeconds == 0.0) {
                tracksWithoutAudio.add(SilentVideoData(index, videoDurationSeconds))
            }

            Logger.debug(
                TAG,
                String.format(
                    Locale.US,
                    "audioDuration %f videoDuration %f",
                    audioDurationSeconds,
                    videoDurationSeconds
                )
            )

            // Does nothing for a silent segment, because audioDurationSeconds is 0 there.
            padAudioTracks(audioTracks, movie, audioDurationSeconds, videoDurationSeconds)

            progress += progressIncrement
            progressCallback.invoke(progress)
        }

        addTracksToMovie(result, videoTracks, audioTracks, tracksWithoutAudio)

        outputStream.channel.use { channel ->
            jt.b_2().b(result).writeContainer(channel)
        }
    }

    /**
     * Appends the audio tracks (with silence for videos without audio) and the video tracks to the movie.
     */
    @Throws(IOException::class)
    private fun addTracksToMovie(
        result: f_2,
        videoTracks: List<l_2>,
        audioTracks: List<l_2>,
        tracksWithoutAudio: List<SilentVideoData>
    ) {
        if (audioTracks.isNotEmpty()) {
            // Every silent segment gets an lt.c_2 built from the last audio track in the list,
            // with a length of videoDurationSeconds * 1000, so 2.5 s becomes 2500.
            val audioTrackForSilentVideo = audioTracks.last()
            val tracksToCombine = audioTracks.toMutableList()
            // Entries are added in ascending segment index order, and each one lands at its
            // segment's index in tracksToCombine.
            tracksWithoutAudio.forEach { data ->
                tracksToCombine.add(
                    data.videoIndex,
                    lt.c_2(audioTrackForSilentVideo, (data.videoDurationSeconds * 1000).toLong())
                )
            }
            result.a(lt.a_2(*tracksToCombine.toTypedArray()))
        }

        // All video tracks from all segments are joined in input order into one lt.a_2.
        if (videoTracks.isNotEmpty()) {
            result.a(lt.a_2(*videoTracks.toTypedArray()))
        }
    }

    /**
     * Checks that all input [VideoSegment]s have files
     */
    fun hasAllFiles(videoSegments: List<VideoSegment>): Boolean {
        // False for an empty list, even though all() alone would return true there.
        return videoSegments.isNotEmpty() && videoSegments.all { it.file != null }
    }

    /**
     * Pad audio tracks with silence or crop if audio track is longer than the video track
     */
    private fun padAudioTracks(tracks: MutableList<l_2>, movie: f_2, audioDuration: Double, videoDuration: Double) {
        // A zero or negative length on either side leaves the list unchanged.
        if (videoDuration <= 0 || audioDuration <= 0) {
            return
        }
        val videoSounTracks = movie.f().filter { it.handler == SOUND_TRACK_HANDLER }
        videoSounTracks.forEach { mp4AudioTrack ->
            if (videoDuration > (audioDuration + SAFE_RANGE)) {
                val newTrack = mp4AudioTrack
                try {
                    // Worked example: 10.5 s of video and 10.0 s of audio give 500 here.
                    val toAdd = ((videoDuration - audioDuration) * 1000).roundToLong()
                    // The extra lt.c_2 entry is only added when u0() on the track has exactly one
                    // element.
                    if (toAdd > 0 && (newTrack.u0().size == 1)) {
                        tracks += lt.c_2(
                            newTrack,
                            toAdd
                        )
                    }
                } catch (exp: Throwable) {
                    Logger.logError("Error adding silence track", exp)
                } finally {
                    // Runs whether or not the block above threw, so the original audio track is
                    // always added in this branch, after any padding entry.
                    tracks += mp4AudioTrack
                }
            } else if (audioDuration > (videoDuration + SAFE_RANGE)) {
                val cropAudioTrack = mp4AudioTrack
                // When audio is longer than video, only the trimmed lt.b_2 is added, not the full
                // track.
                tracks += cropAudioTrack(cropAudioTrack, videoDuration, audioDuration)
            }
        }
    }

    /**
     * Crop audio track if it is longer than the video track
     */
    private fun cropAudioTrack(track: l_2?, videoDuration: Double, audioDuration: Double): lt.b_2 {
        if (track == null) {
            throw IllegalStateException("Audio track not found!")
        }
        // The kept sample count is passed as the end bound, with 0 as the start.
        val samplesToKeep = countTrimmedSamples(track, videoDuration, track.I(), audioDuration)
        return lt.b_2(track, 0, samplesToKeep.toLong())
    }

    /**
     * Returns the number of samples left after dropping samples from the end
     * until the audio duration fits the video duration
     */
    private fun countTrimmedSamples(
        track: l_2,
        videoDuration: Double,
        sampleDurations: LongArray,
        audioDuration: Double
    ): Int {
        var endDuration = audioDuration
        var accumulator = 0
        for (j in sampleDurations.indices.reversed()) {
            val time = sampleDurations[j].toDouble() / track.F().g().toDouble()
            // A sample is dropped when removing it leaves the remaining audio more than half a
            // sample longer than the video. Example: 10.1 s of audio, 10.0 s of video and samples
            // of 0.05 s each: the last sample gives 10.075 > 10, so count 1 and 10.05 remain; the
            // next gives 10.025 > 10, so count 2 and 10.0 remain; the next gives 9.975, so it is
            // kept.
            if (endDuration - time / 2.0 > videoDuration) {
                accumulator++
                endDuration -= time
            }
        }
        // With the example above, two samples are taken off the track's total.
        return track.samples.size - accumulator
    }

    companion object {
        /**
         * A tolerance in seconds that audio and video lengths must differ by before padding or
         * cropping happens; at 0.0, any difference counts.
         */
        private const val SAFE_RANGE = 0.0
        private const val TAG = "NativeCombiner"
        private const val VIDEO_TRACK_HANDLER = "vide"
        private const val SOUND_TRACK_HANDLER = "soun"
    }

    /**
     * The index of a segment without audio and its video length in seconds, used by
     * addTracksToMovie.
     */
    private data class SilentVideoData(
        val videoIndex: Int,
        val videoDurationSeconds: Double
    )
}
