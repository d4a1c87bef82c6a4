/*
 * Represents frame rotation as four quarter-turn steps and converts between these steps, degree
 * values and the default display's current rotation.
 */
package com.zenbelor.camera.core.render

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import android.view.Surface

/**
 * The rotation of the frame.
 */
enum class Rotation {
    NORMAL,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270;

    /**
     * Gives the degrees for each step; fromDegrees performs the reverse mapping.
     */
    fun asInt() = when (this@Rotation) {
        NORMAL -> 0
        ROTATION_90 -> 90
        ROTATION_180 -> 180
        ROTATION_270 -> 270
    }

    /**
     * True only for the quarter-turn steps, 90 and 270.
     */
    fun isLandscape(): Boolean {
        return this in listOf(ROTATION_90, ROTATION_270)
    }

    companion object {
        /**
         * Accepts only 0, 90, 180, 270 and 360. 360 wraps to NORMAL, and anything else, such as
         * -90 or 45, throws.
         */
        fun fromDegrees(rotation: Int) = when (rotation) {
            0 -> NORMAL
            90 -> ROTATION_90
            180 -> ROTATION_180
            270 -> ROTATION_270
            360 -> NORMAL
            else -> throw IllegalStateException("$rotation is an unknown rotation. Needs to be either 0, 90, 180 or 270!")
        }

        /**
         * Reads the default display's rotation and falls back to NORMAL for any unrecognised
         * value.
         */
        fun Context.currentRotation(): Rotation {
            val rotation = (getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
                .getDisplay(Display.DEFAULT_DISPLAY).rotation
            return when (rotation) {
                Surface.ROTATION_90 -> ROTATION_90
                Surface.ROTATION_180 -> ROTATION_180
                Surface.ROTATION_270 -> ROTATION_270
                Surface.ROTATION_0 -> NORMAL
                else -> NORMAL
            }
        }
    }
}
