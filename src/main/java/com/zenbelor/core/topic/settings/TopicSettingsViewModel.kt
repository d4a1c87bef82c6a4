/*
 * Keeps a topic's editable settings as LiveData for a settings screen. setInitialState runs first:
 * it loads the languages, matches the topic's language to one of them by code and publishes the
 * first Loaded state on the main thread. The select and toggle methods then copy the current
 * settings with one field changed and publish a new Loaded state. Until that first state exists
 * they do nothing. onCleared clears the single CompositeDisposable that holds the subscriptions.
 */
package com.zenbelor.core.topic.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.model.Language
import com.zenbelor.model.topic.TopicSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class TopicSettingsViewModel(private val topicRepository: TopicRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val viewState = MutableLiveData<TopicSettingsViewState>()

    val getViewState: LiveData<TopicSettingsViewState>
        get() = viewState

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun setInitialState(topicSettings: TopicSettings) {
        disposables.add(
            topicRepository.getLanguages()
                .map { languages ->
                    // Swap in the loaded language that has the same code as the current one
                    TopicSettingsViewState.Loaded(
                        topicSettings.copy(language = languages.firstOrNull {
                            // For example, a topic whose language has code "fr" gets the "fr"
                            // object from the loaded list. If no loaded language has that code,
                            // the copy's language becomes null.
                            it.langCode == topicSettings.language?.langCode
                        })
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::onLanguageLoaded,
                    ::onLanguageLoadError
                )
        )
    }

    fun selectLanguage(language: Language?) {
        viewState.value?.also {
            viewState.value = TopicSettingsViewState.Loaded(it.settings.copy(language = language))
        }
    }

    fun toggleCameraEssentials() {
        // Does nothing until setInitialState has published a state, so toggles made before then
        // are lost.
        viewState.value?.settings?.also {
            viewState.value = TopicSettingsViewState.Loaded(
                it.copy(cameraEssentials = !it.cameraEssentials)
            )
        }
    }

    fun toggleCameraExpressions() {
        viewState.value?.settings?.also {
            viewState.value = TopicSettingsViewState.Loaded(
                it.copy(cameraExpressions = !it.cameraExpressions)
            )
        }
    }

    fun toggleLikes() {
        viewState.value?.settings?.also {
            viewState.value = TopicSettingsViewState.Loaded(
                it.copy(allowLikes = !it.allowLikes)
            )
        }
    }

    fun toggleModeration() {
        viewState.value?.settings?.also {
            viewState.value = TopicSettingsViewState.Loaded(
                it.copy(allowModeration = !it.allowModeration)
            )
        }
    }

    fun onLanguageLoaded(viewState: TopicSettingsViewState) {
        this.viewState.value = viewState
    }

    /**
     * Only logs the error, and the state stays unset, so the select and toggle methods keep doing
     * nothing.
     */
    fun onLanguageLoadError(throwable: Throwable) {
        Timber.e(throwable)
    }
}
