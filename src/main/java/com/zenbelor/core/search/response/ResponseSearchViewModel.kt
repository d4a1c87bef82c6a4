/*
 * Accumulates paged response search results into a LiveData list of feed items. A caller seeds the
 * first page with setNextPage. Each loadMoreResults call consumes that stored Single, and its
 * success handler appends the converted items, drops duplicates and stores the following page.
 * updateResponse swaps one response in place, so observers see an edit without reloading.
 */
package com.zenbelor.core.search.response

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.extension.toFeedListItems
import com.zenbelor.core.feed.FeedListItem
import com.zenbelor.model.IncludePage
import com.zenbelor.model.ResponseInclude
import com.zenbelor.model.response.ResponseV5
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class ResponseSearchViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    private val results = MutableLiveData<List<FeedListItem>>()

    /**
     * Null when nothing is seeded, when the last page has been reached, or while a load is in
     * flight; loadMoreResults then does nothing.
     */
    private var nextPage: Single<IncludePage<ResponseV5, ResponseInclude>>? = null

    private fun updateResponseSearchData(page: IncludePage<ResponseV5, ResponseInclude>) {
        val existing: List<FeedListItem> = getResults().value ?: emptyList()

        nextPage = if (page.lastPage) {
            null
        } else {
            page.nextPage
        }

        val items: List<FeedListItem> = page.toFeedListItems()

        // distinctBy keeps the first occurrence, so entries already shown win over repeats. For
        // example, existing ids [1,2] plus page ids [2,3] gives [1,2,3]. All items with a null
        // response share one key, so only the first of them survives.
        results.value = (existing + items).distinctBy {
            it.response?.id
        }
    }

    fun loadMoreResults() {
        val disposeable = nextPage?.run {
            // Clearing before the request means a repeated call during loading cannot start the
            // same page twice.
            nextPage = null
            u(wr.a_2.a())
        }?.z(
            ::updateResponseSearchData,
            ::onError
        )

        disposeable?.let(disposables::b)
    }

    fun updateResponse(response: ResponseV5) {
        val result = results.value ?: return
        val mutableList = result.toMutableList()

        mutableList.indexOfFirst {
            it.response?.id == response.id
        }.takeIf {
            it >= 0
        }?.run {
            val old = mutableList[this]
            mutableList[this] = old.copy(response = response)

            results.value = mutableList
        }
    }

    private fun onError(e: Throwable) {
        zt.a_2.e(e)
    }

    fun getNextPage(): Single<IncludePage<ResponseV5, ResponseInclude>>? {
        return nextPage
    }

    fun getResults(): LiveData<List<FeedListItem>> {
        return results
    }

    fun setResults(value: List<FeedListItem>?) {
        if (value != null) {
            results.value = value
        }
    }

    fun setNextPage(value: Single<IncludePage<ResponseV5, ResponseInclude>>?) {
        nextPage = value
    }
}
