/*
 * Holds a Serializable summary of what was used while composing a camera capture: flags, counts
 * and lists of item strings.
 */
package com.zenbelor.model

import java.io.Serializable

/**
 * Every field has a default, so CameraInteractions() gives false flags, zero counts, empty lists
 * and a selfieType of "none".
 */
data class CameraInteractions(
        val hasMicMode: Boolean = false,
        val hasDrawings: Boolean = false,
        val gifCount: Int = 0,
        val textCount: Int = 0,
        val stickerCount: Int = 0,
        val stickers: List<String> = listOf(),
        val filters: List<String> = listOf(),
        val boards: List<String> = listOf(),
        val frames: List<String> = listOf(),
        val lenses: List<String> = listOf(),
        val fonts: List<String> = listOf(),
        val backdrops: List<String> = listOf(),
        val trackPreview: List<String> = listOf(),
        val trackAdded: String = "",
        val trackVolume: Int = 0,
        val selfieType: String = "none"
) : Serializable
