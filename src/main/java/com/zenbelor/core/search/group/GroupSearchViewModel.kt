/*
 * Holds the group search results as LiveData and appends further pages fetched through a suspend
 * loader, dropping repeats by id. setResults seeds the list on the calling thread, then the caller
 * assigns nextPage. Each loadMore call runs the loader on the io dispatcher, keeps the page's
 * follow-up loader unless it is the last page, and posts the merged list.
 */
package com.zenbelor.core.search.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbelor.model.CoroutinePage
import com.zenbelor.model.group.GroupDto
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logging.TraceLogger

class GroupSearchViewModel(
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val mutableResults = MutableLiveData<List<GroupDto>>()
    val results: LiveData<List<GroupDto>> get() = mutableResults

    var nextPage: (suspend () -> CoroutinePage<GroupDto>)? = null

    private fun loadMoreResults() {
        // The loader is cleared until the fetched page supplies the next one.
        val page = nextPage ?: return
        // Clearing the loader before launching makes overlapping loadMore calls return early
        // instead of fetching the same page twice. If the fetch throws, the error is logged and
        // nextPage stays null.
        nextPage = null
        viewModelScope.launch(ioDispatcher) {
            runCatching {
                val p = page()
                val r = results.value.orEmpty()
                nextPage = if (p.lastPage) {
                    null
                } else {
                    p.nextPage
                }
                // distinctBy keeps the first copy, so already shown groups keep their place:
                // existing ids [1, 2] plus page [2, 3] become [1, 2, 3].
                mutableResults.postValue((r + p.items).distinctBy { it.id })
            }.onFailure(TraceLogger::e)
        }
    }

    fun setResults(value: List<GroupDto>?) {
        // A null list leaves the current results unchanged.
        value?.let { filled -> mutableResults.value = filled }
    }

    fun loadMore() {
        loadMoreResults()
    }
}
