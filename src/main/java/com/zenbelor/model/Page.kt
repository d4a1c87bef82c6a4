/*
 * Holds one page of items, the total count and a nullable next-page reference.
 */
package com.zenbelor.model

import io.reactivex.Single as x_2

data class Page<T>(
    val items: List<T>,
    val nextPage: x_2<Page<T>>?,
    val totalItemCount: Int
)
