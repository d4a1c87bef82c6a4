package com.zenbelor.core.consumption.viewmodel

/**
 * A simple state object to wrap around a value
 *
 * @param T the data type that this state wraps
 */
sealed class ValueState<out T : Any?>(
    loading: Boolean,
    empty: Boolean,
    open val value: T
) {
    /**
     * This empty companion lets extension functions be called as ValueState.name().
     */
    companion object
}
