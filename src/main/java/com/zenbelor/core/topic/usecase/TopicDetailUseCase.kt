/*
 * Returns a topic's details from the cache when the cached row is fresh and has creator data.
 * Otherwise it fetches the topic from the server and rewrites the cached row. After a successful
 * fetch it looks up the creator's profile and writes the name and image into that row. A 404
 * deletes the local copy and raises TopicDeletedException, while other failures fall back to the
 * cache. observeTopic exposes the DAO's stream of the row.
 */
package com.zenbelor.core.topic.usecase

import api.TopicApi
import com.zenbelor.core.base.CoroutineUseCase
import com.zenbelor.core.extension.toTopicEntity
import com.zenbelor.model.topic.TopicDetailsParams
import com.zenbelor.model.topic.TopicEntity
import com.zenbelor.model.topic.TopicResponse
import dao.TopicDao
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Clock
import org.threeten.bp.temporal.ChronoUnit

class TopicDetailUseCase(
    dispatcher: CoroutineDispatcher,
    private val topicDao: TopicDao,
    private val topicApi: TopicApi,
    private val clock: Clock
) : CoroutineUseCase<TopicDetailsParams, TopicEntity>(dispatcher) {

    /**
     * Treats the first entry of the included users map as the creator. A missing user, profile URL
     * or topic returns without any change, and a failed profile call is ignored.
     */
    private suspend fun cacheTopicCreator(topicResponse: TopicResponse?) {
        val profile = topicResponse
            ?.included
            ?.usersMap
            ?.entries
            ?.firstOrNull()
            ?.value ?: return
        val profileUrl = profile.profileUrl ?: return
        val topicEntity = topicResponse.topic ?: return
        val topicId = topicEntity.id

        topicApi.getUserProfile(profileUrl).apply {
            if (isSuccessful) {
                topicDao.updateTopicCreator(topicId, body()?.displayName, body()?.imageUrl)
            }
        }
    }

    override suspend fun execute(params: TopicDetailsParams): TopicEntity {
        val cachedTopic = topicDao.getTopic(params.topicId)
        // Example: with a row inserted at 10:00:30, a call at 10:02:00 has a cutoff of 10:00:00,
        // so the cache is served. At 10:03:00 the cutoff is 10:01:00, so the topic is refetched.
        if (cachedTopic != null && !params.forceRefresh && (cachedTopic.topicCreatorImage != null || cachedTopic.topicCreatorName != null) && !cachedTopic.lastInsertionTime.isBefore(
                clock.instant().minus(2, ChronoUnit.MINUTES)
            )
        ) {
            return cachedTopic
        } else {
            val topicResponse = topicApi.getTopic(
                groupId = params.groupId,
                tolId = params.topicId,
                fields = "user"
            )
            val topic = topicResponse.body()?.topic

            return if (!topicResponse.isSuccessful || topic == null) {
                // A 404 means the topic is gone, so the cached copy is removed before throwing.
                if (topicResponse.code() == 404) {
                    topicDao.deleteTopicById(params.topicId)
                    throw TopicDeletedException()
                }
                // For other failures, including a successful response without a topic, stale cache
                // is returned. An IOException is thrown only when nothing is cached.
                cachedTopic ?: throw IOException("Error getting the topic and we have nothing on cache!")
            } else {
                // The row is inserted first, so updateTopicCreator has a row to update.
                topicDao.insert(topic.toTopicEntity())
                cacheTopicCreator(topicResponse = topicResponse.body())
                topic.toTopicEntity()
            }
        }
    }

    fun observeTopic(params: TopicDetailsParams): Flow<TopicEntity> =
        topicDao.observeTopic(params.groupId, params.topicId)
}
