/*
 * Drives the sticker drawer by folding every result into one DrawerStickersViewState LiveData
 * through copy(). initialize must run first, because it sets the lateinit provider, database and
 * listener and seeds a Loading state. loadContent and refresh then fetch sections and recents with
 * RxJava subscriptions kept in disposables. search stores a term in searchTerm, which switchMaps
 * to a paged search list; that list's callbacks change loadingState only while Search is the
 * active result type. Section pages come from paged lists cached by section id.
 */
package com.zenbelor.recorder.core.ui.menus.stickers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.room.Room
import com.zenbelor.recorder.core.configuration.RecorderConfig
import com.zenbelor.recorder.core.dynamic.DynamicClassProvider
import com.zenbelor.recorder.core.repository.RecentStickerRepository
import com.zenbelor.recorder.core.repository.RecorderDatabase
import com.zenbelor.recorder.core.sticker.provider.StickerItem
import com.zenbelor.recorder.core.sticker.provider.StickerProvider
import com.zenbelor.recorder.core.sticker.provider.StickerSection
import com.zenbelor.recorder.core.ui.menus.BaseMenuViewModel
import com.zenbelor.recorder.core.ui.menus.MenuNavigationListener
import com.zenbelor.recorder.core.ui.menus.stickers.sources.StickerDataSource
import com.zenbelor.recorder.core.ui.menus.stickers.sources.StickerSearchDataSource
import schedulers.SchedulerProvider
import logging.ErrorLogger

class StickersMenuViewModel : BaseMenuViewModel() {
    companion object {
        private const val DATABASE_NAME = "recorder-database"

        /**
         * A fresh config is built per call. Placeholders are on, the first load asks for 300
         * items, pages hold 100, and the prefetch distance of 1000 keeps ten pages ahead.
         */
        private fun getPagedListConfig() = PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(300)
                .setPageSize(100)
                .setPrefetchDistance(1000)
                .build()
    }

    private val mutableViewState = MutableLiveData<DrawerStickersViewState>()
    val viewState : LiveData<DrawerStickersViewState> = mutableViewState

    /**
     * Set by search and re-read by refresh. A null value maps to a LiveData that never emits a
     * list.
     */
    private val searchTerm = MutableLiveData<String?>()

    /**
     * Lazy because database is assigned only in initialize; using the repository earlier would hit
     * the uninitialized lateinit and throw.
     */
    private val recentStickerRepository: RecentStickerRepository by lazy {
        RecentStickerRepository(database.recentStickersDao)
    }

    /**
     * switchMap builds a new recents paged list on every view state emission, so any state change
     * restarts it from the DAO data source.
     */
    val recentStickers: LiveData<PagedList<StickerItem>> =
            Transformations.switchMap(viewState) {
                LivePagedListBuilder(recentStickerRepository.recentStickersDataSource, getPagedListConfig()).build()
            }

    val searchResults: LiveData<PagedList<StickerItem>> =
            Transformations.switchMap(searchTerm) { term ->
                getPagedLiveDataForSearch(term)
            }

    /**
     * Entries stay for the view model's lifetime, so a section reloaded by refresh under the same
     * id keeps its existing list.
     */
    private val sectionCache = mutableMapOf<Int, LiveData<PagedList<StickerItem>>>()

    private lateinit var stickersMenuListener: StickersMenuListener
    private lateinit var provider: StickerProvider
    private lateinit var database: RecorderDatabase

    fun initialize(context: Context,
                   recorderConfig: RecorderConfig,
                   stickersMenuListener: StickersMenuListener,
                   menuNavigationListener: MenuNavigationListener) {
        attachNavigationListener(menuNavigationListener)
        this.stickersMenuListener = stickersMenuListener
        // Both !! throw if the config names no class or the provider lookup returns null.
        provider = DynamicClassProvider.getStickerProvider(recorderConfig.stickerProviderClass!!)!!
        database = Room.databaseBuilder(
                context,
                RecorderDatabase::class.java, DATABASE_NAME
        ).build()
        // Later handlers use value?.copy, so without this seed state their updates would produce
        // null.
        mutableViewState.value = DrawerStickersViewState(
                showRecents = false,
                loadingState = LoadingState.Loading,
                sections = listOf(),
                showSectionTabs = false,
                showSearchBar = provider.allowSearch,
                showResultsType = StickerResultsType.All
                )
    }

    /**
     * Recents are queried only when the provider allows them. Both streams subscribe on the shared
     * scheduler and report to the handlers below.
     */
    fun loadContent() {
        if (provider.allowRecents) {
            disposables.add(
                    recentStickerRepository.recentStickers
                            .subscribeOn(SchedulerProvider.scheduler())
                            .subscribe(::onRecentStickersLoaded, ::onRecentStickersError)
            )
        }

        disposables.add(
                provider
                        .loadStickerSections()
                        .subscribeOn(SchedulerProvider.scheduler())
                        .subscribe(::onSectionsLoaded, ::onSectionsError)
        )
    }

    /**
     * Keeps the current state but marks it Loading before reloading sections.
     */
    fun refresh() {
        val viewState = viewState.value ?: return
        mutableViewState.value = viewState.copy(loadingState = LoadingState.Loading)

        disposables.add(
                provider
                        .loadStickerSections()
                        .subscribeOn(SchedulerProvider.scheduler())
                        .subscribe(::onSectionsLoaded, ::onSectionsError)
        )

        if (viewState.showResultsType == StickerResultsType.Search) {
            // Reissues the active search with the same term; setting an equal value still emits,
            // so switchMap builds a new list.
            search(searchTerm.value)
        }
    }

    fun search(term: String?) {
        searchTerm.value = term

        val currentViewState = viewState.value ?: return

        // Example: "cat" switches to Search and hides the tabs. An empty or null term returns to
        // All, shows tabs only for more than one section, and keeps Loading while no sections have
        // arrived.
        if (!term.isNullOrEmpty()) {
            mutableViewState.value = currentViewState.copy(showResultsType = StickerResultsType.Search, showSectionTabs = false, loadingState = LoadingState.Loading)
        }
        else {
            mutableViewState.value = currentViewState.copy(
                    showResultsType = StickerResultsType.All,
                    showSectionTabs = currentViewState.sections.size > 1,
                    loadingState = if (currentViewState.sections.isEmpty()) LoadingState.Loading else null
            )
        }
    }

    /**
     * The listener is called at once, without waiting for the save; a completed save may turn on
     * the recents row.
     */
    fun selectSticker(sticker: StickerItem) {
        disposables.add(
                recentStickerRepository.saveRecentSticker(sticker)
                        .observeOn(SchedulerProvider.scheduler())
                        .subscribe(::updateAllowRecents) { error -> ErrorLogger.log(error) })

        stickersMenuListener.onStickerSelected(sticker)
    }

    /**
     * Each non-null term gets its own factory; its error handler marks Error only if Search is
     * still showing.
     */
    private fun getPagedLiveDataForSearch(term: String?): LiveData<PagedList<StickerItem>> {
        if (term == null) {
            return MutableLiveData<PagedList<StickerItem>>()
        }

        val stickerDataSource = StickerSearchDataSource.StickerSearchDataSourceFactory(provider, term) { error ->
            val viewState = viewState.value
            if (viewState?.showResultsType == StickerResultsType.Search) {
                mutableViewState.value = viewState.copy(loadingState = LoadingState.Error)
            }
        }

        // Zero items sets NoResults and the first item at the front clears loadingState. Both
        // callbacks return early once the user has left Search, so a late result can't overwrite
        // the All view.
        return LivePagedListBuilder(stickerDataSource, getPagedListConfig())
                .setBoundaryCallback(object : PagedList.BoundaryCallback<com.zenbelor.recorder.core.sticker.provider.StickerItem>() {
                    override fun onZeroItemsLoaded() {
                        val viewState = viewState.value ?: return
                        if (viewState.showResultsType != StickerResultsType.Search) {
                            return
                        }
                        mutableViewState.value = viewState.copy(loadingState = LoadingState.NoResults)
                    }

                    override fun onItemAtFrontLoaded(itemAtFront: com.zenbelor.recorder.core.sticker.provider.StickerItem) {
                        val viewState = viewState.value ?: return
                        if (viewState.showResultsType != StickerResultsType.Search) {
                            return
                        }

                        mutableViewState.value = viewState.copy(loadingState = null)
                    }
                })
                .build()
    }

    /**
     * Can only turn recents on, and only when the provider allows them; a row already shown is
     * left alone.
     */
    private fun updateAllowRecents() {
        val viewState = viewState.value ?: return

        if (!viewState.showRecents) {
            mutableViewState.value = viewState.copy(showRecents = provider.allowRecents)
        }
    }

    /**
     * Shows the recents row only when at least one recent sticker exists.
     */
    private fun onRecentStickersLoaded(recents: List<StickerItem>) {
        mutableViewState.value = mutableViewState.value?.copy(showRecents = recents.isNotEmpty())
    }

    /**
     * A failed recents query hides the row rather than showing an error.
     */
    private fun onRecentStickersError(throwable: Throwable) {
        ErrorLogger.log(throwable)
        mutableViewState.value = mutableViewState.value?.copy(showRecents = false)
    }

    /**
     * Clears sections and tabs so the drawer shows only the Error state.
     */
    private fun onSectionsError(throwable: Throwable) {
        ErrorLogger.log(throwable)

        mutableViewState.value = mutableViewState.value?.copy(sections = listOf(), loadingState = LoadingState.Error, showSectionTabs = false)
    }

    /**
     * Example: one section gives no tabs and three give tabs. loadingState is cleared even for an
     * empty list.
     */
    private fun onSectionsLoaded(sections: List<StickerSection>) {
        mutableViewState.value = mutableViewState.value?.copy(
                sections = sections,
                loadingState = null,
                showSectionTabs = sections.size > 1
        )
    }

    /**
     * A repeated section id returns the same LiveData, so loaded pages survive rebinding. A new
     * factory's disposables are added to the view model's own.
     */
    fun getSectionStickers(section: StickerSection): LiveData<PagedList<StickerItem>> {
        val cached = sectionCache[section.id]
        if (cached != null) {
            return cached
        } else {
            val stickerDataSource = StickerDataSource.StickerDataSourceFactory(provider, section)

            disposables.add(stickerDataSource.disposables)

            val config = getPagedListConfig()

            val result = LivePagedListBuilder(stickerDataSource, config).build()

            sectionCache[section.id] = result

            return result
        }
    }
}
