/*
 * Creates a group on the server from the given body, stores the group the server returned in
 * GroupDao, and returns it as a GroupEntity.
 */
package com.zenbelor.core.usecase.group

import api.GroupApi
import com.zenbelor.core.base.CoroutineUseCase
import com.zenbelor.core.extension.toGroupEntity
import com.zenbelor.model.GroupCreationBody
import com.zenbelor.model.group.GroupEntity
import db.GroupDao
import kotlinx.coroutines.CoroutineDispatcher

class CreateGroupUseCase(
    dispatcher: CoroutineDispatcher,
    private val groupApi: GroupApi,
    private val groupDao: GroupDao,
) : CoroutineUseCase<GroupCreationBody, GroupEntity>(dispatcher) {
    override suspend fun execute(params: GroupCreationBody): GroupEntity {
        val newGroup = groupApi.createGroup(params).data
        // The insert happens before the return, so a DAO failure propagates and the caller gets no
        // entity even though the server group exists.
        groupDao.insert(newGroup.toGroupEntity())
        return newGroup.toGroupEntity()
    }
}
