/*
 * Reads a media file's duration in milliseconds through MediaMetadataRetriever, releasing the
 * retriever on both paths and returning 0 when the file cannot be opened or has no duration.
 */
package com.zenbelor.recorder.core.utils

import android.media.MediaMetadataRetriever
import java.io.File

object MediaDurationReader {
    fun getDurationMillis(file: File): Long {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(file.path)
        } catch (ex: Exception) {
            // just eat it and return zero
            retriever.release()
            return 0
        }
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        retriever.release()
        // ms
        return duration?.toLong() ?: 0
    }
}
