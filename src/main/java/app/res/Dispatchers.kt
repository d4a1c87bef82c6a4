/*
 * Groups the main, IO and default coroutine dispatchers; each defaults to the kotlinx one and can
 * be replaced at construction.
 */
package app.res

import kotlinx.coroutines.CoroutineDispatcher

open class Dispatchers(
    val main: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main,
    val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO,
    val default: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default,
)
