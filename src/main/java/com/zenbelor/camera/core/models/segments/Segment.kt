/*
 * Describes a recorded media piece by its URI, its full and played ranges and optional extras.
 */
package com.zenbelor.camera.core.models.segments

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.core.net.toFile
import logging.Logger
import java.io.File

/**
 * Represents the minimum details require to represent a segment within a recording.
 */
interface Segment : Parcelable {

    val uri: Uri
    val maxRange: PlaybackRange
    val playbackRange: PlaybackRange
    val additionalInfo: Bundle?
    val file: File?
        get() = runCatching { uri.toFile() }.onFailure {
            Logger.e(it.message.toString(), it)
        }.getOrNull()
}
