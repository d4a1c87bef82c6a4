/*
 * One page of items with totals, last-page flag, optional included data, and nextPage x_2.
 */
package com.zenbelor.model

import io.reactivex.Single as x_2

data class IncludePage<T, V>(
    val items: List<T>,
    val nextPage: x_2<IncludePage<T, V>>?,
    val totalItemCount: Int,
    val lastPage: Boolean,
    val included: V? = null
)
