/*
 * Pages sticker search results for one term into an androidx paging list, keyed by page number
 * starting at 1. Each load fetches a page with retries and passes on the neighbouring key, or null
 * once the provider marks the last page. Failures go to handleError, which logs them and then
 * notifies the owner through onError. The nested factory builds each source and collects every
 * source's subscriptions in one composite.
 */
package com.zenbelor.recorder.core.ui.menus.stickers.sources

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.zenbelor.recorder.core.extension.retryWithDelay
import com.zenbelor.recorder.core.sticker.provider.StickerItem
import com.zenbelor.recorder.core.sticker.provider.StickerPage
import com.zenbelor.recorder.core.sticker.provider.StickerProvider
import io.reactivex.disposables.CompositeDisposable
import logging.ErrorLogger

class StickerSearchDataSource(
    private val provider: StickerProvider,
    private val searchTerm: String,
    private val onError: (Throwable) -> Unit
) : PageKeyedDataSource<Int, StickerItem>() {

    val disposables = CompositeDisposable()

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, StickerItem>
    ) {
        // The first load is always page 1 of the search, whatever params asks for; the retry
        // lambda rebuilds that same request.
        disposables.add(
            provider.searchStickers(searchTerm, 1)
                .retryWithDelay(
                    retryCount = NETWORK_RETRY_COUNT,
                    delay = NETWORK_RETRY_DELAY,
                    retryCall = { provider.searchStickers(searchTerm, 1) }
                )
                .subscribe({ page -> handleInitialPage(page, callback) }, ::handleError)
        )
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, StickerItem>
    ) {
        disposables.add(
            provider.searchStickers(searchTerm, params.key)
                .retryWithDelay(
                    retryCount = NETWORK_RETRY_COUNT,
                    delay = NETWORK_RETRY_DELAY,
                    retryCall = { provider.searchStickers(searchTerm, params.key) }
                )
                .subscribe({ page -> emitPageWithKey(page, page.nextPageNumber, callback) }, ::handleError)
        )
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, StickerItem>
    ) {
        // The earlier page's key is this page's number minus one, so results page 3 hands on key
        // 2.
        disposables.add(
            provider.searchStickers(searchTerm, params.key)
                .retryWithDelay(
                    retryCount = NETWORK_RETRY_COUNT,
                    delay = NETWORK_RETRY_DELAY,
                    retryCall = { provider.searchStickers(searchTerm, params.key) }
                )
                .subscribe({ page -> emitPageWithKey(page, page.currentPageNumber - 1, callback) }, ::handleError)
        )
    }

    /**
     * Unlike the section source, no total count is passed here, so only the loaded stickers and
     * the next key are reported and no placeholders are laid out.
     */
    private fun handleInitialPage(
        page: StickerPage,
        callback: LoadInitialCallback<Int, StickerItem>
    ) {
        callback.onResult(
            page.stickers,
            null,
            if (page.isLastPage) null else page.nextPageNumber
        )
    }

    /**
     * Shared by all three loads: the error is logged, then passed to the caller's onError; the
     * paging callback is left uncalled.
     */
    private fun handleError(throwable: Throwable) {
        ErrorLogger.log(throwable)
        onError(throwable)
    }

    /**
     * Nulls the key when the page is last, which ends loading in that direction.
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

    class StickerSearchDataSourceFactory(
        private val provider: StickerProvider,
        private val searchTerm: String,
        private val onError: (Throwable) -> Unit
    ) : DataSource.Factory<Int, StickerItem>() {

        // Collects the subscriptions of every source this factory creates
        val disposables = CompositeDisposable()

        override fun create(): DataSource<Int, StickerItem> {
            return StickerSearchDataSource(provider, searchTerm, onError).apply {
                // Qualified because inside apply the bare name is the new source's composite;
                // adding it lets one dispose on the factory cancel this source's searches too.
                this@StickerSearchDataSourceFactory.disposables.add(disposables)
            }
        }
    }

    companion object {
        private const val NETWORK_RETRY_COUNT = 3L
        private const val NETWORK_RETRY_DELAY = 10L
    }
}
