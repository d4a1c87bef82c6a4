/*
 * Holds one response's data as an immutable, Serializable record, exposes its icon and thumbnail
 * strings as ZenbelorImageUrl values, and derives the topic-context and liked flags. All three
 * public secondary constructors funnel into the private one, which fills the remaining fields with
 * placeholder values.
 */
package com.zenbelor.model.response

import com.zenbelor.model.ZenbelorImageUrl
import java.io.Serializable
import java.util.Date

/**
 * Represents a Zenbelor response.
 *
 * gridId and topicId are nullable; [hasTopicContext] tells whether both are present.
 */
data class ResponseV5(val id: Long,
                      val parentId: Long,
                      val gridId: Long?,
                      val topicId: Long?,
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
                      val viewCount: Int,
                      val likeCount: Int,
                      val responseCount: Int,
                      val featured: Boolean,
                      val title: String?,
                      val link: String?,
                      val linkIcon: String?,
                      val educatorComment: String?,
                      val position: Int,
                      val transcript: Boolean?,
                      val linkIconTitle: String?,
                      val text: String?,
                      val active: Boolean,
                      val `private`: Boolean,
                      val textEditedAt: Date?,
                      val liked: Boolean?
) : Serializable {
    /**
     * A new ZenbelorImageUrl is built on every read, so it always reflects the current linkIcon,
     * which may be null.
     */
    val linkImage: ZenbelorImageUrl get() = ZenbelorImageUrl(linkIcon)
    val thumbnailUrl: ZenbelorImageUrl get() = ZenbelorImageUrl(imageUrl)
    /**
     * The secondary constructors pass 0 for both ids rather than null, so objects built through
     * them return true here.
     */
    fun hasTopicContext() = gridId != null && topicId != null
    /**
     * A missing like state counts as not liked.
     */
    fun isLiked() = liked ?: false

    /**
     * Gives id 0, the current time, a null name and image, and false for both flags.
     */
    constructor() : this(0L, false, "", "", Date(), false)

    constructor(date: Date, isStoryRecorded: Boolean) : this(0L, false, "", "", date, isStoryRecorded)

    /**
     * Because of argument order in the private constructor, the name ends up in displayName while
     * name itself becomes an empty string, and undoable is stored as featured.
     */
    constructor(id: Long, undoable: Boolean, name: String?, imageUrl: String?)
            : this(id, undoable, name, imageUrl, Date(), false)

    // Fills every other field with zero, empty or null defaults; the date is used for both createdAt and updatedAt.
    private constructor(
            id: Long, updateable: Boolean, name: String?, imageUrl: String?, timeStamp: Date, isStoryRecorded: Boolean)
            : this(id, 0, 0, 0, 0L, "", name, "", "",
            0L, imageUrl, "", "", timeStamp,
            timeStamp, "", 0L, 0, 0,
            0, updateable, "", "", "",
            "", 0, false, null,
            "", isStoryRecorded, false, null, false)
}
