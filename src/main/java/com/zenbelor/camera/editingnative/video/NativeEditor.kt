/*
 * Edits a video segment in two steps: a native transcode that applies trimming, rotation and
 * mirroring, then the inherited background-music and volume step. Each step's progress is rescaled
 * into one shared 0..1 range, with the transcode taking the first three quarters. Whenever a step
 * returns a new segment, that segment replaces the running result and the earlier result goes to
 * cleanup.
 */
package com.zenbelor.camera.editingnative.video

import com.zenbelor.camera.core.models.editing.VideoEdit
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.editing.video.Editor
import com.zenbelor.camera.editing.video.FormatFactory
import com.zenbelor.camera.editing.video.models.getMetadata
import com.zenbelor.camera.editingnative.video.transcoder.NativeClipper
import com.zenbelor.camera.editingnative.video.transcoder.NativeTranscoder
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

open class NativeEditor(
    factory: NativeEditorFactory,
    keepArtifacts: Boolean = false
): Editor(factory.artifactsDirectory, factory, keepArtifacts) {

    companion object {
        // Share of the overall progress reported by each editing phase
        private val transcodeProgressRange = 0f..0.75f
        private val finalProgressRange = 0.75f..1f
    }

    /**
     * Open so that subclasses can supply a different transcoder.
     */
    open val transcoder: NativeTranscoder = factory.transcoder

    /**
     * Built on first use from the factory's video metadata. Subclasses may override it.
     */
    protected open val mediaFactory: FormatFactory by lazy {
        FormatFactory(factory.videoMetadata)
    }

    override suspend fun edit(
        segment: VideoSegment,
        edit: VideoEdit?,
        forceTranscode: Boolean,
        skipTargetAudioVideoMetadataComparison: Boolean,
        dispatcher: CoroutineDispatcher,
        onProgress: (progress: Float) -> Unit
    ): VideoSegment = withContext(dispatcher) {
        // Starts as the input, so the input is returned unchanged when neither step produces a new
        // segment.
        var transcodedSegment = segment
        
        performTranscodeEdits(segment, edit, forceTranscode, skipTargetAudioVideoMetadataComparison, dispatcher) { progress ->
            onProgress(scaleProgress(progress, transcodeProgressRange))
        }?.let {
            // The new segment and the original input are passed as a set, together with the
            // previous result, before that result is replaced.
            cleanupIntermediates(setOf(it, segment), transcodedSegment)
            transcodedSegment = it
        }
        
        // Reports the boundary (0.75) even when the transcode returned null or sent no progress.
        onProgress(transcodeProgressRange.endInclusive)

        addBackgroundMusicAndAdjustVolume(transcodedSegment, edit) { progress ->
            onProgress(scaleProgress(progress, finalProgressRange))
        }?.let {
            cleanupIntermediates(setOf(it, segment), transcodedSegment)
            transcodedSegment = it
        }

        onProgress(finalProgressRange.endInclusive)

        transcodedSegment
    }

    protected suspend fun performTranscodeEdits(
        segment: VideoSegment,
        edit: VideoEdit?,
        forceTranscode: Boolean,
        skipTargetAudioVideoMetadataComparison: Boolean,
        dispatcher: CoroutineDispatcher,
        onProgress: ((progress: Float) -> Unit)?
    ): VideoSegment? = withContext(dispatcher) {
        // A new temp file is created in the artifacts directory on every call.
        val outputFile = File.createTempFile("transcoded_", ".mp4", artifactsDirectory)

        // The segment's playback range is only passed on when the native clipper accepts the segment
        val playbackRange = (factory.getClipper(segment, edit) as? NativeClipper)?.let {
            // If the clipper is not a NativeClipper, or the segment isn't trimmed, null is passed
            // as the range.
            if (it.isTrimmed(segment)) segment.playbackRange else null
        }

        val sourceMetadata = segment.uri.getMetadata(transcoder.context, dispatcher)

        // The target format depends on the source's video format and rotation. The source format
        // is always the factory default.
        val targetFormat =
            mediaFactory.getFormat(sourceMetadata.videoFormat, sourceMetadata.rotation)
        val sourceFormat = mediaFactory.getDefaultFormat()

        // When edit is null, rotation is null and both mirror flags are false. A NORMAL rotation
        // is also passed as null.
        transcoder.transcode(
            segment.uri,
            outputFile,
            sourceFormat,
            targetFormat,
            playbackRange,
            if (edit?.rotation != Rotation.NORMAL) edit?.rotation?.asInt() else null,
            edit?.mirrorX ?: false,
            edit?.mirrorY ?: false,
            forceTranscode,
            skipTargetAudioVideoMetadataComparison,
            onProgress = onProgress,
        )
    }
}
