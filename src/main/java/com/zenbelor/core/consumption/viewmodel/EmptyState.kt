/*
 * Shared singleton state that is not loading, is marked empty and holds no value.
 */
package com.zenbelor.core.consumption.viewmodel

object EmptyState : ValueState<Nothing?>(loading = false, empty = true, value = null)
