/*
 * Converts topics to database entities and inserts them all in one DAO call. Each topic's cached
 * row is read first, so fields kept only locally survive the overwrite.
 */
package com.zenbelor.core.topic.usecase

import base.ListInsertUseCase
import com.zenbelor.core.extension.toTopicEntity
import com.zenbelor.model.topic.Topic
import com.zenbelor.model.topic.TopicEntity
import dao.TopicDao
import kotlinx.coroutines.CoroutineDispatcher

class InsertTopicUseCase(dispatcher: CoroutineDispatcher, private val topicDao: TopicDao) :
    ListInsertUseCase<Topic>(dispatcher) {

    override suspend fun execute(params: List<Topic>) {
        // The spread operator passes the list as varargs.
        topicDao.insert(*toEntities(params).toTypedArray())
    }

    // Keeps the locally stored access time and creator details of topics already cached
    suspend fun toEntities(topics: List<Topic>): List<TopicEntity> =
        topics.map { topic ->
            val entity = topic.toTopicEntity()
            // This is one DAO lookup per topic. A topic with no cached row is stored exactly as
            // converted.
            val oldValue = topicDao.getTopic(topic.id)
            if (oldValue != null) {
                entity.copy(
                    lastAccessTime = oldValue.lastAccessTime,
                    topicCreatorName = oldValue.topicCreatorName,
                    topicCreatorImage = oldValue.topicCreatorImage
                )
            } else {
                entity
            }
        }
}
