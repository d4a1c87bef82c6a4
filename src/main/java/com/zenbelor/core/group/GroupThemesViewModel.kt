/*
 * Loads group themes from the repository, groups them by category and publishes the result as a
 * GroupThemeState through themeState. refresh starts a load by first publishing Empty and then
 * subscribing on the io scheduler; a result becomes a Loaded state, while an error is only logged.
 * selectTheme rebuilds the loaded map so that only the chosen theme is marked selected.
 * Subscriptions collected in disposables are cleared in onCleared.
 */
package com.zenbelor.core.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.model.GroupTheme
import schedulers.SchedulerProvider
import logging.ErrorLogger
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class GroupThemesViewModel(private val groupRepository: GroupRepository) : ViewModel() {

    private val _themeState = MutableLiveData<GroupThemeState>()
    val themeState: LiveData<GroupThemeState> = _themeState

    // Deletes the previously held file before replacing it.
    var pendingFile: File? = null
        set(value) {
            // Assigning null deletes the current file and leaves none held.
            field?.delete()
            field = value
        }

    val disposables = CompositeDisposable()

    private fun loadThemes() {
        disposables.add(
            groupRepository.getThemes()
                .subscribeOn(SchedulerProvider.io())
                .subscribe(::onThemesLoaded, ::onLoadError)
        )
    }

    private fun onLoadError(e: Throwable) {
        ErrorLogger.log(e)
    }

    private fun onThemesLoaded(themes: List<GroupTheme>) {
        // Themes with a null or empty category are dropped first, so the non-null assertion in
        // groupBy holds; e.g. categories "a", null, "a" give one key "a" holding two themes.
        _themeState.value = GroupThemeState.Loaded(
            themes.filter { !it.category.isNullOrEmpty() }
                .groupBy { it.category!! })
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun selectTheme(groupTheme: GroupTheme) {
        // Does nothing unless the current state is Loaded.
        val state = _themeState.value as? GroupThemeState.Loaded ?: return
        // All themes in every category are copied as unselected, and indexOf then compares
        // groupTheme with these copies using equals, so a match needs groupTheme itself to have
        // isSelected false.
        val deselected = state.getThemes().values.flatten()
            .map { it.copy(isSelected = false) }.toMutableList()
        val matchedThemeIndex = deselected.indexOf(groupTheme)
        deselected[matchedThemeIndex] = deselected[matchedThemeIndex].copy(isSelected = true)

        // The same Loaded instance is updated in place and set again, which still notifies
        // observers.
        state.setThemes(deselected.groupBy { it.category!! })
        _themeState.value = state
    }

    fun refresh() {
        // Empty is published before the request starts, so observers see no themes until the load
        // finishes.
        _themeState.value = GroupThemeState.Empty()
        loadThemes()
    }
}
