/*
 * A second callback for the out-of-storage alert that also does nothing.
 */
package com.zenbelor.camera.telriren.playback.integration

internal object OutOfStorageAlertNoOpSecond : () -> Unit {
    override fun invoke() {
    }
}
