/*
 * Serves emoji stickers fetched through AssetClient as one fixed section, with recents allowed and
 * search refused. Each call to getStickerUrlsToPreload or loadStickersFromSection makes a fresh
 * getEmojis request on the io scheduler. The section and page arguments are ignored, and the whole
 * response comes back as a single last page. A missing asset URL becomes an empty string in items
 * but is skipped when preloading.
 */
package com.zenbelor.recorder.core.sticker.provider

import com.zenbelor.recorder.core.api.AssetClient
import com.zenbelor.recorder.core.model.Sticker
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class RemoteEmojiStickerProvider : StickerProvider {
    override val allowRecents: Boolean = true
    override val allowSearch: Boolean = false

    private fun getPngUrl(sticker: Sticker): String {
        return sticker.assets?.png ?: ""
    }

    private fun getSvgUrl(sticker: Sticker): String {
        return sticker.assets?.svg ?: ""
    }

    override fun loadStickerSections(): Single<List<StickerSection>> {
        // The only section has id 0 and no icon or size.
        return Single.just(listOf(StickerSection(0, "Emojis", null, null)))
    }

    override fun getStickerUrlsToPreload(): Observable<String> {
        return AssetClient.getEmojis()
                .subscribeOn(Schedulers.io())
                .flatMapObservable { response ->
                    val stickerUrls = response.stickers.mapNotNull { sticker ->
                        sticker.assets?.png
                    }
                    // Emits each PNG URL as its own item; stickers with no assets or no png were
                    // already dropped by mapNotNull.
                    Observable.fromIterable(stickerUrls)
                }
    }

    override fun loadStickersFromSection(section: StickerSection, page: Int): Single<StickerPage> {
        return AssetClient.getEmojis()
                .subscribeOn(Schedulers.io())
                .map { response ->
                    val stickers = response.stickers.map { sticker ->
                        StickerItem(sticker.id.toInt(), sticker.name.orEmpty(), getPngUrl(sticker), getSvgUrl(sticker))
                    }
                    // Fixed paging values say page 1 of 1 and last page, so a caller following
                    // isLastPage stops after this request.
                    StickerPage(stickers, currentPageNumber = 1, nextPageNumber = 0, totalPages = 1, isLastPage = true)
                }
    }

    override fun searchStickers(search: String, page: Int): Single<StickerPage> {
        // This matches allowSearch being false, and the error is delivered through the Single
        // rather than thrown.
        return Single.error(RuntimeException("Can't search remote emoji stickers."))
    }
}
