/*
 * Sends a new access control type for a group to the server and stores the returned group locally,
 * keeping its stored recentResponses.
 */
package com.zenbelor.core.usecase.group

import api.GroupApi
import com.zenbelor.core.base.CoroutineUseCase
import com.zenbelor.core.extension.toGroupEntity
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.group.GroupEntity
import dao.GroupDao
import kotlinx.coroutines.CoroutineDispatcher

class UpdateAccessControlUseCase(
    dispatcher: CoroutineDispatcher,
    private val groupApi: GroupApi,
    private val groupDao: GroupDao
) : CoroutineUseCase<Pair<Long, AccessControlType>, GroupEntity>(dispatcher) {

    /**
     * args.first is the group id and args.second is the new access control type.
     */
    override suspend fun execute(args: Pair<Long, AccessControlType>): GroupEntity {
        val group = groupApi.updateAccessControl(args.first, args.second).data
        // Looked up after the server call; if the group is not stored, recentResponses is written
        // as null.
        val stored = groupDao.findById(args.first)
        // Keep the recent responses of the locally stored group
        groupDao.insert(
            group.toGroupEntity().copy(
                recentResponses = stored?.recentResponses
            )
        )
        // Built again from the server data, so the returned entity lacks the recentResponses that
        // were just written.
        return group.toGroupEntity()
    }
}
