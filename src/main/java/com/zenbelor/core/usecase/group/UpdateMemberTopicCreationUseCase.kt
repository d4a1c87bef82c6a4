/*
 * Sets whether a group's topic creation is locked for members on the server and writes the result
 * into the local group cache. The pair holds the group id first and the locked flag second. The
 * API call runs first, so if it throws, nothing is saved locally.
 */
package com.zenbelor.core.usecase.group

import api.GroupApi
import com.zenbelor.core.base.CoroutineUseCase
import com.zenbelor.core.extension.toGroupEntity
import com.zenbelor.model.group.GroupEntity
import dao.GroupDao
import kotlinx.coroutines.CoroutineDispatcher

class UpdateMemberTopicCreationUseCase(
    dispatcher: CoroutineDispatcher,
    private val groupApi: GroupApi,
    private val groupDao: GroupDao
) : CoroutineUseCase<Pair<Long, Boolean>, GroupEntity>(dispatcher) {
    override suspend fun execute(parameter: Pair<Long, Boolean>): GroupEntity {
        val returnedGroup = groupApi.updateGroup(parameter.first, isTopicCreationMemberLocked = parameter.second).data
        // This is null when the group is not cached yet, and the stored entity then gets null
        // recentResponses.
        val existingGroup = groupDao.getGroupById(parameter.first)

        // Keep the locally cached recent responses, the API response does not carry them
        val entity = returnedGroup.toGroupEntity().copy(recentResponses = existingGroup?.recentResponses)

        groupDao.insertGroups(entity)
        return returnedGroup.toGroupEntity()
    }
}
