/*
 * Wraps the single string id of a media item.
 */
package com.zenbelor.model

data class MediaToken(
    val id: String
)
