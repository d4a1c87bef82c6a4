/*
 * Runs a video editing pipeline over VideoSegment objects by delegating each stage to a tool that
 * EditorFactory supplies. A single segment goes through clip, then transform, then audio
 * (background music and volume). Several segments are each edited that way, then combined, then
 * given background music. Every stage writes a new temp .mp4 into artifactsDirectory and returns a
 * new segment, and a null tool or result skips that stage and keeps the previous segment. Each
 * stage's progress is mapped into a fixed slice of 0..1 from the companion ranges, and
 * intermediate files are deleted as later stages replace them.
 */
package com.zenbelor.camera.editing.video

import androidx.core.net.toFile
import com.zenbelor.camera.commonktx.extension.mapToRange
import com.zenbelor.camera.core.models.editing.BackgroundMusic
import com.zenbelor.camera.core.models.editing.VideoEdit
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.core.render.Rotation
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import dispatchers.AppDispatchers
import logging.Logger

/**
 * artifactsDirectory receives every temporary output file. When keepArtifacts is true,
 * deleteFileIfUnused never removes anything, so all intermediate files remain on disk.
 */
open class Editor(
    val artifactsDirectory: File,
    val factory: EditorFactory,
    private val keepArtifacts: Boolean,
) {

    /**
     * Every getter may return null. The calling method treats null as "no tool for this stage" and
     * returns null itself instead of failing.
     */
    interface EditorFactory {

        suspend fun getTransformer(
            segment: VideoSegment,
            edit: VideoEdit?,
            dispatcher: CoroutineDispatcher = AppDispatchers.defaultDispatcher(),
        ): VideoTransformer?

        suspend fun getClipper(
            segment: VideoSegment,
            edit: VideoEdit?,
            dispatcher: CoroutineDispatcher = AppDispatchers.defaultDispatcher(),
        ): Clipper?

        suspend fun getSplitter(
            segment: VideoSegment,
            dispatcher: CoroutineDispatcher = AppDispatchers.defaultDispatcher(),
        ): VideoSplitter?

        suspend fun getAudioEditor(
            segment: VideoSegment,
            edit: VideoEdit?,
            dispatcher: CoroutineDispatcher = AppDispatchers.defaultDispatcher(),
        ): AudioEditor?

        suspend fun getCombiner(
            segments: List<VideoSegment>,
            edits: List<VideoEdit>?,
            dispatcher: CoroutineDispatcher = AppDispatchers.defaultDispatcher(),
        ): VideoCombiner?
    }

    init {
        // Created up front because File.createTempFile throws an IOException when its directory
        // does not exist. The result is ignored, so an existing directory is fine.
        artifactsDirectory.mkdirs()
    }

    /**
     * Unlike the other stages, this does not switch dispatchers. When no splitter is returned, it
     * creates no files and returns null.
     */
    internal suspend fun splitSegment(
        segment: VideoSegment,
        splitAtMs: Long,
        onProgress: (Float) -> Unit,
    ): List<VideoSegment>? {
        factory.getSplitter(segment)?.run {
            // Both output files are created before split runs. They exist even if split later
            // returns null.
            val firstFile = File.createTempFile("split_", ".mp4", artifactsDirectory)
            val secondFile = File.createTempFile("split_", ".mp4", artifactsDirectory)
            return split(
                segment = segment,
                splitAtMs = splitAtMs,
                firstFile = firstFile,
                secondFile = secondFile,
                onProgress = onProgress,
            )
        }
        return null
    }

    open suspend fun rotateVideo(
        segment: VideoSegment,
        rotation: Rotation,
        dispatcher: CoroutineDispatcher = AppDispatchers.defaultDispatcher(),
        onProgress: (Float) -> Unit,
    ): VideoSegment? {
        // The whole stage, including the factory lookup and temp file creation, runs on the given
        // dispatcher.
        return withContext(dispatcher) {
            val editor = factory.getTransformer(
                segment,
                VideoEdit(
                    rotation = rotation,
                ),
            )
            return@withContext editor?.run {
                // androidx toFile throws IllegalArgumentException unless the segment uri has the
                // file scheme.
                val inputFile = segment.uri.toFile()
                val outputFile = File.createTempFile(
                    "transformed_",
                    ".mp4",
                    artifactsDirectory,
                )

                // The withContext scope is passed on, so work the rotator starts is tied to this
                // call's cancellation.
                rotate(
                    sourceFile = inputFile,
                    outputFile = outputFile,
                    rotation = rotation,
                    dispatcher = dispatcher,
                    scope = this@withContext,
                    onProgress = onProgress,
                )
            }
        }
    }

    open suspend fun transformSegment(
        segment: VideoSegment,
        edit: VideoEdit?,
        forceTranscode: Boolean = false,
        skipTargetAudioVideoMetadataComparison: Boolean = false,
        dispatcher: CoroutineDispatcher = AppDispatchers.defaultDispatcher(),
        onProgress: (Float) -> Unit,
    ): VideoSegment? {
        // Returns null when the factory gives no transformer. The caller then keeps its current
        // segment.
        return withContext(dispatcher) {
            val editor = factory.getTransformer(segment, edit)
            return@withContext editor?.run {
                val outputFile = File.createTempFile(
                    "transformed_",
                    ".mp4",
                    artifactsDirectory,
                )

                transform(
                    segment = segment,
                    outputFile = outputFile,
                    rotation = edit?.rotation,
                    mirrorX = edit?.mirrorX ?: false,
                    mirrorY = edit?.mirrorY ?: false,
                    forceTranscode = forceTranscode,
                    skipTargetAudioVideoMetadataComparison = skipTargetAudioVideoMetadataComparison,
                    onProgress = onProgress,
                )
            }.also {
                // The also runs on the nullable run result, so 1f is reported even when no
                // transformer exists or transform returns null.
                onProgress(1f)
            }
        }
    }

    open suspend fun addBackgroundMusicAndAdjustVolume(
        segment: VideoSegment,
        edit: VideoEdit?,
        dispatcher: CoroutineDispatcher = AppDispatchers.defaultDispatcher(),
        onProgress: (Float) -> Unit,
    ): VideoSegment? {
        return withContext(dispatcher) {
            // A null edit or null volume counts as full volume.
            val volume = edit?.volume ?: 1f
            // The stage runs only when there is music or the volume is reduced. For example,
            // volume 0.5 triggers it, while volume 1.5 with no music skips it and returns null.
            if (edit?.backgroundMusic != null || volume < 1f) {
                val editor = factory.getAudioEditor(segment, edit)
                return@withContext editor?.run {
                    val outputFile = File.createTempFile(
                        "bkg_music_",
                        ".mp4",
                        artifactsDirectory,
                    )

                    applyBackgroundMusic(
                        segment = segment,
                        volumeMultiplier = volume,
                        backgroundMusic = edit?.backgroundMusic,
                        outputFile = outputFile,
                        onProgress = onProgress,
                    )
                }?.also {
                    // Applied with ?.also, so unlike transformSegment, 1f is reported only when a
                    // new segment was produced.
                    onProgress(1f)
                }
            }
            // Reached only when the condition above is false, because the true branch already
            // returned.
            return@withContext null
        }
    }

    open suspend fun clipSegment(
        segment: VideoSegment,
        edit: VideoEdit? = null,
        forceTranscode: Boolean = false,
        skipTargetAudioVideoMetadataComparison: Boolean = false,
        dispatcher: CoroutineDispatcher = AppDispatchers.defaultDispatcher(),
        onProgress: (Float) -> Unit,
    ): VideoSegment? {
        return withContext(dispatcher) {
            val clipper = factory.getClipper(segment, edit)
            return@withContext clipper?.run {
                val outputFile = File.createTempFile(
                    "clipped_",
                    ".mp4",
                    artifactsDirectory,
                )

                clip(
                    segment = segment,
                    outputFile = outputFile,
                    forceTranscode = forceTranscode,
                    skipTargetAudioVideoMetadataComparison = skipTargetAudioVideoMetadataComparison,
                    dispatcher = dispatcher,
                    onProgress = onProgress,
                )
            }.also {
                onProgress(1f)
            }
        }
    }

    open suspend fun combineSegments(
        segments: List<VideoSegment>,
        dispatcher: CoroutineDispatcher = AppDispatchers.defaultDispatcher(),
        onProgress: (Float) -> Unit,
    ): VideoSegment? {
        return withContext(dispatcher) {
            // Throws IllegalArgumentException on an empty list before any factory call or file
            // creation.
            require(segments.isNotEmpty())
            // No per-segment edits are passed, because the segments are expected to be edited
            // already.
            val combiner = factory.getCombiner(segments, null)
            return@withContext combiner?.run {
                val outputFile = File.createTempFile(
                    "concat_",
                    ".mp4",
                    artifactsDirectory,
                )

                combine(
                    segments = segments,
                    outputFile = outputFile,
                    dispatcher = dispatcher,
                    onProgress = onProgress,
                )
            }
        }
    }

    /**
     * Deletes the file of [candidate] unless artifacts are kept or a segment in [keep] uses the same file.
     */
    protected open suspend fun deleteFileIfUnused(
        keep: Set<VideoSegment>,
        candidate: VideoSegment,
    ) {
        if (!keepArtifacts) {
            // Files are compared by equality. A candidate whose file is shared with any kept
            // segment survives, and keep entries with a null file never count as a match.
            if (keep.none { it.file != null && it.file == candidate.file }) {
                candidate.file?.delete()
            }
        }
    }

    open suspend fun edit(
        segment: VideoSegment,
        edit: VideoEdit?,
        forceTranscode: Boolean = false,
        skipTargetAudioVideoMetadataComparison: Boolean = false,
        dispatcher: CoroutineDispatcher = AppDispatchers.defaultDispatcher(),
        onProgress: (Float) -> Unit,
    ): VideoSegment {
        return withContext(dispatcher) {
            // current holds the latest output. Each stage that returns non-null replaces it, and a
            // null result leaves it unchanged.
            var current: VideoSegment = segment
            clipSegment(
                segment = current,
                edit = edit,
                forceTranscode = forceTranscode,
                skipTargetAudioVideoMetadataComparison = skipTargetAudioVideoMetadataComparison,
                onProgress = { p -> onProgress(mapProgress(p, clipRange)) },
            )?.let {
                // The keep set holds the new output and the caller's original segment. That set
                // ensures the input file is never deleted and a stage that returns the same file
                // does not lose it. Only the superseded intermediate is removed.
                deleteFileIfUnused(setOf(it, segment), current)
                current = it
            }
            // Reports the end of the clip slice even when clipping was skipped, so overall
            // progress still advances to 0.4.
            onProgress(clipRange.endInclusive)

            transformSegment(
                segment = current,
                edit = edit,
                forceTranscode = forceTranscode,
                skipTargetAudioVideoMetadataComparison = skipTargetAudioVideoMetadataComparison,
                onProgress = { p -> onProgress(mapProgress(p, transformRange)) },
            )?.let {
                deleteFileIfUnused(setOf(it, segment), current)
                current = it
            }
            onProgress(transformRange.endInclusive)

            // forceTranscode and the metadata flag are not passed to this stage.
            addBackgroundMusicAndAdjustVolume(
                segment = current,
                edit = edit,
                onProgress = { p -> onProgress(mapProgress(p, musicRange)) },
            )?.let {
                deleteFileIfUnused(setOf(it, segment), current)
                current = it
            }
            onProgress(musicRange.endInclusive)
            // Returns the original segment unchanged if every stage was skipped.
            return@withContext current
        }
    }

    open suspend fun edit(
        segments: List<VideoSegment>,
        edits: List<VideoEdit>? = null,
        backgroundMusic: BackgroundMusic? = null,
        forceTranscode: Boolean = false,
        skipTargetAudioVideoMetadataComparison: Boolean = false,
        dispatcher: CoroutineDispatcher = AppDispatchers.defaultDispatcher(),
        onProgress: (Float) -> Unit,
    ): VideoSegment {
        return withContext(dispatcher) {
            require(segments.isNotEmpty())
            // edits must either be absent or match segments one to one, since edits[index] is read
            // for each segment.
            require(edits == null || edits.size == segments.size)
            try {
                // edit all segments
                var progressStart = 0f
                // Each segment gets an equal share of editRange. With 3 segments the step is 0.7 /
                // 3 ≈ 0.233, giving slices 0..0.233, 0.233..0.467 and 0.467..0.7. coerceAtMost
                // keeps float rounding from pushing the last slice past 0.7.
                val progressStep = (editRange.endInclusive - editRange.start) / segments.size
                val editedSegments = segments.mapIndexed { index, segment ->
                    val progressRange = progressStart..(progressStart + progressStep).coerceAtMost(
                        editRange.endInclusive,
                    )
                    // Advanced only after this segment's range is captured. Each onProgress lambda
                    // closes over its own progressRange value rather than the changing variable.
                    progressStart += progressStep
                    // Segments are edited one after another inside mapIndexed, in list order. Each
                    // edit reports progress through the clip, transform and music split nested
                    // inside its slice.
                    edit(
                        segment = segment,
                        edit = edits?.get(index),
                        forceTranscode = forceTranscode,
                        skipTargetAudioVideoMetadataComparison = skipTargetAudioVideoMetadataComparison,
                        onProgress = { p -> onProgress(mapProgress(p, progressRange)) },
                    )
                }
                onProgress(editRange.endInclusive)

                // combine the edited segments
                var currentSegment: VideoSegment = combineSegments(
                    segments = editedSegments,
                    onProgress = { p -> onProgress(mapProgress(p, combineRange)) },
                ) ?: throw IllegalStateException("combined Segment is null")

                // clean up the edited segments
                for (segment in editedSegments) {
                    // Every edited intermediate is deleted unless it is the combined output or
                    // shares a file with one of the caller's original segments. An unedited
                    // segment therefore keeps its file.
                    deleteFileIfUnused(setOf(currentSegment, *segments.toTypedArray()), segment)
                }
                onProgress(combineRange.endInclusive)

                // add background music if there is some
                addBackgroundMusicAndAdjustVolume(
                    segment = currentSegment,
                    edit = VideoEdit(
                        backgroundMusic = backgroundMusic,
                    ),
                    onProgress = { p -> onProgress(mapProgress(p, finalRange)) },
                )?.let { merged ->
                    deleteFileIfUnused(setOf(merged, *segments.toTypedArray()), currentSegment)
                    // The combined intermediate was deleted just above unless it matched an
                    // original input file.
                    currentSegment = merged
                }
                onProgress(finalRange.endInclusive)

                // Returns the combined segment itself when no music stage ran.
                return@withContext currentSegment
            } catch (e: Throwable) {
                // Every Throwable is logged and then rethrown unchanged, so CancellationException
                // still propagates and callers see the original error.
                Logger.e("error in applying edits", e)
                throw e
            }
        }
    }

    /**
     * A thin wrapper over mapToRange that lets subclasses place a stage's 0..1 progress into a
     * slice of the overall bar.
     */
    @Suppress("SameParameterValue")
    protected fun mapProgress(
        progress: Float,
        range: ClosedRange<Float>,
    ): Float = progress.mapToRange(range)

    /**
     * Two sets of adjacent slices. Single-segment edit uses clip 0..0.4, transform 0.4..0.75 and
     * music 0.75..1. Multi-segment edit uses editing 0..0.7, combining 0.7..0.85 and final music
     * 0.85..1. Each slice starts where the previous one ends, so the end values reported after
     * each stage never go backwards.
     */
    companion object {
        val clipRange = 0f..0.4f
        val transformRange = 0.4f..0.75f
        val musicRange = 0.75f..1f
        val editRange = 0f..0.7f
        val combineRange = 0.7f..0.85f
        val finalRange = 0.85f..1f
    }
}
