/*
 * Fetches TelriRen ECS settings for a numeric id and keeps the latest outcome in a companion
 * object that every instance shares. execute builds a client from the id, waits for
 * fetchUpdatedSettings and stores the outcome before returning it, whether it succeeded or failed.
 * This lets callers read settings synchronously.
 */
package com.zenbelor.core.usecase.telriren

import com.zenbelor.core.base.CoroutineUseCase
import com.microsoft.camera.ecs.ECSResult
import com.microsoft.camera.ecs.TelriRenECSClient
import com.microsoft.camera.ecs.TelriRenECSSettings
import kotlinx.coroutines.CoroutineDispatcher
import zt.a_2

class TelriRenECSClientUseCase(private val dispatcher: CoroutineDispatcher) : CoroutineUseCase<Long, ECSResult<TelriRenECSSettings>>(dispatcher) {
    companion object {
        // Last fetched result, kept for synchronous access
        private var lastResult: ECSResult<TelriRenECSSettings>? = null
        val result: ECSResult<TelriRenECSSettings>? get() = lastResult
        /**
         * This is null until a fetch finishes, and null again after any failed fetch.
         */
        val settings: TelriRenECSSettings? get() = (result as? ECSResult.Successful<TelriRenECSSettings>)?.result
    }

    override suspend fun execute(parameter: Long): ECSResult<TelriRenECSSettings> {
        // The id is passed as its decimal string, so 42L becomes "42".
        val client = TelriRenECSClient.invoke(parameter.toString(), false)
        return when (val result = client.fetchUpdatedSettings()) {
            is ECSResult.Failure -> {
                a_2.i("ECS").k(result.exception, "Failed to fetch ECS settings")
                lastResult = result
                result
            }
            is ECSResult.Successful -> {
                a_2.i("ECS").f("Successfully fetched ECS settings")
                lastResult = result
                result
            }
        }
    }
}
