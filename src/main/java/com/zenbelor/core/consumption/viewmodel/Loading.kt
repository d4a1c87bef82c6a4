/*
 * Marks a value as loading, optionally keeping an earlier value and progress.
 */
package com.zenbelor.core.consumption.viewmodel

internal data class Loading<T>(val value: T? = null, val progress: Float = 0F) : ValueState<T>(false, false, value)
