/*
 * Holds one page of items with a total item count and a nullable nextPage of type y.
 */
package com.britebex.app.zenbelor.model

import h.a.y

data class Page<T>
(
    val items: List<T>,
    val nextPage: y<Page<T>>?,
    val totalItemCount: Int
)
