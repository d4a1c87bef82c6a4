/*
 * Removes the given topic entities from the local cache only, and makes no server call. The work
 * runs on the supplied dispatcher.
 */
package com.zenbelor.core.topic.usecase

import base.ListUseCase
import com.zenbelor.model.topic.TopicEntity
import dao.TopicDao
import kotlinx.coroutines.CoroutineDispatcher

class DeleteCachedTopicUseCase(
    dispatcher: CoroutineDispatcher,
    private val topicDao: TopicDao
) : ListUseCase<TopicEntity>(dispatcher) {

    override suspend fun execute(params: List<TopicEntity>) {
        topicDao.deleteTopics(params)
    }
}
