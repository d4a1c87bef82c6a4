/*
 * Supplies one "recent" sticker category whose stickers come from the repository in descending
 * order, all in a single page. The page key type is Unit, so there is no real paging: the initial
 * key is Unit and every page reports no next key.
 */
package com.telriren.stickers.provider

import stickers.StickerCategoryInfo
import stickers.StickerPage
import stickers.StickerProvider
import com.zenbelor.camera.commonktx.model.ItemString
import com.zenbelor.camera.telriren.common.drawer.sticker.recentStickersRepository.RecentStickerRepository
import resources.R
import java.util.UUID

class RecentStickerProvider(
    private val recentStickerRepo: RecentStickerRepository
) : StickerProvider<Unit> {

    private val initialKey = Unit

    /**
     * The id is the hash of a random UUID, so it is fixed for this instance but differs between
     * provider instances. Description, name and thumbnail all use the same string resource.
     */
    private val recentPack = StickerCategoryInfo(
        id = UUID.randomUUID().hashCode(),
        localizedDescription = ItemString.Resource(R.string.recent_stickers),
        name = ItemString.Resource(R.string.recent_stickers),
        thumbnailImage = ItemString.Resource(R.string.recent_stickers)
    )
    /**
     * Both sectionId and pageKey are ignored, and each call returns the repository's full list.
     * The total equals the list size, so an empty repository yields total 0.
     */
    override suspend fun getStickers(sectionId: Int, pageKey: Unit?): StickerPage<Unit> {
        val stickers = recentStickerRepo.getRecentsDescending()
        return StickerPage(
            stickers = stickers,
            nextPageKey = null,
            total = stickers.size
        )
    }

    override fun getInitialKey() = initialKey

    override suspend fun getRecentPacks() = listOf(recentPack)

}
