/*
 * Builds a state update that applies a fixed boolean to a flag state through withFlag.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.FlagState
import ns.Function1

private class FlagStateUpdate(private val value: Boolean) : Function1<FlagState, FlagState> {
    override fun invoke(launchSetState: FlagState): FlagState = launchSetState.withFlag(value)
}
