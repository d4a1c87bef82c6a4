/*
 * Holds the data for one video response, including its author's names, media URLs, timestamps,
 * counters and edit state. The view and like counts are the only mutable fields. A secondary
 * constructor builds a placeholder from just a date and an active flag. The helper methods wrap
 * stored URL strings in ZenbelorImageUrl values and turn the nullable transcript flag into a plain
 * boolean.
 */
package com.britebex.app.zenbelor.model

import android.text.Spannable
import android.text.SpannableStringBuilder
import java.io.Serializable
import java.util.Date

data class ResponseV5(
    val id: Long,
    val parentId: Long,
    val gridId: Long,
    val topicId: Long,
    val userId: Long,
    val name: String?,
    val displayName: String?,
    val firstName: String?,
    val lastName: String?,
    val studentId: Long,
    val imageUrl: String?,
    val videoUrl: String?,
    val aspectRatio: String?,
    val createdAt: Date,
    val updatedAt: Date,
    val vanityToken: String?,
    val videoLength: Long,
    var viewCount: Int,
    var likeCount: Int,
    val responseCount: Int,
    val featured: Boolean,
    val title: String?,
    val link: String?,
    val linkIcon: String?,
    val educatorComment: String?,
    val position: Int,
    val recentResponses: List<LatestResponse>?,
    val transcript: Boolean?,
    val linkIconTitle: String?,
    val text: String?,
    val active: Boolean,
    val `private`: Boolean,
    val textEditedAt: Date?,
    val editing: Boolean,
    val editedText: Spannable
) : Serializable {

    /**
     * Sets every id and count to zero and every string to empty, with createdAt and updatedAt both
     * given the passed date. The other flags are false, recentResponses is empty, linkIconTitle
     * and textEditedAt are null, and editedText is an empty SpannableStringBuilder.
     */
    constructor(date: Date, isActive: Boolean) :
            this(
                0L,
                0L,
                0L,
                0L,
                0L,
                "",
                "",
                "",
                "",
                0L,
                "",
                "",
                "",
                date,
                date,
                "",
                0L,
                0,
                0,
                0,
                false,
                "",
                "",
                "",
                "",
                0,
                listOf(),
                false,
                null,
                "",
                isActive,
                false,
                null,
                false,
                SpannableStringBuilder()
            )

    fun getLatestResponses(): List<ZenbelorImageUrl> {
        val ret = mutableListOf<ZenbelorImageUrl>()
        // Adds each recent response's imageUrl in order. A null recentResponses gives an empty
        // list, not null.
        recentResponses?.forEach {
            ret.add(it.imageUrl)
        }

        return ret
    }

    fun getLinkImage(): ZenbelorImageUrl {
        return ZenbelorImageUrl(linkIcon)
    }

    fun getThumbnailUrl(): ZenbelorImageUrl {
        return ZenbelorImageUrl(imageUrl)
    }

    fun hasTranscript(): Boolean {
        // A null transcript counts as false, so the method returns true only for an explicit true.
        return (transcript != null && transcript)
    }
}
