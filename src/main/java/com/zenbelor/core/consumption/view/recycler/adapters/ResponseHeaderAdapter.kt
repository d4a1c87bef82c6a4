/*
 * Shows a single header row for one response: author name, date, optional link preview, like and
 * view counts, and a video player from ExoPlayerAdapter with autoplay turned off. Data comes in
 * through submitPlaybackState, which gives AsyncListDiffer a one-item list. The differ compares it
 * with the current list off the main thread, then listUpdateCallback turns the result into
 * RecyclerView notify calls. Like state is never stored here: every bind and every tap reads it
 * through getLikeStatus.
 */
package com.zenbelor.core.consumption.view.recycler.adapters

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.zenbelor.core.DrawableResourceIds
import com.zenbelor.core.ZenbelorAppComponent
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.PluralResourceIds
import com.zenbelor.core.StringResourceIds
import com.zenbelor.core.extension.abbreviate
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.loadGlideUrl
import com.zenbelor.core.extension.setAccessibilityDescription
import com.zenbelor.core.extension.setAccessibilityDescriptionRes
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.toRelativeOrLongDate
import com.zenbelor.core.feed.PlaybackSettingsState
import com.zenbelor.core.feed.VideoPlaybackState
import com.zenbelor.core.repository.ResponseRepository
import com.zenbelor.core.util.ExoPlayerAdapter
import com.zenbelor.core.util.UrlNavigationUtils
import com.zenbelor.model.ResponseV5
import com.google.android.exoplayer2.upstream.DataSource
import feed.viewholders.PostViewHolder

/**
 * showLikes and showViews are mutable and read on each bind, so a change shows the next time the
 * row is bound. The onVideoEnded lambda given to the base class does nothing.
 */
class ResponseHeaderAdapter(
    private val onLikeClicked: (response: ResponseV5) -> Unit,
    private val getLikeStatus: (response: ResponseV5) -> ResponseRepository.ResponseLikeState,
    var showLikes: Boolean,
    var showViews: Boolean,
    onVideoStarted: (ResponseV5?) -> Unit,
    transcriptEnabled: Boolean,
    initialPlaybackSpeed: PlaybackSettingsState.PlaybackSpeed,
    onCaptionsClicked: () -> Unit,
    onSettingsClicked: (ResponseV5) -> Unit,
    notifyVideoReady: (position: Int) -> Unit,
    exoPlayerDataSource: DataSource.Factory,
) : ExoPlayerAdapter<PostViewHolder>(
    onCaptionsHardwareClicked = onCaptionsClicked,
    onSettingsClicked = onSettingsClicked,
    onVideoStarted = onVideoStarted,
    notifyVideoReady = notifyVideoReady,
    transcriptEnabled = transcriptEnabled,
    initialPlaybackSpeed = initialPlaybackSpeed,
    autoPlay = false,
    dataSource = exoPlayerDataSource,
    onVideoEnded = { _, _ -> }
) {

    private val responseDiffCallback: ResponseDiffCallback = ResponseDiffCallback()

    // Forwards each change the differ computes to the matching notify method on this adapter,
    // passing payloads through. Only the affected rows are rebound or animated.
    private val listUpdateCallback = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            notifyItemRangeInserted(position, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyItemRangeRemoved(position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyItemMoved(fromPosition, toPosition)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyItemRangeChanged(position, count, payload)
        }
    }

    // Holds the only copy of the items. getDataCount and onBindViewHolder both read its
    // currentList, so a submitted item appears only once the diff has been applied.
    private val responseDiffer: AsyncListDiffer<VideoPlaybackState> =
        AsyncListDiffer(listUpdateCallback, AsyncDifferConfig.Builder<VideoPlaybackState>(responseDiffCallback).build())

    private val currentResponses: List<VideoPlaybackState> get() = responseDiffer.currentList

    // The plural form is chosen from the exact like count, while the visible number is the
    // abbreviated text. The content description uses the abbreviation's number form.
    private fun bindLikes(holder: PostViewHolder, response: ResponseV5) {
        val likeState = getLikeStatus(response)
        holder.apply {
            val context = likesTextView.context

            if (likeState.isLiked) {
                showLikedIcon(this)
            } else {
                showUnlikedIcon(this)
            }

            val abbreviatedLikes = abbreviate(likeState.likeCount)
            val likesCountFormatted =
                context.resources.getQuantityString(
                    PluralResourceIds.likesFormat,
                    likeState.likeCount
                ).format(abbreviatedLikes.abbreviation)
            likesTextView.text = likesCountFormatted

            // The action label names what a tap would do: unlike when already liked, like
            // otherwise.
            val isLiked = getLikeStatus(response).isLiked
            likesTextView.contentDescription =
                if (isLiked) {
                    context.getString(
                        StringResourceIds.cdLikesCountLiked,
                        abbreviatedLikes.number
                    )
                } else {
                    context.getString(StringResourceIds.cdLikesCount, abbreviatedLikes.number)
                }
            likesTextView.setAccessibilityDescription(
                context.getString(if (isLiked) StringResourceIds.cdFeedUnlikeAction else StringResourceIds.cdFeedLikeAction)
            )

            // The listener captures this response, so a tap always toggles the item that was bound
            // last.
            likesTextView.setOnClickListener {
                toggleLike(holder, response)
            }
            likesTextView.setVisible()
        }
    }

    // Calls onLikeClicked first, then reads the like state again. The label, icon and announcement
    // therefore show whatever getLikeStatus returns right after the callback returns.
    private fun toggleLike(holder: PostViewHolder, response: ResponseV5) {
        onLikeClicked(response)
        // The animation is loaded on every tap but only started when the new state is liked.
        val expand = AnimationUtils.loadAnimation(holder.itemView.context, ZenbelorAppComponent.accountFragmentBuilder)
        holder.likesTextView.apply {
            val context = context
            val likeState = getLikeStatus(response)
            val abbreviatedLikes = abbreviate(likeState.likeCount)

            text = context.resources.getQuantityString(
                PluralResourceIds.likesFormat,
                likeState.likeCount
            ).format(abbreviatedLikes.abbreviation)

            // Both branches reset the icon, content description and accessibility action, so the
            // row stays consistent without a full rebind. Each branch also announces the change
            // for screen readers.
            if (likeState.isLiked) {
                showLikedIcon(holder)

                contentDescription = context.getString(
                    StringResourceIds.cdLikesCountLiked,
                    abbreviatedLikes.number
                )
                setAccessibilityDescriptionRes(StringResourceIds.cdFeedUnlikeAction)

                startAnimation(expand)

                announceForAccessibility(context.getString(StringResourceIds.cdFeedLikedAnnouncement))
            } else {
                showUnlikedIcon(holder)

                contentDescription = context.getString(
                    StringResourceIds.cdLikesCount,
                    abbreviatedLikes.abbreviation
                )
                setAccessibilityDescriptionRes(StringResourceIds.cdFeedLikeAction)

                announceForAccessibility(context.getString(StringResourceIds.cdFeedUnlikedAnnouncement))
            }
        }
    }

    // The drawable goes in the start slot, so it sits to the left in left-to-right layouts and to
    // the right in right-to-left ones.
    private fun showLikedIcon(holder: PostViewHolder) {
        val cd = holder.likesTextView.context.getDrawable(DrawableResourceIds.likedIcon)
        holder.likesTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(cd, null, null, null)
    }

    private fun showUnlikedIcon(holder: PostViewHolder) {
        val ncd = holder.likesTextView.context.getDrawable(DrawableResourceIds.unlikedIcon)
        holder.likesTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(ncd, null, null, null)
    }

    /**
     * Binds the data from the [response] item to the post view holder
     */
    fun bindResponse(holder: PostViewHolder, response: VideoPlaybackState) {

        // A state with no response binds nothing and does not add the holder to holders. The views
        // keep whatever they showed before.
        if (response.response == null) {
            return
        }

        val responseV5 = response.response

        // Falls back to the first name when there is no display name.
        holder.userNameTextView.text = responseV5.displayName ?: responseV5.firstName
        bindVideo(holder)

        // Date with abbreviated month and year. It is used only in the row's content description,
        // while the visible date comes from toRelativeOrLongDate.
        val timeString = DateUtils.formatDateTime(
            holder.itemView.context, responseV5.createdAt.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH
        )

        // Time of day only. In 24-hour mode it is passed through formatMinutesSeconds before going
        // into the description.
        val dateString = DateUtils.formatDateTime(holder.itemView.context, responseV5.createdAt.time, DateUtils.FORMAT_SHOW_TIME)

        holder.dateTextView.text =
            responseV5.createdAt.toRelativeOrLongDate(holder.itemView.context)

        val durationString =
            if (android.text.format.DateFormat.is24HourFormat(holder.itemView.context.applicationContext)) {
                com.zenbelor.core.util.DateUtils.formatMinutesSeconds(holder.dateTextView.context, dateString)
            } else {
                dateString
            }

        // Combines name, date and time into one description so a screen reader reads the row as a
        // single item.
        holder.itemView.contentDescription =
            holder.itemView.resources.getString(
                StringResourceIds.cdFeedResponse,
                holder.userNameTextView.text,
                timeString,
                durationString
            )

        val link = responseV5.link
        // A null or blank link hides the whole preview. Otherwise a tap opens the link, and the
        // preview shows the link image and title.
        if (link.isNullOrBlank()) {
            holder.linkView.hide()
        } else {
            holder.linkView.setOnClickListener {
                UrlNavigationUtils.openUrl(holder.itemView.context, link)
            }
            holder.linkImageView.loadGlideUrl(responseV5.linkImage)
            holder.linkTextView.text = responseV5.linkIconTitle
            holder.linkView.setVisible()
        }

        if (showLikes) {
            bindLikes(holder, responseV5)
        } else {
            holder.likesTextView.hide()
        }

        if (showViews) {
            // As with likes, the plural form follows the exact view count, while the text shows
            // the abbreviation and the description uses its number.
            val viewsUnformatted = holder.viewsTextView.context.resources.getQuantityString(
                PluralResourceIds.viewsUnformatted,
                responseV5.viewCount
            )
            val abbreviatedViews = abbreviate(responseV5.viewCount)
            holder.viewsTextView.text = viewsUnformatted.format(abbreviatedViews.abbreviation)
            holder.viewsTextView.setVisible()
            holder.viewsTextView.setVisible()
            holder.viewsTextView.contentDescription =
                holder.viewsTextView.resources.getString(StringResourceIds.cdFeedViews, abbreviatedViews.number)
        } else {
            holder.viewsTextView.hide()
            holder.viewsTextView.hide()
        }

        // Both buttons are nullable, so a layout without them is skipped. The secondary button is
        // always hidden and the tertiary one always shown.
        holder.secondaryButton?.let { it.hide() }
        holder.tertiaryButton?.let {
            it.setVisible()
        }

        holder.playbackState = response
        bindVideo(holder)

        holders.add(holder)
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        bindResponse(holder, currentResponses[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder =
        PostViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    // Only submitPlaybackState fills the differ, and it always submits one item, so once a state
    // has been applied this is 1. Before that it is 0.
    override fun getDataCount(): Int = responseDiffer.currentList.size

    // Replaces the whole list with this one item. If the response id is unchanged the row is
    // updated in place. A different id removes the old row and inserts the new one.
    fun submitPlaybackState(videoPlaybackState: VideoPlaybackState) {
        responseDiffer.submitList(listOf(videoPlaybackState))
    }

    override fun getItemViewType(position: Int): Int = LayoutResources.responseHeader

    // Items are the same when their response ids match; two states with null responses also count
    // as the same item. Contents are equal when updatedAt and responseCount both match. For
    // example, same id with a new updatedAt leads to onChanged(0, 1, null) and a rebind of row 0.
    private class ResponseDiffCallback : DiffUtil.ItemCallback<VideoPlaybackState>() {

        override fun areItemsTheSame(oldItem: VideoPlaybackState, newItem: VideoPlaybackState): Boolean =
            oldItem.response?.id == newItem.response?.id

        override fun areContentsTheSame(oldItem: VideoPlaybackState, newItem: VideoPlaybackState): Boolean =
            oldItem.response?.updatedAt == newItem.response?.updatedAt && oldItem.response?.responseCount == newItem.response?.responseCount
    }
}
