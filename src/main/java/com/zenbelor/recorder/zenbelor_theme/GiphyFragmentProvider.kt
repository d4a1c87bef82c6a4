/*
 * Returns a new GiphyFragment each time the GIF fragment is requested.
 */
package com.zenbelor.recorder.zenbelor_theme

import androidx.fragment.app.Fragment
import com.zenbelor.recorder.core.dynamic.GifFragmentProvider

class GiphyFragmentProvider: GifFragmentProvider {
    override fun getGifFragment(): Fragment = GiphyFragment()
}
