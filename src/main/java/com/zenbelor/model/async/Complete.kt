/*
 * Holds a finished value that invoke returns as non-null T; metadata is a mutable body field, so
 * data-class equality ignores it.
 */
package com.zenbelor.model.async

/**
 * Represents an [Async] object that has been loaded and completed.
 *
 * @property value The value that has been loaded.
 * @property metadata Some metadata, if it needed to be persisted with the [value].
 */
data class Complete<out T>(private val value: T) : Async<T>(
  true,
  false,
  value = value
) {
  var metadata: Any? = null

  override operator fun invoke(): T = value

}
