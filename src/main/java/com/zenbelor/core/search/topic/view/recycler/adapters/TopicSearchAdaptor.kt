/*
 * Displays a list of topics as cards, each with its title, grid name, date, response count and a
 * nested horizontal row of recent responses. onCreateViewHolder builds each holder with its own
 * ResponseAdapter and one-row layout, and onBindViewHolder fills the holder from the Topic at that
 * position. Taps are routed to the constructor callbacks: card and response taps pass a topic id
 * to onItemClicked, the context menu calls handleNavigationFromContextMenu, and add-response calls
 * onAddResponseClicked. showAddResponse is read only when a holder is created, so
 * setShowAddResponse changes only holders created after the call.
 */
package com.zenbelor.core.search.topic.view.recycler.adapters

import android.graphics.Rect
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zenbelor.core.DimenIds
import com.zenbelor.core.StringResources
import com.zenbelor.core.consumption.view.recycler.adapters.ResponseAdapter
import com.zenbelor.core.extension.hideKeyboard
import com.zenbelor.core.extension.setVisible
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.Topic

import bindings.TopicSearchItemBinding

import kotlin.reflect.KFunction1

import viewholders.SegmentController

class TopicSearchAdaptor(
    private val onItemClicked: (Long) -> Unit,
    private val handleNavigationFromContextMenu: KFunction1<Topic, Unit>,
    private val onAddResponseClicked: KFunction1<Topic, Unit>,
    private var showAddResponse: Boolean = false
) :
    ListAdapter<Topic, SegmentController>(diffCallback) {
    override fun onBindViewHolder(holder: SegmentController, position: Int) {
        val topic = getItem(position)

        holder.titleView().text = topic.title
        holder.gridNameView().text = topic.grid_name
        // A null updatedAt leaves the date text null; otherwise the date is formatted in the
        // device locale with the month abbreviated and no time shown.
        holder.dateView().text = topic.updatedAt?.let { date ->
            DateUtils.formatDateTime(
                holder.itemView.context, date.time,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH
            )
        }
        // Only the first 5 responses are shown; the rest are summarised as a count
        holder.additionalCountView().text =
            if (topic.totalResponseCount > 5) {
                // For example, 8 total responses fills the template with 3, the count beyond the
                // five shown.
                val template =
                    holder.itemView.resources.getString(StringResources.additional_card_count)
                String.format(
                    template,
                    topic.totalResponseCount - 5
                )
            } else {
                ""
            }

        topic.recentResponses?.let { responses ->
            val responsesV5 = responses.map {
                ResponseV5(
                    it.id,
                    it.featured,
                    it.displayName,
                    it.imageUrl?.imageUrl
                )
            }

            // The nested list is capped at five entries, so a topic with 7 recent responses shows
            // only its first 5.
            holder.responseAdapter()
                .submitList(if (topic.recentResponses!!.size >= 5) {
                responsesV5.take(
                    5
                )
            } else {
                responsesV5
            })
        }

        // Visibility depends on totalResponseCount, not on recentResponses, so the two can
        // disagree if the server values differ.
        holder.noResponsesView().setVisible(topic.totalResponseCount == 0)

        holder.itemView.setOnClickListener { view ->
            onTopicClicked(topic, view)
        }

        holder.itemView.apply {
            contentDescription =
                resources.getString(StringResources.topic_card_content_description, topic.title, topic.grid_name)
        }

        holder.contextMenuView().setOnClickListener { view ->
            navigateFromContextMenu(topic, view)
        }

        holder.addResponseView().setOnClickListener { view ->
            onAddResponseClick(
                topic,
                view
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SegmentController {
        val binding = TopicSearchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val card = binding.root
        val itemWidth =
            card.resources.getDimensionPixelSize(DimenIds.response_item_width)

        // A response tap forwards its topicId as a Long; a response with a null topicId produces
        // no callback.
        val responseAdapter =
            ResponseAdapter({ response ->
                response.topicId?.toLong()
                    ?.let(onItemClicked)
            }, null, false, itemWidth)

        // Each holder owns its own ResponseAdapter, so recycled cards never share one response
        // list.
        val viewHolder = SegmentController(binding, responseAdapter)
        viewHolder.recyclerView().addItemDecoration(ItemSpacingDecoration())

        viewHolder.recyclerView().adapter = responseAdapter

        viewHolder.recyclerView().layoutManager =
            object : LinearLayoutManager(
                card.context, LinearLayoutManager.HORIZONTAL, false
            ) {
                override fun canScrollVertically(): Boolean {
                    // Disable vertical scrolling since the recycler view is limited to one row
                    return false
                }
            }
        // The value is fixed at creation; a rebound holder keeps the visibility it was created
        // with.
        viewHolder.addResponseContainer().setVisible(showAddResponse)
        return viewHolder
    }

    /**
     * Adds a small space to the right of each recycler view item.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only the right edge gets spacing, so every item, the last one included, has trailing
            // space and none has leading space.
            outRect.right = view.context.resources.getDimensionPixelSize(
                DimenIds.response_item_spacing
            )
        }
    }

    private fun onTopicClicked(topic: Topic, @Suppress("UNUSED_PARAMETER") view: View) {
        onItemClicked(topic.id)
    }

    private fun navigateFromContextMenu(topic: Topic, view: View) {
        // The keyboard is hidden before navigation so it does not stay open over the next screen.
        view.hideKeyboard()
        handleNavigationFromContextMenu(topic)
    }

    private fun onAddResponseClick(topic: Topic, @Suppress("UNUSED_PARAMETER") view: View) {
        onAddResponseClicked(topic)
    }

    fun setShowAddResponse(showAddResponse: Boolean) {
        this.showAddResponse = showAddResponse
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Topic>() {
            override fun areItemsTheSame(old: Topic, new: Topic): Boolean {
                return old.id == new.id
            }

            override fun areContentsTheSame(
                old: Topic,
                new: Topic
            ): Boolean {
                // Topics are equal in content only when text and thumbnailUrl match; a change in
                // other fields alone, such as the title or response count, is not treated as a
                // content change and does not trigger a rebind.
                return old.text == new.text && old.thumbnailUrl == new.thumbnailUrl
            }
        }
    }
}
