/*
 * Lets the user pick one frame from the recorded video segments, then extracts it, crops and
 * optionally rotates it, writes it to a JPEG file and hands that file to the session. The view
 * state lives in a SavedStateLiveData under SAVED_STATE_KEY and is rebuilt in initControllers
 * against the current segment list. Confirming runs extraction on the default dispatcher and
 * saving on io, then sets the session output on main. Any failure along this path becomes a
 * FrameSelectionFailedAlert. initControllers must run before the other methods, because they read
 * segmentManager and sessionController.
 */
package com.zenbelor.recorder.core.ui.selectframe

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.os.Build
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.zenbelor.recorder.core.extension.saveToFileAndRecycle
import com.zenbelor.recorder.core.model.CropParameters
import com.zenbelor.recorder.core.model.VideoSegment
import com.zenbelor.recorder.core.ui.CommunicationController
import com.zenbelor.recorder.core.ui.RecorderViewModel2
import com.zenbelor.recorder.core.ui.SavedStateLiveData
import com.zenbelor.recorder.core.ui.SessionController
import com.zenbelor.recorder.core.ui.StatisticsController
import com.zenbelor.recorder.core.ui.selectframe.state.SelectFrameAlertState
import com.zenbelor.recorder.core.ui.selectframe.state.SelectFrameViewState
import frame.FrameRequest
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import navigation.Navigator
import app.res.Dispatchers

open class SelectFrameViewModel(
    config: Dispatchers? = null,
    private val savedStateHandle: SavedStateHandle
) : RecorderViewModel2(config) {
    /**
     * Built from savedStateHandle and SAVED_STATE_KEY, the same key that initControllers reads
     * back to restore a previous state.
     */
    private val viewState = SavedStateLiveData<SelectFrameViewState>(savedStateHandle, SAVED_STATE_KEY)

    /**
     * Preparing here only reports a cancellation, and clearAlertAndClose relies on this to close
     * the screen.
     */
    override fun onPrepare() {
        cancel()
    }

    override fun initControllers(
        sessionController: SessionController,
        navigator: Navigator,
        statisticsController: StatisticsController,
        communicationController: CommunicationController
    ) {
        super.initControllers(sessionController, navigator, statisticsController, communicationController)

        // Refreshes segmentManager before the lists below are read; on a fresh start viewState may
        // still have no value, so the no-segments alert is skipped here.
        checkSegmentsExist()

        // A saved state is reconciled with the current segments; without one, a new state is built
        // from the segment lists alone.
        viewState.value = savedStateHandle.get<SelectFrameViewState?>(SAVED_STATE_KEY)?.let {
            restoreViewState(it)
        } ?: SelectFrameViewState(
            segments = segmentManager.getSegments(),
            segmentTimes = segmentManager.getSegmentTimes()
        )
    }

    fun getViewState(): LiveData<SelectFrameViewState> = viewState

    open fun onConfirmClicked(parameters: FrameRequest) {
        viewModelScope.launch(config.io) {
            // This snapshot is what the failure alert copies, so changes made to the state while
            // the frame is being extracted are overwritten on error.
            val viewState = viewState.value ?: return@launch

            // A negative or out-of-range index ends the job silently, with no alert.
            val segment = segmentManager.getSegments().getOrNull(parameters.index) ?: return@launch

            try {
                // A missing frame also returns without an alert, while exceptions from decoding,
                // cropping or saving reach the catch below.
                val frame = getFrameFromSegment(segment, parameters) ?: return@launch
                val destinationFile = createDestinationFile()
                finishWithSelectedFrame(frame, destinationFile)
            } catch (t: Throwable) {
                ErrorLogger.log(t)
                println(t)

                // postValue is used because this block runs on the io dispatcher.
                this@SelectFrameViewModel.viewState.postValue(
                    viewState.copy(alert = SelectFrameAlertState.FrameSelectionFailedAlert)
                )
            }
        }
    }

    /**
     * Only the chosen time is dropped; the segments and any alert stay as they are.
     */
    open fun resetSelection() {
        viewState.value?.let {
            viewState.value = it.copy(frameTime = null)
        }
    }

    open fun cancel() {
        communicationController.listener?.onStandalonePhotoCancelled()
    }

    /**
     * Picks up segments added or deleted since the state was built; if the list changed, the
     * selected frame time is discarded.
     */
    open fun refreshState() {
        checkSegmentsExist()
        viewState.value?.let {
            viewState.value = restoreViewState(it)
        }
    }

    open fun clearAlert() {
        viewState.value?.let {
            viewState.value = it.copy(alert = null)
        }
    }

    open fun clearAlertAndClose() {
        clearAlert()
        onPrepare()
    }

    /**
     * Acts only when no segments remain; with a non-empty list the state is left untouched.
     */
    protected open fun checkSegmentsExist() {
        segmentManager.refresh()

        if (segmentManager.getSegments().isEmpty()) {
            viewState.value?.let {
                viewState.value = it.copy(
                    frameTime = null,
                    segments = segmentManager.getSegments(),
                    segmentTimes = segmentManager.getSegmentTimes(),
                    alert = SelectFrameAlertState.NoSegmentsExistAlert
                )
            }
        }
    }

    /**
     * Compares the lists with equals, so if one segment was removed, frameTime resets to null
     * while every other field, including the alert, is kept.
     */
    protected open fun restoreViewState(candidateViewState: SelectFrameViewState): SelectFrameViewState {
        val segments = segmentManager.getSegments()
        val segmentTimes = segmentManager.getSegmentTimes()

        return if (candidateViewState.segments != segments) {
            candidateViewState.copy(frameTime = null, segments = segments, segmentTimes = segmentTimes)
        } else candidateViewState
    }

    /**
     * Errors from writing the file or from startSession are turned into an alert here instead of
     * propagating to onConfirmClicked; startSession runs only when config2.closeAfterExport is
     * set.
     */
    private suspend fun finishWithSelectedFrame(bitmap: Bitmap, destinationFile: File) {
        withContext(config.io) {
            try {
                bitmap.saveToFileAndRecycle(destinationFile)

                withContext(config.main) {
                    sessionController.outputFile = destinationFile

                    if (config2.closeAfterExport) {
                        startSession()
                    }
                }
            } catch (err: Throwable) {
                ErrorLogger.log(err)

                val stateToUse = viewState.value ?: return@withContext

                viewState.value = stateToUse.copy(alert = SelectFrameAlertState.FrameSelectionFailedAlert)
            }
        }
    }

    /**
     * The time is converted to microseconds, so 1500 ms becomes 1,500,000 µs. OPTION_CLOSEST asks
     * for the nearest frame, not just the nearest sync frame, and in both branches the retriever
     * is released even when null is returned.
     */
    private suspend fun getFrameFromSegment(
        segment: VideoSegment,
        frameRequest: FrameRequest
    ): Bitmap? = withContext(config.default) {
        val mediaExtractor = MediaMetadataRetriever()

        // MediaMetadataRetriever can only be closed through use() from API 29 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return@withContext mediaExtractor.use {
                it.setDataSource(segment.videoFile.absolutePath)
                val frame = it.getFrameAtTime(
                    TimeUnit.MICROSECONDS.convert(frameRequest.timeMillis, TimeUnit.MILLISECONDS),
                    MediaMetadataRetriever.OPTION_CLOSEST
                ) ?: return@withContext null

                cropFrame(
                    bitmap = frame,
                    parameters = frameRequest.cropParameters
                )
            }
        } else {
            // Before API 29 the retriever is released in finally, which also covers the early null
            // return.
            try {
                mediaExtractor.setDataSource(segment.videoFile.absolutePath)
                val frame = mediaExtractor.getFrameAtTime(
                    TimeUnit.MICROSECONDS.convert(frameRequest.timeMillis, TimeUnit.MILLISECONDS),
                    MediaMetadataRetriever.OPTION_CLOSEST
                ) ?: return@withContext null

                return@withContext cropFrame(
                    bitmap = frame,
                    parameters = frameRequest.cropParameters
                )
            } finally {
                mediaExtractor.release()
            }
        }
    }

    /**
     * The name comes from the current millisecond, so two saves in the same millisecond would
     * target the same file.
     */
    protected open fun createDestinationFile(): File {
        return File(sessionController.outputDir, String.format("FGFrame_%s.jpg", System.currentTimeMillis()))
    }

    /**
     * The source bitmap is always recycled, as is the intermediate crop when rotating, so the
     * caller gets a new bitmap. For example, a 90-degree rotation of a 960x540 crop yields
     * 540x960.
     */
    private fun cropFrame(bitmap: Bitmap, parameters: CropParameters): Bitmap {
        try {
            val croppedFrame = cropBitmap(bitmap, parameters)
            return if (parameters.rotationDegrees != 0f) {
                try {
                    val matrix = Matrix()
                    matrix.postRotate(parameters.rotationDegrees)

                    Bitmap.createBitmap(croppedFrame, 0, 0, croppedFrame.width, croppedFrame.height, matrix, true)
                } finally {
                    croppedFrame.recycle()
                }
            } else croppedFrame
        } finally {
            bitmap.recycle()
        }
    }

    /**
     * The percentages act as fractions of the frame. For a 1920x1080 frame with startPercentX 0.25
     * and widthPercent 0.5, x is 480 and width is 960; an area that exceeds the frame makes
     * createBitmap throw.
     */
    private fun cropBitmap(bitmap: Bitmap, parameters: CropParameters): Bitmap {
        return Bitmap.createBitmap(
            bitmap,
            (bitmap.width * parameters.startPercentX).toInt(),
            (bitmap.height * parameters.startPercentY).toInt(),
            (bitmap.width * parameters.widthPercent).toInt(),
            (bitmap.height * parameters.heightPercent).toInt()
        )
    }

    companion object {
        const val SAVED_STATE_KEY = "SAVED_STATE_KEY"
    }

    /**
     * Only the handle is passed, so config falls back to its null default.
     */
    class SavedStateViewModelFactory(
        owner: SavedStateRegistryOwner,
    ) : AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel?> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            return SelectFrameViewModel( savedStateHandle = handle) as T
        }
    }
}
