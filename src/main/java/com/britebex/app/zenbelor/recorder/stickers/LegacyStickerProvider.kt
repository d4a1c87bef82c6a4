/*
 * Fetches the assets response through AssetsClient on every load and hands it to the mapper
 * objects: SectionMapper for sections, CategoryFinder then PageMapper for one section's stickers,
 * PreloadUrlCollector for preload URLs. Search is off and reports an error.
 */
package com.britebex.app.zenbelor.recorder.stickers

import com.zenbelor.recorder.core.sticker.provider.StickerPage
import com.zenbelor.recorder.core.sticker.provider.StickerProvider
import com.zenbelor.recorder.core.sticker.provider.StickerSection
import com.britebex.app.zenbelor.service.AssetsClient

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Sticker provider backed by the legacy assets service.
 */
class LegacyStickerProvider : StickerProvider {

    /**
     * A custom getter, so each read builds a new chain and a new fetch.
     */
    override val stickerUrlsToPreload: Observable<String>
        get() = AssetsClient.getInstance().getAssets()
            .F(Schedulers.c())
            .flatMapObservable(PreloadUrlCollector)


    override val allowSearch: Boolean = false
    override val allowRecents: Boolean = true

    override fun loadStickerSections(): Single<List<StickerSection>> {
        return AssetsClient.getInstance().getAssets()
            .F(Schedulers.c())
            .map(SectionMapper)
    }

    override fun loadStickersFromSection(section: StickerSection, page: Int): Single<StickerPage> {
        return AssetsClient.getInstance().getAssets()
            .F(Schedulers.c())
            .map(CategoryFinder(section))
            .map(PageMapper)
    }

    override fun searchStickers(search: String, page: Int): Single<StickerPage> {
        // Agrees with allowSearch being false; the error arrives through the Single rather than
        // being thrown.
        return Single.error(RuntimeException("Can't search legacy stickers."))
    }
}
