/*
 * Lists the states the fullscreen playback screen can show, each carrying only what that mode
 * needs. Ready wraps another state so the screen can later return to it.
 */
package com.zenbelor.core.playback

import com.zenbelor.core.extension.transcriptUrl
import com.zenbelor.model.Group
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic

/**
 * A container for the various states of the Zenbelor fullscreen playback UI for media on a recent
 * response.
 */
sealed class FullscreenPlaybackViewState {
    class Error : FullscreenPlaybackViewState()
    class VimeoVideo(val videoUrl: String) : FullscreenPlaybackViewState()
    class YoutubeVideo(val videoUrl: String) : FullscreenPlaybackViewState()
    class Image2(val imageUrl: v2.g_2) : FullscreenPlaybackViewState()
    class Ready(
        val group: Group,
        val topic: Topic,
        val response: ResponseV5,
        val previousViewState: FullscreenPlaybackViewState
    ) : FullscreenPlaybackViewState()

    /**
     * Open so that ResponseVideo can extend it and be treated as an ordinary Video.
     */
    open class Video(
        val url: String?,
        val transcriptUrl: String?,
        val captionsEnabled: Boolean
    ) : FullscreenPlaybackViewState()

    /**
     * Fills Video from the response: its video URL, plus the transcript URL only when
     * hasTranscript() is true, otherwise null.
     */
    class ResponseVideo(
        val response: ResponseV5,
        captionsEnabled: Boolean
    ) : Video(
        response.videoUrl,
        response.transcriptUrl().let { url -> if (response.hasTranscript()) url else null },
        captionsEnabled
    )
}
