/*
 * Holds the sticker picker's screen state as a single LiveData value and rebuilds it on each user
 * action or repository result. loadInitialData must run first, because every other action reads
 * the current value and returns without effect while none exists. Category selection, search and
 * paging then replace or extend the sticker list through repository streams observed on the main
 * thread, all tracked in one CompositeDisposable that is cleared with the ViewModel. Whether
 * recent stickers exist, as kept in currentStickers, decides whether a recents tab sits at index
 * 0.
 */
package com.zenbelor.core.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.repository.StickerRepository
import com.zenbelor.model.Page
import com.zenbelor.model.Sticker
import com.zenbelor.model.StickerCategory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import logging.ErrorLogger
import schedulers.SchedulerProvider

public class StickerPickerViewModel(stickerRepository: StickerRepository) : ViewModel() {
    /**
     * Recent stickers from the initial load; when this is non-empty, the recents tab exists and
     * category indexes shift by one.
     */
    private var currentStickers: List<Sticker> = emptyList()

    /**
     * Only the newest search subscription, so that a new query can cancel the previous one before
     * its result lands.
     */
    private var searchDisposable: Disposable? = null

    private val disposables: CompositeDisposable = CompositeDisposable()

    private val stickerRepository: StickerRepository = stickerRepository

    private val mutableViewState: MutableLiveData<StickerSection> = MutableLiveData<StickerSection>()

    public val viewState: LiveData<StickerSection>
        get() = mutableViewState

    protected override fun onCleared() {
        super.onCleared()
        // Disposes all subscriptions, so no repository result reaches mutableViewState after the
        // ViewModel is gone.
        disposables.clear()
        return
    }

    public fun loadInitialData() {
        // zipWith waits for both repository calls and emits one pair; if either fails, the error
        // goes to onInitError and no state is set.
        disposables.add(stickerRepository
                .getRecentStickers()
                .zipWith(stickerRepository.getStickerCategories(), { recentStickers: List<Sticker>, categories: List<StickerCategory> -> combinePair(recentStickers, categories) 
                })
                .observeOn(SchedulerProvider.mainThread()).subscribe({ pair: Pair<List<Sticker>, List<StickerCategory>> -> onInitialDataLoaded(pair) 
                }, { throwable: Throwable -> onInitError(throwable) 
                }))
        return
    }

    private fun onInitialDataLoaded(pair: Pair<List<Sticker>, List<StickerCategory>>) {
        // Categories are ordered by position; for example, positions 3, 1, 2 become 1, 2, 3.
        val categories: List<StickerCategory> = pair.second.sortedWith(PositionComparator())
        currentStickers = pair.first
        // With recent stickers present the recents tab is shown first, so no category is selected.
        mutableViewState.setValue(StickerSection.StickerSectionDefault(categories, if (currentStickers.any()) null else categories.first(), emptyList(), currentStickers.any(), false))
        return
    }

    private fun onInitError(throwable: Throwable) {
        ErrorLogger.log(throwable)
        return
    }

    public fun loadMoreStickers() {
        // loadNextPage takes no arguments, so the repository decides which page comes next; the
        // result is appended to whatever list is shown.
        disposables.add(stickerRepository
                .loadNextPage()
                .observeOn(SchedulerProvider.mainThread()).subscribe({ pageStickers: Page<Sticker> -> appendStickers(pageStickers) 
                }, { throwable: Throwable -> onPageError(throwable) 
                }))
        return
    }

    private fun appendStickers(page: Page<Sticker>) {
        // A page that arrives before any state exists is dropped.
        val state: StickerSection = viewState.value ?: return
        val stickerList: MutableList<Sticker> = state.stickers.toMutableList()
        stickerList.addAll(page.items)
        // Duplicates by id are removed, keeping the first occurrence; for example, shown [a, b]
        // plus page [b, c] gives [a, b, c].
        mutableViewState.setValue(StickerSection.StickerSectionDefault(state.categories, state.category, stickerList.distinctBy({ sticker: Sticker -> sticker.id 
        }), currentStickers.any(), state.visibleFlag))
        return
    }

    private fun onPageError(throwable: Throwable) {
        ErrorLogger.log(throwable)
        return
    }

    public fun selectCategory(index: Int) {
        val state: StickerSection = viewState.value ?: return
        // With recent stickers present, index 0 is the recents tab and categories start at index 1.
        if (currentStickers.any() && index == 0) {
            // The recents tab shows currentStickers directly, without a repository call, and
            // deselects any category.
            mutableViewState.setValue(StickerSection.StickerSectionDefault(state.categories, null, currentStickers, currentStickers.any(), false))
        } else {
            // With recents, index 2 picks categories[1]; without recents, it picks categories[2].
            val selectedCategory: StickerCategory = state.categories.get(if (currentStickers.any()) index - 1 else index)
            // Reselecting the category already shown with stickers loaded does nothing;
            // reselecting it while its list is empty reloads it.
            val updatedCategory: StickerCategory? = if (selectedCategory == state.category && !state.stickers.isEmpty()) null else selectedCategory
            updatedCategory ?: return
            // The list is cleared before the request, so old stickers do not show under the newly
            // selected category.
            mutableViewState.setValue(StickerSection.StickerSectionDefault(state.categories, updatedCategory, emptyList(), currentStickers.any(), false))
            loadCategoryStickers()
        }
        return
    }

    private fun loadCategoryStickers() {
        // Nothing is loaded when no category is selected, as on the recents tab.
        val selectedCategory: StickerCategory = viewState.value?.category ?: return
        disposables.add(stickerRepository.getStickers(selectedCategory).observeOn(SchedulerProvider.mainThread()).subscribe({ stickers: Page<Sticker> -> replaceStickers(stickers) 
        }, { throwable: Throwable -> onPageError(throwable) 
        }))
        return
    }

    public fun clearSelectedSticker() {
        val state: StickerSection = viewState.value ?: return
        // Keeps every field and switches to the Selected variant with no sticker.
        mutableViewState.setValue(StickerSection.StickerSectionSelected(state.categories, state.category, state.stickers, state.enabledFlag, state.visibleFlag, null))
        return
    }

    public fun selectSticker(sticker: Sticker) {
        val state: StickerSection = viewState.value ?: return
        // The save is not awaited, and currentStickers is not updated, so the recents tab keeps
        // its old list until the next initial load.
        stickerRepository.saveRecentSticker(sticker).subscribe()
        mutableViewState.setValue(StickerSection.StickerSectionSelected(state.categories, state.category, state.stickers, state.enabledFlag, state.visibleFlag, sticker))
        return
    }

    public fun search(query: String?) {
        val state: StickerSection = viewState.value ?: return
        // Any earlier search is cancelled first, so a slower older result cannot overwrite the
        // list for a newer query.
        searchDisposable?.dispose()
        searchDisposable = null
        // A null or empty query leaves search mode and reloads the selected category.
        if (query == null || query.isEmpty()) {
            mutableViewState.setValue(StickerSection.StickerSectionDefault(state.categories, state.category, if (state.category == null) currentStickers else null ?: emptyList(), state.enabledFlag, false))
            loadCategoryStickers()
        } else {
            // The list is cleared and the search flag set before the results arrive.
            mutableViewState.setValue(StickerSection.StickerSectionDefault(state.categories, state.category, emptyList(), state.enabledFlag, true))
            val searchDisposable: Disposable = stickerRepository.searchStickers(query).observeOn(SchedulerProvider.mainThread()).subscribe({ stickers: Page<Sticker> -> replaceStickers(stickers) 
            }, { throwable: Throwable -> onPageError(throwable) 
            })
            disposables.add(searchDisposable)
            this.searchDisposable = searchDisposable
        }
        return
    }

    private fun replaceStickers(page: Page<Sticker>) {
        val state: StickerSection = viewState.value ?: return
        // Unlike appendStickers, the page replaces the list outright, and duplicates are not
        // removed.
        mutableViewState.setValue(StickerSection.StickerSectionDefault(state.categories, state.category, page.items, currentStickers.any(), state.visibleFlag))
        return
    }

    /**
     * Orders categories by position; the casts mean it works only on StickerCategory elements.
     */
    private class PositionComparator<T : Any?>() : Comparator<T> {
        public override fun compare(left: T, right: T): Int {
            return compareValues((left as StickerCategory).position, (right as StickerCategory).position)
        }
    }

    private companion object {
        private fun combinePair(recentStickers: List<Sticker>, categories: List<StickerCategory>): Pair<List<Sticker>, List<StickerCategory>> {
            return Pair(recentStickers, categories)
        }
    }
}
