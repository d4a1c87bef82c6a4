/*
 * Represents a failed load that still reports shouldLoad as true and may keep an earlier value;
 * equality and hashing depend only on the error.
 */
package com.zenbelor.model.async

import java.util.Arrays

/**
 * Represents an [Async] operation that failed.
 *
 * @property error The error that occurred. Used to compare these objects, by testing the class
 * names, exception messages, and the first line of the stack trace.
 */
data class Fail<out T>(
  val error: Throwable,
  private val value: T? = null
) : Async<T>(complete = true, shouldLoad = true, value = value) {
  /**
   * The optional value is ignored here, and first() throws if either error has an empty stack
   * trace.
   */
  override fun equals(other: Any?) = when {
    other !is Fail<*> -> false
    else -> other.error.run {
      /**
       * Two [Fail] objects are equal if their errors are the same class type, their
       * exception message is the same, and the stack trace's first line is the same.
       */
      javaClass == error.javaClass &&
          message == error.message &&
          stackTrace.first() == error.stackTrace.first()
    }
  }

  /**
   * Hashes the same three error fields that equals compares, so equal Fail objects share a hash.
   */
  override fun hashCode() = Arrays.hashCode(arrayOf(error::class, error.message, error.stackTrace.first()))
}
