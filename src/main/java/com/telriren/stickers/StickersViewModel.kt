/*
 * Holds the sticker drawer's state: a list of sticker sections, each with a paging flow, published
 * as a loading, success or error result, plus the state of a pop-up that shows a sticker and its
 * variants. initialize must run first. It puts a recents provider ahead of the given providers and
 * builds the front page in a coroutine, reusing pagers cached per section. onSearch replaces the
 * sections with one search pager per provider, or rebuilds the front page when the term is empty.
 * Exceptions thrown in those coroutines become an AsyncError in the state.
 */
package com.telriren.stickers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.zenbelor.camera.commonktx.model.ItemString
import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import com.zenbelor.camera.core.providers.AsyncError
import com.zenbelor.camera.core.providers.AsyncLoading
import com.zenbelor.camera.core.providers.ProviderResult
import com.zenbelor.camera.core.providers.ProviderSuccess
import com.zenbelor.camera.core.stickers.StickerItem
import com.zenbelor.camera.telriren.common.drawer.sticker.recentStickersRepository.RecentStickerRepository
import com.telriren.stickers.adapter.StickerItemView
import com.telriren.stickers.paging.StickerPagingRepository
import com.telriren.stickers.provider.RecentStickerProvider
import stickerproviders.StickerCategoryInfo
import stickerproviders.StickerProvider
import resources.ResourceResolver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import popup.PopUpState
import search.SearchFilter
import dispatchers.AppDispatchers

/**
 * ViewModel managing the state for the stickers section, exposing the paging flow of stickers, as well as communicating
 * via a StateFlow any filtering of stickers.
 */
internal class StickersViewModel(
    private val recentStickerRepo: RecentStickerRepository
): ViewModel() {

    /**
     * Rebuilt by each initialize call. The recents provider is always at index 0, so its sections
     * lead the front page and its search pager leads the results.
     */
    private val stickerProviders = mutableListOf<StickerProvider<*>>()
    private val mutableStickerState = MutableStateFlow<ProviderResult<List<StickerData>>>(AsyncLoading())
    /**
     * Created on first use. The handler turns any exception thrown by the initialize or onSearch
     * coroutines into AsyncError, which replaces that run's loading state.
     */
    private val exceptionContext by lazy {
        AppDispatchers.io.get() + CoroutineExceptionHandler { _, throwable ->
            mutableStickerState.value = AsyncError(throwable)
        }
    }
    /**
     * Keyed by the section after title resolution, so a later front-page build hits the cache only
     * when a resolved section equals a stored key.
     */
    private val pagerCache = mutableMapOf<StickerCategoryInfo, StickerData>()
    /**
     * Filled only by onSearch. refreshItems and filterBySectionId read this list, so they work on
     * the latest search results.
     */
    private val currentItems = mutableListOf<StickerData>()
    private lateinit var initializeJob: Job
    val stickerState: StateFlow<ProviderResult<List<StickerData>>> = mutableStickerState.asStateFlow()

    /**
     * Updates to the pop-up state are launched in viewModelScope.
     */
    val popUpState: MutableSubStateFlow<PopUpState> = MutableSubStateFlow(PopUpState(), viewModelScope)

    /**
     * Set by onSearch before the search runs, and an empty term is stored too.
     */
    var searchTerm: String? = null
        private set

    /**
     * Sets loading first and success last. If an exception is thrown in between, the state holds
     * the error set by the handler instead.
     */
    private suspend fun setupStickerFrontpage() {
        mutableStickerState.value = AsyncLoading()

        // Let every provider refresh before its packs are collected
        stickerProviders.forEach { stickerProvider ->
            stickerProvider.getRefreshKey()
        }

        // Packs are listed in provider order, and each pack's title is resolved before it is
        // paired with its provider.
        val collectedStickerLikeSections = stickerProviders.flatMap { stickerProvider ->
            stickerProvider.getPacks().map { stickerSection ->
                Pair(resolveSectionTitle(stickerSection), stickerProvider)
            }
        }

        // For a section with no cached entry, a pager is built from its sectionId and provider,
        // and its flow is cached in viewModelScope so collectors share one upstream.
        val newStickerState = collectedStickerLikeSections.map { (sticker, provider) ->
            // Reuse a cached pager if one exists
            pagerCache[sticker] ?: run {
                val pager = StickerPagingRepository.instance.getStickersPager(sticker.sectionId, provider)
                StickerData(
                    categoryInfo = sticker,
                    pagingDataFlow = pager.flow.cachedIn(viewModelScope)
                ).also {
                    // Only sections of providers reporting hasMore are cached
                    if(provider.hasMore()) {
                        pagerCache[sticker] = it
                    }
                }
            }
        }
        mutableStickerState.value = ProviderSuccess(newStickerState)
    }

    /**
     * A Literal title whose text ResourceResolver maps to an id becomes a Resource title. A
     * Literal with no match, or any other title, stays as it is. A copy is returned in every case.
     */
    private fun resolveSectionTitle(stickerSection: StickerCategoryInfo): StickerCategoryInfo {
        var title = stickerSection.title
        if (title is ItemString.Literal) {
            val resId = ResourceResolver.resolveResId(title.text)
            if (resId != null) {
                title = ItemString.Resource(resId)
            }
        }
        return stickerSection.copy(title = title)
    }

    fun initialize(stickerProviders: List<StickerProvider<*>>) {
        mutableStickerState.value = AsyncLoading()
        this.stickerProviders.clear()
        this.stickerProviders += RecentStickerProvider(recentStickerRepo)
        this.stickerProviders += stickerProviders
        // onSearch checks this job, so initialize has to be called before any search.
        initializeJob = viewModelScope.launch(exceptionContext) {
            setupStickerFrontpage()
        }
    }

    /**
     * Re-emits the current sticker items with a limited header.
     */
    fun refreshItems() {
        mutableStickerState.value = ProviderSuccess(currentItems.map { it.copy(headerType = StickerHeaderType.LimitedHeaderType()) })
    }

    /**
     * Filters the current sticker items by the given [sectionId] and emits the result without headers.
     */
    fun filterBySectionId(sectionId: Int) {
        // For example, if currentItems holds sections 1, 2 and 1 and sectionId is 1, two items are
        // emitted, both with headerType None. If nothing matches, an empty success list is
        // emitted.
        val filtered = currentItems
            .filter { it.categoryInfo.sectionId == sectionId }
            .map { it.copy(headerType = StickerHeaderType.None) }
        mutableStickerState.value = ProviderSuccess(filtered)
    }

    /**
     * Only Standard stickers open the pop-up. The list starts with the sticker and adds its
     * Standard variants, so a sticker whose variants are Standard, another size and Standard shows
     * three items.
     */
    fun showStickerGroup(stickerItem: StickerItem, viewLocation: StickerItemView?) {
        if (stickerItem.stickerSize == StickerItem.StickerSize.Standard) {
            showPopUpWindow(listOf(stickerItem) + stickerItem.variants.filter {
                it.stickerSize == StickerItem.StickerSize.Standard
            }, viewLocation)
        }
    }

    private fun showPopUpWindow(stickerItems: List<StickerItem>, viewLocation: StickerItemView?) {
        popUpState.launchSetState { it.copy(isOpen = true, stickerItems = stickerItems, viewLoc = viewLocation) }
    }

    fun dismissPopUpWindow() {
        // Clears the items and location along with isOpen, so the next opening shows only what
        // showPopUpWindow sets.
        popUpState.launchSetState { it.copy(isOpen = false, stickerItems = listOf(), viewLoc = null) }
    }

    /**
     * Returns the launched Job. The work runs only while initializeJob is still active; otherwise
     * even the term is not stored.
     */
    fun onSearch(searchTerm: String) =
        viewModelScope.launch(exceptionContext) {
            if (!initializeJob.isActive) return@launch
            this@StickersViewModel.searchTerm = searchTerm
            if (searchTerm.isNotEmpty()) {
                mutableStickerState.value = AsyncLoading()

                // A provider with an empty name gets a null filter. Each result section uses the
                // provider's default pack as its category and has a limited header.
                val newStickerState = stickerProviders.map { stickerProvider ->
                    val searchFilter = if (stickerProvider.name.isNotEmpty()) SearchFilter(stickerProvider.name, searchTerm) else null
                    // Always create a fresh pager; search results do not reuse cached pagers
                    val pager = StickerPagingRepository.instance.getSearchPager(stickerProvider, searchTerm, searchFilter)
                    StickerData(
                        categoryInfo = stickerProvider.defaultPack,
                        pagingDataFlow = pager.flow.cachedIn(viewModelScope),
                        headerType = StickerHeaderType.LimitedHeaderType()
                    )
                }
                // Search results replace currentItems before they are emitted, and refreshItems
                // and filterBySectionId later read that list.
                currentItems.clear()
                currentItems.addAll(newStickerState)
                mutableStickerState.value = ProviderSuccess(newStickerState)
            } else {
                // An empty search term restores the front page
                setupStickerFrontpage()
            }
        }

    /**
     * A sticker that is not allowed in recents is not saved but still closes the pop-up. The save
     * completes before the pop-up is dismissed.
     */
    fun onStickerClick(sticker: StickerItem) = viewModelScope.launch {
        if (sticker.isAllowSaveToRecents) {
            recentStickerRepo.addSticker(sticker)
        }
        dismissPopUpWindow()
    }

    class Factory(
        private val recentStickerRepo: RecentStickerRepository
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a StickersViewModel, so the cast holds only when
         * that class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return StickersViewModel(recentStickerRepo) as T
        }
    }
}
