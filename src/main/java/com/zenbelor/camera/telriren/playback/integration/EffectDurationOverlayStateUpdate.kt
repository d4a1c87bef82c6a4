/*
 * Builds a state transform that writes the overlay's visibility, live view id and original effect
 * duration into a copied `EffectDurationOverlayState`.
 */
package com.zenbelor.camera.telriren.playback.integration

import com.zenbelor.camera.core.models.segments.PlaybackRange
import playbackstates.EffectDurationOverlayState
import kotlin.jvm.internal.Ref

private class EffectDurationOverlayStateUpdate(
    private val visible: Boolean,
    private val liveViewId: Ref.ObjectRef<String?>,
    private val originalEffectDuration: Ref.ObjectRef<PlaybackRange?>,
) : (EffectDurationOverlayState) -> EffectDurationOverlayState {
    /**
     * The two refs are read here, at call time, so changes made to them after construction still
     * show up in the result.
     */
    override fun invoke(state: EffectDurationOverlayState): EffectDurationOverlayState =
        state.copy(
            visible = visible,
            liveViewId = liveViewId.element,
            originalEffectDuration = originalEffectDuration.element,
        )
}
