/*
 * Provides one shared, stateless update of the effect duration overlay state that keeps every
 * field except the overlay text.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.EffectDurationOverlayState
import ns.Function1

/**
 * Clears the overlay text when the edit is confirmed.
 */
private object EditConfirmUpdate : Function1<EffectDurationOverlayState, EffectDurationOverlayState> {
    override fun invoke(launchSetState: EffectDurationOverlayState): EffectDurationOverlayState =
        launchSetState.copy(overlayText = null)
}
