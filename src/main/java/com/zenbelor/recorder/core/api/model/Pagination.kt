/*
 * Holds page counts, position and flags; each field is zero or false unless given.
 */
package com.zenbelor.recorder.core.api.model

data class Pagination(
    val total: Int = 0,
    val totalPages: Int = 0,
    val firstPage: Boolean = false,
    val lastPage: Boolean = false,
    val currentPage: Int = 0,
    val limit: Int = 0,
    val offset: Int = 0
)
