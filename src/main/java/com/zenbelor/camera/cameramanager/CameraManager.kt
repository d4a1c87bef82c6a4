/*
 * Defines the contract a camera backend offers: lifecycle calls, binding a preview texture,
 * orientation queries, and StateFlow streams for errors, lens facing, camera state and torch
 * support. The CameraX classes in this package read these streams and, through
 * asActiveCameraState, cast the current state to the CameraX type to reach the camera. CameraState
 * reports the lifecycle stage, rotation and preview size. The two Throwable types carry fixed
 * messages for a destroyed lifecycle and an unusable surface.
 */
package com.zenbelor.camera.cameramanager

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Size
import cameracontrols.TorchController
import cameracontrols.TouchListener
import com.zenbelor.camera.internals.render.GlFilter
import com.zenbelor.camera.internals.render.Rotation
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.Observable

interface CameraManager {
    val scope: CoroutineScope
    val stateObservable: Observable<CameraState>
    val touchListener: TouchListener
    val torchController: TorchController

    /** Does nothing unless an implementation overrides it. */
    fun prepare() = Unit

    fun configure(
        mirrorMode: Boolean,
        rotation: Rotation,
        filter: GlFilter,
    )

    val coroutineContext: CoroutineContext

    @Throws(IOException::class)
    fun setPreviewSurface(state: CameraState, surfaceTexture: SurfaceTexture?)
    fun pause()
    fun resume()
    fun stop()
    fun release()
    fun switchCamera(facing: CameraFacing)
    fun getDisplayRotation(context: Context?): Int
    fun getSensorOrientation(context: Context?): Int
    fun getCameraOrientation(isFrontCamera: Boolean): Int
    /**
     * As a StateFlow it holds only the latest error and does not re-emit a value equal to the
     * current one.
     */
    fun observeErrors(): StateFlow<Throwable>
    fun observeCameraFacing(): StateFlow<CameraFacing>
    /**
     * A null state is passed unchanged to collectCameraState's action.
     */
    fun observeCameraState(): StateFlow<CameraState?>
    fun observeTorchSupport(): StateFlow<Boolean>

    /** Runs [action] for every camera state on [coroutineContext], launched in [scope]. */
    fun collectCameraState(action: suspend (CameraState?) -> Unit): Job =
        observeCameraState()
            .onEach(action)
            .flowOn(coroutineContext)
            .launchIn(scope)

    enum class CameraFacing(val id: Int) {
        FRONT(0),
        BACK(1),
    }

    /**
     * The CameraX backend reaches its camera only when the state is a
     * CameraXManager.ActiveCameraState.
     */
    interface CameraState {
        enum class State {
            OPENED,
            BEFORE_RELEASE,
            RELEASED,
        }

        val state: State
        val rotationDegrees: Int
        val previewSize2: Size
    }

    class LifecycleDestroyed : Throwable(
        "Camera not started, the lifecycle owner of the camera is in a destroyed state"
    )

    class InvalidSurface : Throwable(
        "The surface provided could not be used by the camera"
    )
}
