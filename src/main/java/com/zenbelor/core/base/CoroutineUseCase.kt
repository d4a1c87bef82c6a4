/*
 * Wraps a subclass's suspend work so callers always receive a Result2 instead of a thrown
 * exception.
 */
package com.zenbelor.core.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.TraceLogger

/**
 * Represents a use case that returns a suspend [R] value.
 *
 * You can perform suspend operations and return values from [execute].
 * [execute] runs on the injected [dispatcher]; any exception it throws is logged
 * and returned as [Result2.Failure].
 * */
abstract class CoroutineUseCase<in P, out R : Any>(
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Subclasses implement the work here; because it is protected, callers reach it only through
     * invoke.
     */
    protected abstract suspend fun execute(params: P): R

    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(params: P): Result2<R> {
        return try {
            withContext(context = dispatcher) {
                Result2.Success2(execute(params))
            }
        } catch (exception: Exception) {
            TraceLogger.logException(exception)
            Result2.Failure(exception)
        }
    }
}
