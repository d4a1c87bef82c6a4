/*
 * Reads a media Uri's formats on the given dispatcher (IO by default) and builds a VideoMetadata
 * from the first and second values of the returned pair.
 */
package com.zenbelor.camera.editing.video.models

import android.content.Context
import android.net.Uri
import com.zenbelor.camera.commonktx.media.getMediaFormats
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun Uri.getMetadata(
    context: Context,
    dispatcher: CoroutineDispatcher = AppDispatchers.io,
): VideoMetadata =
    withContext(dispatcher) {
        val formats = getMediaFormats(this@getMetadata, context, dispatcher)
        VideoMetadata(formats.first, formats.second)
    }
