/*
 * Holds one sticker category with its stickers, icons, row width and update time, serializable as
 * a whole.
 */
package com.zenbelor.recorder.core.model

import java.io.Serializable
import java.util.Date

data class StickerCategory(
    val id: Int = 0,
    val name: String? = null,
    val position: Int = 0,
    val icons: StickerAssetIconResources? = null,
    val stickers: List<Sticker> = emptyList(),
    val updatedAt: Date? = null,
    val perRow: Int = 3,
    var isLegacyCategory: Boolean = false
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (other != null && StickerCategory::class == other::class) {
            val otherCategory = other as StickerCategory
            // Only the id is compared, so categories with the same id but different names or
            // stickers count as equal.
            return this.id == otherCategory.id
        }
        return false
    }
}
