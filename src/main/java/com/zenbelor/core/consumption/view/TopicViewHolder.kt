/*
 * Holds the views of a topic row: name, date, user text and two nested lists. It also carries the
 * response and thumbnail adapters supplied by the caller, so code that binds the row can use the
 * same adapter instances with those nested lists.
 */
package com.zenbelor.core.consumption.view

import android.view.View
import android.widget.TextView
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.core.consumption.view.recycler.adapters.ImageUrlAdapter
import com.zenbelor.core.consumption.view.recycler.adapters.ResponseAdapter

class TopicViewHolder(
    itemView: View,
    val responseAdapter: ResponseAdapter,
    val thumbnailAdapter: ImageUrlAdapter
) : RecyclerView.ViewHolder(itemView) {
    val topicNameTextView: EmojiTextView = itemView.findViewById(ResourceIdsMain.topicNameTextView)
    val topicDateTextView: TextView = itemView.findViewById(ResourceIdsMain.topicDateTextView)
    /**
     * The constructor only stores the adapters; it does not attach them to these recycler views.
     */
    val responsesRecyclerView: RecyclerView = itemView.findViewById(ResourceIdsMain.responsesRecyclerView)
    val thumbnailRecyclerView: RecyclerView = itemView.findViewById(ResourceIdsMain.thumbnailRecyclerView)
    val userTextView: TextView = itemView.findViewById(ResourceIdsMain.userTextView)
}
