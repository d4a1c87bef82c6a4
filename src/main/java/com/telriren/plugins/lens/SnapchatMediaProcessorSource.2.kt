/*
 * Runs blocks on the Android main thread and returns Closeables for cancelling them. Off the main
 * thread, a runnable is posted to a main-looper Handler and shares a Ref with the returned
 * MainThreadCloseable, so closing removes a still-pending runnable and closes whatever it stored.
 * On the main thread the block runs at once. Small helpers also match and produce MIME type
 * strings.
 */
package com.telriren.plugins.lens

import android.os.Handler
import android.os.Looper
import com.belrorix.camerakit.n_2
import java.io.Closeable
import kotlin.jvm.internal.Ref
import logging.Logger

private const val IMAGE_TYPE = "image/*"

private const val VIDEO_TYPE = "video/"

private const val ALL_TYPES = "*/*"

private const val DURATION_UNDEFINED = -1L

private const val DIMENSION_UNDEFINED = -1

private const val TAG = "GalleryPickerMediaProcessorSource"

/**
 * No-op placeholder, so the Ref always holds something closable before the runnable has run.
 */
private val EMPTY_CLOSEABLE = Closeable { }

/**
 * The pattern is a regex, so "image" followed by any number of slashes anywhere matches, e.g.
 * "image/png".
 */
private fun String.isImageMediaType(): Boolean = Regex(IMAGE_TYPE).containsMatchIn(this)

private fun String.isVideoMediaType(): Boolean = Regex(VIDEO_TYPE).containsMatchIn(this)

private fun n_2.a_2.a_3.a_4.toIntentType() = when (this) {
    is n_2.a_2.a_3.a_4.a_5 -> ALL_TYPES
    is n_2.a_2.a_3.a_4.b_2 -> IMAGE_TYPE
    is n_2.a_2.a_3.a_4.c_2 -> VIDEO_TYPE
}

/**
 * The block runs only when the returned Closeable is closed, not when this is called.
 */
private fun closeOnMainThread(block: () -> Unit): Closeable = Closeable {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        val handler = Handler(Looper.getMainLooper())
        val closeableRef = Ref.ObjectRef<Closeable>()
        closeableRef.element = EMPTY_CLOSEABLE
        val runnable = Runnable {
            closeableRef.element = try {
                block()
                EMPTY_CLOSEABLE
            } catch (throwable: Throwable) {
                Logger.d(TAG, "Error on main thread", throwable)
                EMPTY_CLOSEABLE
            }
        }
        handler.post(runnable)
        MainThreadCloseable(handler, runnable, closeableRef)
    } else {
        try {
            block()
            EMPTY_CLOSEABLE
        } catch (throwable: Throwable) {
            Logger.d(TAG, "Error on main thread", throwable)
            EMPTY_CLOSEABLE
        }
    }
}

/**
 * Block failures are logged, not thrown, and the stored result is always the no-op closeable.
 */
private fun tryOnMainThread(block: () -> Unit): Closeable {
    return if (Looper.myLooper() != Looper.getMainLooper()) {
        val handler = Handler(Looper.getMainLooper())
        val closeableRef = Ref.ObjectRef<Closeable>()
        closeableRef.element = EMPTY_CLOSEABLE
        val runnable = Runnable {
            closeableRef.element = try {
                block()
                EMPTY_CLOSEABLE
            } catch (throwable: Throwable) {
                Logger.d(TAG, "Error on main thread", throwable)
                EMPTY_CLOSEABLE
            }
        }
        handler.post(runnable)
        MainThreadCloseable(handler, runnable, closeableRef)
    } else {
        try {
            block()
            EMPTY_CLOSEABLE
        } catch (throwable: Throwable) {
            Logger.d(TAG, "Error on main thread", throwable)
            EMPTY_CLOSEABLE
        }
    }
}

/**
 * Exceptions from block are not caught; when posted, block's Closeable is stored so a later close
 * reaches it.
 */
private fun runOnMainThread(block: () -> Closeable): Closeable {
    return if (Looper.myLooper() != Looper.getMainLooper()) {
        val handler = Handler(Looper.getMainLooper())
        val closeableRef = Ref.ObjectRef<Closeable>()
        closeableRef.element = EMPTY_CLOSEABLE
        val runnable = Runnable {
            closeableRef.element = block()
        }
        handler.post(runnable)
        MainThreadCloseable(handler, runnable, closeableRef)
    } else {
        block()
    }
}
