/*
 * Contract that each sticker source implements: flags for recents and search, a section list,
 * paged loading by section or by query, and an optional stream of URLs to preload.
 */
package com.zenbelor.recorder.core.sticker.provider

import io.reactivex.Observable
import io.reactivex.Single

interface StickerProvider {
    val allowRecents: Boolean
    val allowSearch: Boolean

    fun loadStickerSections() : Single<List<StickerSection>>
    fun loadStickersFromSection(section: StickerSection, page: Int) : Single<StickerPage>
    fun searchStickers(search: String, page: Int) : Single<StickerPage>

    fun getStickerUrlsToPreload(): Observable<String> {
        // Providers that don't override this get a stream that completes at once with no items.
        return Observable.empty()
    }
}
