/*
 * Builds Pagers over a StickerProvider, either for a text search or for one section's stickers.
 * Both use 36-item pages and start from the provider's initialKey. Each Pager wraps the matching
 * provider call in a PagedStickerSource.
 */
package com.telriren.stickers.paging

import stickerprovider.StickerPage
import stickerprovider.StickerProvider
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.zenbelor.camera.core.stickers.StickerItem
import telemetry.SegmentController

object StickerPagingRepository {

    /**
     * Each invalidation gets a new PagedStickerSource from this factory, so its loaded count
     * restarts at zero.
     */
    private fun <Key : Any> createStickersPager(
        config: PagingConfig,
        getStickers: suspend (key: Key?) -> StickerPage<Key>?,
        initialKey: Key?
    ) = Pager(config, initialKey) { PagedStickerSource(getStickers) }

    /**
     * Telemetry wraps every page fetch, not only the first, so each search load reports a start
     * and a completion.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSearchPager(
        stickerProvider: StickerProvider<*>,
        searchTerm: String,
        searchTelemetryHelper: SegmentController?
    ): Pager<Any, StickerItem> = createStickersPager<Any>(PagingConfig(pageSize = 36, initialLoadSize = 36), { key ->
        searchTelemetryHelper?.onSearchStarted()
        // The cast lets keys pass as Any. They come from this provider's initialKey or from a
        // page's nextKey.
        val fetchedStickers = (stickerProvider as StickerProvider<Any>).searchStickers(searchTerm, key)
        searchTelemetryHelper?.onSearchCompleted(fetchedStickers.totalStickers)
        fetchedStickers
    }, stickerProvider.initialKey)

    /**
     * Browsing prefetches 150 items ahead, about four pages. Search keeps the default of one page
     * (36), and browsing's initial load defaults to three pages (108).
     */
    @Suppress("UNCHECKED_CAST")
    fun getStickersPager(
        sectionId: Int,
        stickerProvider: StickerProvider<*>
    ): Pager<Any, StickerItem> = createStickersPager<Any>(PagingConfig(pageSize = 36, prefetchDistance = 150), { key ->
        (stickerProvider as StickerProvider<Any>).fetchStickers(sectionId, key)
    }, stickerProvider.initialKey)
}
