/*
 * Lets the user drag start and end trim handles over a playback timeline, keeping them apart by a
 * set gap and inside bounds held in pixel fields. setTrimBounds places the handles and records the
 * offsets that turn a handle's x position into a distance along the timeline. While a handle is
 * dragged, its positions are emitted on seekFlow at most once per 300 units of change. When the
 * drag ends, the final distances go to onGlobalTrimUpdated. scrollBy shifts both handles and the
 * stored bounds together, so dragging stays clamped to the moved timeline.
 */
package com.zenbelor.camera.telriren.playback.integration

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.marginStart
import androidx.core.view.updateLayoutParams
import b2.AssetManagerImpl
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.TimeUtils
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import rb.MoveGestureDetector
import xa.NextgenPlaybackControlsBinding

// Minimum interval between emitted seek positions
private const val SEEK_EVENTS_MIN_INTERVAL_MS = 300L

@SuppressLint("ClickableViewAccessibility")
internal class NextGenGlobalTrimHandler(
    context: Context,
    private val nextgenPlaybackControlsBinding: NextgenPlaybackControlsBinding,
    private val minDistance: Int,
    private val scope: CoroutineScope,
    private val onGlobalTrimUpdated: (startStart: Int, endEnd: Int, fromStart: Boolean) -> Unit,
    private val onTrimInteraction: ((isTrimming: Boolean) -> Unit)?,
) : CoroutineScope {


    /**
     * Uses the supplied scope's context, so coroutines started with launch here end when that
     * scope is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * Set by setTrimBounds; scrollBy does nothing until this is set.
     */
    private var minMaxProvider: (() -> Pair<Long, Long>)? = null
    /**
     * Right limit for the end handle's margin; shifted along with the handles by shiftTrimHandles.
     */
    private var globalEnd: Float = 0.0f
    /**
     * Left limit for the start handle's margin, and the origin that handle x positions are
     * measured from when turned into trim distances.
     */
    private var startOffset: Float = 0.0f

    /**
     * One extra buffer slot with DROP_OLDEST means emit never suspends; a slow collector gets only
     * the newest position.
     */
    private val seekEvents = MutableSharedFlow<Long>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val seekFlow = seekEvents.asSharedFlow()

    // Last emitted seek position, used to throttle seek emissions
    private var lastSeekPosition: Long? = null

    /**
     * Reports distances measured from startOffset. For example, with startOffset 100, start head x
     * 160, end head x 600 and width 40, it reports 60 and 460.
     */
    private fun notifyTrimUpdated(fromStart: Boolean) {
        val startStart = nextgenPlaybackControlsBinding.startTrimHead.x - startOffset
        val endEnd = nextgenPlaybackControlsBinding.endTrimHead.x - nextgenPlaybackControlsBinding.endTrimHead.width - startOffset

        onGlobalTrimUpdated(
            startStart.toInt(),
            endEnd.toInt(),
            fromStart,
        )
    }
    /**
     * The distances are read before launch, so the coroutine uses the handle positions from this
     * drag step even if it runs later.
     */
    private fun onTrimSeekPositionUpdate(fromStart: Boolean) {
        val distanceToStart = nextgenPlaybackControlsBinding.startTrimHead.x - startOffset
        val distanceToEnd = nextgenPlaybackControlsBinding.endTrimHead.x - nextgenPlaybackControlsBinding.endTrimHead.width - startOffset

        launch {
            val lastSeekPosition = lastSeekPosition

            val newPlayerPosition = TimeUtils.coordinateSpaceToPlayerPosition(if (fromStart) {
                distanceToStart.toInt()
            } else {
                distanceToEnd.toInt()
            })
            
            // A position is emitted only if it is the first, or differs from the last emitted one
            // by at least 300. For example, after 1000 is emitted, 1200 is dropped and 1300 is
            // emitted.
            if (lastSeekPosition == null || abs(lastSeekPosition.toLong() - newPlayerPosition) >= SEEK_EVENTS_MIN_INTERVAL_MS) {
                seekEvents.emit(newPlayerPosition)
                this@NextGenGlobalTrimHandler.lastSeekPosition = newPlayerPosition
            }
        }
    }

    /**
     * The start head moves inside post because its width is only known after layout. The end head
     * moves at once, so for a short time the two may be placed from different passes.
     */
    fun setTrimBounds(
        startStart: Long,
        endEnd: Long,
        startMax: Long,
        endMax: Long,
        determineNewMinMaxForArbitrary: (() -> Pair<Long, Long>),
    ) {

        nextgenPlaybackControlsBinding.startTrimHead.post {
            val startHead = nextgenPlaybackControlsBinding.startTrimHead
            startHead.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Placed so its right edge lands on startStart. For example, startStart 200 with
                // width 40 gives margin 160.
                marginStart = (startStart - startHead.width).toInt()
            }

            startOffset = startMax.toFloat() - startHead.width
        }
        nextgenPlaybackControlsBinding.endTrimHead.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart = endEnd.toInt()
        }

        globalEnd = endMax.toFloat()
        minMaxProvider = determineNewMinMaxForArbitrary
    }

    /**
     * The given dx is reversed in sign. With no dx, the handles move by as much as it takes to
     * bring startOffset to the provider's minimum start minus the head width. For example,
     * minStart 500, width 40 and startOffset 400 give a shift of 60.
     */
    fun scrollBy(_dx: Int? = null, animateLayoutChange: Boolean = false) {
        val dx = _dx?.times(-1)

        minMaxProvider?.invoke()?.let { (minStart, _) ->
            val endDistance = minStart - nextgenPlaybackControlsBinding.startTrimHead.width

            val delta: Float = if (dx != null) dx.toFloat() else endDistance - startOffset
            shiftTrimHandles(delta, animateLayoutChange)
        }
    }

    /**
     * Shows or hides the handles and the three trim region views together.
     */
    fun setTrimVisible(visible: Boolean) {
        nextgenPlaybackControlsBinding.startTrimHead.isVisible = visible
        nextgenPlaybackControlsBinding.endTrimHead.isVisible = visible
        nextgenPlaybackControlsBinding.endTrimmed.isVisible = visible
        nextgenPlaybackControlsBinding.startTrimmed.isVisible = visible
        nextgenPlaybackControlsBinding.betweenTrimHandles.isVisible = visible
    }

    private fun View.leftEdge(): Float {
        return x
    }

    private fun View.rightEdge(): Float {
        return x + width
    }

    private fun handleStartTouch(view: View, event: MotionEvent): Boolean {
        return startDetector.onTouchEvent(event)
    }

    private fun handleEndTouch(view: View, event: MotionEvent): Boolean {
        return endDetector.onTouchEvent(event)
    }

    /**
     * The listeners read the detectors only when a touch arrives, by which point the detector
     * fields below have been set.
     */
    init {
        nextgenPlaybackControlsBinding.startTrimHead.setOnTouchListener { view, event -> handleStartTouch(view, event) }
        nextgenPlaybackControlsBinding.endTrimHead.setOnTouchListener { view, event -> handleEndTouch(view, event) }
    }

    private val startDetector = MoveGestureDetector(context, object : MoveGestureDetector.SimpleOnMoveGestureListener() {
        override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
            onTrimInteraction?.invoke(true)
            return super.onMoveBegin(detector)
        }

        override fun onMove(detector: MoveGestureDetector): Boolean {
            nextgenPlaybackControlsBinding.startTrimHead.updateLayoutParams<ConstraintLayout.LayoutParams> {
                val currentAbsolutePosition = nextgenPlaybackControlsBinding.startTrimHead.marginStart + detector.focusDeltaX()

                // coerceIn throws if the lower bound is above the upper one, so the handles must
                // stay at least minDistance apart. For example, with startOffset 100, end head x
                // 600, width 40 and minDistance 50, the margin is held in 100 to 510.
                val newMarginStart = currentAbsolutePosition.coerceIn(startOffset, nextgenPlaybackControlsBinding.endTrimHead.leftEdge() - nextgenPlaybackControlsBinding.startTrimHead.width - minDistance)

                val newMarginStartInt = newMarginStart.toInt()
                marginStart = newMarginStartInt
            }

            onTrimSeekPositionUpdate(fromStart = true)

            return true
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {
            detector.resetState()
            onTrimInteraction?.invoke(false)
            
            // The trim is reported only once, when the drag ends. While dragging, only seek
            // positions are emitted.
            notifyTrimUpdated(fromStart = true)

            super.onMoveEnd(detector)
        }
    })

    private val endDetector = MoveGestureDetector(context, object : MoveGestureDetector.SimpleOnMoveGestureListener() {
        override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
            onTrimInteraction?.invoke(true)
            return super.onMoveBegin(detector)
        }

        override fun onMove(detector: MoveGestureDetector): Boolean {
            nextgenPlaybackControlsBinding.endTrimHead.updateLayoutParams<ConstraintLayout.LayoutParams> {
                val currentAbsolutePosition = nextgenPlaybackControlsBinding.endTrimHead.marginStart + detector.focusDeltaX()

                // Keeps the end head at least minDistance right of the start head's right edge and
                // no further than globalEnd.
                val newMarginStart = currentAbsolutePosition
                    .coerceIn(
                        nextgenPlaybackControlsBinding.startTrimHead.rightEdge() + minDistance,
                        globalEnd,
                    )

                val newMarginStartInt = newMarginStart.toInt()
                marginStart = newMarginStartInt
            }
            
            onTrimSeekPositionUpdate(fromStart = false)
            return true
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {
            detector.resetState()
            onTrimInteraction?.invoke(false)

            notifyTrimUpdated(fromStart = false)
            super.onMoveEnd(detector)
        }
    })

    /**
     * The start value is read when the animator is made, so a margin change made during the
     * animation is overwritten on the next frame.
     */
    private fun createMarginAnimator(
        view: View,
        delta: Int,
    ): Animator {
        return ValueAnimator.ofInt(
            view.marginStart,
            view.marginStart + delta,
        ).apply {
            addUpdateListener { animation ->
                val currentMarginStart = animation.animatedValue as Int
                view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart = currentMarginStart
                }
            }

            interpolator = AssetManagerImpl()
        }
    }

    /**
     * Adds to the current margin, so repeated calls add up.
     */
    private fun shiftMarginStart(view: View, marginChange: Int) {
        view.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart += marginChange
        }
    }

    /**
     * Moves both heads by the same rounded amount, so the gap between them does not change.
     */
    private fun shiftTrimHandles(scrollBy: Float, animate: Boolean) {
        if (animate) {
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                createMarginAnimator(nextgenPlaybackControlsBinding.startTrimHead, scrollBy.roundToInt()),
                createMarginAnimator(nextgenPlaybackControlsBinding.endTrimHead, scrollBy.roundToInt()),
            )

            animatorSet.duration = 300L
            animatorSet.start()
            
        } else {
            shiftMarginStart(nextgenPlaybackControlsBinding.startTrimHead, scrollBy.roundToInt())
            shiftMarginStart(nextgenPlaybackControlsBinding.endTrimHead, scrollBy.roundToInt())
        }


        // The bounds are updated at once, even when animating, so a drag during the 300 ms
        // animation is already clamped to the new limits.
        startOffset += scrollBy
        globalEnd += scrollBy
    }
}
