/*
 * Sorts media for display into a closed set of variants, each carrying the URLs it needs, with
 * None when there is nothing to show. The companion's factories map an external video URL by its
 * host, or a topic focus by its type, onto one variant.
 */
package com.zenbelor.model

import android.net.Uri
import java.io.Serializable

sealed class MediaTypes : Serializable {
    class Response(val response: ResponseV5) : MediaTypes()
    class YoutubeVideo(val url: String, val imageUrl: String) : MediaTypes()
    class VimeoVideo(val url: String, val imageUrl: String) : MediaTypes()
    class ZenbelorVideo(val url: String, val transcriptUrl: String?) : MediaTypes()
    class GiphyImage(val url: String) : MediaTypes()
    class Image(val url: String) : MediaTypes()
    class Emoji(val url: String) : MediaTypes()
    class Error(val backgroundImageUrl: String?, val linkUrl: String?) : MediaTypes()
    object None : MediaTypes()

    companion object {
        /**
         * Parsed once, on first use; only the host is compared.
         */
        private val youtubeUrl by lazy { Uri.parse("https://www.youtube.com") }
        private val vimeoUrl by lazy { Uri.parse("https://player.vimeo.com") }

        fun getExternalVideoUrl(videoUrl: String, imageUrl: String): MediaTypes {
            val uri = Uri.parse(videoUrl)
            return when {
                uri.isFromVimeo() -> VimeoVideo(videoUrl, imageUrl)
                uri.isFromYoutube() -> YoutubeVideo(videoUrl, imageUrl)
                else -> Error(videoUrl, imageUrl)
            }
        }

        fun getImageUrl(focus: TopicFocus): MediaTypes {
            val url = focus.imageUrl ?: return None

            return when (focus.type) {
                TopicFocusType.GIPHY -> GiphyImage(url)
                TopicFocusType.EMOJI -> Emoji(url)
                TopicFocusType.IMAGE -> Image(url)
                else -> Image(url)
            }
        }

        fun Uri.isFromVimeo(): Boolean = host == vimeoUrl.host
        fun Uri.isFromYoutube(): Boolean = host == youtubeUrl.host
    }
}
