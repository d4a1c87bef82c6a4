/*
 * Applies one live text change to the fragment's live text editor, choosing the setter from the
 * state's subtype.
 */
package com.zenbelor.camera.telriren.capture.integration

import r8.LiveTextState

class LiveTextEditorStateHandler(private val fragment: CaptureFragment) {
  fun handle(state: LiveTextState) =
    fragment.apply {
      // Color, alignment and font are skipped when null, while background and outline colors are
      // passed on without a null check.
      when (state) {
        is LiveTextState.Color -> state.color?.let(liveTextEditor::setActiveTextColor)
        is LiveTextState.BackgroundColor -> state.color.let(liveTextEditor::setActiveTextBackgroundColor)
        is LiveTextState.Alignment -> state.alignment?.let(liveTextEditor::setActiveTextAlignment)
        is LiveTextState.OutlineColor -> state.color.let(liveTextEditor::setActiveTextOutlineColor)
        is LiveTextState.Font -> state.font?.let(liveTextEditor::setActiveTextFont)
      }
    }
}
