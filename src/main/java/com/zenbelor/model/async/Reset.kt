package com.zenbelor.model.async

/**
 * Represents an [Async] object that has been reset.
 */
data class Reset<out T>(private val value: T? = null) : Async<T>(
  complete = false,
  shouldLoad = false,
  value = value
)
