/*
 * Receives the new snap position after scrolling goes idle, if it changed.
 */
package com.zenbelor.recorder.core.view

public fun interface SnapPositionChangeCallback {
    public fun onSnapPositionChanged(position: Int)
}
