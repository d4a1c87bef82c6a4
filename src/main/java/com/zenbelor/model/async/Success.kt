/*
 * Holds a finished, non-null value; metadata is mutable, set through Async's companion extensions,
 * and left out of data-class equality.
 */
package com.zenbelor.model.async

/**
 * Represents an [Async] object that has been loaded and completed.
 *
 * @property value The value that has been loaded.
 * @property metadata Some metadata, if it needed to be persisted with the [value].
 */
data class Success<out T>(private val value: T) : Async<T>(
  complete = true,
  shouldLoad = false,
  value = value
) {
  var metadata: Any? = null

  override operator fun invoke(): T = value
}
