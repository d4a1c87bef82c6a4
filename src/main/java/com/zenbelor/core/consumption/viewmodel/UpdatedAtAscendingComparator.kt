/*
 * Orders comment list items by updatedAt, earliest first, using natural ordering via
 * compareValues.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.model.CommentListItem

class UpdatedAtAscendingComparator : Comparator<CommentListItem> {
    override fun compare(a: CommentListItem, b: CommentListItem) = compareValues(a.comment.updatedAt, b.comment.updatedAt)
}
