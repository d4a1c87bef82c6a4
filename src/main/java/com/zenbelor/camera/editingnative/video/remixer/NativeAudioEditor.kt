/*
 * Turns a video segment, a volume level and optional background music into a new video segment
 * written to an output file, by wrapping the callback-based InternalAudioRemixer in a suspending
 * call. remix hands off to performRemix, which builds a remixer and suspends until the remixer's
 * result listener reports an outcome. Success resumes the caller with the produced segment,
 * failure throws the reported error in the caller, cancellation cancels the coroutine with an
 * OperationAbortedException, and progress values go to onProgress. Which remixer entry point runs
 * depends on whether the request only strips audio.
 */
package com.zenbelor.camera.editingnative.video.remixer

import android.content.Context
import com.zenbelor.camera.commonktx.exceptions.OperationAbortedException
import com.zenbelor.camera.core.models.editing.BackgroundMusic
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.editing.video.AudioEditor
import com.zenbelor.camera.editingnative.video.remixer.internals.InternalAudioRemixer
import dispatchers.AppDispatchers
import java.io.File
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import operations.OperationStatus

/**
 * Every remixer gets context as its context and interimArtifactDirectory as its working directory;
 * workerDispatcher defaults to AppDispatchers.worker().
 */
class NativeAudioEditor(private val context: Context,
                        private val interimArtifactDirectory: File,
                        private val workerDispatcher: CoroutineDispatcher = AppDispatchers.worker())
    : AudioEditor {

    internal companion object

    override suspend fun remix(videoSegment: VideoSegment,
                               videoVolume: Float,
                               music: BackgroundMusic?,
                               outputFile: File,
                               onProgress: (Float) -> Unit): VideoSegment {
        return performRemix(videoSegment, videoVolume, music, outputFile, onProgress)
    }

    private suspend fun performRemix(videoSegment: VideoSegment,
                                     videoVolume: Float,
                                     music: BackgroundMusic?,
                                     outputFile: File,
                                     onProgress: (Float) -> Unit): VideoSegment =
            suspendCancellableCoroutine { cont ->
                // Muted video without background music only needs its audio track stripped
                val removingAudio = videoVolume == 0f && music === null
                val type = if (removingAudio) "Audio Remove" else "Music and adjust volume"
                // Each call builds a new remixer, and its listener captures this call's
                // continuation and onProgress.
                val audioRemixer = InternalAudioRemixer(
                    context = context,
                    videoSegment = videoSegment,
                    originalAudioVolume = videoVolume,
                    backgroundMusic = music,
                    outputFile = outputFile,
                    workingDirectory = interimArtifactDirectory,
                    workerDispatcher = workerDispatcher,
                    resultListener = { status: OperationStatus<Float, VideoSegment> ->
                        when (status) {
                            is OperationStatus.Success -> cont.resume(status.value, null)
                            is OperationStatus.Failure -> cont.resumeWithException(status.error)
                            is OperationStatus.Cancelled -> {
                                Logger.log("$type generation cancelled")
                                // The cause message reuses type, for example "Audio Remove was
                                // cancelled" when the volume is 0f and music is null.
                                cont.cancel(OperationAbortedException("$type was cancelled"))
                            }
                            is OperationStatus.Progress -> onProgress(status.progress)
                        }
                    }
                )

                // Only an exact 0f volume with no music takes this branch; a volume of 0.01f with
                // no music still takes the other one.
                if (removingAudio) {
                    audioRemixer.z()
                } else {
                    audioRemixer.y()
                }
            }
}
