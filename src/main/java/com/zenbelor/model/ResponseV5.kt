/*
 * Holds one response with its author, media, counters and text, and is Serializable; two fallback
 * constructors build a placeholder whose creation and update times share one date, and the getters
 * wrap stored URL strings in new ZenbelorImageUrl objects on every read.
 */
package com.zenbelor.model

import java.io.Serializable
import java.util.ArrayList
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
    val textEditedAt: Date?
) : Serializable {
    /**
     * Uses the current time and marks the placeholder inactive.
     */
    constructor() : this(Date(), false)
    /**
     * Numbers become zero, most strings empty, transcript false, and linkIconTitle and
     * textEditedAt null.
     */
    constructor(date: Date, isActive: Boolean) : this(
        0, 0, 0, 0, 0, "", "", "", "", 0, "", "", "", date, date, "", 0, 0, 0, 0,
        false, "", "", "", "", 0, emptyList(), false, null, "", isActive, false, null
    )

    fun hasTranscript(): Boolean {
        // A null transcript counts as false.
        return transcript != null && transcript
    }

    val latestResponses: List<ZenbelorImageUrl>
        get() {
            // A new list is built on each read in recentResponses order; a null recentResponses
            // gives an empty list.
            val urls: MutableList<ZenbelorImageUrl> = ArrayList()
            if (recentResponses != null) {
                for (latestResponse in recentResponses) {
                    urls.add(latestResponse.imageUrl)
                }
            }
            return urls
        }

    /**
     * Wraps linkIcon as it is, even when it is null.
     */
    val linkImage: ZenbelorImageUrl
        get() = ZenbelorImageUrl(linkIcon)

    val thumbnailUrl: ZenbelorImageUrl
        get() = ZenbelorImageUrl(imageUrl)
}
