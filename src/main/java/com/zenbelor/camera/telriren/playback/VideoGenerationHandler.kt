/*
 * Turns the project's member data into one combined playable video and then into an edited final
 * video, and exposes each stage as a state flow. Each change to the segment controller's member
 * data cancels running work and starts a new combine job, whose result goes into the playback
 * state. A collector copies that state into the final state. When the combine succeeds, it runs
 * the editor with the current edit and, optionally, the post-editing listener. Callers set a new
 * edit through requestGeneration and get back the final flow.
 */
package com.zenbelor.camera.telriren.playback

import androidx.core.net.toFile
import androidx.core.net.toUri
import com.zenbelor.camera.commonktx.exceptions.OutOfStorageException
import com.zenbelor.camera.commonktx.extension.collectFlow
import com.zenbelor.camera.commonktx.extension.scaleProgress
import com.zenbelor.camera.commonktx.media.getFileDurationMs
import com.zenbelor.camera.core.models.editing.VideoEdit
import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.core.providers.AsyncError
import com.zenbelor.camera.core.providers.AsyncLoading
import com.zenbelor.camera.core.providers.Idle
import com.zenbelor.camera.core.providers.ProviderResult
import com.zenbelor.camera.core.providers.ProviderSuccess
import com.zenbelor.camera.editing.video.Editor
import com.zenbelor.camera.editingnative.video.remixer.AudioRemixFailedException
import com.zenbelor.camera.telriren.common.segment.SegmentController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dispatchers.AppDispatchers
import java.io.IOException

internal class VideoGenerationHandler(
    private val segmentController: SegmentController,
    private val videoGenerator: VideoGenerator,
    private val editor: Editor,
    private val coroutineScope: CoroutineScope,
    private val videoGenerationPostEditingListener: PostEditingListener?,
) {
    /**
     * Job for the combine stage; onPlaybackSegmentChanged cancels and replaces it on every member
     * data change.
     */
    private var playbackJob: Job? = null
    /**
     * Job for the edit stage; only one runs at a time because applyFinalEdit cancels the previous
     * one.
     */
    private var finalEditJob: Job? = null
    /**
     * Last edit accepted by requestGeneration; null until the first request, so the editor then
     * gets a null edit.
     */
    private var currentEdit: VideoEdit? = null
    /**
     * Combined segment of the last completed final edit, kept so its file can be deleted once a
     * different segment replaces it.
     */
    private var previousSegment: VideoSegment? = null

    private val playbackState: MutableStateFlow<ProviderResult<VideoSegment>> = MutableStateFlow(Idle)
    private val finalState: MutableStateFlow<ProviderResult<VideoSegment>> = MutableStateFlow(Idle)

    /**
     * Absolute paths of files made by the current final edit; reset at the start of every
     * applyFinalEdit.
     */
    private val generatedPaths = mutableListOf<String>()

    init {
        // The member data collector must run for any playback work to start.
        coroutineScope.collectFlow(AppDispatchers.background, segmentController.memberDataFlow, ::onPlaybackSegmentChanged)
        // Playback results feed the final stage through this collector, so a playback success
        // triggers applyFinalEdit.
        coroutineScope.collectFlow(AppDispatchers.background, playbackFlow(), ::updateFinalState)
    }

    /**
     * Edits the combined segment with [currentEdit] and publishes the result to [finalState].
     * If the [PostEditingListener] requires it, the edited video is handed to it first and its
     * outcome is published instead.
     */
    private fun applyFinalEdit(combinedVideoSegment: VideoSegment) {
        finalEditJob?.cancel()
        // Starting again drops the paths recorded by an earlier, possibly cancelled, edit.
        generatedPaths.clear()
        generatedPaths.add(combinedVideoSegment.uri.toFile().absolutePath)

        // The final state starts at the beginning of the combined range until the editor reports
        // its own progress.
        finalState.value = AsyncLoading(progress = VideoGenerator.combinedProgressRange.start)
        finalEditJob = coroutineScope.launch(AppDispatchers.background) {
            try {
                val editedVideo = editor.editSegment(
                    combinedVideoSegment,
                    currentEdit,
                    onProgress = { progress ->
                        if (isActive) {
                            // The isActive check stops a cancelled job from overwriting the
                            // progress of a newer edit.
                            finalState.value =
                                AsyncLoading(progress = progress.scaleProgress(VideoGenerator.finalProgressRange))
                        }
                    },
                )

                generatedPaths += editedVideo.uri.toFile().absolutePath

                // editedVideo is the combined segment with the edits applied.
                // If post editing is required, hand it to the listener and publish its result.
                if (videoGenerationPostEditingListener?.requiresEdit() == true) {
                    videoGenerationPostEditingListener.onFinalVideo(
                        editedVideo,
                        complete@{ postEditedVideo ->
                            val updatedEditedVideoSegment = VideoSegment(
                                postEditedVideo.toUri(),
                                playbackRange = PlaybackRange(0, postEditedVideo.getFileDurationMs()),
                            )

                            // Post-edited output is a third file, after the combined and edited
                            // ones.
                            generatedPaths += updatedEditedVideoSegment.uri.toFile().absolutePath
                            finalState.value =
                                ProviderSuccess(updatedEditedVideoSegment)

                            // The previous segment is replaced only once the listener reports
                            // back, so the old file stays until then.
                            replacePreviousSegment(combinedVideoSegment)
                        },
                        failed@{ throwable ->
                            finalState.value = AsyncError(throwable)
                            replacePreviousSegment(combinedVideoSegment)
                        },
                    )
                } else {
                    // Without a listener, or if it needs no edit, the editor's output is published
                    // directly.
                    finalState.value = ProviderSuccess(editedVideo)
                    replacePreviousSegment(combinedVideoSegment)
                }
            } catch (e: AudioRemixFailedException) {
                // On these failures previousSegment is not replaced, so no earlier file is
                // deleted.
                finalState.value = AsyncError(e)
            } catch (e: IOException) {
                finalState.value = AsyncError(e)
            }
        }
    }

    /**
     * For example, if previousSegment holds file A and the new segment holds file B, A is deleted
     * and B becomes previous. A second call with B deletes nothing.
     */
    private fun replacePreviousSegment(newSegment: VideoSegment) {
        if (newSegment.file != previousSegment?.file) {
            previousSegment?.file?.delete()
        }
        previousSegment = newSegment
    }

    private fun onPlaybackSegmentChanged(list: List<VideoMemberData>) {
        // Both jobs are cancelled because their input is now out of date.
        playbackJob?.cancel()
        finalEditJob?.cancel()
        // Through the playback collector, this resets the final state to Idle as well.
        playbackState.value = Idle
        // The listener is reset so it keeps no post-edit state from the old member data.
        videoGenerationPostEditingListener?.reset()

        // An empty list leaves both states Idle and starts no job.
        if (list.isNotEmpty()) {
            val input = videoGenerator.createInput(
                memberDataList = list,
                sourceSegments = segmentController.sourceSegments,
                sourceEdit = null,
                projectOrientation = segmentController.projectOrientation,
            )
            playbackJob = coroutineScope.launch(AppDispatchers.background) {
                try {
                    val segment = videoGenerator.generate(
                        videoGenerationInput = input,
                        editor,
                        onProgress = { progress -> playbackState.value = AsyncLoading(progress = progress) },
                    )
                    playbackState.value = ProviderSuccess(segment)
                } catch (e: VideoGenerator.TranscodingException) {
                    playbackState.value = AsyncError(e)
                } catch (e: OutOfStorageException) {
                    playbackState.value = AsyncError(e)
                } catch (e: IOException) {
                    playbackState.value = AsyncError(e)
                }
            }
        }
    }

    /**
     * Mirrors the playback result into [finalState], scaling loading progress into the combined progress
     * range, and starts the final edit once the combined segment is ready.
     */
    private fun updateFinalState(result: ProviderResult<VideoSegment>) {
        // Idle, loading and error results are copied straight across. Only a success starts more
        // work.
        when (result) {
            is Idle -> finalState.value = Idle
            is AsyncLoading -> finalState.value = AsyncLoading(
                progress = result.progress.scaleProgress(VideoGenerator.combinedProgressRange)
            )
            is ProviderSuccess -> applyFinalEdit(result.value)
            is AsyncError -> finalState.value = AsyncError(result.error)
        }
    }

    /**
     * Returns the same final flow every time, so callers observe regenerations started by later
     * member data changes too.
     */
    fun requestGeneration(input: VideoGenerator.GenerationInput): StateFlow<ProviderResult<VideoSegment>> {
        // Keep the existing final output for an unchanged edit, as decided by the post-editing listener.
        if (input.sourceFinalEdit == currentEdit && videoGenerationPostEditingListener?.canSkip() == false) {
            // The early return happens only when the edit is unchanged, a listener exists and its
            // canSkip returns false. With no listener, generation always continues.
            return finalFlow()
        }
        currentEdit = input.sourceFinalEdit

        // If the playback state completed successfully, rerun the final output edit. If it's not finished
        // it'll be re-triggered when it finishes.
        if (playbackState.value is ProviderSuccess) {
            // The result of invoke() on the success is cast to the combined segment that the final
            // edit needs.
            applyFinalEdit(playbackState.value.invoke() as VideoSegment)
        }

        return finalFlow()
    }

    private fun playbackFlow(): StateFlow<ProviderResult<VideoSegment>> = playbackState.asStateFlow()
    private fun finalFlow(): StateFlow<ProviderResult<VideoSegment>> = finalState.asStateFlow()

    /**
     * Only the combine stage is cancelled; a running final edit continues.
     */
    fun cancelPlaybackJob() = playbackJob?.cancel()

    /**
     * Returns a copy, so later clears or additions do not change the caller's list.
     */
    fun snapshotGeneratedPaths() = generatedPaths.toList()
}
