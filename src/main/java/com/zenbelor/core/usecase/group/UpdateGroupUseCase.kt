/*
 * Sends an update body for a group to the server and stores the returned group locally, keeping
 * its stored recentResponses.
 */
package com.zenbelor.core.usecase.group

import api.GroupApi
import com.zenbelor.core.base.CoroutineUseCase
import com.zenbelor.core.extension.toGroupEntity
import com.zenbelor.model.GroupUpdateBody
import com.zenbelor.model.group.GroupEntity
import dao.GroupDao
import kotlinx.coroutines.CoroutineDispatcher

class UpdateGroupUseCase(
    dispatcher: CoroutineDispatcher,
    private val groupApi: GroupApi,
    private val groupDao: GroupDao
) : CoroutineUseCase<Pair<Long, GroupUpdateBody>, GroupEntity>(dispatcher) {

    /**
     * args.first is the group id and args.second is the body sent to the server.
     */
    override suspend fun execute(args: Pair<Long, GroupUpdateBody>): GroupEntity {
        val group = groupApi.updateGroup(args.first, args.second).data
        // If no row exists for this id, the group is written with null recentResponses.
        val stored = groupDao.findById(args.first)
        // Keep the recent responses of the locally stored group
        groupDao.insert(
            group.toGroupEntity().copy(
                recentResponses = stored?.recentResponses
            )
        )
        // The returned entity comes straight from the server data and lacks the stored
        // recentResponses that were written.
        return group.toGroupEntity()
    }

}
