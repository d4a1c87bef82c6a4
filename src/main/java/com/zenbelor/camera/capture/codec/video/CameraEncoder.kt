/*
 * Records camera frames into a video encoder. The GL render thread calls onRenderFrame and
 * drawFrame through glRenderListener: these build the encoder, its EGL window surface and a
 * FullFrameRect, then draw each texture onto that surface while the state is RECORDING. Public
 * calls such as startRecording, stopRecording, resumeRecording and release change the state under
 * stateLock and post messages to a dedicated looper thread, where EncoderHandler runs the matching
 * handle method. The constructor starts that thread and blocks until its handler exists. Stopping
 * waits on the shared encoderLock until isAudioEncodedYet is set, then drains and releases the
 * encoder.
 */
package com.zenbelor.camera.capture.codec.video

import android.annotation.TargetApi
import android.opengl.EGLContext
import android.opengl.EGLSurface
import android.opengl.GLES10
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import android.util.Log
import com.zenbelor.camera.capture.codec.muxer.Muxer
import com.zenbelor.camera.core.capture.opengl.EglCore
import com.zenbelor.camera.core.capture.opengl.FullFrameRect
import com.zenbelor.camera.core.capture.opengl.GLRender
import com.zenbelor.camera.core.capture.opengl.WindowSurface
import com.zenbelor.camera.core.render.OpenGlRendererGroup
import com.zenbelor.camera.core.render.PreviewRenderer
import com.zenbelor.camera.core.render.RendererUtils
import logging.Logger
import renderers.CameraRenderer
import settings.EncoderConfig
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Feeds camera frames from the GL render thread into a video encoder through an EGL window
 * surface, and runs the encoder's state changes on its own encoder thread.
 * <p>
 * State changes are guarded by [stateLock].
 */
@TargetApi(17)
class CameraEncoder @Throws(IOException::class) constructor(
    private val muxer: Muxer,
    private val config: EncoderConfig,
    private val encoderLock: ReentrantLock,
    private val encoderCondition: Condition,
    private val isAudioEncodedYet: AtomicBoolean,
    private val correctedRotation: Int,
    private val fatalError: (Throwable) -> Unit
) : Runnable {

    // objects that maintain recording state; confined to encoder thread
    private var eglCore: EglCore? = null
    /**
     * Wraps the encoder's input surface. It is created in createEncoder and released through
     * releaseEglSurface, including whenever the encoder is rebuilt.
     */
    private var eglSurface: WindowSurface<EGLSurface, EGLContext>? = null
    /**
     * Rebuilt by createEncoder whenever encoderReady is false. It is drained and cleared in
     * handleStopRecording, and cleared in shutdownLooper.
     */
    private var encoder: VideoEncoder? = null
    /**
     * Draws the camera texture with the applied renderer's program. It is recreated in
     * onRenderFrame whenever encoderReady was false, and released together with the surface in
     * releaseFullFrameRect.
     */
    private var fullFrameRect: FullFrameRect? = null

    // encoder configuration staging variable
    private var renderer: PreviewRenderer? = null

    // encoder configuration application variable; confined to render thread
    private var appliedRenderer: PreviewRenderer? = null

    /**
     * Passed to each CameraRenderer built by createRenderer and to CameraRenderer.wrap in
     * drawFrame. setMirrored also pushes it into the current program.
     */
    private var mirrored = false

    // guards state; acquire before frameLock when both are needed
    private val stateLock = ReentrantLock()
    /**
     * Signalled on each state change, so release and startRecording can wait out STOPPING or
     * INITIALIZING.
     */
    private val stateCondition = stateLock.newCondition()

    // guarded by stateLock
    @Volatile private var state = STATE.UNINITIALIZED

    // guards frame drawing and the staged renderer
    private val frameLock = ReentrantLock()
    /**
     * False until onRenderFrame has built the encoder, surface and FullFrameRect. While it is
     * false, drawFrame and handleFrameAvailable do nothing, and the next onRenderFrame rebuilds
     * all three.
     */
    private var encoderReady = false

    /**
     * Guards the handoff of threadStarted, threadReady and handler between startThread and run.
     */
    private val threadLock = ReentrantLock()
    /**
     * Signalled by run once the handler exists and again when the thread exits.
     */
    private val threadCondition = threadLock.newCondition()
    /**
     * Volatile so dispatchToEncoder on any thread sees the handler that run publishes. It is null
     * before the thread is ready and after its looper quits, and messages sent then are dropped.
     */
    @Volatile private var handler: EncoderHandler? = null
    /**
     * Set by run after the handler is created; startThread waits in a loop until it is true.
     */
    private var threadReady = false // guarded by threadLock

    /**
     * Indicates that the encoder thread has been started.
     */
    private var threadStarted = false

    // set once the first frame has been drawn to the encoder surface
    private var firstFrameWritten = false

    /**
     * when set, a pending frame triggers [stopRecording]; must only be accessed with frameLock held
     */
    private var stopPending = false

    // used to name the encoder threads
    private var threadIndex = 0

    // a listener for the situation where we get a vertical video
    private var verticalVideoListener: ((source: FullFrameRect?) -> Unit)? = null

    /**
     * States of the encoder.
     */
    enum class STATE {
        /**
         * Reached after a stop finishes or after release. release accepts this state;
         * startRecording rejects it.
         */
        UNINITIALIZED,
        /**
         * Held while the constructor runs initialize; release and startRecording wait for it to
         * end.
         */
        INITIALIZING,
        /**
         * The state from which startRecording moves to RECORDING without waiting.
         */
        INITIALIZED,
        /**
         * drawFrame draws frames into the encoder only in this state.
         */
        RECORDING,
        /**
         * Set by stopRecording and kept until handleStopRecording finishes on the encoder thread.
         */
        STOPPING,
        /**
         * Set by release before MSG_RELEASE is posted; handleRelease returns the state to
         * UNINITIALIZED.
         */
        RELEASING,
        /**
         * Set by resumeRecording; handleResumeRecording moves it to RECORDING.
         */
        RESUMING,
        /**
         * handlePauseRecording acts only in this state, then sets PAUSED.
         */
        PAUSING,
        /**
         * drawFrame keeps calling frameAvailableSoon but draws nothing. stopRecording and
         * resumeRecording both accept this state.
         */
        PAUSED;
    }

    /**
     * Holds stateLock through initialize, so the change to INITIALIZED and its signal happen
     * together. startThread, called inside it, blocks until the encoder thread's handler exists.
     */
    init {
        stateLock.withLock {
            state = STATE.INITIALIZING
            initialize()
        }
    }

    /**
     * Notifies the encoder thread that a new frame is available to encode.  May be called
     * from arbitrary thread context, so we need to be careful about how we access state.
     */
    fun notifyFrameAvailable() {
        // The lock orders the post against state changes; the actual work happens later in
        // handleFrameAvailable on the encoder thread.
        stateLock.withLock {
            dispatchToEncoder(MSG_FRAME_AVAILABLE)
        }
    }

    /**
     * Tells the EncoderHandler to release the encoder and quit its thread
     * @return returns false when the release can't complete due to an invalid state
     */
    fun release(): Boolean {
        // Waits out STOPPING and INITIALIZING and accepts UNINITIALIZED or INITIALIZED. For
        // RECORDING, PAUSED or any other state it returns false without changing anything.
        stateLock.withLock {
            when (state) {
                STATE.STOPPING -> {
                    Log.w(TAG, "Release called while stopping. Trying to sync")
                    // await releases stateLock, which lets handleStopRecording set UNINITIALIZED
                    // and signal. The loop rechecks because an interrupt or an unrelated signal
                    // can wake it early.
                    while (state != STATE.UNINITIALIZED && state != STATE.RELEASING) {
                        Log.w(TAG, "Release called while stopping. Waiting for uninit'd state. " +
                            "Current state: $state")
                        try {
                            stateCondition.await()
                        } catch (e: InterruptedException) {
                            // ignore, check in loop
                        }
                    }
                    Log.i(TAG, "Stopped. Proceeding to release")
                }
                STATE.INITIALIZING -> {
                    // Give initialization time to complete
                    while (state != STATE.INITIALIZED) {
                        Log.w(TAG, "Release called while initializing. Waiting for init'd state. " +
                            "Current state: $state")
                        try {
                            stateCondition.await()
                        } catch (e: InterruptedException) {
                            // ignore, check in loop
                        }
                    }
                }
                STATE.UNINITIALIZED, STATE.INITIALIZED -> {
                    // expected
                }
                else -> {
                    Logger.e(TAG, IllegalStateException("release called in invalid state $state"))
                    return false
                }
            }

            Log.d(TAG, "Releasing encoder.")

            // RELEASING is set before posting, so handleRelease finds the state it checks for.
            state = STATE.RELEASING
            // If the encoder thread has already exited, handler is null and the message is
            // dropped, leaving the state at RELEASING.
            dispatchToEncoder(MSG_RELEASE)
        }
        return true
    }

    /**
     * Draws the given texture onto the encoder surface while recording. Called from the GL
     * render thread.
     */
    private fun drawFrame(textureOES: Int, transformMatrix: FloatArray, timeStampNs: Long): Int =
            stateLock.withLock {
                // Locks are taken stateLock first, then frameLock, as the field comment requires.
                // setRenderer takes frameLock, so the staged renderer cannot change during a
                // frame.
                frameLock.withLock {
                    if (encoderReady) {
                        if (state == STATE.RECORDING) {
                            // The encoder surface must be current before the GL calls below draw
                            // into it.
                            eglSurface?.makeCurrent()
                            // Passed false here; handleStopRecording passes true only after
                            // draining.
                            encoder?.frameAvailableSoon(false)
                            // One-shot: signalVerticalVideo installs this listener, the first
                            // recorded frame applies the scale mode and resets the viewport, and
                            // the listener is then cleared.
                            verticalVideoListener?.let { listener ->
                                listener(fullFrameRect)
                                fullFrameRect?.let {
                                    it.program()?.setViewPort(config.width, config.height)
                                }
                                verticalVideoListener = null
                            }

                            // Reference comparison. Example: after setRenderer(x), renderer is x
                            // while appliedRenderer is still the old default, so x is wrapped with
                            // rotation and mirroring, applied, and recorded as applied.
                            if (appliedRenderer !== renderer) {
                                // setRenderer(null) clears the staged renderer. createRenderer
                                // then builds a default CameraRenderer and stages it, so a
                                // non-null renderer is wrapped.
                                if (renderer == null) {
                                    createRenderer()
                                }
                                RendererUtils.apply(
                                    fullFrameRect,
                                    CameraRenderer.wrap(renderer, correctedRotation, mirrored)
                                )
                                appliedRenderer = renderer
                                fullFrameRect?.let {
                                    it.program()?.setViewPort(config.width, config.height)
                                }
                            }
                            // draw the camera texture onto the encoder surface
                            GLES10.glViewport(0, 0, config.width, config.height)
                            if (fullFrameRect != null) {
                                fullFrameRect?.center(
                                        textureId = textureOES, texMatrix = transformMatrix
                                )
                            }

                            if (!firstFrameWritten) {
                                firstFrameWritten = true
                            }

                            // The render callback's nanosecond timestamp becomes the frame's EGL
                            // presentation time. swapBuffers then submits the frame to the
                            // encoder's input surface.
                            eglSurface?.setPresentationTime(timeStampNs)
                            eglSurface?.swapBuffers()
                        } else if (state == STATE.PAUSED) {
                            // keep the encoder draining while paused
                            encoder?.frameAvailableSoon(false)
                        }
                    }
                }
                // Returns the input texture unchanged, in every state.
                return textureOES
            }

    /**
     * Releases the [FullFrameRect] and the encoder EGL surface.
     */
    private fun releaseFullFrameRect() {
        // Clearing encoderReady first makes the next onRenderFrame rebuild the encoder, surface
        // and FullFrameRect.
        encoderReady = false
        fullFrameRect?.let {
            it.release()
            fullFrameRect = null
        }
        releaseEglSurface()
    }

    /**
     * Releases everything that would prevent the next capture session from hooking up properly.
     */
    private fun shutdownLooper() {
        // Called from handleRelease on the encoder thread. Quitting its looper lets run return and
        // reset the thread flags, so startThread can start a new thread later.
        releaseEncoder()
        releaseFullFrameRect()

        Looper.myLooper()?.let(Looper::quit)
    }

    /**
     * Starts the encoder thread and waits for encoder ready
     */
    private fun startThread() {
        // threadStarted stops a second call from starting another thread while one is running; run
        // resets it when its looper exits.
        threadLock.withLock {
            if (threadStarted) {
                Log.w(TAG, "Encoder thread running when start requested")
                return
            }

            threadStarted = true
            threadCondition.signalAll()

            // threadIndex gives each new thread its own name, for example CameraEncoder0 and then
            // CameraEncoder1.
            Thread(this, "$TAG${java.lang.Integer.toString(threadIndex)}").start()
            threadIndex++

            // wait until the encoder thread's looper is ready
            while (!threadReady && state != STATE.RELEASING) try {
                threadCondition.await()
            } catch (ie: InterruptedException) {
                // Continue
            }
        }
    }

    /**
     * Starts the encoder thread and marks the encoder initialized.
     * <p>
     * [stateLock] must be held.
     */
    @Throws(IOException::class)
    private fun initialize() {
        // setup starts the thread before INITIALIZED is published, so any caller woken by the
        // signal can post messages.
        setup()
        state = STATE.INITIALIZED
        stateCondition.signalAll()
    }

    /**
     * Called from the GL render thread; sets up the encoder, its EGL window surface and the
     * [FullFrameRect] on first use.
     */
    private fun onRenderFrame(
        eglCore: EglCore,
        textureId: Int,
        drawCallback: ((WindowSurface<*, *>) -> Int)?
    ): Int {
        // Takes stateLock, then threadLock. The eglCore from each call is stored for createEncoder
        // to use.
        var result = textureId
        stateLock.withLock {
            threadLock.withLock {
                this.eglCore = eglCore

                // When releaseFullFrameRect has cleared encoderReady, a fresh encoder and surface
                // replace the old ones.
                if (!encoderReady) {
                    createEncoder()
                }

                // The first call builds the default CameraRenderer, so the FullFrameRect below has
                // a program.
                if (appliedRenderer == null) {
                    createRenderer()
                }

                // The callback receives the encoder's window surface, and its return value
                // replaces the result. With no surface, textureId is returned.
                drawCallback?.let { callback ->
                    eglSurface?.let { result = callback(it) }
                }

                if (!encoderReady) {
                    // (re)create the FullFrameRect with the applied renderer
                    eglSurface?.makeCurrent()
                    // The surface is made current first, so the FullFrameRect's GL objects are
                    // created against the encoder surface's context.
                    fullFrameRect = FullFrameRect(appliedRenderer)?.apply {
                        program()?.setViewPort(config.width, config.height)
                    }
                }

                // From here on, drawFrame draws and handleFrameAvailable stops ignoring frames.
                encoderReady = true
            }
        }
        return result
    }

    /**
     * Creates the video encoder and an EGL window surface on its input surface.
     */
    private fun createEncoder() {
        // Nothing is built until onRenderFrame has stored an EglCore.
        val eglCore = eglCore ?: return
        // Any previous encoder is released before the new one is created.
        encoder?.release()
        try {
            encoder = VideoEncoder(config.width, config.height, config.bitRate, muxer)
        } catch (e: Throwable) {
            // Construction failures are reported through fatalError rather than thrown to the
            // caller.
            fatalError(e)
            return
        }

        // The old window surface wraps the previous encoder's input, so it is released before a
        // new one is made.
        releaseEglSurface()

        if (encoder?.surface == null) {
            fatalError(IllegalStateException(
                "Unable to create encoder surface = ${encoder?.surface?.toString()}"))
            return
        }

        // The null check above lets requireNotNull pass here.
        eglSurface = WindowSurface(eglCore, requireNotNull(encoder).surface)
    }

    /**
     * Creates the default camera renderer and stages it if no renderer was set.
     */
    private fun createRenderer() {
        // appliedRenderer is always set to the new default, but renderer is replaced only when
        // nothing is staged. A staged renderer therefore still differs and is applied by drawFrame
        // on the next frame.
        val cameraRenderer = CameraRenderer(correctedRotation, mirrored)
        appliedRenderer = cameraRenderer
        if (renderer == null) {
            renderer = cameraRenderer
        }
    }

    private fun releaseEglSurface() {
        eglSurface?.let {
            it.release()
            eglSurface = null
        }
    }

    private fun releaseEncoder() {
        encoder?.let {
            it.release()
            encoder = null
        }
    }

    /**
     * Checks to see if the encoder is in a state to handle a frame. If a stop is pending while
     * recording, stops the recording.
     */
    private fun handleFrameAvailable() {
        // Uses the same lock order as drawFrame. Frames that arrive before onRenderFrame completes
        // are logged and dropped.
        stateLock.withLock {
            frameLock.withLock {
                if (!encoderReady) {
                    Log.v(TAG, "Ignoring available frame, not ready")
                    return
                }

                // stopRecording takes stateLock again (it is reentrant), moves to STOPPING and
                // posts MSG_STOP_RECORDING behind this message.
                if (state == STATE.RECORDING && stopPending) {
                    stopRecording()
                }
            }
        }
    }

    /**
     * Waits for the audio encoder, drains and releases the video encoder, then returns to
     * [STATE.UNINITIALIZED].
     */
    private fun handleStopRecording() {
        // Only the state check runs under stateLock. The long wait below runs without it, so other
        // callers are not blocked while the encoder drains.
        stateLock.withLock {
            if (state != STATE.STOPPING) {
                Logger.e(TAG, IllegalStateException("Expected stopping state in handleStopRecording"))
                return
            }

            Log.d(TAG, "Stopping recording. Draining encoder")
        }

        encoderLock.withLock {
            try {
                // Blocks until the audio side sets isAudioEncodedYet and signals encoderCondition,
                // so video is drained only after audio finishes. On interrupt it logs the error
                // and drains anyway.
                while (!isAudioEncodedYet.get()) encoderCondition.await()
            } catch (e: InterruptedException) {
                Logger.e(TAG, IllegalStateException("Error waiting on encoder fence. Will " +
                    "continue anyway."))
            }

            // drain the encoder. this is the actual "stopping part"
            encoder?.let {
                // drainEncoder, then frameAvailableSoon(true), finishes output before
                // releaseEncoder frees the encoder.
                it.drainEncoder()
                encoder?.frameAvailableSoon(true)
                releaseEncoder()
            }
            // Wakes any thread waiting on the shared condition once the video encoder is released.
            encoderCondition.signalAll()
        }

        // At this point we've stopped recording
        stateLock.withLock {
            // Also wakes release if it is waiting in its STOPPING loop.
            state = STATE.UNINITIALIZED
            stateCondition.signalAll()
        }
    }

    /**
     * Tears down the encoder and quits the encoder looper
     */
    private fun handleRelease() {
        // A wrong state is only logged; teardown still runs and the state still ends at
        // UNINITIALIZED.
        stateLock.withLock {
            if (state != STATE.RELEASING) {
                Logger.log(TAG, String.format(
                    Locale.US, "Trying to release... Invalid state is %s", state.name))
            }

            Log.d(TAG, "handleRelease")
            // Quits this thread's looper, so no later message is handled until startThread makes a
            // new thread.
            shutdownLooper()

            state = STATE.UNINITIALIZED
            stateCondition.signalAll()
        }
    }

    /**
     * Resets the frame flags and starts the encoder thread.
     */
    @Throws(IOException::class)
    private fun setup() {
        // Clearing both flags makes the first onRenderFrame build the encoder and FullFrameRect.
        firstFrameWritten = false
        encoderReady = false

        startThread()
    }

    /**
     * Sets the renderer to apply on the next recorded frame.
     */
    fun setRenderer(renderer: PreviewRenderer?) {
        // Only stages the renderer; drawFrame applies it on the next recorded frame, under the
        // same lock.
        frameLock.withLock {
            this.renderer = renderer
        }
    }

    /**
     * Tells the video recorder to start recording. (Call from non-encoder thread.)
     * <p>
     * Waits for initialization to finish if needed. Returns false when called in an invalid state.
     */
    @Throws(IllegalArgumentException::class)
    fun startRecording(): Boolean {
        // From INITIALIZING it waits until the state changes, then sets RECORDING. From
        // INITIALIZED it sets RECORDING at once. Any other state returns false.
        stateLock.withLock {
            if (state == STATE.INITIALIZING) {
                Log.w(TAG, "startRecording called while initializing, waiting for initialized state")
                while (state == STATE.INITIALIZING) try {
                    stateCondition.await()
                } catch (ie: InterruptedException) {
                    // ignore
                }
            } else if (state != STATE.INITIALIZED) {
                Logger.log(TAG, String.format(
                    Locale.US, "Invalid state is %s in startRecording", state.name))
                return false
            }

            frameLock.withLock {
                // The change to RECORDING is made with frameLock also held, following the stated
                // lock order.
                state = STATE.RECORDING
            }
        }
        return true
    }


    /**
     * Request stop encoding & muxing.
     */
    @Throws(IllegalArgumentException::class)
    fun stopRecording(): Boolean {
        // Accepts RECORDING or PAUSED. The draining happens later in handleStopRecording on the
        // encoder thread, so this returns before the encoder is released.
        stateLock.withLock {
            if (state != STATE.RECORDING && state != STATE.PAUSED) {
                Logger.log(TAG, String.format(
                    Locale.US, "Invalid state is %s in stopRecording", state.name))
                return false
            }

            // STOPPING makes drawFrame stop drawing from the next frame.
            state = STATE.STOPPING
            stateCondition.signalAll()

            // This will bring the stop request on to the encoder thread
            dispatchToEncoder(MSG_STOP_RECORDING)
        }

        Log.i(TAG, "stopRecording")
        return true
    }

    /**
     * Runs on the encoder thread for MSG_PAUSE_RECORDING. It acts only in PAUSING: it pauses the
     * encoder and publishes PAUSED.
     */
    private fun handlePauseRecording() {
        stateLock.withLock {
            if (state != STATE.PAUSING) {
                Logger.e(TAG, IllegalStateException("Expected stopping state in handlePauseRecording"))
                return
            }

            Log.d(TAG, "pausing recording.")
            encoder?.pause()

            state = STATE.PAUSED
            stateCondition.signalAll()
        }
    }

    /**
     * Runs on the encoder thread for MSG_RESUME_RECORDING. It acts only in RESUMING: it resumes
     * the encoder and returns to RECORDING.
     */
    private fun handleResumeRecording() {
        stateLock.withLock {
            if (state != STATE.RESUMING) {
                Logger.e(TAG, IllegalStateException("Expected stopping state in handleResumeRecording"))
                return
            }

            Log.d(TAG, "resuming recording.")
            encoder?.resume()
            state = STATE.RECORDING
            stateCondition.signalAll()
        }
    }

    /**
     * Resumes a paused recording on the encoder thread.
     * <p>
     * Returns false when the encoder is not paused.
     */
    @Throws(IllegalArgumentException::class)
    fun resumeRecording(): Boolean {
        stateLock.withLock {
            if (state != STATE.PAUSED) {
                Logger.log(TAG, String.format(
                    Locale.US, "Invalid state is %s in resumeRecording", state.name))
                return false
            }
            // While the state is RESUMING, a second resume, a stop or a release returns false
            // until the encoder thread has resumed the encoder.
            this.state = STATE.RESUMING
            this.stateCondition.signalAll()
            dispatchToEncoder(MSG_RESUME_RECORDING)
        }
        Log.i(TAG, "resumeRecording")
        return true
    }

    /**
     * Entry point for the encoder thread; runs a looper that handles the [EncoderHandler]
     * messages.
     */
    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY)

        // need to prepare the looper here, as we communicate via the thread, and also to
        // keep a handle to it so that we can call `looper.quit`
        Looper.prepare()
        threadLock.withLock {
            // The handler is bound to this thread's looper, so each handle method runs on this
            // thread. The signal wakes startThread.
            Looper.myLooper()?.let { EncoderHandler(this, it) }?.also { handler = it }
            threadReady = true
            threadCondition.signalAll()
        }

        // returns once the looper is quit in shutdownLooper
        Looper.loop()

        Log.d(TAG, "Encoder thread exiting")
        // After the looper quits, the flags reset so startThread can start a fresh thread, and a
        // null handler turns further dispatches into no-ops.
        threadLock.withLock {
            threadStarted = false
            threadReady = false
            handler = null
            threadCondition.signalAll()
        }
    }

    /**
     * Sends a message to the encoder thread
     *
     * @param what message code
     */
    private fun dispatchToEncoder(what: Int) {
        // If the thread is not ready or has exited, the message is silently dropped.
        handler?.let {
            it.sendMessage(it.obtainMessage(what))
        }
    }

    /**
     * Dispatches messages to the encoder on the encoder thread
     */
    private class EncoderHandler(
        cameraEncoder: CameraEncoder,
        currentLooper: Looper
    ) : Handler(currentLooper) {
        /**
         * A weak reference, so a queued message does not keep the CameraEncoder reachable. If it
         * has been collected, the message is logged and dropped.
         */
        private val encoderRef = WeakReference(cameraEncoder)

        override fun handleMessage(inputMessage: Message) {
            val what = inputMessage.what
            val encoder = encoderRef.get() ?: kotlin.run {
                Logger.e(TAG, IllegalStateException(
                    "EncoderHandler.handleMessage: encoder is null"))
                return
            }

            when (what) {
                MSG_FRAME_AVAILABLE -> encoder.handleFrameAvailable()
                MSG_RELEASE -> encoder.handleRelease()
                MSG_STOP_RECORDING -> encoder.handleStopRecording()
                MSG_PAUSE_RECORDING -> encoder.handlePauseRecording()
                MSG_RESUME_RECORDING -> encoder.handleResumeRecording()
                else -> throw IllegalArgumentException("Unexpected msg what=$what")
            }
        }
    }

    /**
     * Maps GLRender's three callbacks to onRenderFrame, drawFrame and releaseFullFrameRect; the
     * unused parameters are ignored.
     */
    private val glRenderListener = GLRender.create(
        { eglCore, textureId, drawCallback -> onRenderFrame(eglCore, textureId, drawCallback) },
        { _, textureIn, matrix, _, _, timeStamp -> drawFrame(textureIn, matrix, timeStamp) },
        { _, _ -> releaseFullFrameRect() }
    )

    /**
     * Stored for renderers built later and pushed into the live program: directly when that
     * program is a CameraRenderer, or into the first CameraRenderer of a renderer group. No lock
     * is taken here.
     */
    fun setMirrored(shouldMirror: Boolean) {
        mirrored = shouldMirror
        if (fullFrameRect?.program() is CameraRenderer) {
            val cameraRenderer = fullFrameRect?.program() as CameraRenderer
            cameraRenderer.setMirror(shouldMirror)
        } else if (fullFrameRect?.program() is OpenGlRendererGroup<*>) {
            val rendererGroup = fullFrameRect?.program() as OpenGlRendererGroup<*>
            val cameraRenderer = rendererGroup.renderers.filterIsInstance<CameraRenderer>()
                .firstOrNull()
            cameraRenderer?.setMirror(shouldMirror)
        }
    }

    /**
     * Applies the given orientation to the [FullFrameRect] before the next recorded frame.
     */
    fun signalVerticalVideo(orientation: FullFrameRect.SCREEN_ROTATION) {
        // Only stores the listener; drawFrame runs it on the next recorded frame and then clears
        // it. A second call before that frame replaces the first.
        verticalVideoListener = { fullFrameRect ->
            fullFrameRect?.setScaleMode(orientation, false)
        }
    }

    /**
     * Registers the encoder's listener with [glRender]
     */
    fun attachGlRender(glRender: GLRender) {
        // The same glRenderListener instance is passed to attach and to detach.
        glRender.attach(glRenderListener)
    }

    /**
     * Unregisters the encoder's listener from [glRender]
     */
    fun detachGlRender(glRender: GLRender?) {
        glRender?.detach(glRenderListener)
    }

    companion object {
        private const val TAG = "CameraEncoder"

        /**
         * Codes routed by EncoderHandler.handleMessage; any other code throws
         * IllegalArgumentException there.
         */
        private const val MSG_FRAME_AVAILABLE = 2
        private const val MSG_RELEASE = 5
        private const val MSG_STOP_RECORDING = 7
        private const val MSG_PAUSE_RECORDING = 8
        private const val MSG_RESUME_RECORDING = 9
    }
}
