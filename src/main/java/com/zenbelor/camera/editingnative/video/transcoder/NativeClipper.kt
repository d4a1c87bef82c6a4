/*
 * NativeClipper trims a video segment to its playback range by having a NativeTranscoder re-encode
 * it, using target formats from a FormatFactory that is built lazily from the given VideoMetadata.
 * clip first returns null when the range covers the whole file. Otherwise it requires the source
 * formats to be supported, reads the source audio parameters and transcodes on the caller's
 * dispatcher. On any failure the output file is deleted and the error is rethrown.
 */
package com.zenbelor.camera.editingnative.video.transcoder

import android.media.MediaFormat
import androidx.core.net.toFile
import com.zenbelor.camera.commonktx.media.getFileDurationMs
import com.zenbelor.camera.commonktx.media.getMediaFormats
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.editing.video.Clipper
import com.zenbelor.camera.editing.video.FormatFactory
import com.zenbelor.camera.editing.video.models.VideoMetadata
import com.zenbelor.camera.editing.video.models.getVideoMetadata
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File

/**
 * A [Clipper] that trims video segments with a [NativeTranscoder].
 *
 * @param transcoder the transcoder that produces the clip
 */
class NativeClipper(
    private val transcoder: NativeTranscoder,
    private val videoMetadata: VideoMetadata
) : Clipper {
    private val mediaFactory by lazy { FormatFactory(videoMetadata) }

    /**
     * A segment counts as trimmed when its range differs from 0 to the file duration; for example,
     * a range of 0 to 5000 on a 5000 ms file is untrimmed. toFile needs a file-scheme Uri and
     * throws otherwise.
     */
    fun isTrimmed(segment: VideoSegment): Boolean =
        segment.playbackRange != PlaybackRange(0, segment.uri.toFile().getFileDurationMs())

    override suspend fun clip(
        segment: VideoSegment,
        outputFile: File,
        forceTranscode: Boolean,
        skipTargetAudioVideoMetadataComparison: Boolean,
        dispatcher: CoroutineDispatcher,
        onProgress: (Float) -> Unit
    ): VideoSegment? = withContext(dispatcher) {
        try {
            // Returning null tells the caller that no clip was made, so the source can be used as
            // it is.
            if (!isTrimmed(segment)) {
                return@withContext null
            }
            // A failed require throws IllegalArgumentException, which the catch below handles like
            // any other failure.
            require(isSupported(segment))
            val uri = segment.uri
            val metadata = uri.getVideoMetadata(transcoder.context, dispatcher)
            // The result is ignored; if the directory is still missing, the transcode fails and
            // the catch cleans up.
            outputFile.parentFile?.mkdirs()
            val audioSampleRate = metadata.audioSampleRate
            // Stereo when the source channel count is unknown
            val audioChannelCount = metadata.audioChannelCount ?: 2
            val targetAudioFormat = mediaFactory.createAudioFormat(audioChannelCount, audioSampleRate)
            val targetVideoFormat = mediaFactory.createVideoFormat()
            transcoder.transcode(
                inputUri = uri,
                outputFile = outputFile,
                targetVideoFormat = targetVideoFormat,
                targetAudioFormat = targetAudioFormat,
                playbackRange = segment.playbackRange,
                forceTranscode = forceTranscode,
                skipTargetAudioVideoMetadataComparison = skipTargetAudioVideoMetadataComparison,
                onProgress = onProgress
            )
        } catch (t: Throwable) {
            // Cancellation is a Throwable too, so a cancelled clip also has its partial output
            // removed before rethrowing.
            outputFile.delete()
            throw t
        }
    }

    suspend fun isSupported(
        segment: VideoSegment,
        dispatcher: CoroutineDispatcher = AppDispatchers.instance.backgroundDispatcher()
    ): Boolean =
        withContext(dispatcher) {
            // The source file's own video and audio formats are what gets checked against the
            // transcoder.
            val (targetVideoFormat, targetAudioFormat) = segment.uri.getMediaFormats(transcoder.context)
            isFormatSupported(targetVideoFormat, targetAudioFormat)
        }

    fun isFormatSupported(targetVideoFormat: MediaFormat, targetAudioFormat: MediaFormat?): Boolean {
        return transcoder.supportsFormats(targetVideoFormat, targetAudioFormat)
    }
}
