/*
 * Deletes every topic row from the local cache through the DAO. It takes no input and returns
 * nothing.
 */
package com.zenbelor.core.topic.usecase

import com.zenbelor.core.base.CoroutineUseCase
import dao.TopicDao
import kotlinx.coroutines.CoroutineDispatcher

class ClearTopicsTableUseCase(dispatcher: CoroutineDispatcher, private val topicDao: TopicDao) :
    CoroutineUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(params: Unit) {
        topicDao.deleteAll()
    }
}
