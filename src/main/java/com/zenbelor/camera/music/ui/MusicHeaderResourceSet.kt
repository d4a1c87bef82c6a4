/*
 * Holds one optional drawable resource id for a header state; null means no icon.
 */
package com.zenbelor.camera.music.ui

data class MusicHeaderResourceSet(
    @androidx.annotation.DrawableRes
    val icon: Int? = null
)
