/*
 * Describes a song, with the JSON keys updated_at, audio_url and cover_url filling date, audioUrl
 * and coverUrl.
 */
package com.zenbelor.recorder.core.api.model

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

import r8.a_2
import r8.g_2

@g_2("song")
class SongAsset {

    @a_2
    lateinit var id: String

    lateinit var name: String

    @JsonProperty("updated_at")
    var date: Date? = null

    /**
     * Only date may be null; reading any lateinit string before it is set throws.
     */
    lateinit var artist: String

    @JsonProperty("audio_url")
    lateinit var audioUrl: String

    @JsonProperty("cover_url")
    lateinit var coverUrl: String
}
