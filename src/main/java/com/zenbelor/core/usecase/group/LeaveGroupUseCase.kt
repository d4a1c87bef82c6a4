/*
 * Leaves a group on the server, then deletes that group from the local database.
 */
package com.zenbelor.core.usecase.group

import api.GroupApi
import api.StudentApi
import com.zenbelor.core.base.CoroutineUseCase
import dao.GroupDao
import kotlinx.coroutines.CoroutineDispatcher
import logging.TraceLogger

class LeaveGroupUseCase(
    dispatcher: CoroutineDispatcher,
    private val groupDao: GroupDao,
    private val groupApi: GroupApi,
    private val studentApi: StudentApi
) : CoroutineUseCase<Long, Unit>(dispatcher) {

    override suspend fun execute(groupId: Long) {

        // The student is looked up by the group id, and a missing id stops the call before any
        // server change.
        val studentId = studentApi.getStudent(groupId).data.id
            ?: throw IllegalStateException("Failed to get student")

        val leaveGroupResponse = groupApi.leaveGroup(groupId, studentId, true)

        // A failed response throws with the error body text as its message, so the local row is
        // kept.
        if (!leaveGroupResponse.isSuccessful) {
            throw Exception(leaveGroupResponse.errorBody()!!.string())
        }

        try {
            // A database failure is only logged, so the leave on the server still counts as done.
            groupDao.deleteById(groupId)
        } catch (e: Exception) {
            TraceLogger.error(e, "Error removing group from DB")
        }
    }
}
