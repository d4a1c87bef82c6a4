/*
 * Models each state of a reply thread under a parent response as a closed set of classes. Every
 * state carries the same core data: reply visibility, parent response, topic, replies, group and
 * the list of topics. The group id and topics are passed up to IdTopicsState. Most states differ
 * only by their class, while the draft, censored and pending states add their own fields.
 */
package com.zenbelor.core.consumption.viewstate

import app.recording.state.IdTopicsState
import com.zenbelor.model.CommentState
import com.zenbelor.model.Group
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic

/**
 * Only the nested classes below can extend this, because the constructor is private. Visibility,
 * parent response and replies are vars, so they can change after creation, while topic and group
 * stay fixed.
 */
sealed class RepliesViewState private constructor(
    var visibility: ReplyVisibility,
    var parentResponse: ResponseV5,
    val topic: Topic,
    var replies: List<CommentState>,
    val group: Group,
    topics: List<Topic>
) : IdTopicsState(group.id, topics) {

    /**
     * Every state carries one of these values, but nothing in this file branches on it.
     */
    enum class ReplyVisibility {
        STUDENT, EDUCATOR_PUBLIC, EDUCATOR_PRIVATE;
    }

    /**
     * Initial, Idle, Empty and Ready add no fields, so only their type tells them apart.
     */
    class Initial(
        replyVisibility: ReplyVisibility,
        parentResponse: ResponseV5,
        topic: Topic,
        replies: List<CommentState>,
        group: Group,
        topics: List<Topic>
    ) : RepliesViewState(replyVisibility, parentResponse, topic, replies, group, topics)

    class Idle(
        replyVisibility: ReplyVisibility,
        parentResponse: ResponseV5,
        topic: Topic,
        replies: List<CommentState>,
        group: Group,
        topics: List<Topic>
    ) : RepliesViewState(replyVisibility, parentResponse, topic, replies, group, topics)

    class Empty(
        replyVisibility: ReplyVisibility,
        parentResponse: ResponseV5,
        topic: Topic, replies: List<CommentState>,
        group: Group,
        topics: List<Topic>
    ) : RepliesViewState(replyVisibility, parentResponse, topic, replies, group, topics)

    class Ready(
        replyVisibility: ReplyVisibility,
        parentResponse: ResponseV5,
        topic: Topic,
        replies: List<CommentState>,
        group: Group,
        topics: List<Topic>
    ) : RepliesViewState(replyVisibility, parentResponse, topic, replies, group, topics)

    /**
     * Holds text, transcript, an edited flag and censoredCharacters, all mutable.
     */
    class Censored(
        var censoredCharacters: List<Int>,
        var text: String?,
        var transcript: String?,
        var edited: Boolean,
        replyVisibility: ReplyVisibility,
        parentResponse: ResponseV5,
        topic: Topic,
        replies: List<CommentState>,
        group: Group,
        topics: List<Topic>
    ) : RepliesViewState(replyVisibility, parentResponse, topic, replies, group, topics)

    /**
     * Like Censored, but holds a fixed reply response instead of a transcript.
     */
    class ReplyDraft(
        var censoredCharacters: List<Int>,
        var text: String?,
        val reply: ResponseV5,
        var edited: Boolean,
        replyVisibility: ReplyVisibility,
        parentResponse: ResponseV5,
        topic: Topic,
        replies: List<CommentState>,
        group: Group,
        topics: List<Topic>
    ) : RepliesViewState(replyVisibility, parentResponse, topic, replies, group, topics)

    /**
     * Wraps previousState, which can be any state, including another Pending, so these can nest.
     */
    class Pending(
        val previousState: RepliesViewState,
        val loading: Boolean,
        val retrying: Boolean,
        replyVisibility: ReplyVisibility,
        parentResponse: ResponseV5,
        topic: Topic,
        replies: List<CommentState>,
        group: Group,
        topics: List<Topic>
    ) : RepliesViewState(replyVisibility, parentResponse, topic, replies, group, topics)
}
