/*
 * Holds editable topic settings as LiveData and changes them one field at a time. loadLanguages
 * must succeed first: it fetches the language list, replaces the settings' language with the entry
 * that has the same language code, and publishes a Loaded state on the main thread. Until then,
 * every toggle and setLanguage returns without effect, since each one copies the settings from the
 * current state. Every change copies the settings, so each change publishes a new state object.
 */
package com.zenbelor.core.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.model.Language
import com.zenbelor.model.TopicSettings
import io.reactivex.disposables.CompositeDisposable
import java.util.NoSuchElementException
import logging.ErrorLogger
import schedulers.SchedulerProvider

public class TopicSettingsViewModel(topicRepository: TopicRepository) : ViewModel() {
    /**
     * Cleared in onCleared, which disposes the language request if it is still running.
     */
    public val disposables: CompositeDisposable = CompositeDisposable()

    private val topicRepository: TopicRepository = topicRepository

    private val mutableViewState: MutableLiveData<TopicSettingsViewState> = MutableLiveData<TopicSettingsViewState>()

    public val viewState: LiveData<TopicSettingsViewState>
        get() = mutableViewState

    protected override fun onCleared() {
        super.onCleared()
        disposables.clear()
        return
    }

    public fun loadLanguages(settings: TopicSettings) {
        disposables.add(topicRepository
                .getLanguages()
                .map({ languages: List<Language> -> findMatchingLanguage(settings, languages) 
                })
                .observeOn(SchedulerProvider.mainThread()).subscribe({ viewState: TopicSettingsViewState -> setViewState(viewState) 
                }, { throwable: Throwable -> onError(throwable) 
                }))
        return
    }

    public fun toggleCameraEssentials() {
        val settings: TopicSettings = viewState.value?.settings ?: return
        // Only cameraEssentials flips; the other fields are copied unchanged.
        mutableViewState.setValue(TopicSettingsViewState.Loaded(settings.copy(cameraEssentials = settings.cameraEssentials.not())))
        return
    }

    public fun toggleCameraExpressions() {
        val settings: TopicSettings = viewState.value?.settings ?: return
        mutableViewState.setValue(TopicSettingsViewState.Loaded(settings.copy(cameraExpressions = settings.cameraExpressions.not())))
        return
    }

    public fun toggleAllowModeration() {
        val settings: TopicSettings = viewState.value?.settings ?: return
        mutableViewState.setValue(TopicSettingsViewState.Loaded(settings.copy(allowModeration = settings.allowModeration.not())))
        return
    }

    public fun setViewState(viewState: TopicSettingsViewState) {
        this.mutableViewState.setValue(viewState)
        return
    }

    public fun onError(throwable: Throwable) {
        ErrorLogger.log(throwable)
        return
    }

    public fun setLanguage(language: Language?) {
        val settings: TopicSettings = viewState.value?.settings ?: return
        // A null language is stored as given, leaving the settings with no language.
        mutableViewState.setValue(TopicSettingsViewState.Loaded(settings.copy(language = language)))
        return
    }

    private companion object {
        /**
         * Returns the first language whose code equals the current one; for example, code x among
         * [y, x] picks the second entry. With no match, the exception goes to onError, which only
         * logs it, so no state is set.
         */
        private fun findMatchingLanguage(settings: TopicSettings, languages: List<Language>): TopicSettingsViewState.Loaded {
            for (language: Language in languages) {
                if (language.langCode == settings.language?.langCode) {
                    return TopicSettingsViewState.Loaded(settings.copy(language = language))
                }
            }
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }
    }
}
