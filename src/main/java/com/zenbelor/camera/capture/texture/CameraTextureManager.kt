/*
 * Defines a camera texture pipeline. start() begins the work and release() ends it. In between,
 * three shared flows report lifecycle states, per-frame states and errors. Each SurfaceState pairs
 * a State value with a GLRender that may be null.
 */
package com.zenbelor.camera.capture.texture

import com.zenbelor.camera.core.capture.opengl.GLRender
import kotlinx.coroutines.flow.SharedFlow

interface CameraTextureManager {

    fun start()
    fun getSurfaceStates(): SharedFlow<SurfaceState>
    fun getFrameStates(): SharedFlow<SurfaceState>
    fun getErrors(): SharedFlow<Throwable>
    fun release()

    interface SurfaceState {

        val state: State

        // This can be null, so a state can still be observed when no render exists.
        fun getGlRender(): GLRender?

        enum class State {
            /**
             * Emitted once the camera is opened and the GLRender is created or resumed. From here
             * you'll have the first access to the GLRender
             */
            CREATED,

            /**
             * Emitted when a new frame arrives
             */
            NEW_FRAME_AVAILABLE,

            /**
             * Emitted just before this manager is released.
             */
            BEFORE_RELEASE,

            /**
             * Emitted after this manager is released.
             */
            RELEASED
        }
    }
}
