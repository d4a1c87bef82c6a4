/*
 * Holds one sticker's id, name, two image URLs and last-use time.
 */
package app.stickers

data class PersistedSticker(
    val id: Int,
    val name: String,
    val svgUrl: String,
    val iconUrl: String,
    val lastUsedMillis: Long
)
