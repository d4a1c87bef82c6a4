/*
 * Wraps a single Model value as a content filtering error.
 */
package com.zenbelor.model

data class ContentFilteringError(val model: Model)
