/*
 * Passes each value to onChanged, silently skipping null values.
 */
package com.zenbelor.camera.ui.extensions

private class LiveDataObserveNonNullLambda<T : Any>(
  private val onChanged: (T) -> Unit,
) : Function1<T?, Unit> {
  override fun invoke(value: T?) {
    if (value != null) onChanged(value)
  }
}
