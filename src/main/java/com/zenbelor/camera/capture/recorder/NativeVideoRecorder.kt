/*
 * Records camera frames into an MPEG-4 file by driving an AVRecorder from the camera and texture
 * managers' state flows. At construction, a subscription combines camera states with surface
 * states and writes a RecordingSession, or null, into surfaceStateFlow when the camera opens, the
 * GL render changes or the camera is released. startRecording, stopRecording and applyFilter each
 * wait on that flow for a usable session, act on it, and complete after one element. Once
 * recording is requested, a second subscription (recordingJob) combines camera states with frame
 * states and forwards each new frame to the recorder held in recorderState. The @Synchronized
 * handlers share cameraOpened and recorderState with those flows.
 */
package com.zenbelor.camera.capture.recorder

import android.hardware.Camera
import com.zenbelor.camera.capture.codec.muxer.Muxer
import com.zenbelor.camera.capture.codec.video.AVRecorder
import com.zenbelor.camera.capture.texture.CameraTextureManager
import com.zenbelor.camera.core.capture.CameraManager
import com.zenbelor.camera.core.capture.VideoRecorder
import com.zenbelor.camera.core.capture.opengl.FullFrameRect
import com.zenbelor.camera.core.capture.opengl.GLRender
import com.zenbelor.camera.core.render.PreviewRenderer
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import logging.Logger
import muxing.MuxerWrapper
import java.io.File

internal class NativeVideoRecorder(
    private val cameraManager: CameraManager,
    private val cameraTextureManager: CameraTextureManager,
    private val maximumRecordingDurationInMs: Long,
    private val videoBitRate: Int,
    private val audioBitRate: Int
) : VideoRecorder<AVRecorder> {

    private val tag: String = "NativeVideoRecorder"

    private lateinit var outputFile: File

    private var listener: VideoRecorder.Listener<AVRecorder>? = null

    private var filter: PreviewRenderer? = null

    private var cameraOpened: Boolean = false

    private var recordingJob: Job? = null

    private var mirrored: Boolean = false

    private var stabilized: Boolean = false

    /**
     * Holds the recorder in use together with its phase; releaseRecorder resets it to null once it
     * releases a recorder.
     */
    private val recorderState = MutableStateFlow<VideoRecorder.RecorderState<AVRecorder>?>(null)

    private val recordingRequested = MutableStateFlow(false)

    /**
     * Replays one error and buffers one more; when full the oldest is dropped, so tryEmit from the
     * flows and the recorder callback never suspends.
     */
    private val errors: MutableSharedFlow<Throwable> =
        MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Null before the camera opens and after a release; the start, stop and filter flows wait on
     * it.
     */
    private val surfaceStateFlow: MutableStateFlow<RecordingSession?> = MutableStateFlow(null)

    val isMirrored: Boolean
        get() = mirrored

    val isStabilized: Boolean
        get() = stabilized

    init {
        setupSurfaceStateFlow()
    }

    override fun setMirrored(value: Boolean) {
        // Skips no-op updates; otherwise it pushes the value to the live recorder so a running
        // recording picks it up.
        if (mirrored == value) return
        mirrored = value
        surfaceStateFlow.value?.recorder?.isMirrored = value
    }

    /**
     * The also block runs when the flow is built, not when it is collected, so frame forwarding is
     * cancelled before the recorder stops.
     */
    override fun stopRecording(): Flow<File> = surfaceStateFlow.filterNotNull().also {
        Logger.info("STOP RECORDING: ")
        setRecordingRequested(true)
        recordingJob?.cancel()
    }.onEach { session ->
        session.recorder?.stop()
        recorderState.value = buildRecorderState(session.recorder, VideoRecorder.RecorderState.State.RECORDING_FINISHED)
        // STOPPED is published before releaseRecorder, so releaseRecorder sees a non-RECORDING
        // state and only releases, without calling stop() a second time.
        recorderState.value = buildRecorderState(session.recorder, VideoRecorder.RecorderState.State.STOPPED)
        session.render?.run { session.recorder?.releaseEncodeSurface(this) }
        releaseRecorder(session.recorder)
    }.onCompletion {
        // Runs after take(1) cancels upstream, and also on failure, holding the request flag for
        // 250 ms before clearing it.
        delay(250L)
        setRecordingRequested(false)
    }.catch {
        setRecordingRequested(false)
    }.map {
        // Emits the file given to the last startRecording; outputFile is lateinit, so
        // startRecording must have been called first.
        outputFile
    }.take(1)

    /**
     * The filter is stored when the flow is built, so a recorder created later in
     * handleStartRecording also receives it. Collecting waits for a session that already has a
     * recorder.
     */
    override fun applyFilter(filter: PreviewRenderer?): Flow<Unit> = surfaceStateFlow.also {
        this.filter = filter
    }.filter { it?.recorder != null }.onEach {
        it?.recorder?.filter = this.filter
    }.map {
        Unit
    }.take(1)

    override fun setStabilized(value: Boolean) {
        // Unlike setMirrored, there is no equality check; the value is always written through.
        stabilized = value
        surfaceStateFlow.value?.recorder?.isStabilized = value
    }

    /**
     * Building the flow stores outputFile and starts frame forwarding. Collecting waits for the
     * first non-null session, starts or resumes the recorder, and publishes RECORDING. On failure,
     * it cancels forwarding and rethrows.
     */
    override fun startRecording(outputFile: File): Flow<Unit> = surfaceStateFlow.also {
        this.outputFile = outputFile
        Logger.info("START RECORDING: ")
        setRecordingRequested(true)
        registerOnNewFrameSubscription()
    }.filterNotNull().onEach { session ->
        handleStartRecording(session)
    }.onEach { session ->
        recorderState.value = buildRecorderState(session.recorder, VideoRecorder.RecorderState.State.RECORDING)
        // After RECORDING is published, onNewFrame can reach the recorder through recorderState.
        setRecordingRequested(false)
    }.catch { e ->
        setRecordingRequested(false)
        recordingJob?.cancel()
        throw e
    }.map {
        Unit
    }.take(1)

    @Synchronized
    private fun onNewFrame(cameraSurfaceState: CameraSurfaceState) {
        val recorder = recorderState.value?.recorder
        // A frame is forwarded only when cameraOpened is set, the camera reports OPENED, the
        // surface reports NEW_FRAME_AVAILABLE and a recorder exists.
        if (cameraOpened && cameraSurfaceState.cameraState?.state == CameraManager.CameraState.State.OPENED && recorder != null &&
            cameraSurfaceState.surfaceState?.state == CameraTextureManager.SurfaceState.State.NEW_FRAME_AVAILABLE
        ) {
            recorder.frameAvailable()
        }
    }

    @Synchronized
    private fun handleCameraRelease(cameraSurfaceState: CameraSurfaceState) {
        // Either side entering BEFORE_RELEASE marks the camera closed. A recorder in RECORDING is
        // kept so that createSession can carry it over; any other recorder is released.
        if (cameraSurfaceState.cameraState?.state == CameraManager.CameraState.State.BEFORE_RELEASE ||
            cameraSurfaceState.surfaceState?.state == CameraTextureManager.SurfaceState.State.BEFORE_RELEASE
        ) {
            cameraOpened = false
            if (recorderState.value?.recorder != null &&
                recorderState.value?.state != VideoRecorder.RecorderState.State.RECORDING
            ) {
                releaseRecorder(recorderState.value?.recorder)
            }
        }
    }

    private fun handleStartRecording(session: RecordingSession) {
        Logger.info("handleStartRecording: ")
        // A paused recorder is resumed into the same file instead of being replaced.
        if (session.recorder?.isPaused == true) {
            Logger.info("will resume: ")
            session.recorder?.resume()
            return
        }
        // Releases any recorder still attached to the session before attaching a new one.
        releaseRecorder(session.recorder)
        val camera = session.camera
        val cameraParameters = camera?.parameters
        val avRecorder = createAVRecorder().also {
            session.recorder = it
        }
        // createSession always sets camera to null, so cameraParameters is null for those
        // sessions.
        listener?.recorderAvailable(
            avRecorder,
            cameraParameters,
            session.orientation,
            maximumRecordingDurationInMs,
            videoBitRate,
            audioBitRate
        )
        // All settings are applied before prepareEncodeSurface and startRecording. On any failure
        // the recorder is released and the error is rethrown to startRecording's catch.
        try {
            avRecorder.filter = filter
            avRecorder.isMirrored = isMirrored
            avRecorder.isStabilized = isStabilized
            avRecorder.prepareEncodeSurface(session.render)
            avRecorder.setInputRotation(FullFrameRect.SCREEN_ROTATION.LANDSCAPE)
            session.recorder?.startRecording()
        } catch (e: Throwable) {
            Logger.error(tag, "Failed to start recording", e)
            releaseRecorder(session.recorder)
            throw e
        }
    }

    @Synchronized
    private fun isReleasing(cameraSurfaceState: CameraSurfaceState) =
        cameraSurfaceState.cameraState?.state == CameraManager.CameraState.State.RELEASED ||
            cameraSurfaceState.cameraState?.state == CameraManager.CameraState.State.BEFORE_RELEASE ||
            cameraSurfaceState.surfaceState?.state == CameraTextureManager.SurfaceState.State.RELEASED ||
            cameraSurfaceState.surfaceState?.state == CameraTextureManager.SurfaceState.State.BEFORE_RELEASE

    private fun registerOnNewFrameSubscription() {
        // Cancels any earlier job so that repeated starts do not stack frame subscriptions.
        recordingJob?.cancel()
        recordingJob = cameraManager.cameraStates.combine(
            cameraTextureManager.frameStates
        ) { cameraState, surfaceFrameState ->
            CameraSurfaceState(cameraState, surfaceFrameState)
        }.catch { e ->
            errors.tryEmit(e)
        }.onEach {
            onNewFrame(it)
        }.flowOn(cameraManager.dispatcher).launchIn(cameraManager.scope)
    }

    /**
     * Does nothing for a null or already released recorder. It calls stop() first only when
     * recorderState says RECORDING, and it clears recorderState even if the stored recorder is a
     * different one.
     */
    private fun releaseRecorder(currentRecorder: AVRecorder?) {
        val recorderState = recorderState.value
        if (currentRecorder != null && !currentRecorder.isReleased) {
            if (recorderState?.state == VideoRecorder.RecorderState.State.RECORDING) {
                currentRecorder.stop()
            }
            currentRecorder.release()
            this.recorderState.value = null
        }
    }

    private fun setupSurfaceStateFlow() {
        cameraManager.cameraStates.combine(
            cameraTextureManager.surfaceStates
        ) { cameraState, renderState ->
            CameraSurfaceState(cameraState, renderState)
        }.catch { cause ->
            errors.tryEmit(cause)
        }.filter { isStable(it) || hasSurfaceChanged(it) }.map {
            handleCameraSurfaceState(it)
        }.onEach {
            // Reapplies mirroring to a recorder carried over by live flipping.
            it?.recorder?.isMirrored = isMirrored
            surfaceStateFlow.value = it
        }.flowOn(cameraManager.dispatcher).launchIn(cameraManager.scope)
    }

    /**
     * The muxer writes MPEG-4 to outputFile, and recorder errors go to the errors flow.
     */
    private fun createAVRecorder() = AVRecorder(
        MuxerWrapper.create(
            outputFile.absolutePath,
            Muxer.FORMAT.MPEG4
        )
    ) { e ->
        errors.tryEmit(e)
    }

    @Synchronized
    private fun createSession(cameraSurfaceState: CameraSurfaceState): RecordingSession =
        RecordingSession().also { recordingSession ->
            recordingSession.camera = null
            recordingSession.render = cameraSurfaceState.surfaceState?.glRender
            cameraSurfaceState.cameraState?.run {
                recordingSession.orientation = orientation
            }
            recorderState.value?.run {
                if (state == VideoRecorder.RecorderState.State.RECORDING) {
                    // Live Flipping
                    Logger.info("handleCameraSurfaceOpenedState: Live Flipping")
                    recordingSession.recorder = recorder
                } else {
                    recorderState.value = buildRecorderState(recorder, VideoRecorder.RecorderState.State.STOPPED)
                }
            }
            cameraOpened = true
        }

    @Synchronized
    private fun handleCameraSurfaceState(cameraSurfaceState: CameraSurfaceState): RecordingSession? {
        // Opens a session when not releasing and either the camera is not yet open or the render
        // changed.
        return if (!isReleasing(cameraSurfaceState) &&
            (!cameraOpened || hasSurfaceChanged(cameraSurfaceState))
        ) {
            Logger.info("handleCameraSurfaceState: handle open")
            createSession(cameraSurfaceState)
        } else if (cameraOpened && isReleasing(cameraSurfaceState)) {
            // Handles camera close
            Logger.info("handleCameraSurfaceState: handle release")
            handleCameraRelease(cameraSurfaceState)
            null
        } else {
            Logger.info("handleCameraSurfaceState: will return null")
            null
        }
    }

    private class CameraSurfaceState(
        val cameraState: CameraManager.CameraState?,
        val surfaceState: CameraTextureManager.SurfaceState?
    )

    /**
     * True when the camera is open and not releasing, or closed and releasing; isStable is the
     * negation.
     */
    private fun isEligibleForTransition(cameraSurfaceState: CameraSurfaceState): Boolean =
        !isReleasing(cameraSurfaceState) && cameraOpened ||
            !cameraOpened && isReleasing(cameraSurfaceState)

    private fun isStable(cameraSurfaceState: CameraSurfaceState): Boolean =
        !isEligibleForTransition(cameraSurfaceState)

    private fun setRecordingRequested(value: Boolean) {
        recordingRequested.value = value
    }

    private class RecorderStateImpl(
        override val recorder: AVRecorder?,
        override val state: VideoRecorder.RecorderState.State
    ) : VideoRecorder.RecorderState<AVRecorder>

    private fun buildRecorderState(
        recorder: AVRecorder?,
        state: VideoRecorder.RecorderState.State
    ): VideoRecorder.RecorderState<AVRecorder> =
        RecorderStateImpl(recorder, state)

    private fun hasSurfaceChanged(cameraSurfaceState: CameraSurfaceState): Boolean {
        /**
         * Compares with equals; with no session, a state whose glRender is null counts as
         * unchanged.
         */
        return surfaceStateFlow.value?.render != cameraSurfaceState.surfaceState?.glRender
    }

    override fun getErrors(): SharedFlow<Throwable> = errors

    /**
     * Reports cameraOpened, which is set by createSession and cleared on release.
     */
    override fun isInitialized(): Boolean = cameraOpened

    override fun setListener(listener: VideoRecorder.Listener<AVRecorder>?) {
        this.listener = listener
    }

    /**
     * Mutable holder shared between the flows; handleStartRecording replaces its recorder in
     * place.
     */
    private class RecordingSession {
        var camera: Camera? = null

        var render: GLRender? = null

        var recorder: AVRecorder? = null

        var orientation = 0
    }

    companion object
}
