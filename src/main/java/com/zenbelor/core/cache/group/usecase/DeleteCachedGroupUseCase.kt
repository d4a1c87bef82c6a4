/*
 * Deletes the given cached group entities from the local store with one DAO call, on the
 * dispatcher passed to the base use case.
 */
package com.zenbelor.core.cache.group.usecase

import usecase.ListUseCase
import com.zenbelor.model.group.GroupEntity
import dao.GroupDao
import kotlinx.coroutines.CoroutineDispatcher

internal class DeleteCachedGroupUseCase(
    dispatcher: CoroutineDispatcher,
    private val groupDao: GroupDao
) : ListUseCase<GroupEntity, Unit>(dispatcher) {

    override suspend fun execute(list: List<GroupEntity>) {
        groupDao.deleteGroups(list)
    }
}
