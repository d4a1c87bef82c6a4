/*
 * Adapts the GIF library's GifDrawable to the GifDrawableInteractor interface. Each drawable
 * operation first casts the plain Drawable, and does nothing or returns null when it is not a
 * GifDrawable. The two suspend loaders decode off the caller's thread and turn read failures into
 * a logged null.
 */
package com.zenbelor.camera.nextgengif

import android.graphics.drawable.Drawable
import com.zenbelor.camera.commonktx.extension.copy
import com.zenbelor.camera.commonktx.extension.tag
import java.io.File
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import interactor.GifDrawableInteractor
import pl.droidsonroids.gif.GifDrawable
import dispatcher.AppDispatchers
import logging.Logger

class GifDrawableInteractorImpl : GifDrawableInteractor {

    /**
     * Returns null for any drawable that is not a GifDrawable; otherwise it passes through the
     * drawable's b() result.
     */
    override fun getCurrentFrameIndex(drawable: Drawable): Int? =
        (drawable as? GifDrawable)?.b()

    override fun seekToPosition(drawable: Drawable, position: Int) {
        (drawable as? GifDrawable)?.let { gifDrawable ->
            gifDrawable.seekTo(position % gifDrawable.duration)
        }
    }

    override fun setLoopCount(drawable: Drawable, loopCount: Int) {
        (drawable as? GifDrawable)?.let { gifDrawable ->
            gifDrawable.i(loopCount)
        }
    }

    override fun stopAnimation(drawable: Drawable) {
        (drawable as? GifDrawable)?.let { gifDrawable ->
            gifDrawable.stop()
        }
    }

    override fun getFrameDuration(drawable: Drawable, index: Int): Int? {
        (drawable as? GifDrawable)?.let { gifDrawable ->
            return if (index in 0 until gifDrawable.e()) {
                gifDrawable.d(index)
            } else {
                null
            }
        }
        return null
    }

    override suspend fun getGifDrawableAndWriteToFile(
        url: String,
        file: File
    ): Drawable? {
        return withContext(AppDispatchers.io) {
            // The network stream is copied into the file first, and the drawable is then decoded
            // from that file's path, so a returned drawable always comes from the written file.
            val drawable: GifDrawable? = try {
                val inputStream = URL(url).openConnection().getInputStream()
                copy(inputStream, file)
                GifDrawable(file.absolutePath)
            } catch (e: IOException) {
                Logger.error(this.tag(), "can not get the gif from url: ${e.message}")
                null
            } catch (e: IllegalStateException) {
                Logger.error(this.tag(), "can not write the gif to file: ${e.message}")
                null
            }
            return@withContext drawable
        }
    }

    override suspend fun getGifDrawable(filePath: String): Drawable? {
        return withContext(Dispatchers.b()) {
            val drawable: GifDrawable? = try {
                // Decodes straight from the existing path; an IOException, such as from an
                // unreadable or invalid file, is logged and becomes null.
                GifDrawable(filePath)
            } catch (e: IOException) {
                Logger.error(this.tag(), "can not get the gif from file: ${e.message}")
                null
            }
            return@withContext drawable
        }
    }
}
