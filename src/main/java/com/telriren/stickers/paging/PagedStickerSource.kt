/*
 * Adapts a suspend page-fetching function to a Paging 3 source. Each load runs on the IO
 * dispatcher and returns pages that only move forward. It estimates how many items remain from a
 * running count kept by this source instance.
 */
package com.telriren.stickers.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import stickerprovider.StickerPage
import com.zenbelor.camera.core.stickers.StickerItem
import kotlinx.coroutines.withContext
import dispatchers.AppDispatchers
import logging.Logger

/**
 * A data source that loads StickerItems via paged requests
 *
 * @param getStickers loads the page of stickers for a key
 */
class PagedStickerSource<Key : Any>(
    private val getStickers: suspend (key: Key?) -> StickerPage<Key>?
) : PagingSource<Key, StickerItem>() {

    /**
     * Running total of items returned by all loads of this instance. It feeds the itemsAfter
     * estimate.
     */
    private var loadedCount: Int = 0

    /**
     * Returning null gives a refresh a null key, which load turns into an empty page.
     */
    override fun getRefreshKey(state: PagingState<Key, StickerItem>): Key? {
        return null
    }

    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, StickerItem> = withContext(AppDispatchers.io) {
        try {
            val nextUrl = params.key
            // A null key skips the fetch, and a null fetch result also becomes an empty page.
            val result = nextUrl?.let { getStickers(nextUrl) } ?: StickerPage.empty()
            loadedCount += result.items.size
            // With totalStickers 100 and loadedCount 72 after two pages, this gives 28. A page
            // with no next key reports 0.
            val itemsAfter = if(result.nextKey != null) (result.totalStickers - loadedCount).coerceAtLeast(0) else 0
            // prevKey is always null, so paging never loads backward.
            LoadResult.Page((result.items), null, result.nextKey, itemsAfter = itemsAfter)
        } catch (e: Throwable) {
            Logger.e("exception thrown loading stickers from paging source", e)
            LoadResult.Error(IllegalStateException("exception thrown loading stickers from paging source: $e"))
        }
    }
}
