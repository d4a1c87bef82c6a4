/*
 * Callback for the out-of-storage alert that does nothing when invoked.
 */
package com.zenbelor.camera.telriren.playback.integration

internal object OutOfStorageAlertNoOpFirst : () -> Unit {
    override fun invoke() {
    }
}
