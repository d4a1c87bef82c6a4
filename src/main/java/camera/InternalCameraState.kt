/*
 * Casts a generic camera state to the legacy internal state, yielding null otherwise.
 */
package camera

import com.zenbelor.camera.cameramanager.CameraManager

fun CameraManager.CameraState.asInternalCameraState(): LegacyCameraManager.InternalCameraState? =
    this as? LegacyCameraManager.InternalCameraState
