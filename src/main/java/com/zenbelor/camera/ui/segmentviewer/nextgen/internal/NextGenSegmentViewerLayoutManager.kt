/*
 * Lays out a horizontal row of segment items and scrolls it so that a chosen item sits at a given
 * pixel offset. Before each layout pass, each attached child's width tag sets that child's layout
 * width, and a left-offset tag is written back to the child. A repeat call for the same index
 * animates from the previous offset instead of jumping.
 */
package com.zenbelor.camera.ui.segmentviewer.nextgen.internal

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b2.b_2
import kotlin.math.max
import kotlin.math.roundToInt
import segmentviewer.R

/**
 * Duration in milliseconds of the offset animation.
 */
private const val ANIMATION_TIME = 300L

internal class NextGenSegmentViewerLayoutManager(
	context: Context,
	attrs: AttributeSet?,
	defStyleAttr: Int,
	defStyleRes: Int
) : LinearLayoutManager(context, HORIZONTAL, false) {
	/**
	 * These stay at -1 and null until the first smoothScrollToOffset call.
	 */
	private var lastTargetIndex: Int = -1
	private var lastOffset: Int? = null

	/**
	 * The first call always jumps because lastOffset is still null. scrollToPositionWithOffset
	 * measures from the start edge, so an offset of 120 is passed as -120 and puts the item's
	 * start 120 px before that edge.
	 */
	fun smoothScrollToOffset(targetIndex: Int, offset: Int, forcedPositioning: Boolean = false) {
		lastOffset?.let { lastOffset ->
			if (isTargetIndex(targetIndex) && !forcedPositioning) {
				animateOffset(targetIndex, lastOffset, offset)
			} else {
				scrollToPositionWithOffset(targetIndex, -offset)
			}
		} ?: scrollToPositionWithOffset(targetIndex, -offset)

		lastOffset = offset
		lastTargetIndex = targetIndex
	}

	/**
	 * Widths are set before the super call so that the layout pass that follows measures the
	 * children with them.
	 */
	override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
		if (childCount > 0) {
			refreshItemLayout()
		}

		super.onLayoutChildren(recycler, state)
	}

	private fun refreshItemLayout() {
		val topLefts = mutableListOf<Float>()
		for (i in 0 until childCount) {
			val child = getChildAt(i) ?: continue
			// A missing tag, or one that is not a Float, counts as width 0.
			val width = child.getTag(R.id.segmentViewerItemWidth) as? Float ?: 0f
			topLefts.add(DefaultTelriRenProjectManager.scaledWidth(width))
		}

		applyItemWidths(topLefts)
		layoutItemOffsets(topLefts)
	}

	private fun layoutItemOffsets(topLefts: List<Float>) {
		val offsets = mutableListOf<Int>(0)
		for ((index, value) in topLefts.drop(1).withIndex()) {
			offsets.add(offsets[index] + value.roundToInt())
		}

		offsets.forEachIndexed { index, offset ->
			getChildAt(index)?.setTag(R.id.segmentViewerItemLeft, offset)
		}
	}

	private fun applyItemWidths(topLefts: List<Float>) {
		topLefts.forEachIndexed { index, value ->
			getChildAt(index)?.let { child ->
				child.layoutParams.width = value.roundToInt()
			}
		}
	}

	private fun animateOffset(
		targetIndex: Int,
		lastOffset: Int,
		offset: Int,
	) {
		// For an animation from 40 to 100, each frame re-positions the same item, and the last
		// frame leaves it at offset -100.
		val offsetAnimator = ValueAnimator.ofInt(lastOffset, offset)
		offsetAnimator.setDuration(ANIMATION_TIME).addUpdateListener { animation ->
			val animatedValue = animation.animatedValue as Int
			// The offset is passed negated and kept at a magnitude of at least 1.
			scrollToPositionWithOffset(targetIndex, -max(animatedValue, 1))
		}
		offsetAnimator.interpolator = b_2()
		offsetAnimator.start()
	}

	fun isTargetIndex(targetIndex: Int) = targetIndex == lastTargetIndex
}
