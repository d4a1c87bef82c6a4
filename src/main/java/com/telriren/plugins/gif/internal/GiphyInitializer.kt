/*
 * Passes the context and API key to j_2.b, then registers a GIF decoder with the shared
 * image-loader component registry.
 */
package com.telriren.plugins.gif.internal

import android.content.Context
import android.os.Build
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.zenbelor.camera.ui.extensions.ImageLoaderExtensions
import vd.j_2

internal object GiphyInitializer {

    fun initialize(context: Context, apiKey: String) {
        j_2.b(context, apiKey)

        addGifDecoder()
    }

    private fun addGifDecoder() {
        ImageLoaderExtensions.addComponentRegistryBuilder {
            // ImageDecoder-based GIF decoding is only available from API 28
            if (Build.VERSION.SDK_INT >= 28) {
                add(ImageDecoderDecoder.Factory())
            } else {
                // Below API 28 GifDecoder is used instead, so exactly one GIF factory is added per
                // registry build.
                add(GifDecoder.Factory())
            }
        }
    }
}
