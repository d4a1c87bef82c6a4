package com.zenbelor.core.consumption.viewmodel

internal data class Fail<T>(val error: Throwable, val value: T? = null) : ValueState<T>(true, true, value) {
    // Throwables don't implement equals, so compare their type, message and top stack frame instead.
    override fun equals(other: Any?): Boolean = when (other) {
        is Fail<*> -> {
            error::class == other.error::class
                    && error.message == other.error.message
                    && error.stackTrace.firstOrNull() == other.error.stackTrace.firstOrNull()
        }
        else -> false
    }

    override fun hashCode(): Int = arrayOf(error::class, error.message, error.stackTrace.firstOrNull()).contentHashCode()
}
