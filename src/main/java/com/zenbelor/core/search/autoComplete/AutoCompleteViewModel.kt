/*
 * Fetches autocomplete suggestions for a query on the injected dispatcher, publishes them through
 * LiveData and records one analytics event per suggestion type. loadSuggestions runs in
 * viewModelScope, so the work is cancelled when the ViewModel is cleared, and observers read the
 * list through getAutoCompleteResults. Any failure is only logged, and observers keep the last
 * list they received.
 */
package com.zenbelor.core.search.autoComplete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.repository.AutoCompleteRepository
import com.zenbelor.model.AutoCompleteResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logging.TraceLogger

class AutoCompleteViewModel(
    private val autoCompleteRepository: AutoCompleteRepository,
    private val zenbelorAnalytics: ZenbelorAnalytics,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    val analytics get() = zenbelorAnalytics

    private val autoCompleteResults = MutableLiveData<List<AutoCompleteResult>>()

    fun loadSuggestions(query: String) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // Example: if search returns [user, group, user], observers get all three, and two
                // events fire: user with count 2 and group with count 1.
                val suggestions = autoCompleteRepository.search(query)
                // postValue is used because this runs on ioDispatcher rather than the main thread;
                // a null result is posted as null, and the tracking below is then skipped.
                autoCompleteResults.postValue(suggestions)
                // postValue is asynchronous, so count from the fetched list instead of the LiveData value
                suggestions?.groupBy { it.type }?.forEach { (type, results) ->
                    analytics.trackSearchEvent(
                        "search_get_suggestions_completed",
                        "SEARCH",
                        query = query,
                        type = type,
                        autoCompleteResultCount = suggestions.count { autoCompleteResult ->
                            autoCompleteResult.type == type
                        }
                    )
                }
            } catch (exception: Exception) {
                // A failure in tracking after postValue still leaves the new list posted.
                TraceLogger.e(exception)
            }
        }
    }

    fun getAutoCompleteResults(): LiveData<List<AutoCompleteResult>> = autoCompleteResults
}
