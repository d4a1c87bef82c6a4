package com.zenbelor.model.async

/**
 * Represents an [Async] object that is currently loading its [value].
 *
 * @property progress A [Float] representing the load progress.
 */
data class Loading<out T>(private val value: T? = null, val progress: Float = 0f) : Async<T>(
  complete = false,
  shouldLoad = false,
  value = value
),  Incomplete
