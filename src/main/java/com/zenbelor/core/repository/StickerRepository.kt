/*
 * Serves sticker data by passing recent-sticker calls to RecentStickerRepository and fetching
 * categories, category pages and search results from StickerApi. Category and search loads store
 * the following page's Single in one shared field, which loadNextPage then consumes. Each
 * successful page replaces that field, so the most recent load decides what loads next.
 */
package com.zenbelor.core.repository

import com.zenbelor.api.StickerApi
import com.zenbelor.core.extension.getPagedData
import com.zenbelor.model.Page
import com.zenbelor.model.Sticker
import com.zenbelor.model.StickerCategory
import io.reactivex.Completable
import io.reactivex.Single

class StickerRepository(
    private val stickerApi: StickerApi,
    private val recentStickerRepository: RecentStickerRepository
) {

    /**
     * Null until a category or search page succeeds; cleared whenever loadNextPage takes it.
     */
    private var nextStickerPage: Single<Page<Sticker>>? = null

    fun getRecentStickers(): Single<List<Sticker>> {
        return recentStickerRepository.getRecentStickers()
    }

    fun getStickerCategories(): Single<List<StickerCategory>> {
        // Requests from index 0 and keeps only the data list.
        return stickerApi.getStickerCategories(0)
            .map { it.data }
    }

    fun getStickers(category: StickerCategory): Single<Page<Sticker>> {
        return stickerApi.getStickers(category.id, 0)
            .getPagedData { page -> stickerApi.getStickers(page) }
            .doOnSuccess(::onStickersPageLoaded)
    }

    fun saveRecentSticker(sticker: Sticker): Completable {
        return recentStickerRepository.saveRecentSticker(sticker)
    }

    fun loadNextPage(): Single<Page<Sticker>> {
        // With no pending page this returns Single.never(), which never emits or fails. The field
        // is cleared at call time, so a repeat call before success also gets never.
        return (nextStickerPage ?: Single.never())
            .also { nextStickerPage = null }
            .doOnSuccess(::onNextPageLoaded)
    }

    fun searchStickers(searchQuery: String): Single<Page<Sticker>> {
        // Following search pages are fetched through getStickers(page), as in category paging.
        return stickerApi.searchStickers(searchQuery, 0)
            .getPagedData { page -> stickerApi.getStickers(page) }
            .doOnSuccess(::onSearchPageLoaded)
    }

    private fun onStickersPageLoaded(page: Page<Sticker>) {
        nextStickerPage = page.nextPage
    }

    private fun onNextPageLoaded(page: Page<Sticker>) {
        nextStickerPage = page.nextPage
    }

    private fun onSearchPageLoaded(page: Page<Sticker>) {
        nextStickerPage = page.nextPage
    }
}
