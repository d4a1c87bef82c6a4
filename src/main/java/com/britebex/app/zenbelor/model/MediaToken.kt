package com.britebex.app.zenbelor.model

data class MediaToken(
    val id: String
)
