/*
 * A topic's focus: its type plus optional image, resource, video length and transcript flag.
 */
package com.britebex.app.zenbelor.model

import java.io.Serializable

data class TopicFocus(
        val type: TopicFocusType,
        val imageUrl: String?,
        val resource: String?,
        val videoLength: Int?,
        val transcript: Boolean?
) : Serializable
