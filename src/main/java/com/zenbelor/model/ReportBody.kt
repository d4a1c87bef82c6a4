/*
 * Carries the single trait being reported, as a non-null string.
 */
package com.zenbelor.model

data class ReportBody(
    val reportedTrait: String
)
