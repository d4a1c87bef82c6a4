/*
 * Models the state of an asynchronous load as a sealed hierarchy whose subclasses fix the complete
 * and shouldLoad flags and may carry a value. Callers read it through invoke or requireValue.
 * Success objects can also carry untyped metadata through the companion extensions.
 */
package com.zenbelor.model.async

sealed class Async<out T>(
  val complete: Boolean,
  val shouldLoad: Boolean,
  private val value: T?
) {

  /**
   * Returns the value held by [this] asynchronous object, or `null` if it holds none.
   */
  open operator fun invoke(): T? = value

  /**
   * Returns `true` if [this] [Async] holds a value that has successfully been set.
   */
  fun isCompleteWithValue() = complete && value != null

  /**
   * Returns [this] object's value, or throws an exception if [this] doesn't hold a value.
   */
  fun requireValue() = requireNotNull(value) { "Value is null, be sure that this type is Success!" }

  /**
   * getMetadata is an unchecked cast to the caller's T, so a wrong type argument fails only where
   * the result is used.
   */
  companion object {
    /**
     * Returns the metadata of [this] object.
     */
    fun <T> Success<*>.getMetadata() = metadata as T?

    /**
     * Sets metadata on [this] object.
     */
    fun <T> Success<*>.setMetadata(metadata: T?) {
      this.metadata = metadata
    }
  }

}
