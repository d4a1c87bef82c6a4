package com.britebex.app.zenbelor.model

data class CaptionState(
    val showCaptions: Boolean,
    val captionsAvailable: Boolean
)
