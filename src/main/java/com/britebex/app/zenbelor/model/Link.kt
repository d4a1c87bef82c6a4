package com.britebex.app.zenbelor.model

import java.io.Serializable

data class Link(
    val url: String,
    val title: String,
    val icon: String,
    val iconTitle: String
) : Serializable
