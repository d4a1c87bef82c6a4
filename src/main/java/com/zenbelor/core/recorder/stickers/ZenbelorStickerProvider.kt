/*
 * Supplies stickers to the recorder's sticker picker by reading categories and paged sticker lists
 * from ZenbelorClient. loadStickerSections turns each category into a section, using one
 * first-page request per category to read its total count. Section pages and search results both
 * go through mapToStickerPage, which builds StickerItems with extra-small png urls and derives
 * paging fields. getStickerUrlsToPreload reuses the section list and walks every page of every
 * section to emit image urls for preloading. All requests are subscribed on the RxSchedulers io
 * scheduler.
 */
package com.zenbelor.core.recorder.stickers

import com.zenbelor.api.ZenbelorClient
import com.zenbelor.model.PagedResponse
import com.zenbelor.model.Sticker
import com.zenbelor.model.StickerCategory
import com.zenbelor.recorder.core.sticker.provider.StickerItem
import com.zenbelor.recorder.core.sticker.provider.StickerPage
import com.zenbelor.recorder.core.sticker.provider.StickerProvider
import com.zenbelor.recorder.core.sticker.provider.StickerSection
import io.reactivex.Observable
import io.reactivex.Single
import kg.RxSchedulers

class ZenbelorStickerProvider : StickerProvider {

    private fun Sticker.getExtraSmallPngUrl(): String {
        // If the sticker has no assets or no png, this is an empty string and the replace below
        // returns it unchanged.
        val assetsPng: String = this.assets?.png ?: ""

        // Points the png url at the extra small variant of the sticker instead of the medium one.
        return assetsPng.replace("medium", "xsmall")
    }

    /**
     * The sections are loaded first, and then each section's urls are fetched, so the url requests
     * wait for the full section list.
     */
    override fun getStickerUrlsToPreload(): Observable<String> {
        return loadStickerSections()
                .subscribeOn(RxSchedulers.io())
                .flatMapObservable { sections: List<StickerSection> ->
                    // Fetches the urls of every section, one section after another.
                    val sectionStickerFetches = sections.asSequence()
                            .map { getAllStickerUrlsForCategory(it) }
                            .toList()

                    // concat subscribes to the next section only after the previous one completes,
                    // so sections are preloaded in list order. A failed first-page request ends
                    // the whole stream.
                    Observable.concat(sectionStickerFetches)
                }
    }

    /**
     * Retrieves all sticker urls for the given category.
     */
    fun getAllStickerUrlsForCategory(section: StickerSection): Observable<String> {
        // Page 1 is requested first because its pagination metadata gives the page count used to
        // request the remaining pages.
        return ZenbelorClient.getInstance().getStickersByCategory(section.id, 1, null)
                .flatMapObservable { response ->
                    val totalPages = response.metadata.pagination?.totalPages ?: 0
                    val firstPageStickers: List<Sticker> = response.data
                    val firstPageUrls: List<String> = firstPageStickers.map { it.getExtraSmallPngUrl() }
                    // One request is made for each page number in the range, and with totalPages
                    // of 0 the range 2..1 is empty, so only first-page urls are emitted. A failing
                    // page becomes an empty list instead of an error.
                    val otherPagesUrls: List<Observable<String>> = (2..totalPages + 1).map {
                        ZenbelorClient.getInstance().getStickersByCategory(section.id, it, null)
                            .map { it.data }
                                .onErrorReturn { emptyList<Sticker>() }
                                .flatMapObservable { stickers: List<Sticker> -> Observable.fromIterable(stickers) }
                                .map { sticker: Sticker -> sticker.getExtraSmallPngUrl() }
                    }

                    // merge subscribes to all page requests together, so urls from later pages
                    // arrive in the order the requests finish, not in page order.
                    val otherPagesObservable: Observable<String> = Observable.merge(otherPagesUrls)
                    val firstPageObservable: Observable<String> = Observable.fromIterable(firstPageUrls)
                    Observable.merge(listOf(firstPageObservable, otherPagesObservable))
                }

    }

    override val allowSearch: Boolean = true
    override val allowRecents: Boolean = true

    /**
     * Categories are fetched, and then each category's page 1 is requested only to read
     * pagination.total for the section's sticker count.
     */
    override fun loadStickerSections(): Single<List<StickerSection>> {
        return ZenbelorClient.getInstance().getStickerCategories()
            .subscribeOn(RxSchedulers.io())
            .flatMap { categories: PagedResponse<StickerCategory> ->
                val singles = categories.data.map { category ->
                    ZenbelorClient.getInstance().getStickersByCategory(category.id, 1, null)
                        .map { response: PagedResponse<Sticker> -> response.metadata.pagination.total }
                        .map { total -> StickerSection(category.id, category.name, category.icons?.png, total) }
                }

                // concat runs the per-category requests one at a time, so sections keep the
                // category order. One failure fails the whole list, and no categories gives an
                // empty list.
                Single.concat(singles)
                    .collect({ mutableListOf<StickerSection>() }, {list, e ->  list.add(e)}
                )
            }
    }

    override fun loadStickersFromSection(section: StickerSection, page: Int): Single<StickerPage> {
        return mapToStickerPage(ZenbelorClient.getInstance().getStickersByCategory(section.id, page, null))
    }

    override fun searchStickers(search: String, page: Int): Single<StickerPage> {
        return mapToStickerPage(ZenbelorClient.getInstance().getStickersPage(page, search))
    }

    /**
     * Paging fields fall back when pagination is missing. For currentPage 2, nextPageNumber is 3.
     * With no pagination, current is 0, next is 1, totalPages is 0 and isLastPage is false.
     */
    private fun mapToStickerPage(source: Single<PagedResponse<Sticker>>): Single<StickerPage> = source
            .subscribeOn(RxSchedulers.io())
            .map { response ->
                StickerPage(
                        stickers = response.data.map {
                            // A missing name or svg becomes an empty string rather than null.
                            StickerItem(it.id.toInt(), it.name ?: "", it.getExtraSmallPngUrl(), it.assets?.svg ?: "")
                        },
                        currentPageNumber = response.metadata.pagination?.currentPage ?: 0,
                        nextPageNumber = (response.metadata.pagination?.currentPage ?: 0) + 1,
                        totalPages = response.metadata.pagination?.totalPages ?: 0,
                        isLastPage = response.metadata.pagination?.lastPage == true
                )

            }
}
