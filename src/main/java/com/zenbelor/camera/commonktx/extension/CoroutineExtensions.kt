/*
 * Provides coroutine helpers: a flow operator that emits a value and then pauses for a time window
 * before taking the next one, a scope helper that collects a flow on a chosen dispatcher, and a
 * non-blocking read of a Deferred's result.
 */
package com.zenbelor.camera.commonktx.extension

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * Throttles this [Flow] for [windowDuration] and emits [T] only when the window has expired.
 */
@ExperimentalCoroutinesApi
fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> {
    // The job starts already completed, so the first upstream value passes the isActive check.
    var job: Job = Job().apply {
        // Complete the job synchronously to make isActive immediately false.
        complete()
    }

    // The job variable is shared by every collection of the returned flow, and onCompletion
    // cancels any pending window when upstream ends.
    return onCompletion { job.cancel() }.run {
        flow {
            coroutineScope {
                collect {
                    if (job.isActive) {
                        return@collect
                    }
                    emit(it)
                    // Emitting at 0 with windowDuration 300 suspends this collector until about
                    // 300 ms, and the next upstream value is read only after that.
                    job = launch { delay(windowDuration) }
                    job.join()
                }
            }
        }
    }
}

/**
 * Launches a coroutine on [dispatcher] in this [CoroutineScope] that calls [onCollect] on every
 * emission of [flow].
 */
inline fun <T> CoroutineScope.collectFlow(
    dispatcher: CoroutineDispatcher,
    flow: Flow<T>,
    crossinline onCollect: (T) -> Unit
) {
    // The launched Job is not returned, so cancelling this scope is the only way to stop
    // collection.
    launch(dispatcher) {
        flow.collect {
            onCollect(it)
        }
    }
}

/**
 * Returns the value of this [Deferred] if it has completed, or null otherwise.
 */
fun <T> Deferred<T>.valueOrNull(): T? {
    // Never suspends; getCompleted rethrows the failure if the deferred completed exceptionally or
    // was cancelled.
    return if (this.isCompleted) {
        this.getCompleted()
    } else {
        null
    }
}
