/*
 * Holds the ordered list of recorded video segments and rebuilds one output video from it each
 * time the list changes. addSegment runs its updates one at a time through finalizationSubject,
 * and every change goes through updateSegments or replaceSegmentsWithoutExport. Both delete files
 * that are no longer referenced, recompute the offsets and notify listeners. updateSegments then
 * starts finalizeCurrentSegments, a cached pipeline that trims each segment, rotates it,
 * concatenates the results and may rotate the output once more. Progress is reported as one 0..1
 * value. The segments field is shared between main-thread updates and the io-thread pipeline, and
 * each run stops once the list it started from has been replaced.
 */
package com.zenbelor.recorder.core.video

import android.annotation.SuppressLint
import com.zenbelor.camera.internals.render.Rotation
import com.zenbelor.recorder.core.errors.OutOfStorageException
import com.zenbelor.recorder.core.extension.createFileWithAncestors
import com.zenbelor.recorder.core.extension.roundMillis
import com.zenbelor.recorder.core.extension.toSeconds
import com.zenbelor.recorder.core.model.ProgressResult
import com.zenbelor.recorder.core.model.TrimPoints
import com.zenbelor.recorder.core.model.VideoSegment
import com.zenbelor.recorder.core.utils.MediaDurationReader
import com.zenbelor.recorder.core.utils.RecordVideoUtils
import com.zenbelor.recorder.core.utils.StorageMonitor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import logging.ErrorLogger

/**
 * Manages the list of video segments in a recording session. Responsible for updating segments,
 * handling removal of unused files, concatenating segments, and notifying listeners.
 */
internal class SegmentManager(
    private val outputFile: File,
    private val trimmedVideosDirectory: File,
    private val rotatedVideosDirectory: File,
    private val videoEditor: VideoEditor,
    private val transcoder: VideoTranscoder,
    private val storageMonitor: StorageMonitor,
    private val totalDurationMs: Long
) {
    /**
     * Notified in insertion order on every accepted change; cleared by release.
     */
    private val listeners = ArrayList<SegmentListener>()
    /**
     * Always replaced as a whole list, never mutated, so equality checks against it can detect any
     * change.
     */
    private var segments: List<VideoSegment> = emptyList()
    /**
     * Built by computeSegmentStartOffsets, so entry i is the sum of trimmed durations of segments
     * 0..i.
     */
    private var segmentStartOffsetsMs: List<Long> = emptyList()

    /**
     * Each Completable pushed here runs only after the previous one completes, because of
     * concatMapCompletable in init.
     */
    private val finalizationSubject = PublishSubject.create<Completable>()
    /**
     * Starts as an error so that getFinalVideoObservable builds a fresh pipeline until the first
     * real run is cached.
     */
    private var finalVideoProcessingObservable =
        Observable.error<ProgressResult<File>>(NoVideoAvailableException)

    /**
     * Subscription of the current finalization run; it is disposed when the next segment list
     * starts a new run.
     */
    private var disposable: Disposable? = null
    private val disposables = CompositeDisposable()
    /**
     * performRotation records every rotated output path here.
     */
    private val pendingRotatedFiles = mutableSetOf<File>()

    init {
        disposables.add(
            finalizationSubject.concatMapCompletable { it }
                .subscribe({ /* No Op */ }, { ErrorLogger.error(it) })
        )
    }

    fun addListener(listener: SegmentListener) {
        listeners.add(listener)
    }

    /**
     * Adds a video segment to the list of segments and updates listeners. This runs on a different
     * thread to process rotation and 'finalization' of the video.
     */
    fun addSegment(
        videoFile: File,
        durationMs: Long,
        preTranscodeFile: File?,
        orientation: Rotation,
        finalizedVideoCompletableDeferred: CompletableDeferred<Unit>,
        doOnAddSegmentComplete: (didFileExist: Boolean) -> Unit
    ) {
        // A missing file is reported with false, and nothing is queued or changed.
        if (!videoFile.exists()) {
            doOnAddSegmentComplete(false)
            return
        }

        // segments is read on a computation thread but applied on the main thread. Because the
        // queue waits for completion, the next queued add reads the list this one produced.
        finalizationSubject.onNext(
            Single.fromCallable {
                segments + VideoSegment(
                    videoFile = videoFile,
                    durationMs = durationMs,
                    orientation = orientation,
                    preTranscodeFile = preTranscodeFile
                )
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { newSegments ->
                    updateSegments(newSegments, finalizedVideoCompletableDeferred)
                    // Runs after listeners are notified and finalization has started, not after it
                    // finishes; the deferred signals finalization.
                    doOnAddSegmentComplete(true)
                }
                .ignoreElement()
                .subscribeOn(Schedulers.computation())
        )
    }

    /**
     * Each range is offset divided by totalDurationMs, paired with offset plus trimmed duration
     * divided by totalDurationMs. The offset falls back to 0 if missing. For example, total 10000,
     * offset 2000 and duration 3000 give (0.2, 0.5). If totalDurationMs is 0 or less, the list is
     * empty.
     */
    fun getSegmentProgressRanges(): List<Pair<Float, Float>> {
        val ranges = mutableListOf<Pair<Float, Float>>()

        segments.forEachIndexed { index, segment ->
            val startMs = segmentStartOffsetsMs.getOrElse(index) { 0L }
            if (totalDurationMs > 0L) {
                val startFraction = startMs.toFloat() / totalDurationMs
                val endFraction = (startMs.toFloat() + segment.trimPoints.duration) / totalDurationMs
                ranges.add(startFraction to endFraction)
            }
        }
        return ranges
    }

    /**
     * Resets every kept segment to its full on-disk duration, with all trim points set to
     * 0..duration and isSplitClip cleared.
     */
    fun refreshSegmentDurations() {
        val updatedSegments = mutableListOf<VideoSegment>()
        segments.forEach { segment ->
            if (segment.isSplitClip && updatedSegments.any { it.videoFile == segment.videoFile }) {
                return@forEach
            }

            val actualDuration = MediaDurationReader.getDurationMillis(segment.videoFile)
            val correctedTrimPoints = TrimPoints(startMs = 0, endMs = actualDuration)
            updatedSegments.add(
                segment.copy(
                    durationMs = actualDuration,
                    trimPoints = correctedTrimPoints,
                    fixedTrimPoints = correctedTrimPoints,
                    lastSetTrimPoints = correctedTrimPoints,
                    isSplitClip = false
                )
            )
        }
        updateSegments(updatedSegments)
    }

    fun release() {
        // This also stops the queue from init and the current run. A CompositeDisposable that has
        // been disposed disposes anything added to it later.
        disposables.dispose()
        listeners.clear()
    }

    /** Removes segments from the [segments] list whose video files no longer exist on disk. */
    fun removeMissingSegments() {
        val updated = segments.filter { it.videoFile.exists() }
        // Skipping unchanged lists avoids restarting finalization.
        if (updated != segments) {
            updateSegments(updated)
        }
    }

    fun isEditorBusy(): Boolean = videoEditor.isBusy()

    /**
     * Adds the last offset entry to the last segment's trimmed duration; 0 if either list is
     * empty.
     */
    fun getTotalDurationMs(): Long =
        (segmentStartOffsetsMs.lastOrNull() ?: return 0L) + (segments.lastOrNull() ?: return 0L).trimPoints.duration

    fun getFinalVideoObservable(): Observable<ProgressResult<File>> {
        // If the cached run failed, or no run exists yet, a new pipeline over the current segments
        // is subscribed instead.
        return finalVideoProcessingObservable.onErrorResumeNext(finalizeCurrentSegments())
    }

    fun hasNonImportedSegments() = segments.any { !it.isImported }

    fun hasImportedSegments() = segments.any { it.isImported }

    fun getSegmentStartOffsetsMs(): List<Long> = segmentStartOffsetsMs

    fun getSegments(): List<VideoSegment> = segments

    /**
     * False when there are no segments.
     */
    fun isPortraitOutput() = listOf(
        Rotation.ROTATION_90,
        Rotation.ROTATION_270
    ).contains(segments.firstOrNull()?.orientation)

    /**
     * Splits a segment at [splitPointMs] into two new [VideoSegment]s.
     * The original segment is replaced in the segment list with the two newly created segments.
     */
    fun splitSegmentAt(segment: VideoSegment, splitPointMs: Long): Int {
        // Matches only a stored segment whose fixedTrimPoints equal the given segment's
        // trimPoints, with all other fields equal. A miss returns 0, the same value as a split at
        // index 0.
        val segmentIndex = segments.indexOf(segment.copy(fixedTrimPoints = segment.trimPoints))
        if (segmentIndex < 0) return 0

        // Both halves are bounded by lastSetTrimPoints. For example, 0..10000 split at 4000 gives
        // 0..4000 (duration 4000) and 4000..10000 (duration 6000). isSplitClip forces
        // applyPendingTrim to trim even a half that starts at 0.
        val firstHalfTrimPoints = TrimPoints(startMs = segment.lastSetTrimPoints.startMs, endMs = splitPointMs)
        val secondHalfTrimPoints = TrimPoints(startMs = splitPointMs, endMs = segment.lastSetTrimPoints.endMs)
        val firstSegment = segment.copy(
            durationMs = firstHalfTrimPoints.duration,
            trimPoints = firstHalfTrimPoints,
            fixedTrimPoints = firstHalfTrimPoints,
            lastSetTrimPoints = firstHalfTrimPoints,
            isSplitClip = true,
        )
        val secondSegment = segment.copy(
            durationMs = secondHalfTrimPoints.duration,
            trimPoints = secondHalfTrimPoints,
            fixedTrimPoints = secondHalfTrimPoints,
            lastSetTrimPoints = secondHalfTrimPoints,
            isSplitClip = true,
        )
        val mutableSegments = segments.toMutableList()
        mutableSegments.removeAt(segmentIndex)
        // The two halves take the original's position, so the order of the other segments is kept.
        mutableSegments.addAll(segmentIndex, listOf(firstSegment, secondSegment))
        updateSegments(mutableSegments)
        return segmentIndex
    }

    /**
     * Updates the list of segments and notifies listeners. Optionally, provide
     * [CompletableDeferred] to signal when processing of the updated segments is complete.
     */
    fun updateSegments(newSegments: List<VideoSegment>, finalizedDeferred: CompletableDeferred<Unit>? = null) {
        // An equal list only completes the deferred; no files are deleted and no listener is
        // called.
        if (newSegments == segments) {
            finalizedDeferred?.complete(Unit)
            return
        }

        // Must run before segments is reassigned, because it diffs the old list against the new
        // one.
        deleteUnusedFiles(newSegments)

        segments = newSegments
        segmentStartOffsetsMs = computeSegmentStartOffsets(newSegments)

        listeners.forEach { it.onSegmentsChanged(segments) }

        if (newSegments.isEmpty()) {
            // With no segments, the pipeline is reset to the error state and the deferred
            // completes at once.
            finalVideoProcessingObservable = Observable.error(NoVideoAvailableException)
            finalizedDeferred?.complete(Unit)
            return
        }

        // cache lets later getFinalVideoObservable subscribers share this single run instead of
        // repeating the trim, rotate and concat work.
        finalVideoProcessingObservable = finalizeCurrentSegments().cache()

        disposable?.dispose()
        // Progress of exactly 1f completes the deferred, and so does any error, so waiters are
        // released either way.
        disposable = finalVideoProcessingObservable
            .subscribeOn(Schedulers.io())
            .subscribe(
                { logProgress(finalizedDeferred, it) },
                { logError(finalizedDeferred, it) }
            )
        // Tracked in the composite as well, so release stops it.
        disposables.add(disposable!!)
    }

    /**
     * Replaces segments without triggering finalization.
     */
    fun replaceSegmentsWithoutExport(newSegments: List<VideoSegment>) {
        if (newSegments == segments) {
            return
        }

        // Same bookkeeping as updateSegments, but finalVideoProcessingObservable is left as it
        // was, still built from the previous list.
        deleteUnusedFiles(newSegments)
        segments = newSegments
        segmentStartOffsetsMs = computeSegmentStartOffsets(newSegments)
        listeners.forEach { it.onSegmentsChanged(segments) }
    }

    @SuppressLint("UsableSpace")
    private fun finalizeCurrentSegments(): Observable<ProgressResult<File>> {
        // Stage weights add up to 1.0, with cumulative cutoffs of 0.4 after trim, 0.9 after
        // rotation, 0.95 after concat and 1.0 at the end. Each stage starts only when the previous
        // one reaches its cutoff.
        val TRIM_PROGRESS = 0.4f
        val ROTATION_PROGRESS = 0.5f
        val CONCAT_PROGRESS = 0.05f
        val FINAL_ROTATION_PROGRESS = 0.05f

        // Snapshot compared against segments by takeWhile below.
        val originalSegments = segments
        val rotation = originalSegments.firstOrNull()?.orientation
        // Decided once from the first segment. The output is rotated at the end only for
        // orientations other than NORMAL and ROTATION_180.
        val needsRotation =
            rotation != null && rotation != Rotation.NORMAL && rotation != Rotation.ROTATION_180

        fun scaleRotationProgress(progressResult: ProgressResult<List<VideoSegment>>): ProgressResult<List<VideoSegment>> {
            // Maps rotation progress 0..1 onto 0.4..0.9; for example, 0.5 becomes 0.65.
            val progress = progressResult.progress?.times(ROTATION_PROGRESS)?.plus(TRIM_PROGRESS)
            return progressResult.copy(progress = progress)
        }

        fun toConcatProgress(it: File) =
            Observable.just(ProgressResult(it, TRIM_PROGRESS + ROTATION_PROGRESS + CONCAT_PROGRESS))

        fun onFinalizeError(error: Throwable): Observable<ProgressResult<File>> {
            // A full storage becomes OutOfStorageException, which shouldRetryFinalize rejects.
            return if (storageMonitor.isStorageLimitReached()) {
                Observable.error(OutOfStorageException("No storage remaining to finalize video", error))
            } else {
                // Wait before the retry
                Completable.timer(1, TimeUnit.SECONDS).andThen(Observable.error(error))
            }
        }

        fun shouldRetryFinalize(retryCount: Int, error: Throwable): Boolean {
            return error !is OutOfStorageException && retryCount < 1
        }

        fun scaleFinalRotationProgress(result: ProgressResult<File>): ProgressResult<File> {
            // Maps final rotation progress 0..1 onto 0.95..1.0.
            val progress = result.progress?.times(FINAL_ROTATION_PROGRESS)?.plus(TRIM_PROGRESS
                    + ROTATION_PROGRESS
                    + CONCAT_PROGRESS)
            return result.copy(progress = progress)
        }

        return applySegmentOperation(originalSegments, this::applyPendingTrim)
            .flatMap { trimProgress ->
                if (trimProgress.progress != null && trimProgress.progress >= 1f) {
                    applySegmentOperation(trimProgress.item, this::performRotation)
                        .map { scaleRotationProgress(it) }
                } else {
                    Observable.just(trimProgress.copy(progress = trimProgress.progress?.times(TRIM_PROGRESS)))
                }
            }
            .flatMap { rotationProgress ->
                if (rotationProgress.progress != null && rotationProgress.progress >= TRIM_PROGRESS + ROTATION_PROGRESS) {
                    // concatenateVideos emits once, and its output is reported at 0.95. Before
                    // that, outputFile is emitted with the current progress even though it is not
                    // written yet.
                    videoEditor.concatenateVideos(rotationProgress.item, outputFile)
                        .flatMapObservable { toConcatProgress(it) }
                } else {
                    Observable.just(
                        ProgressResult(
                            outputFile,
                            rotationProgress.progress
                        )
                    )
                }
            }
            .flatMap { concatProgress ->
                val cutoffProgress = TRIM_PROGRESS + ROTATION_PROGRESS + CONCAT_PROGRESS
                if (needsRotation) {
                    if (concatProgress.progress != null && concatProgress.progress >= cutoffProgress) {
                        // rotateToLandscape writes a new file and deletes the concatenated one.
                        rotateToLandscape(concatProgress.item)
                            .map { scaleFinalRotationProgress(it) }
                    } else {
                        Observable.just(ProgressResult(outputFile, concatProgress.progress))
                    }
                } else {
                    // Without a final rotation, concat's 0.95 plus 0.05 gives 1.0, which
                    // logProgress treats as finalized.
                    Observable.just(concatProgress.copy(progress = concatProgress.progress?.plus(FINAL_ROTATION_PROGRESS)))
                }
            }
            // Stop when the segments change
            .takeWhile { originalSegments == segments }
            .onErrorResumeNext { error: Throwable ->
                onFinalizeError(error)
            }
            .retry { retryCount: Int, error: Throwable ->
                shouldRetryFinalize(retryCount, error)
            }
            .subscribeOn(Schedulers.io())
    }

    private fun applySegmentOperation(
        segmentsToProcess: List<VideoSegment>,
        operation: (VideoSegment) -> Observable<ProgressResult<VideoSegment>>
    ): Observable<ProgressResult<List<VideoSegment>>> {
        // Every operation is created here at once, so applyPendingTrim creates all trim output
        // files now. Concat then runs the operations one segment after another.
        val segmentOperations = segmentsToProcess.map { operation(it) }

        fun accumulateProgress(
            list: MutableList<ProgressResult<VideoSegment>>,
            result: ProgressResult<VideoSegment>
        ): MutableList<ProgressResult<VideoSegment>> {
            // Keyed by file and fixedTrimPoints, so repeated progress from one segment replaces
            // its entry, while two split halves of the same file stay separate.
            val replaceIndex = list.indexOfFirst {
                it.item.videoFile == result.item.videoFile && it.item.fixedTrimPoints == result.item.fixedTrimPoints
            }
            if (replaceIndex >= 0) {
                list.removeAt(replaceIndex)
                list.add(replaceIndex, result)
            } else {
                list.add(result)
            }
            return list
        }

        fun combineProgress(progressItems: MutableList<ProgressResult<VideoSegment>>): ProgressResult<List<VideoSegment>> {
            // Averages over all segments, counting those not yet started as 0. With three
            // segments, done, 0.5 and unstarted, the result is (1 + 0.5) / 3 = 0.5.
            val combinedProgress = progressItems.sumOf {
                it.progress?.toDouble() ?: 0.0
            }.div(segmentOperations.size).toFloat()

            return ProgressResult(
                item = progressItems.map { it.item },
                progress = combinedProgress
            )
        }

        // scan emits its empty seed first, which gives progress 0 with no items.
        return Observable.concat(segmentOperations)
            .scan(mutableListOf<ProgressResult<VideoSegment>>()) { list, result ->
                accumulateProgress(list, result)
            }
            .map { progressItems -> combineProgress(progressItems) }
    }

    /**
     * Starts from [0], appends running sums, then drops the 0. For durations [1000, 2000], this
     * gives [0, 1000, 3000] and then [1000, 3000].
     */
    private fun computeSegmentStartOffsets(segs: List<VideoSegment>): List<Long> =
        segs.withIndex()
            .fold(mutableListOf(0L)) { accumulator, (index, segment) ->
                accumulator.add(accumulator[index] + segment.trimPoints.duration)
                accumulator
            }
            .drop(1)

    private fun deleteUnusedFiles(newSegments: List<VideoSegment>) {
        // Files referenced as videoFile or preTranscodeFile by the old list but by no segment in
        // the new one are deleted. A file shared by both lists is kept, and delete failures are
        // ignored.
        val newFiles = newSegments
            .flatMap { listOf(it.videoFile, it.preTranscodeFile) }
            .filterNotNull()
            .toSet()

        val currentFiles = segments
            .flatMap { listOf(it.videoFile, it.preTranscodeFile) }
            .filterNotNull()
            .toSet()

        (currentFiles - newFiles).forEach(File::delete)
    }

    private fun applyPendingTrim(segment: VideoSegment): Observable<ProgressResult<VideoSegment>> {
        val trimPoints = segment.trimPoints
        val durationMs = segment.durationMs

        // If segment doesn't need trimming
        if (trimPoints.startMs == 0L && trimPoints.endMs == durationMs && !segment.isSplitClip) {
            return Observable.just(ProgressResult(segment, 1f))
        }

        // The name includes the trim bounds, so the same trim always writes to the same file.
        val trimmedFile = File(
            trimmedVideosDirectory,
            "${segment.videoFile.nameWithoutExtension}_t_${trimPoints.startMs}_${trimPoints.endMs}.mp4"
        )
        trimmedFile.createFileWithAncestors()

        // Bounds are rounded and converted to seconds before being passed to the editor.
        val startSeconds = toSeconds(roundMillis(trimPoints.startMs))
        val endSeconds = toSeconds(roundMillis(trimPoints.endMs))

        fun trimVideoStage(): ObservableSource<ProgressResult<VideoSegment>> {
            fun copyTrimmedSegment(it: ProgressResult<File>): ProgressResult<VideoSegment> {
                // On each progress update, the duration is read from the output file, and
                // trimPoints keep their original values.
                val file = it.item
                val progress = it.progress
                return ProgressResult(
                    segment.copy(
                        videoFile = file,
                        durationMs = MediaDurationReader.getDurationMillis(file),
                        trimPoints = trimPoints
                    ),
                    progress
                )
            }

            return videoEditor.trimVideo(segment.videoFile, trimmedFile, startSeconds, endSeconds)
                .map { copyTrimmedSegment(it) }
        }

        // defer delays the trimVideo call until concat subscribes to this segment.
        return Observable.defer { trimVideoStage() }
    }

    private fun rotateToLandscape(file: File): Observable<ProgressResult<File>> {
        // The name gets a millisecond timestamp, so repeated runs in the same directory do not
        // collide.
        val finalOutputPath =
            File(file.parentFile, "${file.nameWithoutExtension}_r${System.currentTimeMillis()}.mp4").path
        return RecordVideoUtils.rotateVideoFile(file, finalOutputPath, Rotation.ROTATION_90)
            .doOnComplete { file.delete() }
    }

    /**
     * Applies rotation and mirroring to a segment using the transcoder.
     * The segment's [VideoSegment.orientation], [mirrorX], and [mirrorY] flags determine the operation.
     * If no rotation or mirroring is needed, returns the segment unchanged.
     */
    private fun performRotation(segment: VideoSegment): Observable<ProgressResult<VideoSegment>> {
        val originalFile = segment.videoFile
        // The name depends only on the source file, so a rerun writes to the same path.
        val rotatedFile = File(rotatedVideosDirectory, "${originalFile.nameWithoutExtension}_rotated.mp4")

        // For portrait output, rotation is applied relative to portrait by subtracting 90. A
        // segment at 270 gets 180, one at 90 gets 0, and one at 0 gets -90, which is not 0 mod 360
        // and so is rotated. isPortraitOutput reads the current segments, not the pipeline
        // snapshot.
        val rawRotation = segment.orientation.asInt()
        val rotationToApply = if (isPortraitOutput()) {
            rawRotation - 90
        } else {
            rawRotation
        }

        val needsRotation = rotationToApply % 360 != 0
        val needsMirroring = segment.mirrorX || segment.mirrorY
        if (!needsRotation && !needsMirroring) {
            return Observable.just(ProgressResult(segment, 1f))
        }

        pendingRotatedFiles.add(rotatedFile)
        rotatedFile.createFileWithAncestors()

        fun toProgressResult(it: VideoTranscoder.TranscodeResult): ProgressResult<VideoSegment> =
            ProgressResult(
                segment.copy(videoFile = it.outputFile),
                it.progress
            )

        fun delayIfComplete(it: ProgressResult<VideoSegment>): ObservableSource<ProgressResult<VideoSegment>> {
            // Only a finished transcode, with progress at least 1, is held back.
            return if (it.progress != null && it.progress >= 1.0f) {
                // Give the rotation resources time to be released
                Completable.timer(250, TimeUnit.MILLISECONDS).andThen(Observable.just(it))
            } else {
                Observable.just(it)
            }
        }

        return transcoder.rotateVideo(
            segment.videoFile,
            rotatedFile,
            rotationToApply,
            relativeToLandscape = isPortraitOutput(),
            mirrorX = segment.mirrorX,
            mirrorY = segment.mirrorY
        )
            .map { toProgressResult(it) }
            .flatMap { delayIfComplete(it) }
    }

    /**
     * Listener interface for receiving updates when the list of segments changes.
     */
    fun interface SegmentListener {
        /**
         * Called synchronously on the thread that applied the change; from addSegment, that is the
         * main thread.
         */
        fun onSegmentsChanged(segments: List<VideoSegment>)
    }

    /**
     * A single shared instance marks that there are no segments.
     */
    object NoVideoAvailableException : RuntimeException()

    companion object {
        private fun logProgress(
            finalizedDeferred: CompletableDeferred<Unit>?,
            result: ProgressResult<File>
        ) {
            ErrorLogger.debug("Video processing progress: $result")
            // Only exactly 1f counts as finalized. Completing an already completed
            // CompletableDeferred has no effect.
            if (result.progress == 1f) {
                finalizedDeferred?.complete(Unit)
                ErrorLogger.debug("Video finalized.")
            }
        }

        private fun logError(
            finalizedDeferred: CompletableDeferred<Unit>?,
            e: Throwable
        ) {
            // Errors complete the deferred normally, so a waiter cannot tell failure from success.
            finalizedDeferred?.complete(Unit)
            ErrorLogger.error(e)
        }
    }
}
