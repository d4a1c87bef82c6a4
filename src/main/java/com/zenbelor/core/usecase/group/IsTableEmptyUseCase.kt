/*
 * Reports whether the local group table is empty by asking the group DAO for its row count.
 */
package com.zenbelor.core.usecase.group

import com.zenbelor.core.base.CoroutineUseCase
import dao.GroupDao
import kotlinx.coroutines.CoroutineDispatcher

class IsTableEmptyUseCase(
    dispatcher: CoroutineDispatcher,
    private val groupDao: GroupDao
) : CoroutineUseCase<Unit, Boolean>(dispatcher) {

    override suspend fun execute(arg: Unit): Boolean = groupDao.getCount() == 0
}
