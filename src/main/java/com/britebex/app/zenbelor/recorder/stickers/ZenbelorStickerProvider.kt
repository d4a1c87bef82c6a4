/*
 * Serves stickers to the recorder by turning REST client responses into the core StickerSection
 * and StickerPage types. Sections come from the category list, each sized by a first-page sticker
 * query. Pages for a section or a search go through one shared mapper. Preloading walks every
 * section's pages to gather extra-small PNG URLs.
 */
package com.britebex.app.zenbelor.recorder.stickers

import com.zenbelor.recorder.core.sticker.provider.StickerItem
import com.zenbelor.recorder.core.sticker.provider.StickerPage
import com.zenbelor.recorder.core.sticker.provider.StickerProvider
import com.zenbelor.recorder.core.sticker.provider.StickerSection
import com.britebex.app.zenbelor.model.PagedResponse
import com.britebex.app.zenbelor.model.Sticker
import com.britebex.app.zenbelor.service.RESTClientV5
import h.a.g0.b_2
import h.a.l0.a
import h.a.p_2
import h.a.y
import java.util.concurrent.Callable

class ZenbelorStickerProvider : StickerProvider {
    override val allowSearch = true
    override val allowRecents = true
    /**
     * Loads the sections first, then builds one URL stream per section and joins them with concat.
     */
    override fun getStickerUrlsToPreload(): p_2<String> {
        return loadStickerSections()
                .F(a.c())
                .t { sections -> p_2.concat(sections.asSequence().map { section -> getAllStickerUrlsForCategory(section) }.toList()) }
    }

    private fun getAllStickerUrlsForCategory(
            category: StickerSection): p_2<String> {
        return RESTClientV5.getInstance().getStickers(category.id, 1, null).t { pagedResponse ->
            val numPages = pagedResponse.metadata.pagination?.totalPages ?: 0
            val firstPageUrls: p_2<String> = p_2.fromIterable(pagedResponse.data
                    .map { getExtraSmallPngUrl(it) })
            val otherPageUrls: p_2<String> = p_2.merge(
                    (2..numPages + 1).map { currentPage ->
                        RESTClientV5.getInstance().getStickers(category.id, currentPage, null)
                                .x { it.data }
                                .A { emptyList() }
                                .t { p_2.fromIterable(it) }
                                .map { getExtraSmallPngUrl(it) }
                    }
            )
            p_2.merge(listOf(firstPageUrls, otherPageUrls))
        }
    }

    private fun getExtraSmallPngUrl(sticker: Sticker): String {
        // A sticker with no assets or no png yields an empty string. Every "medium" in the URL
        // becomes "xsmall", so .../medium/1.png turns into .../xsmall/1.png.
        return (sticker.assets?.png ?: "").replace("medium", "xsmall")
    }

    /**
     * Missing pagination gives current 0, next 1, total 0 and not last. A null name or svg becomes
     * an empty string. Next is always current + 1, even on the last page.
     */
    private fun mapToStickerPage(responses: y<PagedResponse<Sticker>>): y<StickerPage> {
        return responses.F(a.c()).x { pagedResponse ->
            StickerPage(
                    pagedResponse.data.map { sticker -> StickerItem(sticker.id.toInt(), sticker.name ?: "", getExtraSmallPngUrl(sticker), sticker.assets?.svg ?: "") },
                    pagedResponse.metadata.pagination?.currentPage ?: 0,
                    (pagedResponse.metadata.pagination?.currentPage ?: 0) + 1,
                    pagedResponse.metadata.pagination?.totalPages ?: 0,
                    pagedResponse.metadata.pagination?.lastPage ?: false)
        }
    }

    /**
     * Each category triggers one extra page-1 sticker request only to read pagination.total as the
     * section's sticker count, so N categories cost N + 1 requests. The sections are collected
     * into a new ArrayList.
     */
    override fun loadStickerSections(): y<List<StickerSection>> {
        return RESTClientV5.getInstance().getCategories().F(a.c())
                .r { pagedResponse ->
                    y.f(
                            pagedResponse.data
                                    .map { category -> RESTClientV5.getInstance().getStickers(category.id, 1, null).x { it.metadata.pagination.total }.x { total -> StickerSection(category.id, category.name, category.icons?.png, total) } })
                            .c(Callable<MutableList<StickerSection>> { ArrayList() }, b_2<MutableList<StickerSection>, StickerSection> { obj, item -> obj.add(item) })
                }
    }

    override fun loadStickersFromSection(section: StickerSection, page: Int): y<StickerPage> {
        // The page number goes to the REST call unchanged.
        return RESTClientV5.getInstance().getStickers(section.id, page, null).let { mapToStickerPage(it) }
    }

    override fun searchStickers(search: String, page: Int): y<StickerPage> {
        // The REST call takes the page before the search text.
        return RESTClientV5.getInstance().searchStickers(page, search).let { mapToStickerPage(it) }
    }
}
