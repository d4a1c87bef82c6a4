/*
 * Sealed error types that wrap a cause and separate transcoding failures from track-filter
 * failures.
 */
package com.zenbelor.camera.telriren.playback.helpers

sealed class ImportError(e: Throwable): Throwable(e) {
    class TranscodingError(e: Throwable): ImportError(e)
    class TrackFilterError(e: Throwable): ImportError(e)
}
