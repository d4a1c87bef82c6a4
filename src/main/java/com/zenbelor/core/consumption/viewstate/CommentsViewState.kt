/*
 * Holds the possible states of a response's comment list as a sealed hierarchy. Every state
 * carries the same five values (visibility mode, parent response, topic, comment list and group)
 * and passes them to the base constructor, and some states add fields of their own. Paused keeps
 * the state it interrupted in previousState. Reporting, Editing and Replying keep draft text,
 * censor ranges and flags. The shared visibility, parentResponse and comments are var, so a holder
 * can change them on an existing state object without building a new one.
 */
package com.zenbelor.core.consumption.viewstate

import com.zenbelor.model.CommentListItem
import com.zenbelor.model.group.GroupEntity
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.TopicEntity

/**
 * Because the class is sealed, a when over a CommentsViewState can cover every subclass below
 * without an else branch.
 */
sealed class CommentsViewState(
    var visibility: CommentVisibility,
    var parentResponse: ResponseV5,
    val topic: TopicEntity,
    var comments: List<CommentListItem>,
    val group: GroupEntity,
) : ViewState() {

    enum class CommentVisibility {
        STUDENT,
        EDUCATOR_PUBLIC,
        EDUCATOR_PRIVATE
    }

    class Loading(
        commentVisibility: CommentVisibility,
        parentResponse: ResponseV5,
        topic: TopicEntity,
        comments: List<CommentListItem>,
        group: GroupEntity,
    ) : CommentsViewState(commentVisibility, parentResponse, topic, comments, group)

    /**
     * previousState and the shared fields passed here are separate values, so the visibility,
     * comments and so on given to Paused need not match those inside previousState.
     */
    class Paused(
        val previousState: CommentsViewState,
        val expanded: Boolean,
        val loading: Boolean,
        commentVisibility: CommentVisibility,
        parentResponse: ResponseV5,
        topic: TopicEntity,
        comments: List<CommentListItem>,
        group: GroupEntity,
    ) : CommentsViewState(commentVisibility, parentResponse, topic, comments, group)

    class Empty(
        commentVisibility: CommentVisibility,
        parentResponse: ResponseV5,
        topic: TopicEntity,
        comments: List<CommentListItem>,
        group: GroupEntity,
    ) : CommentsViewState(commentVisibility, parentResponse, topic, comments, group)

    class Success(
        commentVisibility: CommentVisibility,
        parentResponse: ResponseV5,
        topic: TopicEntity,
        comments: List<CommentListItem>,
        group: GroupEntity,
    ) : CommentsViewState(commentVisibility, parentResponse, topic, comments, group)

    class Error(
        commentVisibility: CommentVisibility,
        parentResponse: ResponseV5,
        topic: TopicEntity,
        comments: List<CommentListItem>,
        group: GroupEntity,
    ) : CommentsViewState(commentVisibility, parentResponse, topic, comments, group)

    /**
     * comment is the item being reported and is separate from parentResponse; reportReason is
     * nullable and, like reported and censoredCharacters, can be changed in place while the state
     * is current.
     */
    class Reporting(
        var censoredCharacters: List<Pair<Int, Int>>,
        var reportReason: String?,
        val comment: ResponseV5,
        var reported: Boolean,
        commentVisibility: CommentVisibility,
        parentResponse: ResponseV5,
        topic: TopicEntity,
        comments: List<CommentListItem>,
        group: GroupEntity,
    ) : CommentsViewState(commentVisibility, parentResponse, topic, comments, group)

    /**
     * text and editedText are both nullable and both kept, so the state holds two strings side by
     * side; censored and censoredCharacters can be updated as the draft changes.
     */
    class Editing(
        var censoredCharacters: List<Pair<Int, Int>>,
        var text: String?,
        var editedText: String?,
        var censored: Boolean,
        commentVisibility: CommentVisibility,
        parentResponse: ResponseV5,
        topic: TopicEntity,
        comments: List<CommentListItem>,
        group: GroupEntity,
    ) : CommentsViewState(commentVisibility, parentResponse, topic, comments, group)

    /**
     * Same draft fields as Editing, plus parentComment, which is the comment being answered and is
     * distinct from parentResponse.
     */
    class Replying(
        var censoredCharacters: List<Pair<Int, Int>>,
        var text: String?,
        var editedText: String?,
        var censored: Boolean,
        val parentComment: ResponseV5,
        commentVisibility: CommentVisibility,
        parentResponse: ResponseV5,
        topic: TopicEntity,
        comments: List<CommentListItem>,
        group: GroupEntity,
    ) : CommentsViewState(commentVisibility, parentResponse, topic, comments, group)
}
