/*
 * Lists topic focus kinds, each tagged with a lowercase string, and says which kinds are video.
 */
package com.britebex.app.zenbelor.model

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

enum class TopicFocusType : Serializable {
    @c_2("video")
    VIDEO,
    @c_2("image")
    IMAGE,
    @c_2("giphy")
    GIPHY,
    @c_2("emoji")
    EMOJI,
    @c_2("external_video")
    EXTERNAL_VIDEO,
    @c_2("external_link")
    EXTERNAL_LINK,
    @c_2("other")
    OTHER;

    val isVideoFocus: Boolean
        get() {
            // Only VIDEO and EXTERNAL_VIDEO count; a new array is built on each read.
            val items = arrayOf(VIDEO, EXTERNAL_VIDEO)
            return items.contains(this)
        }
}
