/*
 * Provides observe overloads that take plain Kotlin lambdas, one of which skips null values.
 */
package com.zenbelor.recorder.core.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Only observe values that are not null
 */
inline fun <T : Any> LiveData<T>.observeNonNull(owner: LifecycleOwner, crossinline onChanged: (T) -> Unit) =
  observe(owner, Observer { it?.let(onChanged) })

/**
 * Unlike observeNonNull, this passes every emitted value through with no null check.
 */
fun <T : Any> LiveData<T>.observe(owner: LifecycleOwner, onChanged: (T) -> Unit) =
  observe(owner, Observer { onChanged(it) })
