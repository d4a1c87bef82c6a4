/*
 * Extends PagedResponse with nullable included data of a separate type V.
 */
package com.zenbelor.model

data class IncludePagedResponse<T, V>(
    val included: V?
) : PagedResponse<T>()
