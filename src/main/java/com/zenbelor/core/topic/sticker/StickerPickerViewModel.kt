/*
 * Drives a sticker picker by loading recent stickers and categories together, then publishing a
 * new view-state snapshot through LiveData each time the user switches tabs, searches, pages or
 * picks a sticker. Each action reads the latest state, copies it into a new Loaded or Selection
 * value with some fields changed, and assigns it. Repository results are observed on the main
 * thread, and their subscriptions are held in one CompositeDisposable that onCleared disposes.
 * setInitialState must run first, because every other entry point returns early while the state is
 * still empty.
 */
package com.zenbelor.core.topic.sticker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.repository.StickerRepository
import com.zenbelor.model.Sticker
import com.zenbelor.model.StickerCategory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Comparator
import timber.log.Timber

class StickerPickerViewModel(
    private val repository: StickerRepository
) : ViewModel() {
    // Recently used stickers; when non-empty they take the first tab before the categories.
    private var stickers: List<Sticker> = emptyList()
    /**
     * Holds every repository subscription so onCleared can stop them all at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the latest search, so a new query can cancel the previous one without touching
     * other loads.
     */
    private var searchSubscription: Disposable? = null
    private val state = MutableLiveData<StickerPickerViewState>()

    fun getState(): LiveData<StickerPickerViewState> = state

    /**
     * Orders categories by ascending position, so tab order follows the position values and not
     * the order the repository returns them in.
     */
    private class PositionComparator : Comparator<StickerCategory> {
        override fun compare(
            o1: StickerCategory,
            o2: StickerCategory
        ): Int = compareValues(o1.position, o2.position)
    }

    fun setInitialState() {
        disposables.add(
            repository.getRecentStickers()
                .zipWith(
                    repository.getStickerCategories(),
                    { recents, categories -> Pair(recents, categories) }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val categories = it.second.sortedWith(PositionComparator())
                        stickers = it.first

                        state.value = StickerPickerViewState.Loaded(
                            categories = categories,
                            category = if (stickers.isNotEmpty()) null else categories.first(),
                            stickers = emptyList(),
                            hasMore = stickers.isNotEmpty(),
                            isSearching = false
                        )
                    },
                    { Timber.e(it) }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private fun loadStickers() {
        // There is nothing to fetch on the recents tab (null category), because recents are kept
        // in memory in stickers.
        val s = state.value ?: return
        val category = s.category ?: return

        disposables.add(
            repository.getStickers(category)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { page ->
                        val currentState = state.value ?: return@subscribe

                        StickerPickerViewState.Loaded(
                            categories = currentState.categories,
                            category = currentState.category,
                            stickers = page.items,
                            hasMore = stickers.isNotEmpty(),
                            isSearching = currentState.isSearching
                        )
                            .let { state.value = it }
                    },
                    { Timber.e(it) }
                )
        )
    }

    fun onSearchTextChanged(search: String?) {
        val s = state.value ?: return
        // Cancels any search still in flight so its late result cannot overwrite the state of a
        // newer query or a cleared one.
        searchSubscription?.dispose()
        searchSubscription = null

        if (search.isNullOrEmpty()) {
            StickerPickerViewState.Loaded(
                categories = s.categories,
                category = s.category,
                stickers = if (s.category == null) stickers else emptyList(),
                hasMore = s.hasMore,
                isSearching = false
            )
                .let { state.value = it }

            loadStickers()
        } else {
            // Clears the list and sets isSearching right away, so the UI shows a searching state
            // until results arrive.
            StickerPickerViewState.Loaded(
                categories = s.categories,
                category = s.category,
                stickers = emptyList(),
                hasMore = s.hasMore,
                isSearching = true
            )
                .let { state.value = it }

            // The subscription is stored for later cancellation and also added to disposables, so
            // onCleared stops it too.
            searchSubscription = repository.searchStickers(search)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { page ->
                        val currentState = state.value ?: return@subscribe

                        StickerPickerViewState.Loaded(
                            categories = currentState.categories,
                            category = currentState.category,
                            stickers = page.items,
                            hasMore = stickers.isNotEmpty(),
                            isSearching = currentState.isSearching
                        )
                            .let { state.value = it }
                    },
                    { Timber.e(it) }
                )
                .also { disposables.add(it) }
        }
    }

    fun onCategorySelected(index: Int) {
        val s = state.value ?: return

        // When recents exist they take tab 0, so every category tab is shifted by one.
        if (stickers.isNotEmpty() && index == 0) {
            StickerPickerViewState.Loaded(
                categories = s.categories,
                category = null,
                stickers = stickers,
                hasMore = stickers.isNotEmpty(),
                isSearching = false
            )
                .let { state.value = it }
        } else {
            // Example: with recents, tab 3 maps to categories[2]; without recents, it maps to
            // categories[3]. Reselecting the current category while its stickers are loaded maps
            // to null, so nothing is emitted or fetched.
            s.categories[if (stickers.isNotEmpty()) index - 1 else index]
                .let { if (it == s.category && s.stickers.isNotEmpty()) null else it }
                ?.let {
                    StickerPickerViewState.Loaded(
                        categories = s.categories,
                        category = it,
                        stickers = emptyList(),
                        hasMore = stickers.isNotEmpty(),
                        isSearching = false
                    )
                        .let { n -> state.value = n }

                    loadStickers()
                }
                ?: return
        }
    }

    /**
     * The next page is appended to whatever list the current state holds.
     */
    fun loadMoreStickers() {
        disposables.add(
            repository.getMoreStickers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { appendStickers(it.items) },
                    { Timber.e(it) }
                )
        )
    }

    private fun appendStickers(page: List<Sticker>) {
        val s = state.value ?: return

        StickerPickerViewState.Loaded(
            categories = s.categories,
            category = s.category,
            stickers = (s.stickers + page).distinctBy { it.id },
            hasMore = stickers.isNotEmpty(),
            isSearching = s.isSearching
        )
            .let { state.value = it }
    }

    fun selectSticker(sticker: Sticker) {
        val s = state.value ?: return

        // The recent-sticker write is started here but is not added to disposables.
        repository.addRecentSticker(sticker)
            .subscribe()

        // Selection carries the same list fields as Loaded plus the chosen sticker, so the picker
        // keeps its tab and list while reporting the pick.
        StickerPickerViewState.Selection(
            categories = s.categories,
            category = s.category,
            stickers = s.stickers,
            hasMore = s.hasMore,
            isSearching = s.isSearching,
            stickerSelection = sticker
        )
            .let { state.value = it }
    }

    fun clearSelection() {
        val s = state.value ?: return
        // Clearing emits a Selection with a null sticker rather than going back to Loaded.
        StickerPickerViewState.Selection(
            categories = s.categories,
            category = s.category,
            stickers = s.stickers,
            hasMore = s.hasMore,
            isSearching = s.isSearching,
            stickerSelection = null
        )
            .let { state.value = it }
    }
}
