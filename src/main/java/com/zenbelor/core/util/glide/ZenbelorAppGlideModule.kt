/*
 * Sets up Glide for the whole app: URL loads go through the OkHttpClient taken from Hilt, and SVG
 * images are supported. An InputStream is decoded into an SVG, then transcoded into a
 * PictureDrawable for display. The nested entry-point interface lets this module, which Glide
 * creates itself, reach the Hilt graph.
 */
package com.zenbelor.core.util.glide

import android.app.Application
import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import okhttp3.OkHttpClient
import java.io.InputStream

@GlideModule
class ZenbelorAppGlideModule : AppGlideModule() {
    /**
     * Returning false skips scanning the manifest for other Glide modules.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The cast requires the context to be the Application; any other Context throws
        // ClassCastException.
        val hiltEntryPoint =
            EntryPoints.get(context as Application, OkHttpClientProvider::class.java)
        // replace removes the default GlideUrl loaders, so this client serves every GlideUrl
        // fetch.
        registry
            .replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(hiltEntryPoint.okHttpClient())
            )
            .register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }

    @EntryPoint
    @InstallIn(ApplicationComponent::class)
    interface OkHttpClientProvider {
        fun okHttpClient(): OkHttpClient
    }
}
