/*
 * Deletes every cached group through GroupDao, taking no input and returning nothing. The
 * dispatcher is handed to CoroutineUseCase.
 */
package com.zenbelor.core.usecase.group

import com.zenbelor.core.base.CoroutineUseCase
import db.GroupDao
import kotlinx.coroutines.CoroutineDispatcher

class ClearGroupUseCase(
    dispatcher: CoroutineDispatcher,
    private val groupDao: GroupDao,
) : CoroutineUseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(params: Unit) {
        groupDao.clear()
    }
}
