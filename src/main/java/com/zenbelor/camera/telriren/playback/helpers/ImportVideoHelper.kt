/*
 * Imports videos from URIs into the playback session's storage. For each source, importVideo reads
 * its metadata, passes the file through DefaultTelriRenProjectManager.removeAudioTracksFromVideo,
 * then transcodes it into a destination file, or copies it unchanged when the transcoder returns
 * null. asyncImportMultipleVideo runs importVideo concurrently for a list of sources and merges
 * their progress, while importVideoToPlaybackTimeLine imports one URI and adds it to the
 * timeline's video track manager. The batch import stores its job and destination files in shared
 * fields so cleanUpPendingFiles can cancel it and delete its outputs. The tools are built lazily
 * in a chain: storage monitor, then video tools, then transcoder.
 */
package com.zenbelor.camera.telriren.playback.helpers

import android.content.Context
import android.media.MediaFormat
import android.net.Uri
import androidx.core.net.toFile
import com.zenbelor.camera.commonktx.extension.copyUri
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.core.providers.AsyncError
import com.zenbelor.camera.core.providers.ProviderResult
import com.zenbelor.camera.core.providers.ProviderSuccess
import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.editing.video.FormatFactory
import com.zenbelor.camera.editing.video.models.VideoMetadata
import com.zenbelor.camera.editing.video.models.fetchVideoMetadata
import com.zenbelor.camera.editingnative.video.transcoder.NativeClipper
import com.zenbelor.camera.editingnative.video.transcoder.NativeTranscoder
import com.zenbelor.camera.telriren.common.model.TelriRenVideoTrackManager
import com.zenbelor.camera.telriren.common.telemetry.VideoTelemetryMetadata
import com.zenbelor.camera.telriren.playback.VideoGenerator
import com.zenbelor.camera.telriren.playback.VideoToolsProvider
import com.zenbelor.camera.telriren.playback.session.PlaybackSession
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import t7.AppDispatchers
import w7.Logger
import z7.StorageMonitor

class ImportVideoHelper(val playbackSession: PlaybackSession, val appContext: Context) {

    /**
     * Holds the job launched by the latest asyncImportMultipleVideo call so cleanUpPendingFiles
     * can cancel it. It is never reset, but cancelling a job that has already finished does
     * nothing.
     */
    private var importJob: Job? = null

    /**
     * Built on first use from the session's storage root and storage limit. The same instance is
     * handed to the VideoGenerator in videoTools.
     */
    private val storageMonitor: StorageMonitor by lazy {
        StorageMonitor(playbackSession.videoStorage.root, playbackSession.storageLimit)
    }

    /**
     * One VideoMetadata, taken from the session's frame rate, I-frame interval and bit rates,
     * feeds both the tools and the FormatFactory. Every default format created later therefore
     * follows these session values.
     */
    private val videoTools: VideoToolsProvider by lazy {
        val videoMetadata = VideoMetadata(
            frameRate = playbackSession.frameRate,
            iFrameIntervalSeconds = playbackSession.iFrameInterval,
            videoBitRate = playbackSession.videoBitRate,
            audioBitRate = playbackSession.audioBitRate,
        )
        VideoToolsProvider(
            videoMetadata,
            FormatFactory(videoMetadata),
            VideoGenerator(storageMonitor = storageMonitor),
        )
    }

    /**
     * The first access here initialises videoTools and storageMonitor, in that order.
     */
    val videoTranscoder: NativeTranscoder by lazy {
        videoTools.createTranscoder(appContext)
    }

    /**
     * Lists a running batch's outputs and is emptied when the batch returns. cleanUpPendingFiles
     * deletes whatever is listed, so outside a batch it deletes nothing.
     */
    private var destinationFiles = emptyList<File>()

    /**
     * src must be a file URI. Otherwise toFile throws, and that failure is wrapped as
     * TrackFilterError like any other.
     */
    private fun filterAudioTracks(src: Uri): File {
        return try {
            DefaultTelriRenProjectManager.removeAudioTracksFromVideo(src.toFile())
        } catch (cancelException: CancellationException) {
            Logger.e("User cancelled", cancelException)
            throw cancelException
        } catch (t: Throwable) {
            Logger.e("Failed to filter audio tracks", t)
            throw ImportError.TrackFilterError(t)
        }
    }

    /**
     * A null result means the transcoder produced no segment, and importVideo then copies the file
     * as-is.
     */
    private suspend fun transcodeVideoFile(
        inputVideoMetadata: VideoMetadata,
        videoFile: File,
        destinationFile: File,
        onImportProgress: (Float) -> Unit,
        forceTranscode: Boolean,
        skipTargetAudioVideoMetadataComparison: Boolean,
    ): VideoSegment? {
        return try {
            val mediaFormat = videoTools.formatFactory.createVideoFormat()
            // Overrides width, height and bit rate only when the source metadata has video info. A
            // 1920x1080 source at 8000000 bps keeps those values; otherwise the session defaults
            // from the factory stay.
            inputVideoMetadata.takeIf { it.hasVideoInfo }?.let {
                mediaFormat.apply {
                    setInteger(MediaFormat.KEY_WIDTH, it.width)
                    setInteger(MediaFormat.KEY_HEIGHT, it.height)
                    setInteger(MediaFormat.KEY_BIT_RATE, it.bitRate)
                }
            }

            // The audio format follows the source's sample rate and channel count rather than
            // session defaults.
            val audioFormat = videoTools.formatFactory.createAudioFormat(
                inputVideoMetadata.audioSampleRate,
                inputVideoMetadata.audioChannelCount
            )

            // Progress is capped at 0.99, so a transcoder report of 1.0 reaches the caller as 0.99
            // and never signals completion by itself.
            videoTranscoder.transcode(
                src = Uri.fromFile(videoFile),
                dst = destinationFile,
                videoFormat = mediaFormat,
                audioFormat = audioFormat,
                forceReTranscode = forceTranscode,
                skipTargetAudioVideoMetadataComparison = skipTargetAudioVideoMetadataComparison,
                onProgress = { onImportProgress(it.coerceAtMost(0.99f)) }
            )
        } catch (cancelException: CancellationException) {
            Logger.e("User cancelled", cancelException)
            throw cancelException
        } catch (t: Throwable) {
            Logger.e("Failed to transcode video", t)
            throw ImportError.TranscodingError(t)
        }
    }

    suspend fun copyUriToFile(videoUri: Uri, destination: File) {
        videoUri.copyUri(destination, appContext.contentResolver)
    }

    /**
     * sources and destinationFiles are paired by index, so destinationFiles needs at least as many
     * entries as sources. The method suspends until every import ends, then classifies the
     * outcome.
     */
    suspend fun asyncImportMultipleVideo(
        sources: List<Uri>,
        destinationFiles: List<File>,
        coroutineScope: CoroutineScope,
        onImportProgress: (Float, Int, Int) -> Unit
    ): ImportBatchResult {
        this.destinationFiles = destinationFiles
        val totalFiles = sources.size
        // Starts at 1, so the reported count is the 1-based number of the file in progress. With 3
        // files it reads 1, then 2 and 3 as imports finish; the third completion yields 4, which
        // is capped to 3.
        val jobCompletedCount = AtomicInteger(1)
        val successfulResults = mutableListOf<ImportResult>()
        val errors = mutableListOf<Throwable>()
        val deferredJobs = mutableListOf<Deferred<IndexedImportResult>>()

        // A failing import cancels all the others and its exception is collected
        val handler = CoroutineExceptionHandler { _, exception ->
            deferredJobs.forEach { it.cancel() }
            errors.add(exception)
        }

        // A fresh SupervisorJob becomes the launched job's parent in place of coroutineScope's
        // job. An uncaught failure therefore goes to handler, and cancelling coroutineScope does
        // not reach this job.
        val supervisor = SupervisorJob()
        val importJob = coroutineScope.launch(supervisor + handler) {
            // Keeps the latest progress per source index, and overall progress is the sum divided
            // by totalFiles. With 4 files at 0.5, 0.99 and 0.0, and one not yet reported, the
            // result is 1.49 / 4, about 0.37.
            val jobProgressMap = mutableMapOf<Int, Float>()

            val jobs = sources.mapIndexed { index, uri ->
                async(coroutineContext) {
                    // A null progress leaves the map unchanged but still re-reports the current
                    // total.
                    val result = importVideo(
                        src = uri,
                        destinationFile = destinationFiles[index],
                        coroutineScope = coroutineScope,
                        onImportProgress = { progress ->
                            progress?.let { jobProgressMap[index] = it }
                            /**
                             * We keep track of the progress of each import and calculate the total progress
                             */
                            val totalProgress = jobProgressMap.values.sum()
                            onImportProgress(
                                totalProgress / totalFiles,
                                jobCompletedCount.get(),
                                totalFiles
                            )
                        },
                        importStartTimeMs = System.currentTimeMillis(),
                    )
                    // The index lets each result be matched back to its source and destination
                    // after awaitAll.
                    IndexedImportResult(result, index)
                }.also {
                    // Only a successful completion pins that entry at 0.99 and advances the count.
                    // Finished imports stay at 0.99, so two completed files report (0.99 + 0.99) /
                    // 2 = 0.99, never 1.0.
                    it.invokeOnCompletion { throwable ->
                        if (throwable == null && it.isCompleted) {
                            // Mark the finished job as nearly done
                            jobProgressMap[index] = 0.99f
                            val totalProgress = jobProgressMap.values.sum()
                            onImportProgress(
                                totalProgress / totalFiles,
                                jobCompletedCount.addAndGet(1).coerceAtMost(totalFiles),
                                totalFiles
                            )
                        }
                    }
                }
            }

            // Filled only after every async has been created, so handler cancels the full set.
            deferredJobs.addAll(jobs)

            // Results arrive in source order. A success deletes its source file; a failure deletes
            // both the source and its partly written destination.
            jobs.awaitAll().forEach {
                when (val result = it.result) {
                    is ProviderSuccess -> {
                        successfulResults.add(result.data)
                        tryCleanUpUri(sources[it.index])
                    }

                    is AsyncError -> {
                        errors.add(result.error)
                        tryCleanUpUri(sources[it.index], Uri.fromFile(destinationFiles[it.index]))
                    }
                }
            }
        }

        // Published so cleanUpPendingFiles, called from elsewhere, can cancel this batch.
        this.importJob = importJob

        // The lists read below are written inside the job, so they are complete only after join
        // returns.
        importJob.join()

        val processResult: ImportBatchResult = when {
            // Having neither a success nor an error is treated as cancellation. Every destination
            // and source file is deleted and a single CancellationException is returned.
            successfulResults.isEmpty() && errors.isEmpty() -> {
                tryCleanUpUri(*destinationFiles.map { Uri.fromFile(it) }.toTypedArray())
                tryCleanUpUri(*sources.toTypedArray())
                ImportBatchResult.Failure(listOf(CancellationException()))
            }

            // Only errors gives Failure, a mix gives Partial, and all successes gives Success.
            successfulResults.isEmpty() -> ImportBatchResult.Failure(errors)
            errors.isNotEmpty() -> ImportBatchResult.Partial(successfulResults, errors)
            else -> ImportBatchResult.Success(successfulResults)
        }

        // Cleared so a later cleanUpPendingFiles cannot delete the files of a finished batch.
        this.destinationFiles = emptyList()

        return processResult
    }

    /**
     * Checks only the session's default video and audio formats, not any input video. A new
     * NativeClipper is built on each call.
     */
    fun isClippable(): Boolean {
        val videoClipper = NativeClipper(
            transcoder = videoTranscoder,
            logger = videoTools.logger
        )
        return videoClipper.isFormatSupported(
            videoFormatFromVideo = videoTools.formatFactory.createVideoFormat(),
            audioFormat = videoTools.formatFactory.createDefaultAudioFormat()
        )
    }

    /**
     * Cancels the batch, then deletes its listed destination files.
     */
    suspend fun cleanUpPendingFiles() {
        importJob?.cancel()
        destinationFiles.map { Uri.fromFile(it) }.let { tryCleanUpUri(*it.toTypedArray()) }
    }

    suspend fun fetchTelemetryMetadata(importedFileUri: Uri): VideoTelemetryMetadata {
        val videoTelemetryMetadata = VideoTelemetryMetadata()
        val telemetryData = videoTelemetryMetadata.getVideoTelemetryMetadata(importedFileUri, appContext)
        return telemetryData
    }

    /**
     * Never throws. Every failure, cancellation included, is reported to telemetry and returned as
     * AsyncError, and the import event is finished only on the success paths.
     */
    suspend fun importVideo(
        src: Uri,
        destinationFile: File,
        coroutineScope: CoroutineScope,
        onImportProgress: (progress: Float?) -> Unit,
        importStartTimeMs: Long,
        forceTranscode: Boolean = false,
        skipTargetAudioVideoMetadataComparison: Boolean = false
    ): ProviderResult<ImportResult> {
        val importVideoEvent = PlaybackTelemetryEvent.ImportVideoEvent(
            startTimeMs = importStartTimeMs,
            coroutineScope = coroutineScope,
            context = appContext,
            videoUri = src
        )
        return try {
            val inputVideoMetadata = fetchVideoMetadata(src, appContext)
            val videoFile = filterAudioTracks(src)
            val importResult = transcodeVideoFile(
                inputVideoMetadata = inputVideoMetadata,
                videoFile = videoFile,
                destinationFile = destinationFile,
                onImportProgress = onImportProgress,
                forceTranscode = forceTranscode,
                skipTargetAudioVideoMetadataComparison = skipTargetAudioVideoMetadataComparison
            )

            if (importResult != null) {
                importVideoEvent.finish(System.currentTimeMillis())
                // Reads the flag from the segment's additionalInfo. A missing flag, or a null
                // additionalInfo, counts as false.
                val hasAudioIssue = importResult.additionalInfo?.getBoolean("has_audio_issue", false) ?: false
                ProviderSuccess(
                    ImportResult(
                        videoFile = destinationFile,
                        rotation = importResult.orientation,
                        hasAudioIssue = hasAudioIssue
                    )
                )
            } else {
                // If transcoding is skipped, the video gets copied without processing.
                Uri.fromFile(videoFile).copyUri(destinationFile, appContext.contentResolver)
                importVideoEvent.finish(System.currentTimeMillis())
                // With no segment from the transcoder, no orientation is known, so NORMAL is
                // assumed.
                ProviderSuccess(
                    ImportResult(
                        videoFile = destinationFile,
                        rotation = Rotation.NORMAL,
                        hasAudioIssue = false
                    )
                )
            }
        } catch (t: Throwable) {
            PlaybackTelemetryEvent.VideoImportErrorEvent.report(t)
            AsyncError(t)
        }
    }

    /**
     * Returns at once and reports through callbacks.
     */
    fun importVideoToPlaybackTimeLine(
        uri: Uri,
        coroutineScope: CoroutineScope,
        importStartTimeMs: Long,
        forceTranscode: Boolean,
        skipTargetAudioVideoMetadataComparison: Boolean,
        onError: (Exception) -> Unit,
        onProgress: (Float?) -> Unit,
        onComplete: () -> Unit,
    ) {
        // Stays null for file URIs, so such a file is imported directly and never deleted here.
        var importedFile: File? = null
        coroutineScope.launch {
            // Non-file URIs are first copied into a temporary local file
            if (uri.scheme != "file") {
                importedFile = playbackSession.videoStorage.createTempImportFile()
            }

            importedFile?.let { uri.copyUri(it, appContext.contentResolver) }
            val result = importVideo(
                src = importedFile?.let(Uri::fromFile) ?: uri,
                destinationFile = playbackSession.videoStorage.createVideoFile(),
                coroutineScope = coroutineScope,
                onImportProgress = { onProgress(it) },
                importStartTimeMs = importStartTimeMs,
                forceTranscode = forceTranscode,
                skipTargetAudioVideoMetadataComparison = skipTargetAudioVideoMetadataComparison,
            )
            when (result) {
                is ProviderSuccess -> {
                    val res = result.data
                    // On success, the temp copy is deleted and the video is added on the io
                    // dispatcher, then onComplete is switched to Main.
                    coroutineScope.launch(AppDispatchers.io) {
                        importedFile?.delete()

                        playbackSession.timelineController.videoTrackManager.addVideo(
                            res.videoFile,
                            res.rotation,
                            TelriRenVideoTrackManager.VideoSource.Imported,
                        )

                        withContext(Dispatchers.Main) {
                            onComplete()
                        }
                    }
                }
                is AsyncError -> {
                    val exception = result.error

                    // onError, unlike onComplete, runs in coroutineScope's own context, after the
                    // temp copy is removed and any batch cleanup has run.
                    importedFile?.delete()
                    cleanUpPendingFiles()

                    onError(exception as Exception)
                }
                else -> { /* no-op */ }
            }
        }
    }

    /**
     * Clippable or unlimited recording always passes, and a zero duration otherwise fails. Else
     * the import must fit strictly in the remaining time: with max 60000 and 45000 used, 10000
     * passes but 15000 fails.
     */
    fun canImportDuration(
        durationOfImportingVideos: Long,
        isRecordLimitInfinite: Boolean,
        maxVideoDuration: Long,
        totalSegmentLength: Long,
    ): Boolean {
        return when {
            isClippable() || isRecordLimitInfinite -> true
            durationOfImportingVideos == 0L -> false
            else -> durationOfImportingVideos < (maxVideoDuration - totalSegmentLength)
        }
    }

    /**
     * Deletes each URI on the io dispatcher, one at a time. A non-file URI makes toFile throw;
     * that is logged and the rest continue, and delete's false result is ignored.
     */
    suspend fun tryCleanUpUri(vararg uri: Uri) = withContext(AppDispatchers.io) {
        uri.forEach {
            try {
                it.toFile().delete()
            } catch (t: Throwable) {
                Logger.e("Failed to delete file", t)
            }
        }
    }
}
