/*
 * Lays out children horizontally and, once enableScaling has been called, resizes and fades every
 * child after each superclass R1 and s1 call, based on how far the child's midpoint lies from H0()
 * / 2.
 */
package com.zenbelor.recorder.core.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Horizontal [LinearLayoutManager] that, once scaling is enabled, scales and fades its
 * children by their distance from the center.
 */
private class CarouselLayoutManager(
    context: Context,
    private val distanceFactor: Float = 0.3f,
    private val scaleDecay: Float = 0.2f,
    private val alphaDecay: Float = 0f
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    /**
     * Starts false, and only enableScaling changes it; nothing sets it back to false.
     */
    private var scalingEnabled = false

    private fun applyScaleToChildren() {
        if (!scalingEnabled) {
            return
        }
        // Worked example: H0() = 1000 gives a midpoint of 500 and, with distanceFactor 0.3, a
        // scaleDistance of 150. A child whose midpoint is at 350 is 150 away, so with the default
        // values its scale is 0.8 and its alpha is 1.0.
        val midpoint = H0() / 2f
        val scaleDistance = midpoint * distanceFactor
        for (i in 0 until g0()) {
            val child = f0(i) as View
            val childMidpoint = (q0(child) + n0(child)) / 2f
            // Clamping to scaleDistance keeps the scale at or above 1 - scaleDecay and the alpha
            // at or above 1 - alphaDecay, however far a child lies from the midpoint.
            val distanceFromCenterAsPercent = kotlin.math.min(scaleDistance, abs(midpoint - childMidpoint))
            val scale = 1.0f - scaleDecay * distanceFromCenterAsPercent / scaleDistance
            val alpha = 1.0f - alphaDecay * distanceFromCenterAsPercent / scaleDistance
            // When scaleDistance is 0, the division is 0/0 and gives NaN, so those children keep
            // the scale and alpha they already had.
            if (!scale.isNaN() && !alpha.isNaN()) {
                child.scaleX = scale
                child.scaleY = scale
                child.alpha = alpha
            }
        }
    }

    override fun R1(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.R1(dx, recycler, state)
        applyScaleToChildren()
        return scrolled
    }

    override fun s1(state: RecyclerView.State?) {
        super.s1(state)
        applyScaleToChildren()
    }

    fun enableScaling() {
        scalingEnabled = true
    }
}
