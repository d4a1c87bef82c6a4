/*
 * Keeps a cached list in step with paged server results. Pages are loaded through the provider's
 * use cases, successful pages are diffed against the current cache and written back, and flows
 * expose the cached list. A mutex-guarded lastRequestedPage stops a page from being requested
 * twice and is wound back when a load fails, so the page can be retried.
 */
package com.zenbelor.core.cache

import caching.CachingUseCaseProvider
import com.zenbelor.core.base.Result2
import com.zenbelor.model.PagedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.TraceLogger

class CachingRepositoryImpl<MODEL, CACHE_ENTITY, QUERY>(
    private val cachingUseCaseProvider: CachingUseCaseProvider<MODEL, CACHE_ENTITY, QUERY>,
    private val cacheItemDiffer: AssetManagerImpl<MODEL, CACHE_ENTITY>
) {
    private val mutex = Mutex()

    /**
     * -1 means no page has been requested yet; loadMoreItems skips any page at or below this
     * value.
     */
    private var lastRequestedPage: Int = -1

    suspend fun getCurrentList(query: QUERY): List<CACHE_ENTITY> {
        return when (val result = cachingUseCaseProvider.currentListUseCase().invoke(query)) {
            is Result2.Success2 -> result.value
            is Result2.Failure -> throw result.exception
        }
    }

    fun getListFlow(): Flow<List<CACHE_ENTITY>> = cachingUseCaseProvider.flowUseCases().listFlow()

    fun observeList(query: QUERY): Flow<List<CACHE_ENTITY>> = cachingUseCaseProvider.flowUseCases().observeList(query)

    suspend fun loadFirstPage(query: QUERY) {
        // The first page is always requested as page 1, with 0 passed as the page to fall back to
        // on failure.
        onPageLoaded(cachingUseCaseProvider.loadPageUseCase().invoke(1 to query), query, currentPage = 0)

        mutex.withLock {
            lastRequestedPage = 1
        }
    }

    suspend fun loadMoreItems(page: Int, query: QUERY) {
        mutex.withLock {
            // Example: with lastRequestedPage at 2, a request for page 2 returns here, while page
            // 3 sets it to 3 and loads.
            if (page <= lastRequestedPage) return

            lastRequestedPage = page
        }

        TraceLogger.logInfo("Loading page $page")

        val result = cachingUseCaseProvider.loadPageUseCase().invoke(page to query)
        onPageLoaded(result, query, currentPage = page - 1)
    }

    private suspend fun onPageLoaded(
        result: Result2<PagedResponse<MODEL>>,
        query: QUERY,
        currentPage: Int
    ) {
        when (result) {
            is Result2.Failure -> {
                TraceLogger.logError(result.exception, "Failed to load page")

                mutex.withLock {
                    // Winding back to page - 1 lets the same page pass the check in loadMoreItems
                    // again; if loading page 3 fails, the value becomes 2.
                    lastRequestedPage = currentPage
                }
            }

            is Result2.Success2 -> {
                // Missing metadata or pagination makes both page flags false and currentPage 0.
                val pagination = result.value.metadata?.pagination

                insertItems(
                    items = result.value.data,
                    isFirstPage = pagination?.firstPage ?: false,
                    isLastPage = pagination?.lastPage ?: false,
                    query = query,
                    currentPage = pagination?.currentPage ?: 0
                )
            }
        }
    }

    suspend fun insertItems(
        items: List<MODEL>?,
        isFirstPage: Boolean,
        isLastPage: Boolean,
        query: QUERY,
        currentPage: Int
    ) {
        val previousList = getCurrentList(query)

        // Without both a cached list and new items there is nothing to diff, so only the remove
        // and re-add steps below can run.
        if (previousList.isEmpty() || items.isNullOrEmpty()) {
            //initial page load
            if (!items.isNullOrEmpty()) {
                cachingUseCaseProvider.removeUseCase().invoke(items)
            }

            if (previousList.isNotEmpty() && isFirstPage && isLastPage) {
                cachingUseCaseProvider.addUseCase().invoke(previousList)
            }

            return
        }

        // The differ merges cached and incoming items using the page flags and position; only the
        // results that the differ matches against the incoming items are kept.
        val newList = cacheItemDiffer.diff(
            items1 = previousList,
            items2 = items,
            isFirstPage = isFirstPage,
            isLastPage = isLastPage,
            currentPage = currentPage
        )
            .filter { value -> cacheItemDiffer.matches(value, items) }


        cachingUseCaseProvider.addUseCase().invoke(newList)
        cachingUseCaseProvider.removeUseCase().invoke(items)
    }
}
