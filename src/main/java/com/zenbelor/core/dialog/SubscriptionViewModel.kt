/*
 * Sends a subscribe request for a grid, topic or mixtape to the matching repository, and reports
 * progress through refreshState in the Redux-style state. Callers must call setSubscriptionTarget
 * before onSubscribeClicked, because type is lateinit and targetId starts at 0. Each click
 * launches a coroutine in viewModelScope that sets Loading and then picks a private suspend helper
 * by type. The helper passes targetId, email and frequency to its repository, and a thrown error
 * is logged and stored as Fail.
 */
package com.zenbelor.core.dialog

import androidx.lifecycle.viewModelScope
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.mixtapes.MixtapeRepository
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.model.async.Complete
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import kotlinx.coroutines.launch
import logging.TraceLogger

class SubscriptionViewModel(private val topicRepository: TopicRepository, private val groupRepository: GroupRepository, private val mixtapeRepository: MixtapeRepository) :
    ReduxViewModel<SubscriptionState>(SubscriptionState()) {
        companion object {
            enum class SubscriptionType { GRID, TOPIC, MIXTAPE }
        }
        /**
         * Set only by setSubscriptionTarget, and read when the click coroutine reaches the when.
         */
        private lateinit var type: SubscriptionType
        private var targetId: Long = 0

        /**
         * A later call replaces both values, so the next click goes to the new target.
         */
        fun setSubscriptionTarget(type: SubscriptionType, id: Long) {
            this.type = type
            targetId = id
        }

        fun onSubscribeClicked(frequency: String, email: String) {
            viewModelScope.launch {
                // Loading is set before the suspend call so observers can show progress while it
                // runs.
                setState { copy(refreshState = Loading()) }
                try {
                    when (type) {
                        SubscriptionType.GRID -> subscribeToGroup(email, frequency)
                        SubscriptionType.TOPIC -> subscribeToTopic(email, frequency)
                        SubscriptionType.MIXTAPE  -> subscribeToMixtape(email, frequency)
                    }
                }
                catch(e: Throwable) {
                    TraceLogger.f(e, "Failed to subscribe to ${type.name}")
                    setState { copy(refreshState = Fail(e)) }
                }
                setState { copy(refreshState = Complete(null)) }
            }
        }

        private suspend fun subscribeToGroup(email: String, frequency: String) {
            // A grid subscription is stored as a group data update, with the email and the weekly
            // frequency keyed by targetId.
            groupRepository.updateGroupData(
                gridId = targetId,
                notificationEmail = email,
                weeklyNotificationFrequency = frequency
            )
        }

        private suspend fun subscribeToMixtape(email: String, frequency: String) {
            mixtapeRepository.subscribeToMixtape(targetId, email, frequency)
        }

        private suspend fun subscribeToTopic(email: String, frequency: String) {
            // A topic subscription goes through submitTopicMedia, with the topic id taken from
            // targetId.
            topicRepository.submitTopicMedia(topicId = targetId, email = email, frequency = frequency)
        }
    }
