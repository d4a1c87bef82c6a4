/*
 * Fetches a group from the server and writes it to the local database unchanged.
 */
package com.zenbelor.core.usecase.group

import api.GroupApi
import com.zenbelor.core.base.CoroutineUseCase
import com.zenbelor.core.extension.toGroupEntity
import com.zenbelor.model.group.GroupEntity
import dao.GroupDao
import kotlinx.coroutines.CoroutineDispatcher

class RefreshGroupUseCase(
    dispatcher: CoroutineDispatcher,
    private val groupApi: GroupApi,
    private val groupDao: GroupDao
) : CoroutineUseCase<Long, GroupEntity>(dispatcher) {

    override suspend fun execute(groupId: Long): GroupEntity {
        val group = groupApi.getGroup(groupId, true).data
        // Nothing from the stored row is merged in, unlike the update use cases, which keep the
        // stored recentResponses.
        groupDao.insert(group.toGroupEntity())
        return group.toGroupEntity()
    }
}
