/*
 * Recorder-level camera facing that maps one-to-one onto the camera manager's FRONT and BACK
 * facing values.
 */
package com.zenbelor.recorder.core.configuration

import com.zenbelor.camera.cameramanager.CameraManager

enum class CameraFacing {
    FRONT, BACK;

    fun toCameraManagerSupportedFacing(): CameraManager.CameraFacing {
        return when (this) {
            FRONT -> CameraManager.CameraFacing.FRONT
            BACK -> CameraManager.CameraFacing.BACK
        }
    }
}
