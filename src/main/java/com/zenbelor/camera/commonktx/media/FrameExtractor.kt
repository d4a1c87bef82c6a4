/*
 * Grabs one frame from a video Uri on the given dispatcher, using whatever timeUs and processor
 * hold when build runs, so set them first; the retriever is released when the block exits.
 */
package com.zenbelor.camera.commonktx.media

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FrameExtractor {
    var timeUs: Long? = null
    var processor: BitmapProcessor? = null

    suspend fun build(context: Context, videoUri: Uri, dispatcher: CoroutineDispatcher = AppDispatchers.dispatcher()): Bitmap? = withContext(dispatcher) {
        val retriever = MediaMetadataRetriever()
        retriever.useAndRelease {
            val bitmap = retriever.extractFrame(context, videoUri, timeUs, dispatcher)
            // With no processor, or a processor that returns null, the unprocessed frame is
            // returned.
            bitmap?.let { processor?.process(it) ?: it }
        }
    }
}
