package com.zenbelor.model

/**
 * A page of items with a suspending loader for the next page.
 */
data class CoroutinePage<T>(
    val items: List<T>,
    val nextPage: suspend () -> CoroutinePage<T>?,
    val totalItemCount: Int,
    val lastPage: Boolean
)
