/*
 * Wraps any item with a progress value that may be null.
 */
package com.zenbelor.recorder.core.model

data class ProgressResult<T>(val item: T, val progress: Float?)
