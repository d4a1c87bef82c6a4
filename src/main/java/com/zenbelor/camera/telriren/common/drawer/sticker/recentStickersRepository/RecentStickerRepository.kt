/*
 * Saves recently chosen stickers through RecentStickerDao and reads them back as StickerItems.
 * addSticker stores only stickers with image URLs, stamps each with the current time, and then
 * trims the table. getRecentsDescending rebuilds the items in the DAO's order and tags each one
 * with the recent category.
 */
package com.zenbelor.camera.telriren.common.drawer.sticker.recentStickersRepository

import stickericons.StickerIconType
import com.zenbelor.camera.commonktx.model.ItemString
import com.zenbelor.camera.core.stickers.StickerItem
import strings.StickerCategoryStrings
import recentstickers.RecentStickerEntity

class RecentStickerRepository(
    private val dao: RecentStickerDao
) {
    suspend fun addSticker(sticker: StickerItem) {
        val iconType = sticker.stickerIconType
        // Stickers with an empty icon state have no URLs to save, so nothing is written for them.
        when (iconType) {
            is StickerIconType.StickerStateEmpty -> return
            is StickerIconType.ImageUrls -> {
                val newItem = RecentStickerEntity(
                    id = sticker.id,
                    name = sticker.name,
                    imageUrl = iconType.imageUrl,
                    thumbnailUrl = iconType.thumbnailUrl,
                    dateSelected = System.currentTimeMillis()
                )
                dao.insert(newItem)
                // Enforce storage limit after insert
                val all = dao.getAll()
                // Only the first 18 rows, in the order getAll returns them, are passed to
                // replaceAll; with 19 stored rows, the last one is left out.
                dao.replaceAll(all.take(RECENT_STICKER_LIMIT))
            }
        }
    }

    suspend fun getRecentsDescending(): List<StickerItem> {
        return dao.getAll().map { e ->
            StickerItem(
                id = e.id,
                name = e.name,
                stickerIconType = StickerIconType.ImageUrls(e.imageUrl, e.thumbnailUrl),
                category = ItemString.Resource(StickerCategoryStrings.category_recent) // recent category
            )
        }
    }

    companion object {
        /**
         * Maximum number of recent stickers to store
         */
        private const val RECENT_STICKER_LIMIT = 18
    }
}
