/*
 * Holds a required id plus optional display name, image and thumbnail; featured is false by
 * default.
 */
package com.zenbelor.model.topic

import android.os.Parcelable

import com.zenbelor.model.ZenbelorImageUrl
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation.
 */
@Parcelize
data class TopicRecentResponse(
    val displayName: String? = null,
    val featured: Boolean = false,
    val id: Long,
    val imageUrl: ZenbelorImageUrl? = null,
    val thumbnail: String? = null
) : Parcelable
