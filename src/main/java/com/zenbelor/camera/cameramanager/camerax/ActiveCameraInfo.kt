/*
 * Pairs a CameraX Camera with the preview description of its output.
 */
package com.zenbelor.camera.cameramanager.camerax

import androidx.camera.core.Camera

data class ActiveCameraInfo(
    val camera: Camera,
    val cameraPreview: CameraPreview,
)
