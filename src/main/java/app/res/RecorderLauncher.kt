/*
 * Starts the recorder module and sends in-app navigation requests. initialize2 optionally starts
 * sticker preloading, runs each initializer in moduleInitializers with the context, then builds a
 * Coil ImageLoader and passes it to coil.a_2.c. Sticker preloading subscribes to the provider's
 * URL stream and requests each URL through the loader returned by coil.a_2.a; that subscription
 * goes into a shared holder. Each moveTo method and retakeSession sends one action Intent through
 * LocalBroadcastManager, so only receivers registered with that manager in the same process get
 * it.
 */
package app.res

import android.content.Context
import android.content.Intent
import android.os.Build
import coil.ImageLoader
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import com.zenbelor.recorder.core.dynamic.DynamicClassProvider
import com.zenbelor.recorder.core.sticker.provider.StickerProvider
import logging.ErrorLogger
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object RecorderLauncher {
    /**
     * preloadStickers calls d() on this holder at the start of every call, then passes the new URL
     * subscription to it through b().
     */
    private val stickerPreloadDisposables = io.reactivex.disposables.a_2()

    @JvmStatic
    fun initialize2(context: Context, stickerProviderClass: Class<out StickerProvider>?) {
        // Preloading is skipped when no provider class is given, and it starts before
        // initImageLoader runs below.
        stickerProviderClass?.let { preloadStickers(context, it) }
        DynamicClassProvider.moduleInitializers.forEach { initializer ->
            initializer.initialize(context)
        }
        initImageLoader(context)
    }

    @JvmStatic
    fun initImageLoader(context: Context) {
        val builder = ImageLoader.Builder(context)
        val componentsBuilder = coil.b_2.a_2()
        componentsBuilder.apply {
            // ImageDecoderDecoder relies on the platform ImageDecoder, which exists only from API
            // 28 (P), so older devices get the other decoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                a(ImageDecoderDecoder(context))
            } else {
                a(coil.decode.g_2())
            }
            a(coil.decode.j_2(context))
        }
        val imageLoader = builder.e(componentsBuilder.d()).b()
        coil.a_2.c(imageLoader)
    }

    @JvmStatic
    fun preloadStickers(context: Context, stickerProviderClass: Class<out StickerProvider>) {
        // This runs even when no provider is found below, and before any new subscription is made.
        stickerPreloadDisposables.d()

        val stickerProvider = DynamicClassProvider.getStickerProvider(stickerProviderClass)
        stickerProvider ?: return

        stickerPreloadDisposables.b(
            stickerProvider.stickerUrlsToPreload.subscribe(
                { preloadSticker(context, it) },
                ErrorLogger::d
            )
        )
    }

    /** Preloads a sticker image with Coil. */
    private fun preloadSticker(context: Context, url: String) {
        val coilRequest = coil.request.a_2.a_3(context)
            .h(CachePolicy.DISABLED)
            .c(url)
            .b()
        val imageLoader = coil.a_2.a(context)
        imageLoader.a(coilRequest)
    }

    @JvmStatic
    fun moveToNametag(context: Context, nametagText: String) {
        val intent = Intent().apply {
            action = "com.zenbelor.recorder.ACTION_MOVE_TO_NAMETAG"
            putExtra("com.zenbelor.recorder.EXTRA_NAMETAG_TEXT", nametagText)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    @JvmStatic
    fun moveToPhoto(context: Context, importPhoto: Boolean = false) {
        val intent = Intent().apply {
            if (importPhoto) {
                action = "com.zenbelor.recorder.MOVE_TO_IMPORT_PHOTO"
            } else action = "com.zenbelor.recorder.MOVE_TO_PHOTO"
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    @JvmStatic
    fun moveToReview(context: Context) {
        val intent = Intent().apply {
            action = "com.zenbelor.recorder.MOVE_TO_REVIEW"
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    @JvmStatic
    fun moveToSelectFrame(context: Context) {
        val intent = Intent().apply {
            action = "com.zenbelor.recorder.MOVE_TO_SELECT_FRAME"
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    @JvmStatic
    fun retakeSession(context: Context) {
        val intent = Intent().apply {
            action = "com.zenbelor.recorder.SESSION_RETAKE"
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
