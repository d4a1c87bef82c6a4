/*
 * Returns a live stream of one cached group and refreshes it from the remote API first when the
 * cache has no row or a stale one. The DAO flow is read once to decide, any fetched group is
 * written back through the DAO, and the same flow is then returned with nulls filtered out, so the
 * new data reaches collectors through the cache.
 */
package com.zenbelor.core.cache.group.usecase

import usecase.FlowUseCase
import com.zenbelor.core.extension.toGroupEntity
import com.zenbelor.model.group.GroupEntity
import dao.GroupDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import api.GroupApi
import org.threeten.bp.Clock
import org.threeten.bp.temporal.ChronoUnit
import logging.TraceLogger

internal class GetGroupFlowUseCase(
    dispatcher: CoroutineDispatcher,
    private val groupDao: GroupDao,
    private val groupApi: GroupApi,
    private val clock: Clock
) : FlowUseCase<Long, GroupEntity>(dispatcher) {

    override suspend fun execute(groupId: Long): Flow<GroupEntity> {
        val groupFlow = groupDao.observeGroup(groupId)

        val groupEntity = groupFlow.first()
        // A row counts as stale when it was inserted more than 30 minutes before the clock's
        // current instant. For example, a row inserted at 10:00 and read at 10:31 triggers a
        // refresh.
        val shouldRefreshGroupData = groupEntity == null || groupEntity.lastInsertionTime.isBefore(
            clock.instant().minus(30, ChronoUnit.MINUTES)
        )

        if (shouldRefreshGroupData) {
            // Reach out to the remote api to get the Group data and inject it
            try {
                val groupResponse = groupApi.getGroup(groupId).data
                groupDao.insertGroups(groupResponse.toGroupEntity())
            } catch (e: Exception) {
                // The error is rethrown only when no cached row exists; otherwise the stale row is
                // still returned and the failure is only logged.
                if (groupEntity == null) {
                    // We definitely need the group data.
                    throw e
                }

                TraceLogger.log(e, "Failed to refresh group data after 10 minutes")
            }
        }

        return groupFlow.filterNotNull()
    }
}
