/*
 * Progress and tracking callbacks from a DrawingSession; only onProgressChanged must be
 * implemented.
 */
package com.zenbelor.recorder.core.drawing

interface SeekBarListener {
  fun onProgressChanged(seekBar: DrawingSession, progress: Int, fromUser: Boolean)
  fun onStartTrackingTouch(seekBar: DrawingSession) {}
  fun onStopTrackingTouch(seekBar: DrawingSession) {}
}
