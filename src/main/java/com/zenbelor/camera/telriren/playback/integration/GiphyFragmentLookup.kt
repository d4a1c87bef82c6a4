/*
 * Returns the Giphy fragment for a layer index by asking the given provider each time it is
 * called.
 */
package com.zenbelor.camera.telriren.playback.integration

import androidx.fragment.app.Fragment
import giphy.GiphyFragmentProvider

internal class GiphyFragmentLookup(
    private val provider: GiphyFragmentProvider
) : (Int) -> Fragment {
    override fun invoke(layerIndex: Int): Fragment {
        return provider.getGiphyFragment(layerIndex)
    }
}
