/*
 * Maps the four right-angle rotations to and from degree values and reads the rotation of the
 * display with id 0; asInt and fromDegrees are inverses for 0, 90, 180 and 270.
 */
package com.zenbelor.camera.internals.render

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Surface

enum class Rotation {
  NORMAL,
  ROTATION_90,
  ROTATION_180,
  ROTATION_270;

  fun asInt(): Int {
    return when (this) {
      NORMAL -> 0
      ROTATION_90 -> 90
      ROTATION_180 -> 180
      ROTATION_270 -> 270
    }
  }

  companion object {
    /**
     * 360 wraps to NORMAL; any other value, such as -90 or 45, throws IllegalStateException.
     */
    fun fromDegrees(degrees: Int) = when (degrees) {
      0 -> NORMAL
      90 -> ROTATION_90
      180 -> ROTATION_180
      270 -> ROTATION_270
      360 -> NORMAL
      else -> throw IllegalStateException("$degrees is an unknown rotation. Needs to be either 0, 90, 180 or 270!")
    }

    /**
     * Declared as an extension inside the companion, so it is callable only with Rotation's
     * companion in scope; an unexpected display rotation falls back to NORMAL.
     */
    fun Context.fromDisplay(): Rotation {
      val displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
      return when (displayManager.getDisplay(0).rotation) {
        Surface.ROTATION_0 -> NORMAL
        Surface.ROTATION_90 -> ROTATION_90
        Surface.ROTATION_180 -> ROTATION_180
        Surface.ROTATION_270 -> ROTATION_270
        else -> {
          NORMAL
        }
      }
    }
  }
}
