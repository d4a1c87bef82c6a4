/*
 * Turns the display rotation plus the camera sensor orientation into the number of clockwise
 * quarter turns, from 0 to 3, that a camera image needs. The init block fills a lookup table once,
 * before getSensorRotation can run.
 */
package com.zenbelor.core.qr

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Log
import android.util.SparseIntArray
import android.view.Surface

/**
 * Helper to detect the current rotation angle.
 */
object DisplayRotationHelper {
    private val rotationDegrees: SparseIntArray

    /**
     * Retrieves the rotation angle x where image need to be rotated x * 90 degrees clockwise.
     */
    @Throws(CameraAccessException::class)
    fun getSensorRotation(cameraId: String, activity: Activity): Int {
        val deviceRotation = activity.windowManager.defaultDisplay.rotation
        // SparseIntArray.get returns 0 for a rotation that is not in the table.
        var rotationCompensation = rotationDegrees.get(deviceRotation)
        val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // The !! throws NullPointerException if the camera reports no sensor orientation.
        val sensorOrientation = cameraManager
            .getCameraCharacteristics(cameraId)
            .get(CameraCharacteristics.SENSOR_ORIENTATION)!!
        // Example: ROTATION_0 maps to 90, so with sensor 90 the sum is (90 + 90 + 270) % 360 = 90,
        // which is 1 quarter turn.
        rotationCompensation = (rotationCompensation + sensorOrientation + 270) % 360
        // Degrees are turned into the number of quarter turns
        return when (rotationCompensation) {
            0 -> 0
            90 -> 1
            180 -> 2
            270 -> 3
            else -> {
                // A sum that is not a multiple of 90 is logged and treated as no rotation.
                Log.e("RotationHelper", "Bad rotation value: $rotationCompensation")
                0
            }
        }
    }

    init {
        rotationDegrees = SparseIntArray()
        rotationDegrees.append(Surface.ROTATION_0, 90)
        rotationDegrees.append(Surface.ROTATION_90, 0)
        rotationDegrees.append(Surface.ROTATION_180, 270)
        rotationDegrees.append(Surface.ROTATION_270, 180)
    }
}
