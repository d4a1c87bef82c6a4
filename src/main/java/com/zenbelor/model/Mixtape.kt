/*
 * Holds a mixtape's id, vanity token, text, owner and response and view counts as a serializable
 * value.
 */
package com.zenbelor.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

data class Mixtape(
    val id: Long,
    val vanityToken: String,
    val title: String,
    val description: String,
    @c_2("user") val owner: GridOwner,
    val responseCount: Int,
    val viewCount: Int
) : Serializable
