/*
 * Describes a topic's focus media; every field except the type may be null.
 */
package com.zenbelor.model

import java.io.Serializable

data class TopicFocus(
    val type: TopicFocusType,
    val imageUrl: String?,
    val resource: String?,
    val videoLength: Int?,
    val transcript: Boolean?
) : Serializable
