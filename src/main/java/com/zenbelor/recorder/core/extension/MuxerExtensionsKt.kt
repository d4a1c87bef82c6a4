/*
 * Stops and then releases the muxer, logging any exception instead of passing it to the caller.
 */
package com.zenbelor.recorder.core.extension

import android.media.MediaMuxer
import logging.ErrorLogger

fun MediaMuxer.stopAndRelease() {
    try {
        stop()
        release()
    } catch (ex: Exception) {
        ErrorLogger.d(ex)
    }
}
