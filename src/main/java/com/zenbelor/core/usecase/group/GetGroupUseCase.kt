/*
 * Returns a group by id, reading GroupDao first and fetching from GroupApi only when the DAO
 * returns null.
 */
package com.zenbelor.core.usecase.group

import api.GroupApi
import com.zenbelor.core.base.CoroutineUseCase
import com.zenbelor.core.extension.toGroupEntity
import com.zenbelor.model.group.GroupEntity
import db.GroupDao
import kotlinx.coroutines.CoroutineDispatcher

class GetGroupUseCase(
    dispatcher: CoroutineDispatcher,
    private val groupApi: GroupApi,
    private val groupDao: GroupDao,
) : CoroutineUseCase<Long, GroupEntity>(dispatcher) {
    override suspend fun execute(params: Long): GroupEntity =
        groupDao.getGroup(params)
            ?: groupApi.getGroup(params).data.toGroupEntity()
}
