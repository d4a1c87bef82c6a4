/*
 * Handles a chosen brush size: it applies the size to the drawing view, has the view model tell
 * listeners to show their buttons, then announces the new size for accessibility.
 */
package com.zenbelor.recorder.core.ui.recorders.camera

import com.zenbelor.recorder.core.R
import com.zenbelor.recorder.core.drawing.DrawingView
import com.zenbelor.recorder.core.extension.formatSafely

internal class CameraFragmentStatusGestureDetectorListener(
    private val drawingView: DrawingView,
    private val fragment: CameraFragment
) : (Int) -> Unit {
    override fun invoke(size: Int) {
        drawingView.brushSize = size

        fragment.viewModel.notifyShowAllButtons()
        val drawBrushSize = drawingView.resources.getString(R.string.acc_selfie_draw_brush_size)
        // The announcement fills the brush-size template with the string resource of the BrushSize
        // entry found for this size.
        val brushSize = CameraFragment.BrushSize.get(size)
        drawingView.announceForAccessibility(
            String.formatSafely(
                drawBrushSize,
                drawingView.resources.getString(brushSize.stringName)
            )
        )
    }
}
