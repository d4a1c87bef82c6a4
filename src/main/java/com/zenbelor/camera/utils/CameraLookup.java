package com.zenbelor.camera.utils;

import android.content.res.Resources;
import android.hardware.Camera;
import android.util.Log;

/**
 * Utility class for camera interactions.
 */
public class CameraLookup {
    private static final String TAG = "a";

    /**
     * Find the right camera id by its facing.
     *
     * @param facing one of {@link android.hardware.Camera.CameraInfo#CAMERA_FACING_FRONT},
     *               {@link android.hardware.Camera.CameraInfo#CAMERA_FACING_BACK}
     * @return an ID suitable to use with {@link android.hardware.Camera#open(int)}.
     */
    public static int findCameraIdByFacing(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();

        // When several cameras share the facing, the lowest id wins.
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }

        // The fallback hides a missing facing, so callers needing that exact facing must check the
        // camera info themselves.
        if (numCameras > 0) {
            Log.d(TAG, "Desired facing could not be found. Falling back to the default mCamera.");
            return 0;
        }

        // This is unchecked, so callers are not forced to handle the no-camera case.
        throw new Resources.NotFoundException("No cameras found.");
    }

    /**
     * Get the display orientation associated with a mirroring setting.
     *
     * @param cameraId a valid camera id from {@link #findCameraIdByFacing(int)}
     * @param isMirrored whether or not to calculate the image rotation such that it will appear
     *                   mirrored.
     */
    public static int getDisplayOrientation(final int cameraId, final boolean isMirrored) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        // Display rotation is never added, so the result is the sensor orientation alone. For
        // example, a back sensor at 90 yields 90.
        int degrees = 0;
        int result;

        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + degrees) % 360;

            if (isMirrored) {
                // For example, 270 becomes 90, while 0 stays 0 thanks to the final modulo.
                result = (360 - result) % 360;  // compensate the mirror
            }
        } else {  // back-facing
            result = (cameraInfo.orientation + degrees + 360) % 360;
        }

        return result;
    }
}
