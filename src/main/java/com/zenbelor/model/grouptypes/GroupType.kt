/*
 * Describes a positioned group type with optional image, color, example text and nested
 * GroupCategory list.
 */
package com.zenbelor.model.grouptypes

import com.zenbelor.model.ZenbelorImageUrl

data class GroupType(
    val id: Int,
    val name: String = "",
    val image: ZenbelorImageUrl? = null,
    val color: String? = null,
    val example: String? = null,
    val position: Int,
    val categories: List<GroupCategory>? = null
)
