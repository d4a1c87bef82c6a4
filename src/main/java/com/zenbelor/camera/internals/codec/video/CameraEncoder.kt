/*
 * Records camera frames into a video encoder by drawing an external texture through a GL filter
 * onto the encoder's input surface, while a separate looper thread handles stop, pause, resume and
 * release work. The constructor starts that thread and blocks until its handler exists. A GLRender
 * then calls prepareSurfaces to build the codec, EGL surface and FullFrameRect, and calls
 * drawFrame for each frame. Most public calls change the volatile state under stateLock and post a
 * message that the thread turns into handler work. Stopping waits on the shared encoder fence
 * until the audio side has finished, then ends and drains the video stream.
 */
package com.zenbelor.camera.internals.codec.video

import android.annotation.TargetApi
import android.opengl.EGLContext
import android.opengl.EGLSurface
import android.opengl.GLES10
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import android.util.Log
import com.zenbelor.camera.internals.codec.muxer.Muxer
import com.zenbelor.camera.internals.codec.video.opengl.EglCore
import com.zenbelor.camera.internals.codec.video.opengl.EglSharedContext
import com.zenbelor.camera.internals.codec.video.opengl.FullFrameRect
import com.zenbelor.camera.internals.codec.video.opengl.GLRender
import com.zenbelor.camera.internals.render.ExternalTextureFilter
import com.zenbelor.camera.internals.render.GlFilter
import config.EncoderConfig
import filter.FilterHelper
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Encode a movie from frames rendered from an external texture image.
 */
@TargetApi(17)
class CameraEncoder @Throws(IOException::class) constructor(
    /**
     * Mux to output data to.
     */
    private val muxer: Muxer,
    config: EncoderConfig,
    private val encoderLock: ReentrantLock,
    private val encoderCondition: Condition,
    private val isAudioEncodedYet: AtomicBoolean,

    /** Orientation of the device. */
    private val displayRotation: Int,

) : Runnable {

    /**
     * Written by the encoder thread in run and read by caller threads to post messages. It is null
     * before the thread is ready and after its looper exits, and any work posted then is dropped.
     */
    @Volatile private var handler: EncoderHandler? = null
    /**
     * Set once prepareSurfaces has built the EGL surface and FullFrameRect, and cleared by
     * resetRenderState. While it is false, drawFrame and onFrameAvailable do nothing.
     */
    private var surfaceReady = false
    /**
     * Set by the encoder thread once its handler exists; startThread waits on threadCondition for
     * it.
     */
    private var threadReady = false

    // True while the encoder thread is running.
    private var threadRunning = false

    /**
     * The normal path is INITIALIZING to INITIALIZED in the constructor, RECORDING on
     * startRecording, STOPPING then UNINITIALIZED on stop, and RELEASING then UNINITIALIZED on
     * release. PAUSED is left through RESUMING.
     */
    enum class STATE {
        UNINITIALIZED,
        INITIALIZING,
        INITIALIZED,
        RECORDING,
        STOPPING,
        RELEASING,
        RESUMING,
        PAUSING,
        PAUSED,
    }

    /**
     * One-shot action applied to the FullFrameRect on the next recorded frame and then cleared. A
     * later call replaces one that has not run yet.
     */
    private var frameCallback: Function1<FullFrameRect?, Unit?>? = null
    private var hasDrawn = false

    /**
     * Shared EGL context handed in by the GLRender prepare callback; the encoder's EGL surface is
     * created against it.
     */
    private var renderTarget: EglSharedContext? = null
    /**
     * Wherever two of these locks are held together, stateLock is taken first, which keeps the
     * nesting order the same everywhere.
     */
    private val stateLock = ReentrantLock()
    private val stateCondition = stateLock.newCondition()
    /**
     * Held around each draw and around changes to outputRenderer and to the RECORDING state.
     */
    private val drawLock = ReentrantLock()
    private val threadLock = ReentrantLock()
    private val threadCondition = threadLock.newCondition()
    @Volatile
    private var state = STATE.UNINITIALIZED
    /**
     * Only used to give each started thread a distinct name.
     */
    private var threadCount = 0
    /**
     * When true, the next frame-available message that arrives while RECORDING stops recording.
     */
    private var stopAfterFrame = false // stop after this frame
    private var config: EncoderConfig? = null
    private var videoEncoder: VideoEncoderCore? = null
    private var fullFrameRect: FullFrameRect? = null
    private var currentRenderer: GlFilter? = null
    private var outputRenderer: GlFilter? = null

    /**
     * EGL wrapper bound to the encoder's input surface. It is made current before drawing, and
     * released and recreated whenever the surface is rebuilt.
     */
    private var eglHelper: EglCore<EGLSurface, EGLContext>? = null

    /**
     * Callbacks registered with a GLRender through addRenderListener: prepare builds the encoder
     * surface, draw records a frame, and release tears down render state.
     */
    private val renderListener: GLRender.Renderer = GLRender.create(
        prepare = { sharedContext, textureId, surfaceCallback ->
            prepareSurfaces(sharedContext, textureId, surfaceCallback)
        },

        draw = { _, textureId, transformMatrix, _, _, timestamp ->
            drawFrame(textureId, transformMatrix, timestamp)
        },

        release = { _, _ ->
            resetEncoder()
        },
    )

    /**
     * Runs after the locks above exist, since Kotlin initializes in textual order. Holding
     * stateLock here keeps the state from being read until INITIALIZED is set.
     */
    init {
        stateLock.lock()
        try {
            state = STATE.INITIALIZING
            initialize(config)
        } finally {
            stateLock.unlock()
        }
    }

    /**
     * While RECORDING, renders the camera texture into the encoder surface with the given
     * transform and stamps it with timestamp. While PAUSED, it only drains pending output. It
     * returns the incoming textureId unchanged in every case.
     */
    private fun drawFrame(textureId: Int, transformMatrix: FloatArray, timestamp: Long): Int {
        stateLock.withLock {
            drawLock.withLock {
                // Skip if we somehow get called before the surface is ready (after release is called for instance).
                if (!surfaceReady) return textureId
                when (state) {
                    STATE.RECORDING -> {
                        eglHelper?.makeCurrent()

                        // Drain any output first.
                        videoEncoder?.drain(false)

                        // Applies the pending rotation before drawing, then resets the filter's
                        // output size to the config dimensions.
                        frameCallback?.also {
                            it.invoke(fullFrameRect)
                            config?.also { config ->
                                fullFrameRect?.filter?.onOutputSizeChanged(
                                    config.width,
                                    config.height,
                                )
                            }
                            frameCallback = null
                        }

                        // setRenderer changed outputRenderer, so the FullFrameRect filter is
                        // swapped for a fresh external-texture wrapper around it. If
                        // outputRenderer was set to null, createRenderer installs a new default
                        // filter and makes it the output.
                        if (currentRenderer != outputRenderer) {
                            if (outputRenderer == null) createRenderer()
                            FilterHelper.setFilter(
                                fullFrameRect,
                                ExternalTextureFilter.create(outputRenderer, displayRotation),
                            )
                            currentRenderer = outputRenderer
                            config?.also { config ->
                                fullFrameRect?.filter?.onOutputSizeChanged(
                                    config.width,
                                    config.height,
                                )
                            }
                        }

                        // The viewport covers the full encoder frame, using the config width and
                        // height.
                        config?.also { GLES10.glViewport(0, 0, it.width, it.height) }

                        fullFrameRect?.draw(textureId, transformMatrix)

                        if (!hasDrawn) hasDrawn = true

                        // The presentation time must be set before swapBuffers so the submitted
                        // frame carries this timestamp.
                        eglHelper?.setPresentationTime(timestamp)
                        eglHelper?.swapBuffers()
                    }
                    // Nothing is drawn while paused, but pending encoder output is still drained.
                    STATE.PAUSED -> {
                        videoEncoder?.drain(false)
                    }
                    else -> {
                    }
                }
            }
        }
        return textureId
    }

    /**
     * Runs on the encoder thread, so Looper.myLooper is that thread's looper, and quitting it ends
     * Looper.loop in run. On a thread without a looper, it only releases resources.
     */
    private fun quitEncoderThread() {
        // Release the encoder core and the GL resources before quitting the looper.
        releaseEncoderCore()
        resetRenderState()

        val looper = Looper.myLooper() ?: return
        looper.quit()
    }

    /**
     * Releases and clears the codec; calling it again does nothing.
     */
    private fun releaseEncoderCore() {
        videoEncoder?.let {
            it.release()
            videoEncoder = null
        }
    }

    /**
     * Logs and returns if a thread is already running. Otherwise it starts one and blocks until
     * run has created the handler or state becomes RELEASING. Interrupts are ignored, so only one
     * of those conditions ends the wait.
     */
    private fun startThread() {
        threadLock.withLock {
            if (threadRunning) {
                Log.w(TAG, "Encoder thread running when start requested")
                return
            }
            threadRunning = true

            threadCondition.signalAll()

            val t = Thread(this, "CameraEncoder$threadCount")
            t.start()
            threadCount++
            // Wait until the encoder thread has its handler ready.
            while (!threadReady && state != STATE.RELEASING) {
                try {
                    threadCondition.await()
                } catch (iex: InterruptedException) {
                }
            }
        }
    }

    /**
     * Called from the constructor with stateLock held. It returns only after the encoder thread is
     * ready, then marks INITIALIZED and wakes waiters such as startRecording and release.
     */
    @Throws(IOException::class)
    private fun initialize(config: EncoderConfig) {
        this.config = config
        startEncoding(config)
        state = STATE.INITIALIZED
        stateCondition.signalAll()
    }

    /**
     * Creates the codec and EGL surface on the first call after a reset, then the FullFrameRect.
     * If surfaceCallback is given, it is run with the EGL helper, and a non-null result is
     * returned instead of textureId.
     */
    private fun prepareSurfaces(
        sharedContext: EglSharedContext,
        textureId: Int,
        surfaceCallback: ((EglCore<*, *>) -> Int?)?,
    ): Int {
        return stateLock.withLock {
            threadLock.withLock {
                renderTarget = sharedContext

                if (!surfaceReady) createEncoderSurface()
                if (currentRenderer == null) createRenderer()

                // For example, a callback returning 7 yields 7. A missing callback, a missing EGL
                // helper or a null result yields textureId.
                val finalHandle = surfaceCallback?.let { eglHelper?.let(it) } ?: textureId

                // The FullFrameRect needs the new EGL context current, so it is built only on the
                // same pass that built the surface.
                if (!surfaceReady) {
                    eglHelper?.makeCurrent()
                    fullFrameRect = FullFrameRect(currentRenderer)
                    config?.also { config ->
                        fullFrameRect?.filter?.onOutputSizeChanged(config.width, config.height)
                    }
                }

                surfaceReady = true

                return@withLock finalHandle
            }
        }
    }

    /**
     * Replaces any previous codec with a new VideoEncoderCore built from config, then rebuilds the
     * EGL surface on the codec's input surface. If the codec constructor throws IOException, the
     * error is only printed.
     */
    private fun createEncoderSurface() {
        if (renderTarget != null) {
            videoEncoder?.release()

            config?.run {
                try {
                    videoEncoder = VideoEncoderCore(width, height, bitrate, muxer)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            releaseEglSurface()

            eglHelper = EglCore(renderTarget, videoEncoder?.inputSurface)
        }
    }

    /**
     * Drops the draw surface and FullFrameRect but leaves the thread running. The next prepare
     * then replaces the codec and rebuilds the surface.
     */
    private fun resetEncoder() {
        resetRenderState()
    }

    /**
     * Runs on the encoder thread for each MSG_FRAME_AVAILABLE. Its only effect is stopping once
     * stopAfterFrame is set during recording.
     */
    private fun onFrameAvailable() {
        stateLock.withLock {
            drawLock.withLock {
                if (!surfaceReady) {
                    Log.v(TAG, "Ignoring available frame, not ready")
                    return
                }
                if (state == STATE.RECORDING && stopAfterFrame) {
                    stopRecording()
                }
            }
        }
    }

    /**
     * Acts only when state is PAUSING; it then pauses the codec and moves to PAUSED.
     */
    private fun handlePauseRecording() {
        stateLock.withLock {
            if (state != STATE.PAUSING) {
                Log.e(TAG, "Expected stopping state in handlePauseRecording")
                return
            }
            Log.d(TAG, "pausing recording.")
            videoEncoder?.pause()
            state = STATE.PAUSED
            stateCondition.signalAll()
        }
    }

    /**
     * Logs but still proceeds when state is not RELEASING, quitting the looper and ending in
     * UNINITIALIZED.
     */
    private fun handleRelease() {
        stateLock.withLock {
            if (state != STATE.RELEASING) {
                Log.e(TAG, java.lang.String.format("Trying to release... Invalid state is %s", state.name))
            }
            Log.d(TAG, "handleRelease")
            quitEncoderThread()
            state = STATE.UNINITIALIZED
            stateCondition.signalAll()
        }
    }

    /**
     * Requires RESUMING, resumes the codec and returns to RECORDING.
     */
    private fun handleResumeRecording() {
        stateLock.withLock {
            if (state != STATE.RESUMING) {
                Log.e(TAG, "Expected stopping state in handleResumeRecording")
                return
            }
            Log.d(TAG, "resuming recording.")
            videoEncoder?.resume()
            state = STATE.RECORDING
            stateCondition.signalAll()
        }
    }

    /**
     * Runs on the encoder thread after stopRecording. stateLock is released before the audio wait
     * so other threads can still read and change state. drawFrame does no draining while state is
     * STOPPING.
     */
    private fun handleStopRecording() {
        stateLock.withLock {
            if (state != STATE.STOPPING) {
                Log.e(TAG, "Expected stopping state in handleStopRecording")
                return
            }
            Log.d(TAG, "Stopping recording. Draining encoder")
        }

        // Wait for the audio encoder to finish before draining the video encoder.
        encoderLock.withLock {
            try {
                // The loop guards against spurious wakeups. An interrupt ends the wait early, and
                // draining continues.
                while (!isAudioEncodedYet.get()) {
                    encoderCondition.await()
                }
            } catch (ex: InterruptedException) {
                Log.e(TAG, "Error waiting on encoder fence. Will continue anyway.")
                ex.printStackTrace()
            }

            // End of stream is signaled, then a final drain(true) flushes the remaining output
            // before the codec is released.
            videoEncoder?.let {
                it.signalEndOfStream()
                it.drain(true)
                releaseEncoderCore()
            }
            // Wakes any other waiter on the shared encoder fence.
            encoderCondition.signalAll()
        }

        stateLock.withLock {
            // Returns to UNINITIALIZED with the thread still running, so release can then quit it.
            state = STATE.UNINITIALIZED
            stateCondition.signalAll()
        }
    }

    /**
     * Resets per-session flags so the next prepare rebuilds the surface, then starts the thread.
     */
    @Throws(IOException::class)
    private fun startEncoding(config: EncoderConfig?) {
        hasDrawn = false
        surfaceReady = false
        this.config = config
        startThread()
    }

    /**
     * Creates a new configuration for the renderer.
     */
    private fun createRenderer() {
        // Always builds a new filter for currentRenderer. outputRenderer takes it only if none was
        // set, so a renderer given through setRenderer is kept.
        currentRenderer = ExternalTextureFilter(displayRotation)
        if (outputRenderer == null) outputRenderer = currentRenderer
    }

    /**
     * Resets the render state allowing for rendering to continue at a later time. Releases
     * any tied surfaces.
     */
    private fun resetRenderState() {
        // Cleared so later draws skip until prepareSurfaces runs again.
        surfaceReady = false
        fullFrameRect?.let {
            it.release()
            fullFrameRect = null
        }
        releaseEglSurface()
    }

    private fun releaseEglSurface() {
        eglHelper?.let {
            it.release()
            eglHelper = null
        }
    }

    /**
     * Only valid from PAUSED. The codec is resumed later on the encoder thread, so state is not
     * yet RECORDING when this returns true.
     */
    @Throws(IllegalArgumentException::class)
    fun resumeRecording(): Boolean {
        stateLock.withLock {
            if (state != STATE.PAUSED) {
                Log.e(TAG, java.lang.String.format("Invalid state is %s in resumeRecording", state.name))
                return false
            }
            state = STATE.RESUMING
            stateCondition.signalAll()
            handler?.let {
                it.sendMessage(it.obtainMessage(MSG_RESUME_RECORDING))
            }
        }
        Log.i(TAG, "resumeRecording")
        return true
    }

    /**
     * Signal that the device has shifted between landscape and portrait. The rotation is applied
     * to the frame rect when the next frame is recorded.
     *
     * @param orientation The current rotation the screen is in.
     */
    fun signalVerticalVideo(orientation: FullFrameRect.SCREEN_ROTATION) {
        // Only stores the action; drawFrame applies it on the next frame while RECORDING.
        frameCallback = { view ->
                view?.setRotation(orientation, false)
        }
    }

    /**
     * Callable from INITIALIZED, or from INITIALIZING after waiting for it to end; any other state
     * returns false. No message is posted: the next drawFrame sees RECORDING and begins encoding.
     */
    @Throws(IllegalArgumentException::class)
    fun startRecording(): Boolean {
        stateLock.withLock {
            if (state == STATE.INITIALIZING) {
                // In case the caller hits this due to timing
                Log.w(TAG, "startRecording called while initializing, waiting for initialized state")
                // Interrupts are swallowed and the wait resumes.
                while (state == STATE.INITIALIZING) {
                    try {
                        stateCondition.await()
                    } catch (e: InterruptedException) {
                    }
                }
            } else if (state != STATE.INITIALIZED) {
                Log.e(TAG, java.lang.String.format("Invalid state is %s in startRecording", state.name))
                return false
            }

            drawLock.withLock {
                state = STATE.RECORDING
            }
            return true
        }
    }

    /**
     * Allowed from RECORDING or PAUSED. drawFrame stops drawing at once because state is STOPPING,
     * while the drain and codec release happen on the encoder thread.
     */
    @Throws(IllegalArgumentException::class)
    fun stopRecording(): Boolean {
        stateLock.withLock {
            if (state != STATE.RECORDING && state != STATE.PAUSED) {
                Log.e(TAG, java.lang.String.format("Invalid state is %s in stopRecording", state.name))
                return false
            }
            state = STATE.STOPPING
            stateCondition.signalAll()
            handler?.let { it.sendMessage(it.obtainMessage(MSG_STOP_RECORDING)) }
        }
        Log.i(TAG, "stopRecording")
        return true
    }

    fun addRenderListener(glRender: GLRender) {
        glRender.addRenderer(renderListener)
    }

    /**
     * Takes effect on the next recorded frame, when drawFrame sees it differs from
     * currentRenderer. Null makes drawFrame create a default filter.
     */
    fun setRenderer(renderer: GlFilter?) {
        drawLock.withLock {
            outputRenderer = renderer
        }
    }

    fun getConfig(): EncoderConfig? {
        return config
    }

    /**
     * Publishes the handler under threadLock so startThread can stop waiting, then processes
     * messages until quitEncoderThread quits the looper. Afterwards it clears the thread flags so
     * startThread can start a new thread.
     */
    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY)
        Looper.prepare()
        threadLock.withLock {
            handler = EncoderHandler(this)
            threadReady = true
            threadCondition.signalAll()
        }
        Looper.loop()
        Log.d(TAG, "Encoder thread exiting")
        threadLock.withLock {
            threadReady = false
            handler = null
            threadRunning = false
            threadCondition.signalAll()
        }
    }

    /**
     * Tells the video recorder that a new frame is available.  (Call from non-encoder thread.)
     *
     * This function sends a message and returns immediately.
     */
    fun signalFrameAvailable() {
        // Posted under stateLock, and dropped when no handler exists.
        stateLock.withLock {
            handler?.let { it.sendMessage(it.obtainMessage(MSG_FRAME_AVAILABLE)) }
        }
    }

    fun removeRenderListener(glRender: GLRender) {
        glRender.removeRenderer(renderListener)
    }

    /**
     * Waits out STOPPING or INITIALIZING, accepts UNINITIALIZED and INITIALIZED, and rejects any
     * other state with false, so recording must be stopped first. Trace: after stopRecording,
     * handleStopRecording sets UNINITIALIZED, release sets RELEASING and posts the message, and
     * handleRelease quits the thread.
     */
    fun release(): Boolean {
        stateLock.withLock {
            if (state == STATE.STOPPING) {
                Log.w(TAG, "Release called while stopping. Trying to sync")
                while (state != STATE.UNINITIALIZED && state != STATE.RELEASING) {
                    Log.w(
                        TAG,
                        "Release called while stopping. Waiting for uninit'd state. Current state: $state",
                    )
                    try {
                        stateCondition.await()
                    } catch (e: InterruptedException) {
                    }
                }
                Log.i(TAG, "Stopped. Proceeding to release")
            } else if (state == STATE.INITIALIZING) {
                // Interrupts are ignored; the loop only exits once INITIALIZED is seen.
                while (state != STATE.INITIALIZED) {
                    Log.w(
                        TAG,
                        "Release called while initializing. Waiting for init'd state. Current state: $state",
                    )
                    try {
                        stateCondition.await()
                    } catch (e: InterruptedException) {
                    }
                }
            } else if (state != STATE.UNINITIALIZED) {
                if (state != STATE.INITIALIZED) {
                    Log.e(TAG, "release called in invalid state $state")
                    return false
                }
            }
            Log.d(TAG, "Releasing encoder.")
            state = STATE.RELEASING
            handler?.let { it.sendMessage(it.obtainMessage(MSG_RELEASE_RECORDING)) }
            return true
        }
    }

    // Takes input intended for the encoder thread and processes the call to be run on the thread.
    private class EncoderHandler(encoder: CameraEncoder) : Handler(Looper.myLooper()!!) {
        /**
         * A weak reference, so queued messages do not keep the encoder reachable. Messages
         * arriving after it is collected are logged and dropped.
         */
        private val encoderRef = WeakReference<CameraEncoder>(encoder)

        override fun handleMessage(inputMessage: Message) {
            val what = inputMessage.what
            val che = encoderRef.get()
            if (che == null) {
                Log.e(TAG, "EncoderHandler.handleMessage: encoder is null")
                return
            }
            when (what) {
                MSG_FRAME_AVAILABLE -> che.onFrameAvailable()
                MSG_STOP_RECORDING -> che.handleStopRecording()
                MSG_PAUSE_RECORDING -> che.handlePauseRecording()
                MSG_RESUME_RECORDING -> che.handleResumeRecording()
                MSG_RELEASE_RECORDING -> che.handleRelease()
                else -> throw RuntimeException("Unexpected msg what=$what")
            }
        }
    }

    /**
     * Message codes only need to be distinct; handleMessage matches them and throws on any other
     * value.
     */
    companion object {
        private const val TAG = "CameraEncoder"
        private const val MSG_STOP_RECORDING = 7
        private const val MSG_PAUSE_RECORDING = 8
        private const val MSG_RESUME_RECORDING = 9
        private const val MSG_RELEASE_RECORDING = 5
        private const val MSG_FRAME_AVAILABLE = 2
    }
}
