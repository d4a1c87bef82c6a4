/*
 * Lists topic focus kinds, each mapped by Gson to a lowercase wire name.
 */
package com.zenbelor.model

import com.google.gson.annotations.SerializedName as c_2

enum class TopicFocusType {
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

    /**
     * Only VIDEO and EXTERNAL_VIDEO return true; every other kind returns false.
     */
    fun isVideoFocus(): Boolean = listOf(VIDEO, EXTERNAL_VIDEO).contains(this)
}
