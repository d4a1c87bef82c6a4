/*
 * Builds a state update that applies a fixed boolean to a silhouette state's visibility through
 * withVisible.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.SilhouetteState
import ns.Function1

private class SilhouetteStateUpdate(private val value: Boolean):
    Function1<SilhouetteState, SilhouetteState> {
    override fun invoke(launchSetState: SilhouetteState): SilhouetteState =
        launchSetState.withVisible(value)
}
