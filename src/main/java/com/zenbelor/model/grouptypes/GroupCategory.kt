/*
 * Holds a named category with a position, grid type and optional template.
 */
package com.zenbelor.model.grouptypes

data class GroupCategory (
    val id: Int,
    val name: String,
    val position: Int,
    val gridTypeId: Int,
    val templateId: Int? = null
)
