/*
 * Holds a crop rectangle, given as percentages, plus a rotation in degrees.
 */
package com.zenbelor.recorder.core.model

data class CropParameters(
    val startPercentX: Float,
    val startPercentY: Float,
    val widthPercent: Float,
    val heightPercent: Float,
    val rotationDegrees: Float
)
