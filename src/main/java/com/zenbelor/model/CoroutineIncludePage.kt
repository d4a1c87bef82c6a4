/*
 * Holds one page of items with optional included data of type V; the next page is an already-built
 * value, null when absent.
 */
package com.zenbelor.model

data class CoroutineIncludePage<T, V>(
    val items: List<T>,
    val nextPage: CoroutineIncludePage<T, V>?,
    val totalItemCount: Int,
    val lastPage: Boolean,
    val included: V? = null
)
