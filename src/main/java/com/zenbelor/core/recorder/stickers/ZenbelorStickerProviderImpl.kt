/*
 * Adapts the sticker API to the recorder's StickerProvider contract, using Int page numbers that
 * start at 1. Each suspend method switches to Dispatchers.IO and blocks there on the API's
 * single-result call, so callers must run it from a coroutine. Category results become
 * StickerCategoryInfo entries. Listing and search both go through toPagedItems, which converts the
 * server stickers and works out the next page number from the pagination metadata.
 */
package com.zenbelor.core.recorder.stickers

import api.StickerApi
import com.zenbelor.camera.commonktx.model.ItemString
import com.zenbelor.camera.core.stickers.StickerItem
import com.zenbelor.core.StringResources
import com.zenbelor.model.PagedResponse
import com.zenbelor.model.Sticker
import schedulers.SchedulerProvider
import stickers.StickerCategoryInfo
import stickers.StickerIconType
import stickers.StickerPage
import stickers.StickerProvider
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ZenbelorStickerProviderImpl(
    private val stickerApi: StickerApi
) : StickerProvider<Int> {
    override val firstPage = 1
    override val searchable = true
    override val providerName: String
        get() = "CameraSticker"

    override suspend fun getStickerSections(): List<StickerCategoryInfo> = withContext(Dispatchers.IO) {
        // Requests categories with argument 0 and waits for the result on the IO dispatcher
        // thread; a null data field gives an empty section list instead of an error.
        stickerApi.getCategories(0).subscribeOn(SchedulerProvider.io()).blockingGet().data?.map {
            StickerCategoryInfo(
                id = it.id,
                title = ItemString.Literal(it.name),
                placeholderImageRes = ItemString.Resource(StringResources.sticker_section_placeholder)
            )
        } ?: emptyList()
    }

    override suspend fun searchStickers(search: String, page: Int): StickerPage<Int> {
        return fetchSearchResults(search, page)
    }

    override suspend fun getStickers(sectionId: Int, page: Int): StickerPage<Int> {
        return fetchStickers(sectionId, page)
    }

    /**
     * The id comes from the hash of a random UUID, so it differs between provider instances and is
     * not tied to any server category id.
     */
    override val defaultSection = StickerCategoryInfo(
        id = UUID.randomUUID().hashCode(),
        title = ItemString.Resource(StringResources.sticker_section_default_title),
        placeholderImageRes = ItemString.Resource(StringResources.sticker_section_placeholder)
    )

    private suspend fun fetchStickers(sectionId: Int, page: Int): StickerPage<Int> = withContext(Dispatchers.IO) {
        stickerApi.getStickers(sectionId, page).blockingGet().toPagedItems()
    }

    private suspend fun fetchSearchResults(search: String, page: Int): StickerPage<Int> = withContext(Dispatchers.IO) {
        stickerApi.searchStickers(search, page).blockingGet().toPagedItems()
    }

    private fun PagedResponse<Sticker>.toPagedItems(): StickerPage<Int> {
        return data?.let {
            // A missing svg asset becomes an empty image URL, and the thumbnail URL is derived
            // from the png URL.
            val items = it.map { serverSticker ->
                StickerItem(
                    id = serverSticker.id.toInt(),
                    name = serverSticker.name,
                    stickerIconType = StickerIconType.ImageUrls(
                        imageUrl = serverSticker.assets.svg ?: "",
                        thumbUrl = serverSticker.assets.png.getThumbnailUrl()
                    ),
                    category = serverSticker.category?.let { category -> ItemString.Literal(category) }
                )
            }
            val currentPage = metadata?.pagination?.currentPage ?: 0
            // The next page is currentPage + 1 unless totalPages has been reached or the server
            // sets lastPage; for example, currentPage 2 with totalPages 5 and lastPage false gives
            // nextPage 3, while currentPage 5 of 5 gives null.
            val isLastPage = metadata?.pagination?.totalPages == currentPage || (metadata?.pagination?.lastPage ?: false)
            val hasNextPage = if (!isLastPage) {
                currentPage + 1
            } else {
                null
            }
            val totalCount = metadata?.pagination?.total ?: 0
            StickerPage(
                data = items,
                nextPage = hasNextPage,
                totalCount = totalCount
            )
        } ?: StickerPage.empty()
    }

    /**
     * Replaces every occurrence of "medium" with "xsmall", so .../medium/x.png becomes
     * .../xsmall/x.png; a URL without that text is returned unchanged.
     */
    private fun String.getThumbnailUrl(): String {
        return replace("medium", "xsmall")
    }
}
