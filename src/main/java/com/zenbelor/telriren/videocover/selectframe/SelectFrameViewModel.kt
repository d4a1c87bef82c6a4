/*
 * Lets the user pick a still frame from recorded video segments, then crops, rotates and saves it
 * and reports the outcome as an event. onConfirmClicked runs on the IO dispatcher. It looks up the
 * segment by index and decodes a frame with MediaMetadataRetriever, which cropAndRotate reduces
 * while recycling the intermediate bitmaps. It then exports the playback file and writes the
 * bitmap into it before emitting FrameSelected. View state lives in a MutableSubStateFlow: refresh
 * fills it with the segments and their durations, and alerts are set there when no segments exist
 * or selection fails.
 */
package com.zenbelor.telriren.videocover.selectframe

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zenbelor.camera.commonktx.media.saveToFile
import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.telriren.playback.session.PlaybackSession
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatchers.AppDispatchers
import segments.segmentDurationsFromTimes
import logging.Logger

internal class SelectFrameViewModel(
    private val videoSegmentList: List<VideoSegment>,
    private val playbackSession: PlaybackSession
) : ViewModel() {
    val viewState = MutableSubStateFlow(SelectFrameViewState(), viewModelScope)
    /**
     * With no replay or buffer, emit suspends until current subscribers take the event, and the
     * event is dropped when nobody is collecting.
     */
    private val eventChannel = MutableSharedFlow<SelectFrameEvent>()
    val events = eventChannel.asSharedFlow()

    /**
     * Reducer of the shape launchSetState accepts; it clears seekPosition and copies every other
     * field unchanged.
     */
    private object ResetSeekPosition : (SelectFrameViewState) -> SelectFrameViewState {

        override fun invoke(oldState: SelectFrameViewState): SelectFrameViewState {
            return oldState.copy(seekPosition = null)
        }
    }

    /**
     * Takes ownership of frame: the outer finally recycles it on every path, so it must not be
     * used afterwards. The cropped copy is recycled once the rotated bitmap exists, or returned as
     * is when rotation is exactly 0. Example: rotating a 400x300 crop by 90 gives a 300x400
     * result.
     */
    private fun cropAndRotate(
        frame: Bitmap,
        cropParameters: CropParameters
    ): Bitmap {
        try {
            val croppedFrame = cropFrame(frame, cropParameters)
            if (cropParameters.rotation != 0f) {
                val rotatedFrame = try {
                    val matrix = Matrix()
                    matrix.postRotate(cropParameters.rotation)
                    Bitmap.createBitmap(croppedFrame, 0, 0, croppedFrame.width, croppedFrame.height, matrix, true)
                } finally {
                    croppedFrame.recycle()
                }
                return rotatedFrame
            }
            return croppedFrame
        } finally {
            frame.recycle()
        }
    }

    private fun cancel() {
        onCancelClicked()
    }

    /**
     * Applies the alert to the currentState read before launching, not to the state current when
     * the update runs; a non-empty list leaves state untouched.
     */
    private fun ensureAllSegmentsExists() {
        if (videoSegmentList.isEmpty()) {
            val oldInViewState = viewState.currentState
            viewState.launchSetState {
                oldInViewState.copy(alert = SelectFrameAlertState.NoSegmentsExistAlert)
            }
        }
    }

    private fun clearAlert() {
        viewState.launchSetState {
            it.copy(
                alert = null
            )
        }
    }

    /**
     * Reducer for refresh: when the candidate already holds an equal list (element by element), it
     * is returned unchanged. Otherwise the segments and durations are replaced and seekPosition is
     * cleared. Durations are computed before that check even when they go unused.
     */
    protected fun refreshSegments(candidateViewState: SelectFrameViewState): SelectFrameViewState {
        val segmentDurations = videoSegmentList.segmentDurationsFromTimes()
        if (candidateViewState.segments == videoSegmentList) return candidateViewState

        return candidateViewState.copy(
            seekPosition = null,
            segments = videoSegmentList,
            segmentDurations = segmentDurations
        )
    }

    private suspend fun exportPlaybackFile(): File {
        return playbackSession.getExporter().exportFile()
    }

    /**
     * Save or emit failures are caught here, shown as FrameSelectionFailedAlert and logged, so
     * they never reach the catch in onConfirmClicked.
     */
    private suspend fun finishWithSelectedFrame(bitmap: Bitmap, destinationFile: File) {
        withContext(AppDispatchers.io) {
            try {
                bitmap.saveToFile(destinationFile)
                eventChannel.emit(SelectFrameEvent.FrameSelected(destinationFile))
            } catch (throwable: Throwable) {
                viewState.launchSetState {
                    it.copy(
                        alert = SelectFrameAlertState.FrameSelectionFailedAlert
                    )
                }
                Logger.e(throwable.message.toString(), throwable)
            }
        }
    }

    /**
     * Returns null when no frame is found at that time, and errors from setDataSource or decoding
     * propagate. For example, 1500 ms becomes 1500000 microseconds, and OPTION_CLOSEST_SYNC may
     * return a sync frame near that time rather than exactly at it.
     */
    private suspend fun getFrameFromSegment(segment: VideoSegment, parameters: FrameParameters): Bitmap? {
        return withContext(AppDispatchers.io) {
            var croppedFrame: Bitmap? = null
            val retriever = MediaMetadataRetriever()
            // MediaMetadataRetriever is AutoCloseable only from API 29 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // use closes the retriever whether the block finishes or throws.
                retriever.use {
                    it.setDataSource(segment.file?.absolutePath)
                    val frame = it.getFrameAtTime(
                        TimeUnit.MICROSECONDS.convert(parameters.timeMs, TimeUnit.MILLISECONDS),
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    )
                    if (frame != null) {
                        croppedFrame = cropAndRotate(frame, parameters.cropParameters)
                    }
                }
            } else {
                // Below API 29 release() runs in finally instead, and errors are logged and
                // rethrown so the caller still handles them.
                try {
                    retriever.setDataSource(segment.file?.absolutePath)
                    val frame = retriever.getFrameAtTime(
                        TimeUnit.MICROSECONDS.convert(parameters.timeMs, TimeUnit.MILLISECONDS),
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    )
                    if (frame != null) {
                        croppedFrame = cropAndRotate(frame, parameters.cropParameters)
                    }
                } catch (throwable: Throwable) {
                    Logger.e("error in running the block", throwable)
                    throw throwable
                } finally {
                    retriever.release()
                }
            }
            croppedFrame
        }
    }

    /**
     * Fractions are scaled by the frame size and truncated. For example, a 1920x1080 frame with
     * left 0.25 and width 0.5 gives x 480 and width 960. createBitmap throws if the region exceeds
     * the frame.
     */
    private fun cropFrame(frame: Bitmap, cropParameters: CropParameters): Bitmap {
        return Bitmap.createBitmap(
            frame,
            (frame.width * cropParameters.leftFraction).toInt(),
            (frame.height * cropParameters.topFraction).toInt(),
            (frame.width * cropParameters.widthFraction).toInt(),
            (frame.height * cropParameters.heightFraction).toInt()
        )
    }

    /**
     * The launch belongs to viewModelScope, so it is cancelled once the ViewModel is cleared.
     */
    fun onCancelClicked() {
        viewModelScope.launch {
            eventChannel.emit(SelectFrameEvent.Canceled)
        }
    }

    /**
     * Clears any alert, then sends the same Canceled event as the cancel button.
     */
    fun onBackPressed() {
        clearAlert()
        cancel()
    }

    /**
     * An out-of-range segmentIndex, such as 3 in a two-segment list, or a null frame ends the
     * coroutine with no event and no alert. Decode or export failures set
     * FrameSelectionFailedAlert.
     */
    fun onConfirmClicked(parameters: FrameParameters) {
        viewModelScope.launch(AppDispatchers.io) {
            try {
                val segment = videoSegmentList.getOrNull(parameters.segmentIndex) ?: return@launch
                val bitmap: Bitmap? = getFrameFromSegment(segment, parameters)
                if (bitmap != null) {
                    val videoFile: File = exportPlaybackFile()
                    finishWithSelectedFrame(bitmap, videoFile)
                }
            } catch (throwable: Throwable) {
                viewState.launchSetState {
                    it.copy(
                        alert = SelectFrameAlertState.FrameSelectionFailedAlert
                    )
                }
                Logger.e(throwable.message.toString(), throwable)
            }
        }
    }

    /**
     * Runs the empty-list check, then applies refreshSegments as a reducer to the state.
     */
    fun refresh() {
        ensureAllSegmentsExists()
        viewState.launchSetState(::refreshSegments)
    }

    /**
     * Builds SelectFrameViewModel from the given list and session without checking modelClass, so
     * the unchecked cast only fails where the result is used as another type.
     */
    class Factory(
        private val videoSegmentList: List<VideoSegment>,
        private val playbackSession: PlaybackSession
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>
        ): T {
            return SelectFrameViewModel(videoSegmentList, playbackSession) as T
        }
    }
}
