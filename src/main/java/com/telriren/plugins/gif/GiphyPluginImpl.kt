/*
 * Exposes the GIF plugin as a fragment provider by passing both initialization and fragment
 * creation to a graph that is built on the first call to either.
 */
package com.telriren.plugins.gif

import android.content.Context
import androidx.fragment.app.Fragment
import com.telriren.plugins.gif.internal.GiphyGraph
import com.telriren.plugins.gif.internal.GiphyGraphImpl
import plugin.GiphyFragmentProvider

class GiphyPluginImpl : GiphyFragmentProvider {
    private val giphyPluginGraph: GiphyGraph by lazy {
        GiphyGraphImpl()
    }

    override fun createFragment(spanCount: Int): Fragment {
        return giphyPluginGraph.createFragment(spanCount)
    }

    fun initialize(context: Context, apiKey: String) {
        giphyPluginGraph.initialize(context, apiKey)
    }
}
