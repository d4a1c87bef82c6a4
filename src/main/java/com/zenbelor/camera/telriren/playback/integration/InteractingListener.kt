/*
 * Forwards each interacting true/false change straight to the playback view model.
 */
package com.zenbelor.camera.telriren.playback.integration

internal class InteractingListener(
    private val viewModel: PlaybackViewModel
) : (Boolean) -> Unit {
    override fun invoke(isInteracting: Boolean) = viewModel.onInteracting(isInteracting)
}
