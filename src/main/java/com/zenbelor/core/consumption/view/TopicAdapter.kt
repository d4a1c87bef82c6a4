/*
 * Binds topic rows for a grid of topics. Each GroupListItem becomes a card with the title, a
 * summary line naming who responded, a fixed row of response slots, up to three response
 * thumbnails and, on resources flagged isTabletDevice, a start date. onCreateViewHolder builds
 * each holder once, giving it its own ResponseAdapter and ImageUrlAdapter and wiring their
 * RecyclerViews. onBindViewHolder pushes one item's data into those child adapters and views on
 * every bind. onViewRecycled empties both child adapters. Card taps report the topic id through
 * onTopicClicked, and onResponseClicked is handed to each ResponseAdapter.
 */
package com.zenbelor.core.consumption.view

import android.graphics.Color
import android.graphics.Rect
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.DimenResources
import com.zenbelor.core.DrawableResources
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.ResourceIds
import com.zenbelor.core.StringResourceIds
import com.zenbelor.core.consumption.view.recycler.adapters.ImageUrlAdapter
import com.zenbelor.core.consumption.view.recycler.adapters.ResponseAdapter
import com.zenbelor.core.extension.setHtmlText
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.core.util.OverlapItemDecoration
import com.zenbelor.model.GroupListItem
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic
import java.text.DateFormat

/**
 * numberOfTopics is used only as the total passed to each row's content description string, beside
 * the 1-based position and the title.
 */
class TopicAdapter(
    private val onTopicClicked: (Long) -> Unit,
    private val onResponseClicked: (ResponseV5) -> Unit,
    private val numberOfTopics: Int
) : ListAdapter<GroupListItem, TopicViewHolder>(diffCallback) {

    // Empty responses for the topic, used to fill the responses row
    private fun createPlaceholderResponses(numberOfResponses: Int, topic: Topic): Collection<ResponseV5> {
        // Each placeholder is a default ResponseV5 copied with only topicId set to this topic's
        // id.
        return (0..numberOfResponses).map {
            ResponseV5().copy(topicId = topic.id)
        }
    }

    companion object {
        /**
         * Rows count as the same item when their topic ids match. Contents count as unchanged only
         * when both updatedAt and the number of responses match, so a change that touches neither
         * is not rebound.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<GroupListItem>() {
            override fun areItemsTheSame(old: GroupListItem, new: GroupListItem): Boolean {
                return old.topic.id == new.topic.id
            }

            override fun areContentsTheSame(old: GroupListItem, new: GroupListItem): Boolean {
                return old.topic.updatedAt == new.topic.updatedAt && old.responses.size == new.responses.size
            }
        }

        private val dateFormat = DateFormat.getDateInstance(DateFormat.LONG)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val item = getItem(position)
        val topic = item.topic
        // This snapshot feeds the summary text and thumbnails, while the padding step below reads
        // item.responses directly.
        val responses = item.responses.toList()

        holder.topicNameTextView.text = topic.title
        holder.itemView.setOnClickListener { onTopicClicked(topic.id) }
        // The HTML summary line picks one of three strings by the number of loaded responses.
        holder.userTextView.setHtmlText(
            when {
                responses.size > 1 -> {
                    val headStudentName = responses.first().displayName
                    // The extra count comes from topic.totalResponseCount, not from the loaded
                    // list, so a topic with 5 total responses and 2 loaded reads as the first name
                    // plus 4 more.
                    val moreStudentsCount = topic.totalResponseCount - 1
                    String.format(
                        holder.itemView.resources.getString(StringResourceIds.added_to_topic_multiple),
                        headStudentName,
                        moreStudentsCount
                    )
                }
                responses.size == 1 -> {
                    val studentName = responses.first().displayName
                    String.format(holder.itemView.resources.getString(StringResourceIds.added_to_topic_single), studentName)
                }
                else -> {
                    holder.itemView.resources.getString(StringResourceIds.topic_item_no_responses)
                }
            }
        )

        // The row always gets at least ten entries. With 7 real responses, placeholders are
        // appended after them, and with 10 or more the list is passed unpadded.
        holder.responseAdapter.submitResponses(
            if (item.responses.size >= 10) {
                item.responses
            } else {
                val toList = item.responses.toMutableList()
                toList.addAll(createPlaceholderResponses(10 - item.responses.size, topic))
                toList
            }
        )

        // Only the first three responses supply thumbnail URLs, so fewer responses give fewer
        // thumbnails and none gives an empty list.
        holder.thumbnailAdapter.submitList(responses.take(3).map { it.thumbnailUrl })

        // Runs later from the view's message queue but uses the position captured at bind time, so
        // position 0 of 12 topics passes 1 and 12 to the string.
        holder.itemView.post { setItemContentDescription(holder.itemView, topic, position) }

        // Shows the month and day without the year, formatted for the device locale from
        // startDate's milliseconds.
        holder.topicDateTextView.text = DateUtils.formatDateTime(
            holder.itemView.context,
            topic.startDate.time,
            android.text.format.DateUtils.FORMAT_SHOW_DATE or
                    android.text.format.DateUtils.FORMAT_NO_YEAR
        )

        // The cast requires topicNameTextView to sit directly inside a ConstraintLayout.
        val topicNameTextViewLayoutParams = holder.topicNameTextView.layoutParams as ConstraintLayout.LayoutParams

        // Start, end and bottom margins are read and written back unchanged. Only the top margin
        // is replaced, with the topic_title_top_margin dimension, and reassigning layoutParams
        // makes the view request a new layout.
        topicNameTextViewLayoutParams.apply {
            val largeBottomMargin = holder.itemView.resources.getDimensionPixelSize(DimenResources.topic_title_top_margin)
            val currentMarginStart = this.marginStart
            val currentMarginEnd = this.marginEnd
            val currentMarginBottom = this.bottomMargin
            this.marginStart = currentMarginStart
            this.topMargin = largeBottomMargin
            this.marginEnd = currentMarginEnd
            this.bottomMargin = currentMarginBottom
            holder.topicNameTextView.layoutParams = this
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(LayoutResources.item_topic, parent, false)
        // This flag drives both the card background and, further down, whether the date is shown.
        val isLandscape = itemView.resources.getBoolean(ResourceIds.isTabletDevice)
        // Inflating against the parent gives params generated by the RecyclerView's layout
        // manager, so this cast holds only when the list uses a GridLayoutManager.
        val params = itemView.layoutParams as GridLayoutManager.LayoutParams
        val topicDetailInfoPadding = itemView.resources.getDimensionPixelSize(DimenResources.topic_item_padding)
        // Padding is set on the start, top and bottom sides, and the end side is left at zero.
        itemView.setPaddingRelative(topicDetailInfoPadding, topicDetailInfoPadding, 0, topicDetailInfoPadding)
        itemView.layoutParams = params
        if (isLandscape) {
            itemView.setBackgroundResource(DrawableResources.topic_item_background)
        } else {
            itemView.setBackgroundColor(Color.WHITE)
        }

        // Each holder owns one ResponseAdapter, sized by topic_response_height, and every later
        // bind reuses it instead of creating a new one.
        val responseAdapter = ResponseAdapter(
            onResponseClicked,
            singleSelect = false,
            height = itemView.resources.getDimensionPixelSize(DimenResources.topic_response_height),
            isFirstImage = false,
            isContextualFullGroup = false
        )

        val thumbnailAdapter = ImageUrlAdapter()

        val holder = TopicViewHolder(
            itemView,
            responseAdapter,
            thumbnailAdapter
        )

        // Every response cell gets right-hand spacing, and horizontal scrolling is switched off,
        // so the user cannot scroll past the slots that fit the card.
        holder.responsesRecyclerView.addItemDecoration(SpacingDecoration(holder))
        holder.responsesRecyclerView.adapter = responseAdapter
        holder.responsesRecyclerView.layoutManager = object : LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
        }

        holder.thumbnailRecyclerView.addItemDecoration(OverlapItemDecoration(DimenResources.thumbnail_overlap))
        holder.thumbnailRecyclerView.adapter = thumbnailAdapter
        holder.thumbnailRecyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        val visibilityPredicate = isLandscape

        // The date view is visible only when isTabletDevice is true, and onBindViewHolder fills
        // its text either way.
        holder.topicDateTextView.setVisibleIf(visibilityPredicate)

        return holder
    }

    private fun setItemContentDescription(itemView: View, topic: Topic, position: Int) {
        itemView.contentDescription = itemView
            .resources
            .getString(
                StringResourceIds.cd_topics_toolbar_item,
                position + 1,
                numberOfTopics,
                topic.title
            )
    }

    /**
     * Clears both child adapters so a holder reused for another topic does not show the old
     * topic's responses or thumbnails before its next bind.
     */
    override fun onViewRecycled(holder: TopicViewHolder) {
        super.onViewRecycled(holder)
        holder.responseAdapter.submitResponses(listOf())
        holder.thumbnailAdapter.submitList(listOf())
    }

    /**
     * Sets only the right offset of each child in the responses row, reading the dimension from
     * the holder's item view resources on every layout pass.
     */
    class SpacingDecoration(
        private val topicViewHolder: TopicViewHolder
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.right = topicViewHolder.itemView.resources.getDimensionPixelSize(DimenResources.topic_response_spacing)
        }
    }
}
