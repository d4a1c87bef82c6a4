/*
 * A closed set of screen states: a URL, a flag, several video configurations and a detection
 * result. Because it is sealed, a when over these states can be exhaustive without an else.
 */
package com.zenbelor.core.qr

import com.zenbelor.model.BarcodeToken

sealed class QrViewState {
    class UrlViewState(val url: String? = null) : QrViewState()
    class FlagViewState(val enabled: Boolean = false) : QrViewState()
    /**
     * autoPlay, muted and startPositionMs are var, so a state object can be changed after it is
     * built.
     */
    sealed class VideoViewState(val videoUrl: String,
        val thumbnailUrl: String?, var autoPlay: Boolean,
        val videoToken: BarcodeToken, var muted: Boolean,
        var startPositionMs: Long?, val durationMs: Long) : QrViewState() {

        class VideoStateWithDefaults(videoUrl: String, thumbnailUrl: String?,
            autoPlay: Boolean = true, videoToken: BarcodeToken,
            muted: Boolean = true, startPositionMs: Long? = null,
            durationMs: Long
        ) : VideoViewState(videoUrl, thumbnailUrl, autoPlay, videoToken, muted,
            startPositionMs, durationMs)

        /**
         * Same parameters and defaults as VideoStateWithDefaults; only the subclass type tells
         * them apart.
         */
        class VideoStateWithAutoPlay(videoUrl: String, thumbnailUrl: String?,
            autoPlay: Boolean = true, videoToken: BarcodeToken,
            muted: Boolean = true, startPositionMs: Long? = null,
            durationMs: Long
        ) : VideoViewState(videoUrl, thumbnailUrl, autoPlay, videoToken, muted,
            startPositionMs, durationMs)

        /**
         * Fixes autoPlay and muted to true and startPositionMs to 0, carrying the target in
         * seekPositionMs instead.
         */
        class VideoStateWithSeek(videoUrl: String, thumbnailUrl: String?,
            videoToken: BarcodeToken, durationMs: Long, val seekPositionMs: Long
        ) : VideoViewState(videoUrl, thumbnailUrl, true, videoToken, true, 0,
            durationMs)

    }
    class DetectedViewState(var status: QrDetectionStatus,
        var flagOne: Boolean = false, var flagTwo: Boolean = false) : QrViewState()
}
