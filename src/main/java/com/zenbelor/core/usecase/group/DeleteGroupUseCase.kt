/*
 * Deletes a group by id on the server and removes it from GroupDao only when the response is
 * successful.
 */
package com.zenbelor.core.usecase.group

import api.GroupApi
import com.zenbelor.core.base.CoroutineUseCase
import db.GroupDao
import kotlinx.coroutines.CoroutineDispatcher
import logging.TraceLogger

class DeleteGroupUseCase(
    dispatcher: CoroutineDispatcher,
    private val groupApi: GroupApi,
    private val groupDao: GroupDao,
) : CoroutineUseCase<Long, Unit>(dispatcher) {
    override suspend fun execute(params: Long) {
        val isDeletedResponse = groupApi.deleteGroup(params)
        if (isDeletedResponse.isSuccessful) {
            // Local removal errors are logged rather than thrown, because the server delete has
            // already succeeded.
            try {
                groupDao.deleteGroup(params)
            } catch (error: Exception) {
                TraceLogger.error(error, "Error removing group from DB")
            }
        } else {
            // An unsuccessful response is turned into an Exception that carries the error body
            // text.
            throw Exception(isDeletedResponse.errorBody()!!.string())
        }
    }
}
