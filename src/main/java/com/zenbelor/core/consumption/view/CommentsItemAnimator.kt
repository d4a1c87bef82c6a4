/*
 * Item animator that always lets RecyclerView reuse the existing view holder when an item changes,
 * instead of a second one.
 */
package com.zenbelor.core.consumption.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

private class CommentsItemAnimator : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
}
