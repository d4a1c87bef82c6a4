/*
 * Records camera video into an MPEG4 file. Camera manager states and texture manager surface
 * states are combined into StatePair values, which decide when a RecorderSession is opened or its
 * recorder released. internalRecorderObservable turns those pairs into sessions through
 * handleCameraSurface, and observeStopped and observeStarted build on it to start and stop an
 * AvRecorder. The synchronized handlers share cameraOpened, while recorderStateSubject pairs the
 * recorder with its RECORDING, STOPPED or RECORDING_FINISHED state for the release and frame
 * logic. Frames reach the recorder through a separate subscription, which observeStopped sets up
 * via subscribeCameraStates and observeStarted tears down.
 */
package cameraRecorder

import aj.g_2
import android.hardware.Camera
import android.util.Log
import camera.asInternalCameraState
import com.zenbelor.camera.cameramanager.CameraManager
import com.zenbelor.camera.internals.codec.muxer.AndroidMuxer
import com.zenbelor.camera.internals.codec.muxer.Muxer
import com.zenbelor.camera.internals.codec.video.AvRecorder
import com.zenbelor.camera.internals.codec.video.opengl.FullFrameRect
import com.zenbelor.camera.internals.codec.video.opengl.GLRender
import com.zenbelor.camera.internals.render.GlFilter
import com.zenbelor.camera.recorder.VideoRecorder
import com.zenbelor.camera.texture.CameraTextureManager
import com.zenbelor.camera.utils.NotNullCheck
import logging.ErrorLogger
import java.io.File
import java.util.concurrent.TimeUnit
import rx.exceptions.OnErrorThrowable
import rx.subjects.b_2

/**
 * maxDuration is used only when it is handed to the listener in onRecorderCreated. outputFile is
 * read each time a recorder is created, so setOutputFile affects only recorders made after the
 * call.
 */
class CameraVideoRecorder(
    private val cameraManager: CameraManager,
    private val cameraTextureManager: CameraTextureManager?,
    private var outputFile: File,
    private val maxDuration: Long
    ) : VideoRecorder<AvRecorder> {

    /**
     * The handlers treat recorderStateSubject.W() as the current recorder entry and check it for
     * null. releaseRecorder pushes null after it releases a recorder.
     */
    private val recorderStateSubject: b_2<VideoRecorder.RecorderState<AvRecorder>?> = b_2.T()
    /**
     * Created with false. It is set to true when observeStarted or observeStopped begins, and back
     * to false when that work finishes or fails.
     */
    private val processingSubject: b_2<Boolean> = b_2.U(false)
    /**
     * Receives throwables from both state streams. releaseRecorder pushes null into it after it
     * releases a recorder.
     */
    private val errorSubject: b_2<Throwable?> = b_2.T()

    /**
     * Built once, at construction, from the camera state stream and the created-surfaces stream.
     * Each StatePair is kept if isStable or isRenderChanged holds, then passed to
     * handleCameraSurface. Throwables are forwarded to errorSubject.
     */
    private val internalRecorderObservable: aj.b_2<RecorderSession?> = run {
       val rec = b_2.T<RecorderSession?>()

        aj.b_2.d(
            cameraManager.getStateObservable(),
            cameraTextureManager?.observeCreatedSurfaces()
        ) { cameraState: CameraManager.CameraState?, surfaceState: CameraTextureManager.SurfaceState? ->
            StatePair(
                cameraState,
                surfaceState
            )
        }
            .o { statePair: StatePair -> isStable(statePair) || isRenderChanged(statePair) }
            .u { statePair: StatePair -> handleCameraSurface(statePair) }
            .i { throwable: Throwable? -> errorSubject.onNext(throwable) }
            .I(rec)

        // Each session coming out of rec gets the current mute flag applied to its recorder and
        // becomes currentSession, which isRenderChanged and setPaused read. A null session clears
        // currentSession.
        return@run rec.a()
            .y(cj.a_2.a())
            .j { recorderState: RecorderSession? ->
                recorderState?.recorder?.setMuted(isAudioMuted())
                currentSession = recorderState
            }

    }

    private var listener: VideoRecorder.FrameCallback<AvRecorder>? = null

    private var cameraFilter: GlFilter? = null

    /**
     * Set by handleCameraOpened and cleared by handleCameraRelease on a BEFORE_RELEASE state.
     * Besides those two, the filters in internalRecorderObservable, onNewFrame and observeStarted
     * read it.
     */
    private var cameraOpened = false

    private var currentSession: RecorderSession? = null

    /**
     * Holds at most one frame subscription, because subscribeCameraStates unsubscribes any
     * previous one first.
     */
    private var subscription: g_2? = null

    private var audioMuted = false

    /**
     * Example: with currentSession null and a non-null glRender this is true, so a new surface can
     * reopen the session. With both sides null it is false.
     */
    private fun isRenderChanged(statePair: StatePair): Boolean {
        return currentSession?.renderer != statePair.surfaceState?.glRender
    }

    /**
     * Filled by handleCameraOpened from a single StatePair. Its recorder stays null until
     * handleStartRecording creates one, unless a recorder that is still RECORDING is carried over.
     */
    private class RecorderSession {
        var camera: Camera? = null
        var renderer: GLRender? = null
        var recorder: AvRecorder? = null
        var orientation = 0
    }

    private class StatePair(
        val cameraState: CameraManager.CameraState?,
        val surfaceState: CameraTextureManager.SurfaceState?
        )

    private fun createVideoRecorder(): AvRecorder {
        val muxer = AndroidMuxer.create(outputFile.absolutePath, Muxer.FORMAT.MPEG4)
        return AvRecorder(muxer)
    }

    /**
     * The returned object captures both arguments, so each emitted entry keeps the recorder and
     * state it was given.
     */
    private fun createRecorderState(
        recorder: AvRecorder?,
        recorderState: VideoRecorder.RecorderState.State
    ): VideoRecorder.RecorderState<AvRecorder> {
        return object : VideoRecorder.RecorderState<AvRecorder> {
            override val value: AvRecorder?
                get() = recorder
            override val state: VideoRecorder.RecorderState.State
                get() = recorderState
        }
    }

    @Synchronized
    private fun handleCameraOpened(statePair: StatePair): RecorderSession {
        val state = statePair.cameraState //camera state
        val surfaceState = statePair.surfaceState //texture manager state
        val recorderSession = RecorderSession()
        recorderSession.camera =
            state?.asInternalCameraState()?.camera
        recorderSession.renderer =
            surfaceState?.glRender
        state?.let {
            recorderSession.orientation = state.rotationDegrees
        }
        // If a recording is in progress, the new session reuses that recorder so it survives the
        // camera reopening. Any other existing entry is re-emitted as STOPPED.
        val current = recorderStateSubject.W()
        if (null != current) {
            if (current.state === VideoRecorder.RecorderState.State.RECORDING) { //TODO: WHEN WILL THIS HAPPEEN
                Log.d(TAG, "handleCameraSurfaceOpenedState: Live Flipping")
                recorderSession.recorder = current.value
            } else {
                recorderStateSubject.onNext(
                    createRecorderState(
                        current.value,
                        VideoRecorder.RecorderState.State.STOPPED
                    )
                )
            }
        }
        cameraOpened = true
        return recorderSession
    }

    /**
     * True in two cases: the pair is not released while the camera is already open, or it is
     * released while the camera is not open. Neither case needs handling.
     */
    private fun isStateTransition(statePair: StatePair): Boolean {
        return !isReleased(statePair) && cameraOpened ||
            !cameraOpened && isReleased(statePair)
    }
    @Synchronized
    private fun isReleased(statePair: StatePair): Boolean {
        val state = statePair.cameraState
        val surfaceState = statePair.surfaceState
        return state?.state === CameraManager.CameraState.State.RELEASED ||
            state?.state === CameraManager.CameraState.State.BEFORE_RELEASE ||
            surfaceState?.state === CameraTextureManager.SurfaceState.State.RELEASED ||
            surfaceState?.state === CameraTextureManager.SurfaceState.State.BEFORE_RELEASE
    }

    @Synchronized
    private fun handleCameraSurface(
        statePair: StatePair
    ): RecorderSession? {
        var result: RecorderSession? = null
        // Example: cameraOpened is false and both states are unreleased, so the pair opens a
        // session. A later BEFORE_RELEASE pair with cameraOpened true takes the release branch. A
        // RELEASED pair reaches handleCameraRelease but is ignored there.
        if (!isReleased(statePair) && (!cameraOpened || isRenderChanged(statePair))) {
            Log.d(TAG, "handleCameraSurfaceState: handle open")
            result = handleCameraOpened(statePair)
        } else if (cameraOpened && isReleased(statePair)) {
            Log.d(TAG, "handleCameraSurfaceState: handle release")
            handleCameraRelease(statePair)
        } else {
            Log.d(TAG, "handleCameraSurfaceState: will return null")
        }
        return result
    }

    @Synchronized
    private fun onNewFrame(statePair: StatePair) {
        val surfaceState = statePair.surfaceState //Texture manager state
        val cameraState = statePair.cameraState
        val current = recorderStateSubject.W()
        val recorder = current?.value
        // Forwards a frame only when all four conditions hold. Before recording starts, the
        // recorder is null and frames are dropped.
        if (cameraOpened
            && (cameraState?.state === CameraManager.CameraState.State.OPENED)
            && recorder != null
            && (surfaceState?.state === CameraTextureManager.SurfaceState.State.NEW_FRAME_AVAILABLE)
        ) {
            recorder.onFrameAvailable()
        }
    }

    @Synchronized
    private fun handleCameraRelease(statePair: StatePair) {
        val cameraState = statePair.cameraState
        val surfaceState = statePair.surfaceState
        // Only BEFORE_RELEASE acts here. A recorder that is RECORDING is kept, so
        // handleCameraOpened can reuse it after the reopen.
        if (cameraState?.state === CameraManager.CameraState.State.BEFORE_RELEASE ||
            surfaceState?.state === CameraTextureManager.SurfaceState.State.BEFORE_RELEASE
        ) {
            cameraOpened = false
            val current = recorderStateSubject.W()
            if (current != null && current.state != VideoRecorder.RecorderState.State.RECORDING) {
                releaseRecorder(current.value)
            }
        }
    }

    private fun handleStartRecording(recorderState: RecorderSession) {

        ErrorLogger.log("handleStartRecording: ")

        // A paused recorder is resumed in place, with no new file or muxer.
        if ((recorderState.recorder != null) && (recorderState.recorder?.isPaused() == true)) {
            ErrorLogger.log("will resume: ")
            recorderState.recorder?.resume()
            return
        }
        try {
            // Any previous recorder is released before a new one is created. Because this emits
            // null to recorderStateSubject, the later RECORDING entry comes from observeStopped.
            releaseRecorder(recorderState.recorder)
            val camera = recorderState.camera
            val params = camera?.parameters
            val recorder = createVideoRecorder()
            recorderState.recorder = recorder
            // The listener is notified before the filter, mute flag and renderer are set up and
            // before recording starts.
            listener?.onRecorderCreated(recorder, params, recorderState.orientation, maxDuration)

            recorder.applyFilter(cameraFilter)
            recorder.setMuted(isAudioMuted())

            recorder.registerToRender(recorderState.renderer)
            recorder.setScreenRotation(FullFrameRect.SCREEN_ROTATION.LANDSCAPE)
            recorderState.recorder?.startRecording()

        } catch (throwable: Throwable) {
            var exception: Exception? = null
            try {
                releaseRecorder(recorderState.recorder)
            } catch (e: Exception) {
                exception = e
            }
            throw OnErrorThrowable.from(OnErrorThrowable.addValueAsLastCause(throwable, exception))
        }
    }

    /**
     * Example: a non-released pair while cameraOpened is false gives false from isStateTransition,
     * so this is true and the pair passes to handleCameraSurface.
     */
    private fun isStable(statePair: StatePair): Boolean {
        return !isStateTransition(statePair)
    }

    private fun setProcessing(processing: Boolean) {
        processingSubject.onNext(processing)
    }

    /**
     * Camera states are paired with the released-surfaces stream here. Every pair reaches
     * onNewFrame, and errors go to errorSubject.
     */
    private fun subscribeCameraStates() {
        unsubscribeCameraStates()
        subscription = aj.b_2.d(
            cameraManager.getStateObservable(),
            cameraTextureManager?.observeReleasedSurfaces()
        ) { cameraState: CameraManager.CameraState?, surfaceState: CameraTextureManager.SurfaceState? ->
            StatePair(
                cameraState,
                surfaceState
            )
        }
            .y(cj.a_2.a())
            .M(
                { pair: StatePair -> onNewFrame(pair) },
                { throwable: Throwable? -> errorSubject.onNext(throwable) }
            )
    }

    private fun releaseRecorder(recorder: AvRecorder?) {
        val current = recorderStateSubject.W()
        if (null != recorder && !recorder.isReleased()) {
            // The recorder is stopped only when the current entry says RECORDING. After
            // observeStarted emits STOPPED, this release therefore does not stop the recorder a
            // second time.
            if (current != null && current.state === VideoRecorder.RecorderState.State.RECORDING) {
                recorder.stopRecording()
            }
            recorder.release()
            recorderStateSubject.onNext(null)
            errorSubject.onNext(null)
        }
    }

    private fun unsubscribeCameraStates() {
        if (subscription != null) {
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * The filter is stored at once, so handleStartRecording applies it to any recorder it creates.
     * The returned stream also applies it to a session recorder that already exists.
     */
    fun setCameraFilter(glFilter: GlFilter?): aj.b_2<Void> {
        cameraFilter = glFilter

        return internalRecorderObservable
            .o { notNullCheck -> NotNullCheck.isNotNull(notNullCheck) }
            .o { recorderState: RecorderSession? ->
                (recorderState!!.recorder != null)
            }
            .j { recorderState ->
                recorderState!!.recorder?.applyFilter(cameraFilter)
            }
            .u<Void> { null }
            .O(1)
            .b()
    }

    fun getErrorSubject() = errorSubject.a()

    fun getProcessingSubject() = processingSubject.a()

    fun isAudioMuted() = audioMuted

    /**
     * An unchanged value returns early. Otherwise audioMuted takes the argument and is applied to
     * the current session's recorder, if there is one.
     */
    override fun setPaused(paused: Boolean) {
        if (audioMuted == paused) return

        audioMuted = paused
        currentSession?.recorder?.setMuted(audioMuted)
    }

    /**
     * The frame subscription is dropped first. When the camera is closed but a session remains,
     * that stored session is used, because the internal stream would emit no new open.
     */
    override fun observeStarted(): aj.b_2<Void> {
        ErrorLogger.log(TAG, "STOP RECORDING: ")
        setProcessing(true)
        unsubscribeCameraStates()
        val session = currentSession
        return (if (!cameraOpened && session != null) aj.b_2.s<RecorderSession?>(session) else internalRecorderObservable)
            .o { notNullCheck -> NotNullCheck.isNotNull(notNullCheck) }
            .j { recorderState -> recorderState!!.recorder?.stopRecording() }
            .j { stopEvent ->
                recorderStateSubject.onNext(
                    createRecorderState(
                        stopEvent!!.recorder,
                        VideoRecorder.RecorderState.State.RECORDING_FINISHED
                    )
                )
                // RECORDING_FINISHED is emitted before STOPPED. The STOPPED entry makes the
                // following releaseRecorder skip stopRecording.
                recorderStateSubject.onNext(
                    createRecorderState(
                        stopEvent.recorder,
                        VideoRecorder.RecorderState.State.STOPPED
                    )
                )
                // The recorder is detached from its renderer before it is released.
                stopEvent.recorder?.unregisterToRender(stopEvent.renderer)
                releaseRecorder(stopEvent.recorder)

                // Delay the release of processing so the recorder can stop successfully
                aj.a_2.i(250L, TimeUnit.MILLISECONDS)
                    .h(gj.a_2.a())
                    .d(cj.a_2.a())
                    .f { setProcessing(false) }
            }
            .i { setProcessing(false) }
            .u<Void> { null }
            .O(1)
            .b()
    }

    override fun setOutputFile(file: File) {
        this.outputFile = file
    }

    /**
     * The frame subscription is set up before recording starts, and onNewFrame forwards frames
     * once the RECORDING entry exists. Both success and error end with processing set to false.
     */
    override fun observeStopped(): aj.b_2<Void> {
        ErrorLogger.log("START RECORDING: ")
        setProcessing(true)
        subscribeCameraStates()
        return internalRecorderObservable
            .o { notNullCheck: RecorderSession? -> NotNullCheck.isNotNull(notNullCheck) }
            .j { maybeRecorderState: RecorderSession? ->
                handleStartRecording(maybeRecorderState!!)
            }

            .j { frameEvent: RecorderSession? ->
                recorderStateSubject.onNext(
                    createRecorderState(frameEvent!!.recorder, VideoRecorder.RecorderState.State.RECORDING)
                )
                setProcessing(false)
            }
            .i { setProcessing(false) }
            .u<Void> { null }
            .O(1)
            .b()
    }

    fun setListener(listener: VideoRecorder.FrameCallback<AvRecorder>?) {
        this.listener = listener
    }

    companion object {
        private val TAG = CameraVideoRecorder::class.java.simpleName
    }

}
