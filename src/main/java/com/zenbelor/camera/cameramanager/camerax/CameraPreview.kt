/*
 * Value object for a preview stream; data-class equality compares all six fields, while
 * matchesSurfaceAndFacing checks only texture and facing.
 */
package com.zenbelor.camera.cameramanager.camerax

import android.graphics.SurfaceTexture
import android.util.Size
import com.zenbelor.camera.cameramanager.CameraManager.CameraFacing

data class CameraPreview(
    val surfaceTexture: SurfaceTexture,
    val cameraFacing: CameraFacing,
    val textureSize: Size,
    val rotationDegrees: Int,
    val horizontalFieldOfView: Float,
    val verticalFieldOfView: Float,
)
