/*
 * Yields the activity's current display rotation in degrees, or 0 if either lookup gives null.
 */
package com.zenbelor.camera.telriren.capture.integration

import androidx.appcompat.app.AppCompatActivity
import com.zenbelor.camera.commonktx.extension.getCurrentDisplay
import com.zenbelor.camera.commonktx.extension.getRotationDegrees

internal val orientationDegrees: (AppCompatActivity) -> Int = {
    it.getCurrentDisplay()?.getRotationDegrees() ?: 0
}
