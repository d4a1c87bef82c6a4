/*
 * Serializable description of one sticker category: icons, starting stickers, row width and last
 * update time.
 */
package com.zenbelor.model

import java.io.Serializable
import java.util.Date

data class StickerCategory(
        val id: Int,
        val name: String,
        val position: String,
        val icons: StickerAssetIconResources,
        val initialStickers: List<Sticker>,
        val updatedAt: Date,
        val perRow: Int
) : Serializable
