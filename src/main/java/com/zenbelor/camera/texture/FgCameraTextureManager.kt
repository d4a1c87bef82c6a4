/*
 * Connects a GLRender to the camera. create builds the render and subscribes to camera state, and
 * each state drives the render and the preview surface. On OPENED the render is created or
 * resumed, its SurfaceTexture goes to cameraManager, CREATED is published, and frame callbacks
 * become NEW_FRAME_AVAILABLE events. BEFORE_RELEASE detaches the preview, and other states pause
 * the render. cameraState is written by the camera callback and read by applyTexture under the
 * same lock on this instance.
 */
package com.zenbelor.camera.texture

import android.graphics.SurfaceTexture
import android.util.Log
import com.zenbelor.camera.cameramanager.CameraManager
import com.zenbelor.camera.internals.codec.video.opengl.GLRender
import com.zenbelor.camera.texture.CameraTextureManager.SurfaceState.State.BEFORE_RELEASE
import com.zenbelor.camera.texture.CameraTextureManager.SurfaceState.State.CREATED
import com.zenbelor.camera.texture.CameraTextureManager.SurfaceState.State.NEW_FRAME_AVAILABLE
import com.zenbelor.camera.texture.CameraTextureManager.SurfaceState.State.RELEASED
import java.io.IOException
import rx.subjects.b_2

class FgCameraTextureManager(private val cameraManager: CameraManager) : CameraTextureManager {
    private var glRender: GLRender? = null
    private var cameraState: CameraManager.CameraState? = null
    private val surfaceStateSubject = b_2.T<CameraTextureManager.SurfaceState>()
    private val frameSubject = b_2.T<CameraTextureManager.SurfaceState>()
    private val errorSubject = b_2.T<Throwable>()

    /**
     * glRender is read through the getter on each access, so a state reports the render current at
     * that time, not at creation.
     */
    private fun createSurfaceState(state: CameraTextureManager.SurfaceState.State): CameraTextureManager.SurfaceState {
        return object : CameraTextureManager.SurfaceState {
            override val glRender: GLRender?
                get() = this@FgCameraTextureManager.glRender
            override val state: CameraTextureManager.SurfaceState.State
                get() = state

            override fun toString(): String {
                return "{ state = $state glRender = $glRender }"
            }
        }
    }

    override val createdSurfaces: aj.b_2<CameraTextureManager.SurfaceState>
        get() = surfaceStateSubject.a()
                .B().y(cj.a_2.a())

    override val releasedSurfaces: aj.b_2<CameraTextureManager.SurfaceState>
        get() = frameSubject.a()


    fun getErrors(): aj.b_2<Throwable> {
        return errorSubject.a()
    }

    /**
     * Only OPENED creates or resumes the render; RELEASED and any state other than OPENED and
     * BEFORE_RELEASE fall through to pause.
     */
    private fun handleCameraState(state: CameraManager.CameraState) {
        when(state.state) {
            CameraManager.CameraState.State.OPENED -> {
                val size = state.previewSize
                glRender?.setCameraPreviewSize(size.height, size.width)

                // A render built on an earlier OPENED is reused and only hands over its texture
                // again; otherwise create builds it and hands the texture over through the same
                // callback.
                if (glRender?.isCreated() == true) {
                    glRender?.resume()
                    glRender?.updateSurfaceTexture { surfaceTexture ->
                        applyTexture(state, surfaceTexture)
                    }

                    Log.d(TAG, "Camera opened and render created")
                } else {
                    glRender?.create { surfaceTexture ->
                        applyTexture(state, surfaceTexture)
                    }

                    Log.d(TAG, "Camera opened and render not created yet.. creating")
                }

                surfaceStateSubject.onNext(createSurfaceState(CREATED))
                glRender?.resume()

                glRender?.setOnFrameAvailableListener { frameSubject.onNext(createSurfaceState(NEW_FRAME_AVAILABLE)) }
            }
            CameraManager.CameraState.State.BEFORE_RELEASE -> {
                Log.d(TAG, "Before release")

                // Passing null detaches the preview from the render's texture before the camera
                // goes away.
                applyTexture(state, null)
            }
            else -> {
                Log.d(TAG, "Released pause render")
                glRender?.pause()
            }

        }
    }

    @Synchronized
    private fun applyTexture(state: CameraManager.CameraState, texture: SurfaceTexture?) {
        // Checks the latest stored state, not the argument, so a call after the camera reached
        // RELEASED, or before any state arrived, does nothing. A RuntimeException from a camera
        // released mid-call is logged and dropped.
        if (cameraState != null && cameraState!!.state != CameraManager.CameraState.State.RELEASED) {
            try {
                cameraManager.setPreviewSurface(state, texture)
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
                Log.d(TAG, "camera released when applying texture")
            }

        }
    }

    override fun create() {
        // Set before subscribing so the first OPENED finds a render; until create runs, every
        // glRender call is skipped.
        glRender = GLRender()
        cameraManager.collectCameraState { cameraState ->
            synchronized(this@FgCameraTextureManager) {
                this@FgCameraTextureManager.cameraState = cameraState
            }

            if (cameraState != null) {
                handleCameraState(cameraState)
            }
        }
    }

    override fun release() {
        Log.d(TAG, "Before release state")
        // BEFORE_RELEASE goes out on both subjects while the render is still alive, and RELEASED
        // only after glRender.release.
        surfaceStateSubject.onNext(createSurfaceState(BEFORE_RELEASE))
        Log.d(TAG, "Before release frame")
        frameSubject.onNext(createSurfaceState(BEFORE_RELEASE))

        glRender?.release()

        Log.d(TAG, "Release frame")
        frameSubject.onNext(createSurfaceState(RELEASED))
        Log.d(TAG, "Release state")
        surfaceStateSubject.onNext(createSurfaceState(RELEASED))

        errorSubject.onNext(null)
    }

    companion object {
        private const val TAG = "CMRCameraTextureManager"
    }
}
