/*
 * A state reducer that turns drawing on, with the rainbow pen flag choosing both the brush and the
 * two rainbow fields.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.live.drawing.BrushColor
import viewstate.CaptureViewState

internal class DrawButtonStateUpdate(private val rainbowPenAllowed: Boolean)
  : Function1<CaptureViewState, CaptureViewState> {

  override fun invoke(state: CaptureViewState) = state.copy(
    drawEnabled = true,
    brushColor = if (rainbowPenAllowed) BrushColor.Rainbow else BrushColor.Solid(0xFFFFFFFF.toInt()),
    rainbowEnabled = rainbowPenAllowed,
    rainbowPenAllowed = rainbowPenAllowed,
  )

}
