/*
 * A horizontal RecyclerView for picker thumbnails. After inflation it installs its own
 * LinearLayoutManager, turns off item animations, reads item width and spacing from dimension
 * resources, and passes spacing and gradient decorations to h. centerItemAt defers centering with
 * post, and scrollCentered then derives the offset from the view's width.
 */
package com.belrorix.lenses.mediapicker

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrorix.camerakit.R
import com.belrorix.camerakit.internal.GradientItemDecoration
import com.belrorix.camerakit.internal.SpacingItemDecoration

class ImagePickerListView : RecyclerView {
	val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)
	var itemWidth: Int = 0

	var itemSpacing: Int = 0

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	override fun onFinishInflate() {
		super.onFinishInflate()

		setLayoutManager(linearLayoutManager)
		setItemAnimator(null)

		itemSpacing = resources.getDimensionPixelSize(R.dimen.media_spacing)
		itemWidth = resources.getDimensionPixelSize(R.dimen.media_thumb_size)
		h(SpacingItemDecoration(itemSpacing))

		var gradientWidth = context.resources.getDimension(R.dimen.row_gradient_size)
		h(GradientItemDecoration(gradientWidth))
	}

	fun centerItemAt(position: Int) {
		// Queued with post so the offset uses the width the view has when the runnable runs, not
		// at call time, when it is 0 before the first layout.
		post {
			scrollCentered(this, position)
		}
	}

	companion object {
		/**
		 * Scrolls to the given [position], keeping it along the horizontal center of the list.
		 */
		private fun scrollCentered(view: ImagePickerListView, position: Int) {
			// With width 1080, itemWidth 200 and itemSpacing 8, this gives 440.0; adding 0.5 and
			// truncating gives 440, and subtracting 16 makes the offset 424.
			val offsetDisplacement = (view.width - view.itemWidth) / 2f
			val offset = (offsetDisplacement + 0.5f).toInt() - view.itemSpacing * 2

			view.linearLayoutManager.Y2(position, offset)
		}
	}
}
