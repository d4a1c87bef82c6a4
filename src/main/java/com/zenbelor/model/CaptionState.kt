/*
 * Pairs whether captions are shown with whether any are available.
 */
package com.zenbelor.model

data class CaptionState(
    val showCaptions: Boolean,
    val captionsAvailable: Boolean
)
