/*
 * Passes an alert acknowledgement to the view model's fatal-error handler.
 */
package com.zenbelor.camera.telriren.playback.integration

internal class AlertAcknowledgeAction(private val viewModel: PlaybackViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onAcknowledgeFatalError()
    }
}
