/*
 * Splits one video segment into two clips at a time point and writes each clip to its own file
 * through a NativeTranscoder. split checks format support, derives the two halves with splitAt,
 * then transcodes them one after another with performClip. Each clip's progress is halved, and the
 * second clip's progress is offset by 0.5. Both clips share one lazily built FormatFactory for
 * their output formats.
 */
package com.zenbelor.camera.editingnative.video.transcoder

import android.media.MediaFormat
import com.zenbelor.camera.commonktx.media.getMediaFormats
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.editing.video.FormatFactory
import com.zenbelor.camera.editing.video.VideoSplitter
import com.zenbelor.camera.editing.video.models.VideoMetadata
import com.zenbelor.camera.editing.video.models.getVideoMetadata
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import t7.AppDispatchers

/**
 * Splits a single [VideoSegment] into two clips at a given time, transcoding each clip
 * with the [transcoder]. Segments whose formats the [transcoder] does not support are rejected.
 */
class NativeSplitter(
    private val transcoder: NativeTranscoder,
    private val videoMetadata: VideoMetadata
) : VideoSplitter {

    /**
     * Built on first use and reused for both clips, so both outputs get formats from the same
     * videoMetadata.
     */
    private val mediaFactory by lazy {
        FormatFactory(videoMetadata = videoMetadata)
    }

    /**
     * Returns two [VideoSegment]s with a split happening at [splitAtMs].
     */
    fun splitAt(segment: VideoSegment, splitAtMs: Long): List<VideoSegment> {
        // Both bounds are strict. For a range 1000..5000, a split at 1000 or 5000 throws
        // IllegalArgumentException, while 3000 gives 1000..3000 and 3000..5000.
        require(
            splitAtMs > segment.playbackRange.startMs
                && splitAtMs < segment.playbackRange.endMs
        ) {
            "The split value must be in the segment.playbackRange, but cannot be the same as the endpoints"
        }
        // copy keeps every other property of the source, including its uri, so both halves point
        // at the same source.
        val newSegmentOne = segment.copy(
            playbackRange = PlaybackRange(
                startMs = segment.playbackRange.startMs,
                endMs = splitAtMs
            )
        )
        val newSegmentTwo = segment.copy(
            playbackRange = PlaybackRange(
                startMs = splitAtMs,
                endMs = segment.playbackRange.endMs
            )
        )
        return listOf(
            newSegmentOne,
            newSegmentTwo
        )
    }

    override suspend fun split(
        segment: VideoSegment,
        splitTimeMs: Long,
        firstOutputFile: File,
        secondOutputFile: File,
        onProgress: (progress: Float) -> Unit,
        dispatcher: CoroutineDispatcher
    ): List<VideoSegment> {
        return withContext(dispatcher) {
            // This check runs before the try, so a failure here throws without deleting the output
            // files.
            require(isSupported(segment))
            val segments = splitAt(segment, splitTimeMs)
            try {
                val outputSegments = mutableListOf<VideoSegment>()
                // A null result from performClip is skipped, so the returned list can hold fewer
                // than two segments.
                performClip(
                    segment = segments[0],
                    outputFile = firstOutputFile,
                    dispatcher = dispatcher
                ) { firstClipProgress ->
                    onProgress(firstClipProgress * .5f)
                }?.let { outputSegments += it }
                // A reported progress of 0.4 for the second clip becomes 0.7 overall.
                performClip(
                    segment = segments[1],
                    outputFile = secondOutputFile,
                    dispatcher = dispatcher
                ) { secondClipProgress ->
                    onProgress((secondClipProgress * .5f) + .5f)
                }?.also { split -> outputSegments += split }
                outputSegments
            } catch (e: IllegalArgumentException) {
                // Removes partial output from either clip before rethrowing. Exception types other
                // than these two leave the files in place.
                firstOutputFile.delete()
                secondOutputFile.delete()
                throw e
            } catch (e: SecurityException) {
                firstOutputFile.delete()
                secondOutputFile.delete()
                throw e
            }
        }
    }

    private suspend fun performClip(
        segment: VideoSegment,
        outputFile: File,
        dispatcher: CoroutineDispatcher,
        onProgress: (progress: Float) -> Unit,
    ): VideoSegment? {
        return withContext(dispatcher) {
            // Reads the formats of the half's uri again, which is the same uri as the whole
            // segment.
            require(isSupported(segment))
            // Supplies the fallback audio values: a channel count of 2 when unknown, and the
            // source sample rate.
            val metadata = segment.uri.getVideoMetadata(transcoder.context, dispatcher)
            // Creates missing parent directories. A file with no parent skips this step.
            outputFile.parentFile?.run { mkdirs() }

            // Only the half's playbackRange of the source uri is transcoded into outputFile.
            transcoder.transcode(
                sourceUri = segment.uri,
                destinationFile = outputFile,
                videoFormat = mediaFactory.videoFormat(),
                audioFormat = mediaFactory.audioFormat(
                    fallbackChannelCount = metadata.channelCount ?: 2,
                    fallbackSampleRate = metadata.sampleRate
                ),
                playbackRange = segment.playbackRange,
                stripExtensions = true,
                onProgress = onProgress
            )
        }
    }

    suspend fun isSupported(
        segment: VideoSegment,
        dispatcher: CoroutineDispatcher = AppDispatchers.io
    ): Boolean {
        // The uri's video and audio formats are read on the given dispatcher, which defaults to
        // AppDispatchers.io.
        return withContext(dispatcher) {
            val uri = segment.uri
            uri.getMediaFormats(transcoder.context, dispatcher).let { formatPair ->
                isTargetFormatSupported(formatPair.first, formatPair.second)
            }
        }
    }

    /**
     * A null audio format is passed through unchanged, and the transcoder alone decides whether
     * the pair is supported.
     */
    fun isTargetFormatSupported(targetVideoFormat: MediaFormat, targetAudioFormat: MediaFormat?): Boolean {
        return transcoder.supportsFormats(
            videoFormat = targetVideoFormat,
            audioFormat = targetAudioFormat
        )
    }
}
