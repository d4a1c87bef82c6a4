/*
 * Holds topic-wide feature flags and one integer response length, defaulting to 60, in a data
 * class that implements java.io.Serializable, so a whole settings object can be passed wherever
 * Serializable is accepted.
 */
package com.zenbelor.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Two JSON keys differ from the property names: allow_replies fills allowComments and
 * allow_text_replies fills commentsEnabled. Every field is nullable, so readers must handle null.
 */
data class GlobalTopicSettings(
    val moderated: Boolean? = false,
    val allowLikes: Boolean? = false,
    @SerializedName("allow_replies")
    val allowComments: Boolean? = false,
    val allowViews: Boolean? = false,
    val allowStickyNotes: Boolean? = false,
    val cameraEssentials: Boolean? = true,
    val cameraExpressions: Boolean? = true,
    val linksAllowed: Boolean? = false,
    val responseLength: Int? = 60,
    val allowDownloads: Boolean? = false,
    val transcriptsEnabled: Boolean? = false,
    @SerializedName("allow_text_replies")
    val commentsEnabled: Boolean? = false,
    val emailOwner: Boolean? = false,
    val selfieStyles: Boolean? = false,
    val titles: Boolean? = false,
    val videoEdits: Boolean? = false,
    val videoStyles: Boolean? = false,
) : Serializable
