/*
 * Copies an undo state onto the fragment's inking control menu, enabling or disabling clear, redo
 * and undo from the matching flags.
 */
package com.zenbelor.camera.telriren.capture.integration

import g9.UndoState

class InkingMenuControlStateListener(private val fragment: CaptureFragment) : (UndoState) -> Unit {

  override fun invoke(undoState: UndoState) = fragment.run {
    inkingControlMenu.run {
      setClearEnabled(undoState.clearEnabled)
      setRedoEnabled(undoState.redoEnabled)
      setUndoEnabled(undoState.undoEnabled)
    }
  }
}
