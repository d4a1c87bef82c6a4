/*
 * Shared helpers for the gallery picker: a do-nothing Closeable, mime type checks, and the picker
 * filter string for each requirement kind.
 */
package com.zenbelor.recorder.lens.snapchat

import com.belrorix.camerakit.e_2
import java.io.Closeable

internal val noOpCloseable = Closeable { }

/**
 * The regex matches "image" followed by zero or more slashes anywhere in the string, so
 * "image/jpeg" returns true.
 */
internal fun String.isImageMimeType(): Boolean = contains(Regex("image/*"))

internal fun String.isVideoMimeType(): Boolean = contains(Regex("video/"))

internal fun e_2.a_2.a_3.a_4.getMimeType(): String {
    return when (this) {
        is e_2.a_2.a_3.a_4.a_5 -> "*/*"
        is e_2.a_2.a_3.a_4.b_2 -> "image/*"
        is e_2.a_2.a_3.a_4.c_2 -> "video/"
    }
}
