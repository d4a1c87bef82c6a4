/*
 * Loads the available languages into languages, marking the one passed in as selected when there
 * is one. updateSelection works on the list already posted, so it does nothing before a load has
 * delivered. It clears every selected flag and then marks the new choice.
 */
package com.zenbelor.core.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.model.Language
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import logging.ErrorLogger

class TopicLanguagesViewModel(private val topicRepository: TopicRepository) : ViewModel() {
    val disposables = CompositeDisposable()

    val languages: LiveData<List<Language>> get() = mutableLanguages

    private val mutableLanguages = MutableLiveData<List<Language>>()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private fun markSelected(language: Language, languages: List<Language>): List<Language> {
        // The language is found by equality, and its entry is replaced by a copy flagged as
        // selected.
        val index = languages.indexOf(language)
        return languages.toMutableList().apply {
            set(index, language.copy(selected = true))
        }
    }

    private fun onLanguagesLoaded(languages: List<Language>) {
        mutableLanguages.value = languages
    }

    private fun onLoadError(it: Throwable) {
        ErrorLogger.logError(it)
    }

    fun loadLanguages(selectedLanguage: Language?) {
        topicRepository.getLanguages()
                .observeOn(AndroidSchedulers.mainThread())
                .run {
                    when {
                        // The mapping runs after observeOn, so marking happens on the main thread.
                        selectedLanguage != null -> this.map { markSelected(selectedLanguage, it) }
                        else -> this
                    }
                }
                .subscribe(::onLanguagesLoaded, ::onLoadError)
                .also { disposables.add(it) }
    }

    fun updateSelection(selection: Language?) {
        val languages = languages.value?.toMutableList() ?: return
        // Every copy starts unselected, so a null selection, or one not in the list, leaves
        // nothing selected.
        val cleared = languages.map { it.copy(selected = false) }.toMutableList()

        selection?.let {
            val selectionIndex = cleared.indexOf(it)

            if (selectionIndex != -1)
                cleared[selectionIndex] = it.copy(selected = true)
        }

        mutableLanguages.value = cleared
    }
}
