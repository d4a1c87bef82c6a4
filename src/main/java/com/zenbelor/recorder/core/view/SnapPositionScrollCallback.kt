/*
 * Receives the snap position whenever it changes during onScrolled calls.
 */
package com.zenbelor.recorder.core.view

public fun interface SnapPositionScrollCallback {
    public fun onSnapPositionScrolled(position: Int)
}
