/*
 * Orders comment list items newest first: swapping the arguments to compareValues makes later
 * createdAt values sort earlier.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.model.CommentListItem

class CreatedAtDescendingComparator : Comparator<CommentListItem> {
    override fun compare(a: CommentListItem, b: CommentListItem) = compareValues(b.comment.createdAt, a.comment.createdAt)
}
