/*
 * Pages one sticker section into an androidx paging list, keyed by page number starting at 1. Each
 * load fetches one page from the provider, retries through retryWithDelay, then hands the stickers
 * to the paging callback with the key of the neighbouring page, or null once isLastPage is set.
 * Failures are only logged, so the callback is not called for them. Subscriptions go into this
 * source's composite, which the nested factory gathers into its own.
 */
package com.zenbelor.recorder.core.ui.menus.stickers.sources

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.zenbelor.recorder.core.extension.retryWithDelay
import com.zenbelor.recorder.core.sticker.provider.StickerItem
import com.zenbelor.recorder.core.sticker.provider.StickerPage
import com.zenbelor.recorder.core.sticker.provider.StickerProvider
import com.zenbelor.recorder.core.sticker.provider.StickerSection
import io.reactivex.disposables.CompositeDisposable
import logging.ErrorLogger

class StickerDataSource(
    private val provider: StickerProvider,
    private val section: StickerSection
) : PageKeyedDataSource<Int, StickerItem>() {

    val disposables = CompositeDisposable()

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, StickerItem>
    ) {
        // The first load always asks for page 1, whatever key or size params carries; the retry
        // lambda builds a fresh request for that same page.
        disposables.add(
            provider.loadStickersFromSection(section, 1)
                .retryWithDelay(
                    retryCount = NETWORK_RETRY_COUNT,
                    delay = NETWORK_RETRY_DELAY,
                    retryCall = { provider.loadStickersFromSection(section, currentPageNumber = 1) }
                )
                .subscribe({ page -> handleInitialPage(page, callback) }, ErrorLogger::log)
        )
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, StickerItem>
    ) {
        disposables.add(
            provider.loadStickersFromSection(section, params.key)
                .retryWithDelay(
                    retryCount = NETWORK_RETRY_COUNT,
                    delay = NETWORK_RETRY_DELAY,
                    retryCall = {
                        provider.loadStickersFromSection(
                            section = section,
                            currentPageNumber = params.key
                        )
                    }
                )
                .subscribe({ page -> emitPageWithKey(page, page.nextPageNumber, callback) }, ErrorLogger::log)
        )
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, StickerItem>
    ) {
        // The key for the earlier page is this page's number minus one, so loading page 4 hands on
        // key 3.
        disposables.add(
            provider.loadStickersFromSection(section, params.key)
                .retryWithDelay(
                    retryCount = NETWORK_RETRY_COUNT,
                    delay = NETWORK_RETRY_DELAY,
                    retryCall = {
                        provider.loadStickersFromSection(
                            section = section,
                            currentPageNumber = params.key
                        )
                    }
                )
                .subscribe({ page -> emitPageWithKey(page, page.currentPageNumber - 1, callback) }, ErrorLogger::log)
        )
    }

    private fun handleInitialPage(
        page: StickerPage,
        callback: LoadInitialCallback<Int, StickerItem>
    ) {
        // A null size means the total is unknown, so only the loaded items are reported; otherwise
        // position 0 and the total are passed too, e.g. size 120 with 30 stickers on page 1 leaves
        // 90 placeholder positions.
        val size = section.size
        if (size == null) {
            callback.onResult(
                page.stickers,
                null,
                if (page.isLastPage) null else page.nextPageNumber
            )
        } else {
            // A known section size lets the list show placeholders for the whole section
            callback.onResult(
                page.stickers,
                0,
                size,
                null,
                if (page.isLastPage) null else page.nextPageNumber
            )
        }
    }

    /**
     * Shared by loadAfter and loadBefore: passes the stickers on with the given key, or with null
     * when the page is marked last, which ends loading in that direction.
     */
    private fun emitPageWithKey(
        page: StickerPage,
        key: Int,
        callback: LoadCallback<Int, StickerItem>
    ) {
        callback.onResult(
            page.stickers,
            if (page.isLastPage) null else key
        )
    }

    class StickerDataSourceFactory(
        private val provider: StickerProvider,
        private val section: StickerSection
    ) : DataSource.Factory<Int, StickerItem>() {

        // Collects the subscriptions of every source this factory creates
        val disposables = CompositeDisposable()

        override fun create(): DataSource<Int, StickerItem> {
            return StickerDataSource(provider, section).apply {
                // The qualified name is needed because inside apply a bare disposables is the new
                // source's composite; adding it here lets one dispose on the factory reach this
                // source's requests.
                this@StickerDataSourceFactory.disposables.add(disposables)
            }
        }
    }

    companion object {
        private const val NETWORK_RETRY_COUNT = 3L
        private const val NETWORK_RETRY_DELAY = 10L
    }
}
