/*
 * Holds the views of one topic row, taken from its binding, plus an inner adapter for that row's
 * responses. Clicks inside the adapter report the row's current topicId through onTopicClicked.
 */
package com.zenbelor.core.topic.list

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.RecyclerView

import hc.ItemTopicBinding

class TopicViewHolder(
    binding: ItemTopicBinding,
    private val onTopicClicked: (Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    val topicName: EmojiTextView = binding.topicNameTextView
    val topicDate: TextView = binding.topicDateTextView
    val emptyResponses: TextView = binding.emptyResponses
    val responsesRecycler: RecyclerView = binding.responsesRecyclerView
    val hiddenTopicLabel: TextView = binding.hiddenTopicLabel
    val topicsCount: TextView = binding.topicsCount
    val cameraIcon: ImageButton = binding.cameraIcon
    val pinImageView: ImageView = binding.pinImageView
    /**
     * Stays -1 until a binder sets it for the row being shown.
     */
    var topicId = -1L
    /**
     * The lambda reads topicId when a click happens, so it reports whichever topic is bound at
     * that moment.
     */
    val adapter = TopicAdapter { onTopicClicked.invoke(topicId) }
}
