/*
 * Maps a next-gen effects state to its provider, which is null when the state holds none.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.core.nextgen.NextGenProvider
import w9.NextGenEffectsState

object NextGenProviderSelector : (NextGenEffectsState) -> NextGenProvider? {
  override fun invoke(state: NextGenEffectsState): NextGenProvider? = state.nextGenProvider
}
