/*
 * Runs the final video export for playback. It reads the current music state, asks the video
 * generator for a generation input and hands that input to the generation handler. It then reacts
 * to the progress flow the handler returns: progress becomes loading state, success copies the
 * output to the store's final video file and logs QoS telemetry, and errors go to separate music
 * and non-music callbacks. The caller then finishes with onVideoFinalized (first-frame image,
 * callback event, purge of intermediate files) or onVideoFinalizationError (alert state). All work
 * runs in the supplied scope, and starting a new generation cancels the previous generation job
 * first.
 */
package com.zenbelor.camera.telriren.playback.integration.delegates

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import metadata.PlaybackMetaDataManager
import com.zenbelor.camera.commonktx.exceptions.OutOfStorageException
import com.zenbelor.camera.commonktx.media.saveToFile
import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import com.zenbelor.camera.core.models.editing.BackgroundMusic
import com.zenbelor.camera.core.models.editing.VideoEdit
import com.zenbelor.camera.core.models.nextgen.EffectMemberTelemetry
import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import com.zenbelor.camera.core.providers.AsyncError
import com.zenbelor.camera.core.providers.AsyncLoading
import com.zenbelor.camera.core.providers.ProviderSuccess
import com.zenbelor.camera.editingnative.video.remixer.AudioRemixFailedException
import com.zenbelor.camera.telriren.common.model.AssetManager
import com.zenbelor.camera.telriren.playback.VideoGenerationHandler
import com.zenbelor.camera.telriren.playback.VideoGenerator
import com.zenbelor.camera.telriren.playback.VideoToolsProvider
import com.zenbelor.camera.telriren.playback.states.PlaybackAlertState
import com.zenbelor.camera.telriren.playback.states.PlaybackCallbackEvent
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent
import db.PlaybackStore
import callback.PlaybackCallbackState
import dispatchers.AppDispatchers
import unnamed.LoadingState
import unnamed.PlaybackState
import logging.Logger
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class VideoAudioDelegate(
    private val scope: CoroutineScope,
    private val playbackState: MutableSubStateFlow<PlaybackState>,
    private val playbackCallbackState: MutableSubStateFlow<PlaybackCallbackState>,
    private val playbackMetaDataManager: PlaybackMetaDataManager,
    private val segmentInteractionDelegate: SegmentInteractionDelegate,
    private val videoGenerationHandler: VideoGenerationHandler?,
    private val videoToolsProvider: VideoToolsProvider,
    private val playbackStore: PlaybackStore,
    private val nextGenEffectDelegate: NextGenEffectDelegate?,
    private val playbackTelemetryDelegate: PlaybackTelemetryDelegate,
    private val frameBitmapExtractor: (suspend (Uri) -> Bitmap?)?
) : CoroutineScope {

    /**
     * Delegating to the injected scope makes every launch here a child of it, so cancelling that
     * scope stops generation and file work.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val ioDispatcher: CoroutineDispatcher = AppDispatchers.instance.io()

    /**
     * Job that collects the current progress flow; each startGeneration replaces it, and it is
     * cancelled on a terminal result or by cancelGeneration.
     */
    private var generationJob: Job? = null

    /**
     * Private marker type, so only this class creates it; onVideoFinalizationError recognises it
     * and shows the song-not-ready alert.
     */
    private class SongNotReadyException : Throwable()

    fun generateFinalVideo(
        segments: List<VideoMemberData>,
        assetManager: AssetManager,
        onSuccess: (File, List<String>) -> Unit,
        onNonMusicError: (Throwable) -> Unit,
        onMusicError: (Throwable) -> Unit,
        updatePlaybackState: () -> Unit
    ) {
        /**
         * Records the start timestamp; copyVideoAndLogTelemetry later passes the end timestamp to
         * publishVideoProcessingQoS.
         */
        playbackTelemetryDelegate.setDurationMs(System.currentTimeMillis())
        playbackTelemetryDelegate.updateListOfEffectsApplied()

        /**
         * State is read synchronously before launching, so music changes made after this call do
         * not affect this export.
         */
        val playbackState = playbackState.currentState
        var backgroundMusic: BackgroundMusic? = null
        launch {
            val musicState = playbackState.musicState
            musicState.song?.let {
                if (it.isDownloaded) {
                    backgroundMusic = BackgroundMusic(it.file, musicState.volume)
                } else {
                    // Report the missing song, then still generate the video without music
                    onMusicError(SongNotReadyException())
                }
            }

            // With no song, or a song that is not downloaded, backgroundMusic stays null and
            // createFinalVideo receives no VideoEdit.
            val finalVideoGenerationInput =
                videoToolsProvider.getVideoGenerator().createFinalVideo(
                    segments,
                    assetManager,
                    backgroundMusic?.let { bgSong ->
                        VideoEdit(backgroundMusic = bgSong)
                    }
                )

            startGeneration(
                finalVideoGenerationInput,
                onSuccess,
                onNonMusicError,
                onMusicError,
            )

            // Runs as soon as startGeneration returns, which is before generation finishes,
            // because progress is collected in a separate job.
            updatePlaybackState()
        }
    }

    private fun startGeneration(
        finalVideoGenerationInput: VideoGenerator.GenerationInput,
        onSuccess: (File, List<String>) -> Unit,
        onNonMusicError: (Throwable) -> Unit,
        onMusicError: (Throwable) -> Unit,
    ) {
        // Cancelling first keeps two collectors from reporting results for overlapping exports.
        generationJob?.cancel()
        // With no handler this is null, the job below does nothing, and no callback ever fires.
        val videoGenerationProgress = videoGenerationHandler?.requestGeneration(
            finalVideoGenerationInput
        )

        // launchIn(this) starts collection as a child of generationJob, so cancelling
        // generationJob also stops the flow.
        generationJob = launch {
            videoGenerationProgress?.onEach {
                try {
                    when (it) {
                        is AsyncLoading -> postProgressUpdate(it.progress)
                        is ProviderSuccess -> {
                            // toFile requires a file-scheme Uri; any other scheme throws, and the
                            // catch below routes that to onNonMusicError.
                            val videoFile = it.result.uri.toFile()
                            val telemetryEffects = nextGenEffectDelegate?.getEffectsTelemetry()
                            copyVideoAndLogTelemetry(videoFile, telemetryEffects)
                            // Hands over the store's final copy rather than the generator's
                            // output, plus the handler's generated paths for onVideoFinalized to
                            // keep as filesNotToPurge.
                            onSuccess(
                                playbackStore.getFinalVideoFile(),
                                videoGenerationHandler?.snapshotGeneratedPaths().orEmpty()
                            )
                            generationJob?.cancel()
                        }

                        is AsyncError -> {
                            // Only AudioRemixFailedException counts as a music error; every other
                            // error from the flow is treated as non-music.
                            if (it.error is AudioRemixFailedException) {
                                onMusicError(it.error)
                            } else {
                                onNonMusicError(it.error)
                            }
                            generationJob?.cancel()
                        }
                        else -> Logger.log(TAG, "videoGenerationProgress is in unhandled state: $it")
                    }
                } catch (ex: AudioRemixFailedException) {
                    onMusicError(ex)
                } catch (e: Throwable) {
                    onNonMusicError(e)
                }
            }?.launchIn(this)
        }
    }

    fun cancelGeneration() {
        generationJob?.cancel()
    }

    /**
     * filesNotToPurge holds absolute paths that must survive the cleanup of the intermediate
     * directory.
     */
    fun onVideoFinalized(videoFile: File, filesNotToPurge: List<String>) {
        launch(ioDispatcher) {
            val outputFile = getOutputFile()
            // If no frame can be extracted, nothing is saved, but the event below still references
            // outputFile.
            getBitmapFromVideo(videoFile)?.saveToFile(outputFile, ioDispatcher)

            // Loading state is cleared before the FinalVideoGenerated event is posted.
            playbackState.launchSetState { copy(loadingState = null) }
            returnVideoAndContinue(videoFile, outputFile)
            // Cleanup launches its own IO coroutine, so deletion is not awaited here.
            clearIntermediateFiles(filesNotToPurge)
        }
    }

    private fun returnVideoAndContinue(videoFile: File, firstFrameFile: File) {
        playbackCallbackState.launchSetState {
            withEvent(PlaybackCallbackEvent.FinalVideoGenerated(videoFile, firstFrameFile))
        }
    }

    fun onVideoFinalizationError(
        error: Throwable,
        canRetry: Boolean,
        isSongAdditionError: Boolean = false
    ) {
        // On the JVM, coroutine cancellation is this exception type, so cancelled exports are not
        // reported to telemetry but still get an alert.
        if (error !is CancellationException) {
            reportError(error)
        }

        // Order matters: an OutOfStorageException during song addition shows the storage alert and
        // skips onSongAdditionFailed.
        val alert = when {
            error is OutOfStorageException -> PlaybackAlertState.OutOfStorageAlert

            error is SongNotReadyException ->
                PlaybackAlertState.SongNotReadyWhenGeneratingVideo(canRetry)

            isSongAdditionError -> {
                playbackMetaDataManager.onSongAdditionFailed()
                PlaybackAlertState.UnableToAddSongToVideo(canRetry)
            }

            else -> PlaybackAlertState.VideoFinalizationFailed
        }

        playbackState.launchSetState { copy(alertState = alert, loadingState = null) }
    }

    /**
     * A missing extractor or any exception it throws both give null, so a failed thumbnail never
     * fails finalization.
     */
    private suspend fun getBitmapFromVideo(videoFile: File) =
        try {
            val videoUri = Uri.fromFile(videoFile)
            frameBitmapExtractor?.invoke(videoUri)
        } catch (ignore: Throwable) {
            null
        }

    private fun clearIntermediateFiles(
        except: List<String>
    ) {
        launch(ioDispatcher) {
            // Delete every file in the intermediate directory whose path is not in the list
            playbackStore.getIntermediateFilesDirectory().listFiles { dir, name ->
                "${dir.absolutePath}/$name" !in except
            }?.forEach { it.deleteRecursively() }
        }
    }

    private suspend fun getOutputFile() = playbackStore.createFirstFrameFile()

    private fun reportError(error: Throwable) {
        PlaybackTelemetryEvent.ErrorEvent.report(error)
    }

    /**
     * Progress is passed through unchanged, null included.
     */
    private fun postProgressUpdate(progress: Float?) {
        playbackState.launchSetState {
            copy(loadingState = LoadingState(progress, true))
        }
    }

    private fun copyVideoAndLogTelemetry(
        videoFile: File,
        telemetryEffects: List<Pair<String, EffectMemberTelemetry>>?
    ) {
        val videoFileCopy = playbackStore.getFinalVideoFile()
        // overwrite = true lets a later export replace an earlier final file; a failed copy throws
        // into the collector's catch and ends up in onNonMusicError.
        videoFile.copyTo(videoFileCopy, overwrite = true)

        // Passes the end timestamp, the copied file and the current segment count from
        // segmentInteractionDelegate.
        playbackTelemetryDelegate.publishVideoProcessingQoS(
            System.currentTimeMillis(),
            playbackStore.getFinalVideoFile(),
            segmentInteractionDelegate.videoMemberList.size,
            telemetryEffects
        )
    }

    companion object {
        private const val TAG = "VideoAudioDelegate"
    }
}
