/*
 * Asks the server to refresh a group's link and writes the updated group to the local database.
 */
package com.zenbelor.core.usecase.group

import api.GroupApi
import com.zenbelor.core.base.CoroutineUseCase
import com.zenbelor.core.extension.toGroupEntity
import com.zenbelor.model.group.GroupEntity
import dao.GroupDao
import kotlinx.coroutines.CoroutineDispatcher

class RefreshGroupLinkUseCase(
    dispatcher: CoroutineDispatcher,
    private val groupApi: GroupApi,
    private val groupDao: GroupDao
) : CoroutineUseCase<Long, GroupEntity>(dispatcher) {

    override suspend fun execute(groupId: Long): GroupEntity {
        val group = groupApi.refreshGroupLink(groupId).data
        // Read before the write so its recentResponses carry over; if the group is not stored yet,
        // recentResponses is written as null.
        val stored = groupDao.findById(groupId)
        // Keep the recent responses of the locally stored group
        groupDao.insert(
            group.toGroupEntity().copy(
                recentResponses = stored?.recentResponses
            )
        )
        // The returned entity is built again from the server data, so it does not include the
        // stored recentResponses.
        return group.toGroupEntity()
    }

}
