/*
 * Pairs each orientation with a rotation and an angle range; PORTRAIT's range wraps past 360.
 */
package com.zenbelor.camera.core.models.orientation

enum class Orientation(val rotation: Float, val start: Int, val end: Int) {
    PORTRAIT(0F, 330, 30),
    LANDSCAPE(270F, 60, 119),
    REVERSE_PORTRAIT(180F, 150, 209),
    REVERSE_LANDSCAPE(90F, 240, 299);

    companion object
}
