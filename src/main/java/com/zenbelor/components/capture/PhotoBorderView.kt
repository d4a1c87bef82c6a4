/*
 * Shows a framed viewport over its content and crops bitmaps to that frame's position and measured
 * size.
 */
package com.zenbelor.components.capture

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.PhotoBorderBinding

class PhotoBorderView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	private val binding = PhotoBorderBinding.inflate(LayoutInflater.from(context), this, true)

	data class ViewPort(val x: Int, val y: Int, val width: Int, val height: Int)

	/**
	 * The frame's view coordinates are used directly as bitmap pixels, so the bitmap must share
	 * that scale and contain the rectangle, or createBitmap throws. The input is recycled, so
	 * callers must not use it afterwards.
	 */
	fun cropToViewPort(bitmap: Bitmap): Bitmap {
		val viewPort = getViewPort()
		val croppedBitmap =
			Bitmap.createBitmap(
				bitmap, viewPort.x, viewPort.y, viewPort.width, viewPort.height
			)
		bitmap.recycle()
		return croppedBitmap
	}

	fun getViewPort(): ViewPort =
		ViewPort(
			binding.viewPortFrame.left,
			binding.viewPortFrame.top,
			binding.viewPortFrame.measuredWidth,
			binding.viewPortFrame.measuredHeight
		)
}
