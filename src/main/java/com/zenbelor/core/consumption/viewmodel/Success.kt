/*
 * Wraps a finished value, which here is required rather than optional.
 */
package com.zenbelor.core.consumption.viewmodel

internal data class Success<T>(override val value: T) : ValueState<T>(true, false, value)
