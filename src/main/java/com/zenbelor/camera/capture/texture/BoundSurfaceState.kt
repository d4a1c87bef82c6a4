/*
 * A SurfaceState that stores only its State and asks the owning manager for the render each time.
 * An emitted state therefore reports whatever GLRender the manager holds when it is read, not when
 * it was emitted.
 */
package com.zenbelor.camera.capture.texture

import com.zenbelor.camera.capture.texture.CameraTextureManager.SurfaceState
import com.zenbelor.camera.core.capture.opengl.GLRender

/**
 * SurfaceState implementation that is bound to a NativeCameraTextureManager instance.
 *
 * It reads the manager's current GLRender on every access.
 */
class BoundSurfaceState(
    override val state: SurfaceState.State,
    private val manager: NativeCameraTextureManager
) : SurfaceState {

    override fun getGlRender(): GLRender? {
        return manager.getGlRender()
    }

    override fun toString(): String {
        val glRender = manager.getGlRender()
        return "{ state = ${state} glRender = ${glRender} }"
    }
}
