package com.zenbelor.model

import com.zenbelor.model.async.Async
import com.zenbelor.model.async.Uninitialized
import com.zenbelor.model.response.ResponseV5
import java.io.Serializable

/**
 * A comment and all the extras that go along with it.
 */
data class CommentListItem(
    val comment: ResponseV5,
    val fromGroupLead: Boolean = false,
    val profilePicture: ZenbelorImageUrl? = null,
    val replies: Async<List<CommentListItem>> = Uninitialized,
    val repliesVisible: Boolean = false,
    val nextReplyPage: Int? = 1,
    val deepLinkedCommentId: Long? = null
) : Serializable
