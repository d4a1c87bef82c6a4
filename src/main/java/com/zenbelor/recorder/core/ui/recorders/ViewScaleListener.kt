/*
 * Pinch-resizes a square view: it appears when scaling begins and tracks each scale factor, and
 * finish hides it and reports its width. The unclamped size stays in the view's tag across
 * gestures.
 */
package com.zenbelor.recorder.core.ui.recorders

import android.view.ScaleGestureDetector
import android.view.View

internal class ViewScaleListener(
    private val targetView: View,
    private val onFinishWithSize: (size: Int) -> Unit
) : ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Set by onScale and cleared only by finish, since onScaleEnd does nothing.
     */
    var scaling = false
        private set

    fun finish() {
        targetView.visibility = View.GONE
        scaling = false
        onFinishWithSize.invoke(targetView.layoutParams.width)
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scaling = true
        val params = targetView.layoutParams
        val scaleFactor = detector.scaleFactor

        var currentSize = (targetView.tag as? Float) ?: 1f
        if (currentSize < 1f) currentSize = 1f

        // The view may grow to at most a quarter of its parent's width
        val parentView = targetView.parent as View
        val maxSize = parentView.width / 4

        // Adjust size change to ensure it isnt too much given the size of the view
        val motionScale = maxSize * 2

        // The step is (factor − 1) times twice the cap. For a parent 800 wide, the cap is 200, so
        // a factor of 1.05 adds 20.
        currentSize += (scaleFactor - 1f) * motionScale
        targetView.tag = currentSize

        // The tag keeps the unclamped size, while the layout gets a value between the minimum
        // width and the cap.
        val scaledDimension: Int =
            Math.min(Math.max(currentSize.toInt(), targetView.minimumWidth), maxSize)

        params.width = scaledDimension
        params.height = scaledDimension
        targetView.layoutParams = params

        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        targetView.visibility = View.VISIBLE
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) = Unit
}
