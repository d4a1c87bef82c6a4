/*
 * Holds video analytics state for profile playback: a flag for whether video metrics collection is
 * on, and a nullable response value. In init, an observer for VIDEO_METRICS_COLLECTION is
 * registered in viewModelScope, and each flag update is copied into state through launchSetState.
 * updateResponse sets the response and onResponseShown resets it to null.
 */
package com.zenbelor.core.profile.playback

import androidx.lifecycle.viewModelScope
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.repository.FeatureRepository
import com.zenbelor.model.Flag
import kotlinx.coroutines.launch

class ProfilePlaybackViewModel(
    private val featureRepository: FeatureRepository
) : ReduxViewModel<VideoAnalyticsState>(VideoAnalyticsState()) {

    private val videoMetricsCollectionFeatureObserver =
        FeatureRepository.FeatureObserver(Flag.VIDEO_METRICS_COLLECTION) {
            launchSetState { copy(isVideoMetricsCollectionEnabled = it) }
        }

    init {
        viewModelScope.launch {
            featureRepository.addFeatureObserver(videoMetricsCollectionFeatureObserver)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes the registration made in init, so the repository stops calling back into a
        // cleared model.
        featureRepository.removeFeatureObserver(videoMetricsCollectionFeatureObserver)
    }

    fun onResponseShown() {
        launchSetState { copy(response = null) }
    }

    fun updateResponse(response: Long) {
        launchSetState { copy(response = response) }
    }
}
