/*
 * Publishes overlay visibility to `_isInteracting` inverted, so visible emits false.
 */
package com.zenbelor.camera.telriren.playback.integration

internal suspend fun PlaybackViewModel.emitEffectDurationOverlayVisibility(visible: Boolean) {
    _isInteracting.emit(!visible)
}
