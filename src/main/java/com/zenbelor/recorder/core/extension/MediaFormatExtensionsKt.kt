package com.zenbelor.recorder.core.extension

import android.media.MediaFormat

/**
 * getLong throws when the key is missing.
 */
val MediaFormat.durationUs
    get() = getLong(MediaFormat.KEY_DURATION)

val MediaFormat.mimeType: String?
    get() = getString(MediaFormat.KEY_MIME)

/**
 * A null format, a missing key or any lookup failure gives defaultValue.
 */
fun getIntOrDefault(format: MediaFormat?, key: String, defaultValue: Int): Int {
    return if (format == null) {
        defaultValue
    } else {
        try {
            if (format.containsKey(key)) {
                format.getInteger(key)
            } else {
                defaultValue
            }
        } catch (ex: Exception) {
            defaultValue
        }
    }
}

/**
 * Prefix match ignores case. A missing MIME type gives false.
 */
val MediaFormat.isAudio: Boolean
    get() = mimeType?.startsWith("audio/", ignoreCase = true) ?: false

val MediaFormat.isVideo: Boolean
    get() = mimeType?.startsWith("video/", ignoreCase = true) ?: false

fun MediaFormat.getIntOrNull(key: String): Int? {
    return try {
        getInteger(key)
    } catch (ex: NullPointerException) {
        // getInteger throws if the value is null, but unboxing a null also throws NPE, so we catch
        // and return null
        null
    } catch (ex: ClassCastException) {
        // getInteger throws if the value is the wrong type
        null
    }
}

/**
 * The exception message names the key, so logs show which field was absent or had the wrong type.
 */
fun MediaFormat.getIntOrThrow(key: String): Int =
        getIntOrNull(key) ?: throw RuntimeException(
                "MediaFormat did not have a valid Integer for key $key")

fun MediaFormat.getLongOrNull(key: String): Long? {
    return try {
        getLong(key)
    } catch (ex: NullPointerException) {
        // getLong throws if the value is null, but unboxing a null also throws NPE, so we catch
        // and return null
        null
    } catch (ex: ClassCastException) {
        // getLong throws if the value is the wrong type
        null
    }
}

/**
 * Wrong-type values come back as null instead of throwing.
 */
fun MediaFormat.getStringOrNull(key: String): String? {
    return try {
        getString(key)
    } catch (ex: NullPointerException) {
        // treat a failed lookup as a missing value
        null
    } catch (ex: ClassCastException) {
        // getString throws if the value is the wrong type
        null
    }
}

fun MediaFormat.getLongOrThrow(key: String): Long =
        getLongOrNull(key) ?: throw RuntimeException(
                "MediaFormat did not have a valid Long for key $key")
