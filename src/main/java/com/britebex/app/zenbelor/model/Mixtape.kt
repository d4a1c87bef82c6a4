package com.britebex.app.zenbelor.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Mixtape(
    val id: Long,
    val vanityToken: String,
    val title: String,
    val description: String,
    @SerializedName("user") val owner: GridOwner,
    val responseCount: Int,
    val viewCount: Int
) : Serializable
