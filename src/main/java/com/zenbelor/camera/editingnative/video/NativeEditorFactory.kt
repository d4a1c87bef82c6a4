/*
 * Builds native editing components over one shared transcoder, video metadata and artifacts
 * directory, handing each one back only when it passes its own capability check and otherwise
 * returning null. The transformer, clipper and splitter all share the transcoder and metadata.
 * Their checks run inside withContext on the supplied dispatcher. The combiner's file check runs
 * on the caller's context, and the audio editor is built with no check.
 */
package com.zenbelor.camera.editingnative.video

import com.zenbelor.camera.commonktx.media.getMediaFormats
import com.zenbelor.camera.core.models.editing.VideoEdit
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.editing.video.AudioEditor
import com.zenbelor.camera.editing.video.Clipper
import com.zenbelor.camera.editing.video.Editor
import com.zenbelor.camera.editing.video.VideoCombiner
import com.zenbelor.camera.editing.video.VideoSplitter
import com.zenbelor.camera.editing.video.VideoTransformer
import com.zenbelor.camera.editing.video.models.VideoMetadata
import com.zenbelor.camera.editingnative.video.combiner.NativeCombiner
import com.zenbelor.camera.editingnative.video.remixer.NativeAudioEditor
import com.zenbelor.camera.editingnative.video.transcoder.NativeClipper
import com.zenbelor.camera.editingnative.video.transcoder.NativeSplitter
import com.zenbelor.camera.editingnative.video.transcoder.NativeTranscoder
import com.zenbelor.camera.editingnative.video.transcoder.NativeTransformer
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NativeEditorFactory(
    val transcoder: NativeTranscoder,
    val videoMetadata: VideoMetadata,
    val artifactsDirectory: File
) : Editor.EditorFactory {
    override suspend fun getTransformer(
        segment: VideoSegment,
        edit: VideoEdit?,
        dispatcher: CoroutineDispatcher
    ): VideoTransformer? = withContext(dispatcher) {
        // takeIf yields null when the transformer cannot handle the segment's audio and video
        // formats, so callers get null rather than an unusable transformer.
        NativeTransformer(transcoder, videoMetadata).takeIf {
            // The formats are read from the segment URI with the transcoder's context, after the
            // transformer object has already been built.
            val (audioMediaFormat, videoMediaFormat) = segment.uri.getMediaFormats(
                transcoder.context,
                dispatcher
            )
            it.canTranscode(audioMediaFormat, videoMediaFormat)
        }
    }

    override suspend fun getAudioEditor(
        segment: VideoSegment,
        edit: VideoEdit?,
        dispatcher: CoroutineDispatcher?
    ): AudioEditor? = NativeAudioEditor(transcoder.context, artifactsDirectory)

    override suspend fun getCombiner(
        segments: List<VideoSegment>,
        edits: List<VideoEdit?>,
        dispatcher: CoroutineDispatcher
    ): VideoCombiner? = NativeCombiner().takeIf { it.hasAllFiles(segments) }

    override suspend fun getClipper(
        segment: VideoSegment,
        edit: VideoEdit?,
        dispatcher: CoroutineDispatcher
    ): Clipper? = withContext(dispatcher) {
        // The support check runs on the dispatcher; an unsupported segment yields null.
        NativeClipper(transcoder, videoMetadata).takeIf { it.isSupported(segment) }
    }

    override suspend fun getSplitter(
        segment: VideoSegment,
        dispatcher: CoroutineDispatcher
    ): VideoSplitter? = withContext(dispatcher) {
        // As with the clipper, an unsupported segment yields null.
        NativeSplitter(transcoder, videoMetadata).takeIf { it.isSupported(segment) }
    }
}
