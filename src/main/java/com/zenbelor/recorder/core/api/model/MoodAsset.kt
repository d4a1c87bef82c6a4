/*
 * Describes a mood and its list of songs, with the JSON key updated_at filling date; id, name and
 * songs are lateinit, so reading one before it is set throws.
 */
package com.zenbelor.recorder.core.api.model

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

import r8.a_2
import r8.d_2
import r8.g_2

@g_2("mood")
class MoodAsset {

    @a_2
    lateinit var id: String

    lateinit var name: String

    @JsonProperty("updated_at")
    var date: Date? = null

    @d_2("songs")
    lateinit var songs: List<SongAsset>
}
