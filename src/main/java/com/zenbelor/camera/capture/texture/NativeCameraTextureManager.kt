/*
 * Connects a CameraManager's state stream to a GLRender. start() creates the render and collects
 * cameraManager.stateFlow, and each non-null camera state goes through handleCameraState. OPENED
 * sizes the render, creates or resumes it, hands its SurfaceTexture to the camera, emits CREATED
 * and turns frame callbacks into NEW_FRAME_AVAILABLE events. release() wraps job cancellation and
 * render release between BEFORE_RELEASE and RELEASED emissions on both flows.
 */
package com.zenbelor.camera.capture.texture

import android.graphics.SurfaceTexture
import com.zenbelor.camera.capture.texture.CameraTextureManager.SurfaceState
import com.zenbelor.camera.commonktx.extension.logTag
import com.zenbelor.camera.core.capture.CameraManager
import com.zenbelor.camera.core.capture.CameraManager.CameraState
import com.zenbelor.camera.core.capture.opengl.GLRender
import java.io.IOException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import logging.Logger

/**
 * Default CameraTextureManager that drives its rendering through a GLRender, following the
 * state flow of the given CameraManager.
 */
class NativeCameraTextureManager(
    private val cameraManager: CameraManager
) : CameraTextureManager {
    /**
     * This is null until start() runs, and every use goes through ?. so calls made before start()
     * do nothing.
     */
    private var glRender: GLRender? = null
    /**
     * Holds the latest value collected from the camera state flow. applyTexture checks it so the
     * camera is not touched once it is RELEASED.
     */
    private var cameraState: CameraState? = null
    private var frameJob: Job? = null

    private val logTag = logTag()
    /**
     * Replays the last lifecycle state to late subscribers, and onNewFrame reads this replay cache
     * to gate frames. With DROP_OLDEST, tryEmit never fails.
     */
    private val surfaceStates = MutableSharedFlow<SurfaceState>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * There is no replay, so late subscribers get no old frames. A slow collector loses older
     * frame events instead of blocking the frame callback.
     */
    private val frameStates = MutableSharedFlow<SurfaceState>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val errors = MutableSharedFlow<Throwable>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun start() {
        /**
         * Create the GLRender which renders the stream opened by the camera manager.
         */
        glRender = GLRender()

        // cameraState is assigned before the null check, so a null camera state is recorded too.
        // Collection runs in cameraManager.scope, and flowOn adds errorHandler to the upstream
        // context.
        frameJob = cameraManager.stateFlow
            .onEach { state ->
                cameraState = state
                state?.let { handleCameraState(it) }
            }
            .flowOn(cameraManager.errorHandler)
            .launchIn(cameraManager.scope)
    }

    override fun release() {
        Logger.debug("Before release state")
        // BEFORE_RELEASE goes out on both flows before the job is cancelled and the render
        // released, while the GLRender is still live.
        surfaceStates.tryEmit(createSurfaceState(SurfaceState.State.BEFORE_RELEASE))

        Logger.debug("Before release frame")
        frameStates.tryEmit(createSurfaceState(SurfaceState.State.BEFORE_RELEASE))

        frameJob?.cancel()
        glRender?.release()

        Logger.debug("Release frame")
        // Once surfaceStates replays RELEASED, onNewFrame drops any late frame callback.
        frameStates.tryEmit(createSurfaceState(SurfaceState.State.RELEASED))

        Logger.debug("Release state")
        surfaceStates.tryEmit(createSurfaceState(SurfaceState.State.RELEASED))
    }

    internal fun getGlRender() = glRender

    override fun getSurfaceStates(): SharedFlow<SurfaceState> {
        return surfaceStates
    }

    override fun getFrameStates(): SharedFlow<SurfaceState> {
        return frameStates
    }

    override fun getErrors(): SharedFlow<Throwable> {
        return errors
    }

    private fun handleCameraState(state: CameraState) {
        Logger.debug("New CameraState for ${this}")

        when (state.state) {
            CameraState.State.OPENED -> {

                val cameraSize = state.size
                // The arguments are height first, then width. For example, a size of width 1920
                // and height 1080 gives setSurfaceSize(1080, 1920).
                glRender?.setSurfaceSize(cameraSize.height, cameraSize.width)

                // A render that is already started is resumed, and the texture is applied on its
                // render thread. Otherwise create() builds the render and passes its
                // SurfaceTexture to the callback.
                if (glRender?.isStarted() == true) {
                    glRender?.resume()
                    glRender?.runOnRenderThread { surfaceTexture ->
                        applyTexture(state, surfaceTexture)
                    }
                    Logger.debug("Camera opened and render created")
                } else {
                    /**
                     * Create the gl render; its surface texture is then applied to the camera.
                     */
                    glRender?.create { surfaceTexture ->
                        applyTexture(state, surfaceTexture)
                    }

                    Logger.debug("Camera opened and render not created yet.. creating")
                }

                // Both paths emit CREATED, call resume() and then attach the frame listener.
                surfaceStates.tryEmit(createSurfaceState(SurfaceState.State.CREATED))
                glRender?.resume()
                glRender?.onFrameAvailable { onNewFrame() }
            }

            CameraState.State.BEFORE_RELEASE -> {

                Logger.debug("Before release")

                /**
                 * Pass null to clear the camera texture before the release.
                 */
                applyTexture(state, null)
            }

            else -> {
                // Every other state, RELEASED included, only pauses the render and does not
                // release it.
                Logger.debug("Released pause render")

                glRender?.pause()
            }
        }
    }

    private fun onNewFrame() {
        // Frames pass only when no surface state exists yet or the last one is CREATED. After
        // BEFORE_RELEASE or RELEASED they are only logged.
        val lastCreatedState = surfaceStates.replayCache.lastOrNull()
        val currentState = lastCreatedState?.state

        when (currentState) {
            null,
            SurfaceState.State.CREATED -> {
                frameStates.tryEmit(createSurfaceState(SurfaceState.State.NEW_FRAME_AVAILABLE))
            }

            else -> {
                Logger.warn(logTag, "Avoided new frame emission state because last surface state value was $currentState")
            }
        }
    }

    /**
     * Synchronized so that calls from the render thread and from the collector never overlap. The
     * guard reads the cameraState field, not the argument, and IO and runtime failures are logged
     * rather than thrown.
     */
    @Synchronized
    private fun applyTexture(state: CameraState, texture: SurfaceTexture?) {
        val cameraState = this.cameraState

        cameraState?.takeIf { it.state !== CameraState.State.RELEASED }?.let {
            try {
                cameraManager.applyTexture(state, texture)
            } catch (ioException: IOException) {
                Logger.error(
                    "camera released when applying texture",
                    ioException
                )
            } catch (runtimeException: RuntimeException) {
                Logger.error(
                    "camera released when applying texture",
                    runtimeException
                )
            }
        }
    }

    private fun createSurfaceState(state: SurfaceState.State): SurfaceState {
        // Each call creates a new BoundSurfaceState. Because release() never clears glRender, a
        // RELEASED state still returns the released render.
        return BoundSurfaceState(
            state,
            this
        )
    }
}
