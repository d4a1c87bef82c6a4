/*
 * Sets a group's discoverability on the server and writes the result into the local group cache.
 * The pair holds the group id first and the new flag second. The API is called before anything is
 * saved, so if that call throws, the cache stays unchanged.
 */
package com.zenbelor.core.usecase.group

import api.GroupApi
import com.zenbelor.core.base.CoroutineUseCase
import com.zenbelor.core.extension.toGroupEntity
import com.zenbelor.model.group.GroupEntity
import dao.GroupDao
import kotlinx.coroutines.CoroutineDispatcher

class UpdateGroupVisibilityUseCase(
    dispatcher: CoroutineDispatcher,
    private val groupApi: GroupApi,
    private val groupDao: GroupDao
) : CoroutineUseCase<Pair<Long, Boolean>, GroupEntity>(dispatcher) {
    override suspend fun execute(parameter: Pair<Long, Boolean>): GroupEntity {
        val returnedGroup = groupApi.updateGroup(parameter.first, isDiscoverable = parameter.second).data
        // This is null when the group was never cached, so the saved entity then gets null
        // recentResponses.
        val existingGroup = groupDao.getGroupById(parameter.first)

        // Keep the locally cached recent responses, the API response does not carry them
        val entity = returnedGroup.toGroupEntity().copy(recentResponses = existingGroup?.recentResponses)

        groupDao.insertGroups(entity)
        return returnedGroup.toGroupEntity()
    }
}
