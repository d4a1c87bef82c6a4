/*
 * Describes a serializable sticker with optional name, type, icon assets and update time.
 */
package com.zenbelor.recorder.core.model

import java.io.Serializable
import java.util.Date

data class Sticker(
    val id: Long = 0L,
    val name: String? = null,
    val position: Int = 0,
    val width: Float = 0F,
    val height: Float = 0F,
    val type: String? = null,
    val assets: StickerAssetIconResources? = null,
    val updatedAt: Date? = null
) : Serializable {
    /**
     * Two stickers are equal when they have the exact same class and id, even if their names,
     * sizes or assets differ.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && this::class == other::class && id == (other as Sticker).id
    }

    // Stickers are equal by id alone, so the hash must depend on id alone too
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
