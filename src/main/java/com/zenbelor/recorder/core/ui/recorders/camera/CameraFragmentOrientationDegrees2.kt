/*
 * Maps an activity to the rotation, in degrees, that getRotationDegrees reports for the activity's
 * default display.
 */
package com.zenbelor.recorder.core.ui.recorders.camera

import android.app.Activity
import com.zenbelor.recorder.core.extension.getRotationDegrees

internal object CameraFragmentOrientationDegrees2 : (Activity) -> Int {
    override fun invoke(activity: Activity): Int =
        getRotationDegrees(activity.windowManager.defaultDisplay)
}
