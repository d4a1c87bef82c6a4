/*
 * Loads the language list from TopicRepository into LiveData and keeps at most one entry flagged
 * as selected. loadLanguages marks the passed language before the list reaches onLanguagesLoaded.
 * selectLanguage rewrites the current value instead of reloading. Load failures only go to
 * TraceLogger.
 */
package com.zenbelor.core.topic.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.model.Language
import io.reactivex.disposables.CompositeDisposable
import logging.TraceLogger
import schedulers.AppSchedulers

class LanguagePickerViewModel(private val topicRepository: TopicRepository) : ViewModel() {
    /**
     * Holds each load subscription from loadLanguages so that onCleared can handle them together.
     */
    private val disposables = CompositeDisposable()

    private val languages = MutableLiveData<List<Language>>()

    fun loadLanguages(language: Language?) {
        val observable = topicRepository.getLanguages()
            .u(AppSchedulers.mainThread())
            .run {
                // Marks the given language as selected in the loaded list
                language?.let {
                    // This mapping is added only when a language is given; otherwise the
                    // repository stream is used unchanged.
                    this.s { list ->
                        val index = list.indexOf(it)

                        list.toMutableList().apply {
                            set(index, language.copy(isSelected = true))
                        }
                    }
                } ?: this
            }

        val disposable = observable.z(::onLanguagesLoaded, ::onLoadError)
        disposables.b(disposable)
    }

    fun selectLanguage(language: Language?) {
        // Does nothing until a first load has put a list into languages.
        val current = languages.value ?: return

        // Clears every flag first, so picking the third entry after the first leaves only the
        // third selected; a null or unmatched language leaves none selected.
        val updated = current.map { it.copy(isSelected = false) }.toMutableList()
        language?.let {
            val index = updated.indexOf(it)
            if (index != -1) {
                updated[index] = language.copy(isSelected = true)
            }
        }
        languages.value = updated
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    private fun onLanguagesLoaded(languages: List<Language>) {
        this.languages.value = languages
    }

    private fun onLoadError(error: Throwable) {
        TraceLogger.e(error)
    }

    fun getLanguages(): LiveData<List<Language>> = languages
}
