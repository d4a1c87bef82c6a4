/*
 * Tells whether an active camera already serves a given texture and facing, comparing only those
 * two preview fields by equality.
 */
package com.zenbelor.camera.cameramanager.camerax

import android.graphics.SurfaceTexture
import com.zenbelor.camera.cameramanager.CameraManager.CameraFacing

internal fun ActiveCameraInfo.matchesSurfaceAndFacing(
    surfaceTexture: SurfaceTexture,
    cameraFacing: CameraFacing,
): Boolean = cameraPreview.surfaceTexture == surfaceTexture && cameraPreview.cameraFacing == cameraFacing
