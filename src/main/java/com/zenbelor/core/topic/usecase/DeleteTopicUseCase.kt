/*
 * Deletes a topic on the server, then removes its row from the local cache. The local delete
 * happens only after the server accepts the request.
 */
package com.zenbelor.core.topic.usecase

import api.TopicApi
import com.zenbelor.core.base.CoroutineUseCase
import com.zenbelor.model.topic.TopicEntity
import dao.TopicDao
import kotlinx.coroutines.CoroutineDispatcher
import logging.TraceLogger

class DeleteTopicUseCase(
    dispatcher: CoroutineDispatcher,
    private val topicApi: TopicApi,
    private val topicDao: TopicDao
) : CoroutineUseCase<TopicEntity, Unit>(dispatcher) {

    override suspend fun execute(entity: TopicEntity) {
        val response = topicApi.deleteTopic(entity.gridId, entity.id)

        // On a failed response, the error body text is thrown and the cached row stays.
        if (!response.isSuccessful) {
            throw Exception(response.errorBody()!!.string())
        } else {
            try {
                topicDao.deleteTopicById(entity.id)
            } catch (e: Exception) {
                TraceLogger.error(e, "Error removing group from DB")
            }
        }
    }
}
