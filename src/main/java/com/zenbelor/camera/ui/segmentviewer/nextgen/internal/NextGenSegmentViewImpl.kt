/*
 * Shows a segment thumbnail with two trim handles and turns handle positions into a PlaybackRange
 * published on trimActionFlow. A caller first picks the active handle with onStartHandleTouch or
 * onEndHandleTouch, records the grab offset with onTrimTouchDown, then feeds pointer x values to
 * onTrimDragged. Each move updates the handle margins and the progress of a hidden SeekBar, which
 * counts in pixels because its max is the view width. From those margins it emits a range scaled
 * to the total duration. stopTrimTracking emits a final, complete event and later announces the
 * trimmed times for accessibility, while the thumbnail's corner shape shows which ends are
 * trimmed.
 */
package com.zenbelor.camera.ui.segmentviewer.nextgen.internal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.ui.extensions.contains
import com.zenbelor.camera.ui.extensions.isLayoutRtl
import com.zenbelor.camera.ui.extensions.toAccessibleTimeString
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import accessibility.AccessibilityText
import databinding.NextGenSegmentViewBinding
import res.R
import segmentviewer.NextGenSegmentEvent.SegmentTrimEvent
import segmentviewer.NextGenSegmentView

@SuppressLint("ClickableViewAccessibility")
internal class NextGenSegmentViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NextGenSegmentView {

    /**
     * Set from the inTrimmingState attribute and by setTrimmingState; both handle hit tests return
     * false while it is false.
     */
    var inTrimmingState: Boolean = false
        private set

    // Trimming
    private var range: PlaybackRange? = null
    /**
     * Full span of the segment; its durationMs is the scale that maps pixels to milliseconds, and
     * its startMs is the offset added to computed times.
     */
    private var totalRange: PlaybackRange? = null
    /**
     * Pixel distance between the finger and the grabbed handle's inner edge, so a drag keeps the
     * handle where it was caught rather than jumping to the finger.
     */
    private var touchOffset = 0

    private inner class TrimSeekListener : SeekBar.OnSeekBarChangeListener {
        /**
         * Set by any progress change, including the programmatic ones made by moveHandle, so
         * stopping without any change emits nothing.
         */
        private var touchMoved = false

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            if (touchMoved) {
                dispatchTrimRange(true)
            }
            touchMoved = false
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            touchMoved = true
        }
    }

    private val seekListener = TrimSeekListener()

    /**
     * Chooses which handle drags move and is sent in every SegmentTrimEvent; each handle touch
     * test sets it even when the point misses.
     */
    private var startHandleActive = true

    private val maxDurationMs: Long
        get() = totalRange?.durationMs ?: 0L

    /**
     * With no replay and one extra slot that drops the oldest, tryEmit never suspends, and a slow
     * collector sees only the newest range.
     */
    private val trimActionSource = MutableSharedFlow<SegmentTrimEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val trimActionFlow: Flow<SegmentTrimEvent> = trimActionSource

    /**
     * Returns true only when trimming is on and the point falls inside the start handle.
     */
    override fun onStartHandleTouch(point: Point) = let {
        startHandleActive = true
        inTrimmingState && startTrimHead.contains(point)
    }

    override fun setTrimRanges(totalRange: PlaybackRange, range: PlaybackRange?) {
        this.totalRange = totalRange
        // A null range means no trim, so the whole total range is used; the handles move only when
        // onTrimRangeChanged runs.
        this.range = range ?: totalRange
    }

    override fun onEndHandleTouch(point: Point) = let {
        startHandleActive = false
        inTrimmingState && endTrimHead.contains(point)
    }

    /**
     * The start handle cannot go below 0 and the end handle cannot pass the SeekBar max, which is
     * the view width. For example, with touchOffset 10, x 300 gives 290.
     */
    override fun onTrimDragged(x: Int) {
        val newTrimPoint = when (startHandleActive) {
            true -> max(0, x - touchOffset)
            false -> min(x - touchOffset, trimTouchCatcherSeekbar.max)
        }
        setTrimPointIfAllowed(newTrimPoint)
    }

    override fun onTrimRangeChanged(trimmedRange: PlaybackRange) {
        range = trimmedRange
        updateHandlePositions()
    }

    override fun onTrimTouchDown(touchPoint: Int) {
        // For example, a touch at 120 on a start handle whose right edge is at 110 stores an
        // offset of 10.
        touchOffset = touchPoint - when (startHandleActive) {
            true -> startTrimHead.right
            false -> endTrimHead.left
        }
    }

    override fun stopTrimTracking() {
        // Runs the listener's stop logic by hand, so the complete event and announcement happen
        // only if progress changed during the drag.
        seekListener.onStopTrackingTouch(trimTouchCatcherSeekbar)
    }

    override fun setThumbnail(thumbnail: Drawable?) {
        setImage(thumbnail)
    }

    override fun setThumbnailContentDescription(contentDescription: String) {
        thumbnailView.contentDescription = contentDescription
    }

    private val binding = NextGenSegmentViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val startTrimHead: ImageView
        get() = binding.startTrimHead

    private val endTrimHead: ImageView
        get() = binding.endTrimHead

    private val thumbnailView: ShapeableImageView
        get() = binding.thumbnailView

    private val trimBox: View
        get() = binding.trimBoxView

    private val trimTouchCatcherSeekbar: SeekBar
        get() = binding.trimTouchCatcherSeekbar

    override val nextGenSegmentView: ViewGroup
        get() = binding.root

    /**
     * Reads the oc_SegmentView attributes to size the card and both handles, apply the background
     * tint and handle drawables, and set the starting trimming flag. The TypedArray is recycled at
     * the end.
     */
    private fun handleAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.oc_SegmentView).apply {
            val segmentTopMargin = getDimensionPixelOffset(
                R.styleable.oc_SegmentView_topSegmentMargin,
                resources.getDimensionPixelOffset(R.dimen.segment_viewer_top_margin_default)
            )
            val segmentBottomMargin = getDimensionPixelOffset(
                R.styleable.oc_SegmentView_bottomSegmentMargin,
                resources.getDimensionPixelOffset(R.dimen.segment_viewer_gap_height_default)
            )
            val segmentHeight = getDimensionPixelOffset(
                R.styleable.oc_SegmentView_segmentHeight,
                resources.getDimensionPixelOffset(R.dimen.segment_viewer_height_default)
            )
            (binding.segmentCard.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin = segmentTopMargin
                params.bottomMargin = segmentBottomMargin
                params.height = segmentHeight
                binding.segmentCard.layoutParams = params
            }
            startTrimHead.updateLayoutParams {
                height = segmentHeight
            }
            endTrimHead.updateLayoutParams {
                height = segmentHeight
            }
            val normalBackgroundColor = getColorStateList(R.styleable.oc_SegmentView_segmentNormalBackgroundTint)
            normalBackgroundColor?.let { binding.segmentCard.setCardBackgroundColor(it) }
            // Sets the bottom margin again, only when the attribute is given explicitly.
            if (hasValue(R.styleable.oc_SegmentView_bottomSegmentMargin)) {
                val bottomSegmentMargin =
                    getDimensionPixelOffset(R.styleable.oc_SegmentView_bottomSegmentMargin, 0)
                (binding.segmentCard.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.bottomMargin = bottomSegmentMargin
                    binding.segmentCard.layoutParams = params
                }
            }
            getDrawable(R.styleable.oc_SegmentView_trimStartSegmentDrawable)?.let {
                startTrimHead.setImageDrawable(it)
            }
            getDrawable(R.styleable.oc_SegmentView_trimEndSegmentDrawable)?.let {
                endTrimHead.setImageDrawable(it)
            }
            inTrimmingState = getBoolean(R.styleable.oc_SegmentView_inTrimmingState, false)
        }.recycle()
    }

    /**
     * Places both handles from range. For example, with total 1000..11000, range 3000..8000 and
     * width 500, the start fraction 0.2 gives marginStart 100. The end fraction 0.7 gives 350, so
     * marginEnd becomes 150, capped at the width minus the handle's width.
     */
    private fun updateHandlePositions() {
        val trimRange = range ?: return
        val totalRange = totalRange ?: return

        // Nothing is placed until both ranges are set.
        if (maxDurationMs == 0L) {
            // Cannot resolve the handle position if the segment duration is 0
            return
        }

        val startTimeMs = trimRange.startMs - totalRange.startMs
        val endTimeMs = trimRange.endMs - totalRange.startMs

        // Calculate the trim points as a ratio out of the total width
        val startFraction = startTimeMs.toFloat() / maxDurationMs
        val endFraction = endTimeMs.toFloat() / maxDurationMs

        val startTrimMargin: Int = (measuredWidth * startFraction).toInt()
        val endTrimMargin: Int = (measuredWidth * endFraction).toInt()

        startTrimHead.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart = max(startTrimMargin, 0)
        }
        endTrimHead.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = min(measuredWidth - endTrimMargin, measuredWidth - endTrimHead.measuredWidth)
        }
    }

    private fun setImage(drawable: Drawable?) {
        // There is an edge case where it's possible for a thumbnail to be null.
        // In that case, we default to setting a BitmapDrawable
        thumbnailView.background = drawable ?: BitmapDrawable(context.resources, "")
        // Posted so the handles are placed after layout, when measuredWidth is known.
        post { updateHandlePositions() }
    }

    private fun resetThumbnailShape() {
        thumbnailView.shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            R.style.ShapeAppearance_NextGenCamera_Trimming,
            0
        ).build()
    }

    /**
     * Moves the handle to pixel xPos, then mirrors xPos into the SeekBar progress and emits an
     * in-progress range. The start handle uses marginStart = xPos and the end handle uses
     * marginEnd = width - xPos; in RTL both are shifted by the handle width and floored at 0.
     */
    private fun moveHandle(handle: ImageView, xPos: Int) {
        handle.updateLayoutParams<ConstraintLayout.LayoutParams> {
            if (handle == startTrimHead) {
                marginStart = max(xPos - (if (isLayoutRtl) handle.measuredWidth else 0), 0)
            } else {
                marginEnd = max(measuredWidth - (xPos + (if (isLayoutRtl) handle.measuredWidth else 0)), 0)
            }
        }
        trimTouchCatcherSeekbar.progress = xPos
        dispatchTrimRange(false)
    }

    /**
     * Works out the pixel edges of the opposite handle so the active handle can be stopped when it
     * reaches the other one.
     */
    private fun setTrimPointIfAllowed(xPos: Int) {
        val affectedHandle = when (startHandleActive) {
            true -> startTrimHead
            false -> endTrimHead
        }
        val seekProgress = trimTouchCatcherSeekbar.progress
        val startEdge = startTrimHead.x + (startTrimHead.width.plus(
            if (isLayoutRtl) 0 else endTrimHead.width
        ))
        val endEdge =
            endTrimHead.x - (endTrimHead.width - (if (isLayoutRtl) endTrimHead.width else 0))

        // Only clamp against the opposite handle when the handles have reached each other
        val newTrimPoint = when {
            // While the SeekBar progress has not yet passed the opposite handle's edge, xPos is
            // used unchanged.
            !(!startHandleActive && seekProgress <= startEdge || startHandleActive && seekProgress >= endEdge) -> xPos
            // Once the start handle has reached the end handle, it is held at the end edge; the
            // end handle is held at the start edge in the same way.
            startHandleActive && xPos > endEdge -> endEdge.roundToInt()
            !startHandleActive && xPos < startEdge -> startEdge.roundToInt()
            else -> xPos
        }

        moveHandle(affectedHandle, newTrimPoint)
        dispatchTrimRange(false)
    }

    /**
     * Reverses updateHandlePositions. With width 500, marginStart 100, marginEnd 150, duration
     * 10000 and offset 1000, it yields 3000..8000.
     */
    private fun computeTrimRange(
        start: View = startTrimHead,
        end: View = endTrimHead
    ): PlaybackRange {
        // Fall back to playing the entire segment if there is no width
        if (measuredWidth <= 0) {
            // With no measured width, it stores and returns 0..duration instead.
            return PlaybackRange(0L, maxDurationMs).also { range = it }
        }

        val startParams = start.layoutParams as ConstraintLayout.LayoutParams
        val endParams = end.layoutParams as ConstraintLayout.LayoutParams

        val startMargin = startParams.marginStart
        val endPosition = (measuredWidth - endParams.marginEnd).coerceAtLeast(0)
        val offsetMs = totalRange?.startMs ?: 0L

        val startMs = (startMargin.toFloat() / measuredWidth * maxDurationMs).toLong()
            .coerceAtLeast(0L) + offsetMs
        val endMs = (endPosition.toFloat() / measuredWidth * maxDurationMs).toLong()
            .coerceAtMost(maxDurationMs) + offsetMs

        // Min and max keep start at or before end even if the handles cross.
        return PlaybackRange(min(startMs, endMs), max(startMs, endMs))
    }

    /**
     * In RTL, it zeroes the outer margins of the handle guides and switches both handle
     * descriptions to their RTL strings.
     */
    private fun initTrimGuides() {
        if (isLayoutRtl) {
            binding.startTrimHeadGuide.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = 0
            }
            binding.endTrimHeadGuide.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = 0
            }
            binding.startTrimHead.contentDescription =
                AccessibilityText.getString(this, R.string.next_gen_segment_start_trim_head_rtl)
            binding.endTrimHead.contentDescription =
                AccessibilityText.getString(this, R.string.next_gen_segment_end_trim_head_rtl)
        }
    }

    /**
     * Every path that emits a range goes through here. It reshapes the thumbnail corners, stores
     * the range and emits it; trimRange overrides the value computed from the handles.
     */
    private fun dispatchTrimRange(isComplete: Boolean, trimRange: PlaybackRange? = null) {
        val rangeMs = trimRange ?: computeTrimRange()
        updateThumbnailCorners(rangeMs)
        range = rangeMs
        trimActionSource.tryEmit(SegmentTrimEvent(rangeMs, startHandleActive, isComplete))

        if (isComplete) {
            // The time strings are built now, so the later announcement reports this range even if
            // the handles move again.
            val accessibleStartTime =
                TimeUnit.MILLISECONDS.toAccessibleTimeString(context, rangeMs.startMs)
            val accessibleEndTime =
                TimeUnit.MILLISECONDS.toAccessibleTimeString(context, rangeMs.endMs)

            // The trimmed times are announced one second after a completed trim.
            postDelayed(
                {
                    announceTrimTimes(
                        accessibleStartTime = accessibleStartTime,
                        accessibleEndTime = accessibleEndTime
                    )
                },
                1000L
            )
        }
    }

    private fun announceTrimTimes(
        accessibleStartTime: String,
        accessibleEndTime: String
    ) {
        startTrimHead.announceForAccessibility(
            AccessibilityText.getString(
                this,
                R.string.next_gen_segment_trim_times_announcement,
                accessibleStartTime,
                accessibleEndTime
            )
        )
    }

    private val isLayoutRtl: Boolean
        get() {
            return context.isLayoutRtl
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Makes SeekBar progress a pixel position, in the same units as the drag x and the handle
        // margins.
        trimTouchCatcherSeekbar.max = w
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.segmentCard.isSelected = selected
    }

    override fun setTrimmingState(isTrimming: Boolean) {
        inTrimmingState = isTrimming
        startTrimHead.isVisible = inTrimmingState
        endTrimHead.isVisible = inTrimmingState
        trimBox.isVisible = inTrimmingState

        // Entering trimming shapes the corners from the current handles, and leaving it restores
        // the ShapeAppearance_NextGenCamera_Trimming shape.
        when (isTrimming) {
            true -> updateThumbnailCorners()
            false -> resetThumbnailShape()
        }
    }

    /**
     * A trimmed end is one that differs from the bounds 0 and maxDurationMs. For example, the full
     * range 0..maxDurationMs picks NoCorners, and 2000..maxDurationMs rounds only the start.
     */
    private fun updateThumbnailCorners(range: PlaybackRange = computeTrimRange()) {
        val shouldRoundStart = range.startMs > 0
        val shouldRoundEnd = range.endMs < maxDurationMs

        val shapeAppearance = when {
            shouldRoundStart && shouldRoundEnd -> R.style.ShapeAppearance_NextGenCamera_Trimming
            shouldRoundStart -> R.style.ShapeAppearance_NextGenCamera_Trimming_StartRound
            shouldRoundEnd -> R.style.ShapeAppearance_NextGenCamera_Trimming_EndRound
            else -> R.style.ShapeAppearance_NextGenCamera_NoCorners
        }

        thumbnailView.shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            shapeAppearance,
            0
        ).build()
    }

    /**
     * The binding is declared above this block, so it is already inflated when these calls reach
     * the child views.
     */
    init {
        handleAttributes(attrs)
        // With the listener attached, each progress change made by moveHandle marks the gesture as
        // moved.
        trimTouchCatcherSeekbar.setOnSeekBarChangeListener(seekListener)

        isClickable = false

        initTrimGuides()
    }
}
