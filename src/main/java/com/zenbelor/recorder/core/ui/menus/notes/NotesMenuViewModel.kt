/*
 * Holds the notes menu state. start attaches navigation, keeps the session controller and posts a
 * view state built from the config's topic. Notes are read and written under one fixed key in that
 * session controller, so start must run before getSavedNotes or saveNotes, because the lateinit
 * field throws until it is assigned.
 */
package com.zenbelor.recorder.core.ui.menus.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenbelor.recorder.core.configuration.RecorderConfig
import com.zenbelor.recorder.core.ui.SessionController
import com.zenbelor.recorder.core.ui.menus.BaseMenuViewModel
import com.zenbelor.recorder.core.ui.menus.MenuNavigationListener

internal class NotesMenuViewModel : BaseMenuViewModel() {
    lateinit var sessionController: SessionController

    private val mutableState = MutableLiveData<NotesMenuViewState>()
    val state: LiveData<NotesMenuViewState>
        get() = mutableState

    fun start(
        recorderConfig: RecorderConfig,
        menuNavigationListener: MenuNavigationListener,
        sessionController: SessionController,
    ) {
        super.attachNavigationListener(menuNavigationListener)
        this.sessionController = sessionController
        val topic = recorderConfig.topic
        // postValue hands the state to the main thread later, so observers see it asynchronously
        // and only the latest posted value if several arrive quickly.
        mutableState.postValue(
            NotesMenuViewState(
                topicTitle = topic?.title,
                topicMessage = topic?.message,
                showTopic = recorderConfig.topic != null,
            ),
        )
    }

    fun getSavedNotes() : String? {
        return sessionController.getValue(SAVED_NOTES_KEY)
    }

    fun saveNotes(value: String?) = sessionController.putValue(SAVED_NOTES_KEY, value)

    internal companion object {
        private const val SAVED_NOTES_KEY = "SAVED_NOTES_KEY"
    }
}
