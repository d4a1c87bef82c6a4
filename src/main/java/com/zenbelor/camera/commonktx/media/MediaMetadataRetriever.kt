/*
 * Extracts one video frame as a Bitmap on the given dispatcher, or returns null when the URI fails
 * the accessibility check. The retriever stays set to that URI and is not released here.
 */
package com.zenbelor.camera.commonktx.media

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.zenbelor.camera.commonktx.extension.isAccessible
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun MediaMetadataRetriever.extractFrame(
    context: Context,
    videoUri: Uri,
    atTimeMs: Long?,
    dispatcher: CoroutineDispatcher
): Bitmap? = withContext(dispatcher) {
    val contentResolver = context.contentResolver
    when {
        videoUri.isAccessible(contentResolver) -> {
            setDataSource(context, videoUri)
            // getFrameAtTime takes microseconds, so 1500 ms becomes 1,500000 µs; a null time, or a
            // null frame from this call, falls through to the parameterless getFrameAtTime.
            val frame: Bitmap? = atTimeMs?.let { atTimeMs ->
                getFrameAtTime(
                    TimeUnit.MICROSECONDS.convert(atTimeMs, TimeUnit.MILLISECONDS),
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                )
            }
            frame ?: getFrameAtTime()
        }
        else -> null
    }
}
