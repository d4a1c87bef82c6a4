/*
 * Feeds a RecyclerView with one row per video segment, turning segment/edit pairs plus the current
 * playhead into SegmentItem rows. Each row records the segment's local playback offset, whether
 * its trimmer is shown and whether its progress indicator is shown. Callers push data through
 * setSegments, setSegmentsWithTrimming and setPlaybackPosition; each rebuilds the rows and hands
 * them to the list differ, keeping a copy in currentItems so a later playhead change can rebuild
 * from it. Binding wires row clicks and trim actions, and the preview and seek callbacks, into
 * shared flows that outside code collects.
 */
package com.zenbelor.camera.ui.segmentviewer.nextgen.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.camera.R
import com.zenbelor.camera.core.models.editing.VideoEdit
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.core.providers.ProviderSuccess
import com.zenbelor.camera.core.providers.ThumbnailManager
import com.zenbelor.camera.ui.accessibility.AccessibilityText
import com.zenbelor.camera.ui.segmentviewer.nextgen.NextGenSegmentEvent
import com.zenbelor.camera.ui.segmentviewer.nextgen.NextGenSegmentView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Delegating CoroutineScope to the injected scope means every launch and launchIn(this) below,
 * including thumbnail loads and event emits, lives until that scope is cancelled rather than for
 * the life of a row.
 */
internal open class NextGenSegmentAdapterImpl(
    private val coroutineScope: CoroutineScope,
    private val thumbnailManager: ThumbnailManager,
    private val onSegmentSeekTouchChanged: (touching: Boolean) -> Unit,
    private val nextGenPlaybackControlEnabled: Boolean,
    diffItemCallback: SegmentItemDiffCallback = SegmentItemDiffCallback()
) : ListAdapter<SegmentItem, NextGenSegmentAdapterImpl.SegmentViewHolder>(diffItemCallback), NextGenSegmentEvent, CoroutineScope by coroutineScope {

    // Statefulness is needed here for timeline display updates
    private var currentItems: List<SegmentItem>? = null

    /**
     * Counts the list the differ has committed, which can lag behind currentItems while a diff is
     * still running.
     */
    override fun getItemCount(): Int = currentList.size
    /**
     * Playhead on the whole timeline, in ms across the segments' playback ranges; buildItems
     * subtracts earlier segments' durations from it to get each row's offset.
     */
    var playheadMs = 0L
        private set
    /**
     * Decides every row's trimming flag only when no trimmingSegment is set; it changes only
     * through submitUpdates.
     */
    private var trimmersAllowed = false

    /**
     * While false, no row gets a progress indicator, whatever the playhead.
     */
    private var progressIndicatorsAllowed = false
    /*
    * A segment that we want to mark as trimming
    * Use in the case of removing or adding a trimmer to a segment
    * */
    internal var trimmingSegment: VideoSegment? = null

    override fun setSegments(segments: List<Pair<VideoSegment, VideoEdit>>?) {
        // Clearing first matters because buildItems and the duration tag both compare rows against
        // trimmingSegment; a stale value would keep that row in trimming state.
        trimmingSegment = null
        submitList(buildItems(segments, null))
    }

    override fun setSegmentsWithTrimming(segments: List<Pair<VideoSegment, VideoEdit>>?, trimmingSegment: VideoSegment?) {
        this.trimmingSegment = trimmingSegment
        submitList(buildItems(segments, trimmingSegment))
    }

    override fun setPlaybackPosition(playheadMs: Long) {
        // Skipping equal values avoids a rebuild and diff on repeated ticks; the rebuild uses
        // currentItems, so the newest submitted segments are used even before the differ commits
        // them.
        if (this.playheadMs != playheadMs) {
            this.playheadMs = playheadMs
            submitUpdates(currentItems?.map { it.segment to it.edit })
        }
    }

    /**
     * No replay and a one-slot buffer that drops the oldest: emit never suspends, an event with no
     * collector at that moment is lost, and a slow collector sees only the newest pending event.
     * The three flows below follow the same rule.
     */
    private val clickEvents = MutableSharedFlow<NextGenSegmentEvent.SegmentViewEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Unlike the other three, this is exposed as mutable, so outside code can also emit into it.
     */
    open val clickEventsFlow: MutableSharedFlow<NextGenSegmentEvent.SegmentViewEvent> = clickEvents

    private val trimEvents = MutableSharedFlow<NextGenSegmentEvent.SegmentTrimEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    open val trimEventsFlow: Flow<NextGenSegmentEvent.SegmentTrimEvent> = trimEvents

    private val seekEvents = MutableSharedFlow<NextGenSegmentEvent.SegmentPositionEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    open val seekEventsFlow: Flow<NextGenSegmentEvent.SegmentPositionEvent> = seekEvents

    private val previewEvents = MutableSharedFlow<NextGenSegmentEvent.SegmentPositionEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    open val previewEventsFlow: Flow<NextGenSegmentEvent.SegmentPositionEvent> = previewEvents

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder {
        return SegmentViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.segment_item_next_gen, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
        val item = currentList[position]
        val segment = item.segment
        val segmentView = holder.segmentView

        // Display range
        segmentView.setTrimRanges(segment.maxRange, segment.playbackRange)
        // Thumbnails load only on full binds, not on payload-only updates.
        setThumbnail(segmentView, segment, holder)
        segmentView.setTrimmingState(item.trimmingEnabled)

        bindItemViewHolder(holder, item, position)
    }

    /**
     * Only the first payload is read, as a String, and each key is matched as a substring, so one
     * payload can carry several keys.
     */
    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = currentList[position]
        val payloadStr = payloads.firstOrNull() as String?
        bindItemViewHolder(holder, item, position)

        // A full bind runs for a refresh key, for an empty payload list, or always when next-gen
        // playback control is on; in those cases the row bindings above run a second time inside
        // it.
        if (payloadStr?.contains("REFRESH_SEGMENT_KEY") == true || payloads.isEmpty() || nextGenPlaybackControlEnabled) {
            onBindViewHolder(holder, position)
        }

        // With next-gen control on, the trim range is pushed on every bind even without the key.
        if (payloadStr?.contains("PLAYBACK_RANGE_KEY") == true || nextGenPlaybackControlEnabled) {
            // Update the trim range without performing the whole view setup
            holder.segmentView.onTrimRangeChanged(currentList[position].segment.playbackRange)
        }

        if (payloadStr?.contains("TRIMMING_ENABLED_CHANGE_KEY") == true) {
            holder.segmentView.setTrimmingState(item.trimmingEnabled)
        }
    }

    private fun bindItemViewHolder(holder: SegmentViewHolder, item: SegmentItem, position: Int) {
        // Trimming rows show the whole source range and others only the kept part: for maxRange
        // 10000 ms and playbackRange 4000 ms the tag is 10000f while trimming and 4000f otherwise.
        val segment = currentList[position].segment
        // Store the duration shown for the current view state (trimming or not)
        holder.itemView.setTag(
            R.id.segmentDurationTag,
            if (segment == trimmingSegment) item.segment.maxRange.durationMs.toFloat() else item.segment.playbackRange.durationMs.toFloat()
        )
        // Trim actions are collected in the adapter scope, so the collector outlives this bind and
        // stops only when that scope ends.
        val segmentView = holder.segmentView

        // Forward trim actions
        segmentView.trimActionFlow.onEach { trimAction ->
            trimEvents.emit(trimAction)
        }.launchIn(this)

        // Set click listener
        segmentView.nextGenSegmentView.setOnClickListener {
            // The position is captured at bind time, and itemView must be a NextGenSegmentViewImpl
            // for the cast to hold.
            launch {
                clickEvents.emit(
                    NextGenSegmentEvent.SegmentViewEvent(
                        position,
                        holder.itemView as NextGenSegmentViewImpl,
                    )
                )
            }
        }
        // Set content descriptions
        holder.setContentDescription(position, itemCount, item.trimmingEnabled)
    }

    private fun setThumbnail(thumbnailView: NextGenSegmentView, segment: VideoSegment, holder: SegmentViewHolder) {
        // Use the segment's own thumbnail if it has one
        val thumbnail = segment.thumbnail
        // With neither its own thumbnail nor a videoMemberId, nothing is set here.
        if (thumbnail != null) thumbnailView.setThumbnail(thumbnail) else {
            // Fetch the thumbnail
            segment.videoMemberId?.let {
                (holder.itemView.getTag(R.id.thumbnailJobTag) as? Job)?.cancel()
                // The load stored on the recycled row is cancelled first so it cannot later draw
                // an earlier segment's thumbnail; results other than ProviderSuccess are ignored.
                val thumbnailJob = thumbnailManager
                    .loadThumbnail(it)
                    .onEach { thumbnailResult ->
                        when (thumbnailResult) {
                            is ProviderSuccess -> thumbnailView.setThumbnail(thumbnailResult.value)
                        }
                    }
                    .launchIn(this)
                holder.itemView.setTag(R.id.thumbnailJobTag, thumbnailJob)
            }
        }
    }

    /*
    * Reusable method to update segment display (refreshes data source)
    * */
    private fun submitUpdates(
        segments: List<Pair<VideoSegment, VideoEdit>>?,
        allowTrimmers: Boolean? = null,
        allowProgressIndicators: Boolean? = null
    ) {
        // Null arguments keep the previous flags, so setPlaybackPosition changes only the
        // playhead.
        trimmersAllowed = allowTrimmers ?: trimmersAllowed
        progressIndicatorsAllowed = allowProgressIndicators ?: progressIndicatorsAllowed
        submitList(buildItems(segments))
    }

    protected open fun buildItems(
        segments: List<Pair<VideoSegment, VideoEdit>>?,
        trimmingSegment: VideoSegment? = this.trimmingSegment
    ): List<SegmentItem>? {
        // A null segment list yields null, which clears the adapter.
        return segments?.run {
            var runningPositionSum = 0L
            return@run map { (videoSegment, videoEdit) ->
                val position = playheadMs - runningPositionSum
                // Example: durations 3000 and 2000 ms with playhead 4000 give offsets 4000 and
                // 1000, so only the second row shows progress; at playhead 3000 both rows qualify,
                // since both bounds are inclusive.
                val progress = progressIndicatorsAllowed && position >= 0 && position <= videoSegment.playbackRange.durationMs
                // The sum uses playback durations, so footage trimmed away does not count toward
                // timeline time.
                runningPositionSum += videoSegment.playbackRange.durationMs
                // A set trimmingSegment limits trimming to the equal segment; otherwise
                // trimmersAllowed applies to every row.
                SegmentItem(
                    videoSegment,
                    videoEdit,
                    position,
                    if (trimmingSegment != null) videoSegment == trimmingSegment else trimmersAllowed,
                    progress
                )
            }
        }
    }

    /**
     * Recording the list before diffing lets setPlaybackPosition rebuild from the newest
     * submission even before currentList updates.
     */
    override fun submitList(list: List<SegmentItem>?) {
        currentItems = list
        super.submitList(list)
    }
    /**
     * Same bookkeeping for the form that takes a commit callback.
     */
    override fun submitList(list: List<SegmentItem>?, commitCallback: Runnable?) {
        currentItems = list
        super.submitList(list, commitCallback)
    }

    /**
     * Emits through launch because this callback is not a suspend function.
     */
    override fun onPreviewedTo(index: Int, milliseconds: Long) {
        launch {
            previewEvents.emit(NextGenSegmentEvent.SegmentPositionEvent(index, milliseconds))
        }
    }

    override fun onSoughtTo(index: Int, milliseconds: Long) {
        launch {
            seekEvents.emit(NextGenSegmentEvent.SegmentPositionEvent(index, milliseconds))
        }
    }

    open class SegmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val segmentView: NextGenSegmentView = itemView.findViewById(R.id.nextGenSegmentView)

        fun setContentDescription(position: Int, totalSegmentCount: Int, trimming: Boolean) {
            // Positions are announced 1-based: the first of three segments reads as 1 of 3.
            val adjustedPositionIndex = position + 1
            // Trimming rows get a separate description string with the same two numbers.
            return if (!trimming) {
                segmentView.setThumbnailContentDescription(
                    AccessibilityText.format(
                        itemView.context,
                        R.string.segment_thumbnail_description,
                        adjustedPositionIndex,
                        totalSegmentCount
                    )
                )
            } else {
                segmentView.setThumbnailContentDescription(
                    AccessibilityText.format(
                        itemView.context,
                        R.string.segment_thumbnail_trimming_description,
                        adjustedPositionIndex,
                        totalSegmentCount
                    )
                )
            }
        }
    }
}
