/*
 * Narrows a CameraState to the CameraX active state, yielding null for any other type.
 */
package com.zenbelor.camera.cameramanager.camerax

import com.zenbelor.camera.cameramanager.CameraManager.CameraState

internal fun CameraState.asActiveCameraState(): CameraXManager.ActiveCameraState? =
    this as? CameraXManager.ActiveCameraState
