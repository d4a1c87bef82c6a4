/*
 * Binds topic rows for a RecyclerView. Each row has a nested horizontal list of up to five recent
 * responses, a count of the rest, an optional date, and a pin and margin for featured topics, plus
 * click callbacks that carry the topic id or entity. DiffUtil decides which rows to rebind.
 * onCreateViewHolder wires each row's inner list once, and onViewRecycled empties it again.
 * Binding the first row may show a one-time tooltip, guarded by the adapter's tooltip field and a
 * flag in ZenbelorPreferences.
 */
package com.zenbelor.core.topic.list

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.AppBooleans
import com.zenbelor.core.DimenIds
import com.zenbelor.core.Drawables
import com.zenbelor.core.LayoutIds
import com.zenbelor.core.StringResources
import com.zenbelor.core.extension.displayMetrics
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.show
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.core.view.TooltipCategories
import com.zenbelor.model.topic.TopicEntity
import com.microsoft.fluentui.tooltip.Tooltip
import databinding.ItemTopicBinding
import databinding.TooltipViewBinding

internal class TopicAdapter(
    private val onTopicClicked: (Long) -> Unit,
    private val onTopicInfoClicked: ((TopicEntity) -> (Unit))?,
    private val showTooltip: Boolean?,
    private val zenbelorPreferences: ZenbelorPreferences
) :
    ListAdapter<TopicEntity, TopicViewHolder>(diffcallback) {

    companion object {
        private const val featuredMarginDp = 8
        private const val topicDisplayCount = 5

        /**
         * Rows count as the same topic only when both id and gridId match. Content counts as
         * unchanged when updatedAt and the number of recent responses match, so a changed response
         * with the same count and timestamp does not rebind.
         */
        private val diffcallback = object : DiffUtil.ItemCallback<TopicEntity>() {
            override fun areItemsTheSame(old: TopicEntity, new: TopicEntity): Boolean {
                return old.id == new.id && old.gridId == new.gridId
            }

            override fun areContentsTheSame(old: TopicEntity, new: TopicEntity): Boolean {
                return old.updatedAt == new.updatedAt &&
                        old.recentResponses?.size == new.recentResponses?.size
            }
        }
    }

    private var selectedPosition = 0

    private var tooltip: Tooltip? = null

    /**
     * Main-looper handler used to anchor the tooltip after the current bind returns.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Anchors and shows a tooltip on a view.
     */
    private fun anchorTooltip(holder: TopicViewHolder, anchorView: View) {
        tooltip?.s(
            holder.itemView,
            anchorView,
            Tooltip.a_2(0, 10)
        )
    }

    private fun applyContentDescription(itemView: View, topicEntity: TopicEntity) {
        itemView.contentDescription =
            itemView.resources.getString(StringResources.topicContentDescription, topicEntity.title, topicEntity.totalResponseCount)
    }

    private fun maybeShowFirstTopicTooltip(holder: TopicViewHolder) {
        // Needs showTooltip to be exactly false, so null suppresses it as well; setting the
        // tooltip field and the preference keeps later binds from building another one.
        if (tooltip == null && showTooltip == false && !zenbelorPreferences.isTopicTooltipShown) {
            val view = LayoutInflater.from(holder.itemView.context).inflate(LayoutIds.tooltipView, null)
            val viewBinding = TooltipViewBinding.bind(view)
            viewBinding.text.setText(TooltipCategories.FIRST_TOPIC.stringResId)

            tooltip = Tooltip(holder.itemView.context).apply {
                p(ContextCompat.c(holder.itemView.context, TooltipCategories.FIRST_TOPIC.arrowColor))
                o(Drawables.tooltipDrawable)
            }
            // Posted to the main looper rather than anchored while the row is still being bound.
            handler.post { anchorTooltip(holder, view) }
            zenbelorPreferences.isTopicTooltipShown = true
        }
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topicEntity = getItem(position)
        holder.topicId = topicEntity.id

        val hasResponse = topicEntity.totalResponseCount > 0

        holder.hiddenTopicLabel.setVisible(!topicEntity.active)
        holder.responsesRecycler.setVisible(hasResponse)
        holder.emptyResponses.setVisible(!hasResponse)

        holder.pinImageView.setVisible(topicEntity.featured)
        holder.topicName.text = topicEntity.title
        holder.topicName.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Featured topics get 8 dp converted to pixels, for example 16 px at density 2.0;
            // others reset to 0 so that a reused holder loses an old margin.
            marginStart = if (topicEntity.featured) {
                (holder.itemView.context.displayMetrics().density * featuredMarginDp).toInt()
            } else 0
        }

        holder.itemView.setOnClickListener { onTopicClicked.invoke(topicEntity.id) }
        holder.cameraIcon.setOnClickListener { onTopicInfoClicked?.invoke(topicEntity) }

        // With 12 responses and a display count of 5, the label shows "7"; at 5 or fewer it is
        // hidden.
        if (topicEntity.totalResponseCount > topicDisplayCount) {
            val remainingCount = (topicEntity.totalResponseCount - topicDisplayCount).toString()
            holder.topicsCount.text = holder.itemView.resources.getString(StringResources.remainingResponsesCount, remainingCount)
            holder.topicsCount.show()
        } else {
            holder.topicsCount.hide()
        }

        // A null recentResponses yields an empty inner list, which clears whatever a reused holder
        // showed before.
        val responses =
            topicEntity.recentResponses?.take(topicDisplayCount) ?: arrayListOf()
        holder.adapter.submitList(responses)

        // A missing startDate hides the date; a present one shows month and day without the year.
        topicEntity.startDate?.let {
            holder.topicDate.show()
            holder.topicDate.text = DateUtils.formatDateTime(
                holder.itemView.context,
                it.time,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
            )
        } ?: holder.topicDate.hide()

        // Posted to the view's queue, so the description is set after this bind returns.
        holder.itemView.post {
            applyContentDescription(holder.itemView, topicEntity)
        }

        // Only the row at adapter position 0 can trigger the tooltip.
        if (position == 0) {
            maybeShowFirstTopicTooltip(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val viewBinding = ItemTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TopicViewHolder(viewBinding, onTopicClicked).apply {
            responsesRecycler.h(SpacingDecoration(this))
            responsesRecycler.adapter = adapter
            responsesRecycler.layoutManager = object : LinearLayoutManager(viewBinding.root.context, RecyclerView.HORIZONTAL, false) {
                override fun K(): Boolean = false
            }

            // Sets the date's visibility before the first bind from a resource; onBindViewHolder
            // then shows or hides it by startDate alone.
            topicDate.setVisible(itemView.resources.getBoolean(AppBooleans.showTopicDate))
        }
    }

    override fun onViewRecycled(holder: TopicViewHolder) {
        super.onViewRecycled(holder)
        // Empties the nested list so a recycled holder shows no responses from its previous topic.
        holder.adapter.submitList(emptyList())
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    class SpacingDecoration(
        private val holder: TopicViewHolder
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Every response cell gets the responseSpacing dimension as its right-hand gap.
            outRect.right = holder.itemView.resources.getDimensionPixelSize(DimenIds.responseSpacing)
        }
    }
}
