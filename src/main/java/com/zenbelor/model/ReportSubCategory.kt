/*
 * Pairs a report subcategory's integer value with whether it is selected.
 */
package com.zenbelor.model

data class ReportSubCategory(
    val value: Int,
    val selected: Boolean
)
