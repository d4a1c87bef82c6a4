/*
 * Maps incoming group DTOs to entities and stores them in the cache with one vararg DAO insert.
 * Before that insert, each entity takes the last access time of any cached group with the same id.
 */
package com.zenbelor.core.cache.group.usecase

import usecase.ListInsertUseCase
import com.zenbelor.core.extension.toGroupEntity
import com.zenbelor.model.group.GroupDto
import com.zenbelor.model.group.GroupEntity
import dao.GroupDao
import kotlinx.coroutines.CoroutineDispatcher

internal class InsertGroupUseCase(dispatcher: CoroutineDispatcher, private val groupDao: GroupDao) :
    ListInsertUseCase<GroupDto, Unit>(dispatcher) {

    override suspend fun execute(list: List<GroupDto>) {
        groupDao.insertGroups(*list.toEntities().toTypedArray())
    }

    suspend fun List<GroupDto>.toEntities(): List<GroupEntity> {
        return map { groupDto ->
            val groupEntity = groupDto.toGroupEntity()
            // Each DTO costs one DAO lookup. When no cached row exists, the mapped entity is used
            // unchanged.
            val existingGroupEntity = groupDao.getGroupById(groupDto.id)
            if (existingGroupEntity != null) {
                // Important! Preserve existing group last access time.
                groupEntity.copy(lastAccessTime = existingGroupEntity.lastAccessTime)
            } else {
                groupEntity
            }
        }
    }
}
