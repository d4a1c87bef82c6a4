/*
 * Turns the external assets fetched from ExternalAssetsRepository into sticker data: a flat stream
 * of PNG URLs to preload, a list of sections ordered by category position, and one page of
 * stickers per section. Each call starts its own fetch on the io scheduler, and a section is
 * matched back to its category by name.
 */
package com.zenbelor.core.recorder.stickers

import com.zenbelor.api.ExternalAssetsRepository
import com.zenbelor.recorder.core.sticker.provider.StickerItem
import com.zenbelor.recorder.core.sticker.provider.StickerPage
import com.zenbelor.recorder.core.sticker.provider.StickerProvider
import com.zenbelor.recorder.core.sticker.provider.StickerSection
import io.reactivex.Observable
import io.reactivex.Single
import rx.RxSchedulers

/**
 * [StickerProvider] used for rendering the sticker packs fetched from the external assets.
 */
class LegacyStickerProvider : StickerProvider {
    /**
     * Walks the categories in fetched order, not by position, and emits each initial sticker's PNG
     * URL, skipping stickers whose assets or png is null.
     */
    override fun getStickerUrlsToPreload(): Observable<String> {
        return ExternalAssetsRepository.getInstance()
            .fetchExternalAssets()
            .subscribeOn(RxSchedulers.io())
            .flatMapObservable { externalAssets ->
                val stickerUrls = externalAssets.categories
                    .flatMap { it.initialStickers }
                    .mapNotNull { it.assets?.png }

                Observable.fromIterable(stickerUrls)
            }
    }

    /**
     * A section's id is its index after sorting by position. For example, categories at positions
     * 7, 2 and 5 get ids 2, 0 and 1, and size counts each category's initial stickers.
     */
    override fun loadStickerSections(): Single<List<StickerSection>> {
        return ExternalAssetsRepository.getInstance()
            .fetchExternalAssets()
            .subscribeOn(RxSchedulers.io())
            .map { externalAssets ->
                externalAssets.categories
                    .sortedBy { it.position }
                    .mapIndexed { index, category ->
                        StickerSection(
                            id = index,
                            name = category.name,
                            iconUrl = category.icons?.png,
                            size = category.initialStickers.size
                        )
                    }
            }
    }

    /**
     * Finds the category by name, not by id. If no name matches, first throws
     * NoSuchElementException and the Single emits it as an error. With duplicate names, the
     * earliest in fetched order wins, and item ids restart at 0 in each category.
     */
    override fun loadStickersFromSection(section: StickerSection, page: Int): Single<StickerPage> {
        return ExternalAssetsRepository.getInstance()
            .fetchExternalAssets()
            .subscribeOn(RxSchedulers.io())
            .map { externalAssets ->
                externalAssets.categories.first { it.name == section.name }
            }
            .map { category ->
                val stickers = category.initialStickers.mapIndexed { index, sticker ->
                        StickerItem(
                            id = index,
                            name = sticker.name.orEmpty(),
                            iconUrl = sticker.assets?.png.orEmpty(),
                            svgUrl = sticker.assets?.svg.orEmpty()
                        )
                    }

                // Every sticker of the category comes back in this one page, which is marked as
                // the last.
                StickerPage(
                    stickers = stickers,
                    currentPageNumber = 1,
                    nextPageNumber = 0,
                    totalPages = 1,
                    isLastPage = true
                )
            }
    }

    override val allowSearch: Boolean = false

    /**
     * Fails at once without fetching, in line with allowSearch being false.
     */
    override fun searchStickers(search: String, page: Int): Single<StickerPage> {
        return Single.error(RuntimeException("Can't search legacy stickers."))
    }

    override val allowRecents: Boolean = true
}
