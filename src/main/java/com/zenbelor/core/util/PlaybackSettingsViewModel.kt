/*
 * Holds the playback speed as LiveData, seeded from AppPreferences through PlaybackSpeed.of.
 * Callers can change the speed or hand a response to ResponseRepository.hideResponse.
 * Subscriptions from saveResponse are kept in disposables, and onCleared calls d() on it.
 */
package com.zenbelor.core.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.feed.PlaybackSettingsState.PlaybackSpeed
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.core.repository.ResponseRepository
import com.zenbelor.model.ResponseV5
import io.reactivex.disposables.CompositeDisposable
import logging.ErrorLogger

class PlaybackSettingsViewModel(
        private val responseRepository: ResponseRepository,
        private val preferences: AppPreferences
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val playbackSpeed = MutableLiveData<PlaybackSpeed>().apply {
        p(PlaybackSpeed.of(preferences.getPlaybackSpeed()))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    fun getPlaybackSpeed(): LiveData<PlaybackSpeed> {
        return playbackSpeed
    }

    fun saveResponse(responseV5: ResponseV5?) {
        // A null response is ignored, and a failed call is only logged through
        // ErrorLogger.logError.
        if (responseV5 != null) disposables.b(responseRepository.hideResponse(responseV5)
                .t({ onSaveComplete() }, { t ->
                    ErrorLogger.logError(t)
                }))
    }

    private fun onSaveComplete() {
        // Nothing to do once the response is saved
    }

    fun setPlaybackSpeed(value: PlaybackSpeed) {
        // Preferences are written before the LiveData is updated, so the stored speed already
        // matches the value observers receive.
        preferences.setPlaybackSpeed(value.speed)
        playbackSpeed.p(value)
    }
}
