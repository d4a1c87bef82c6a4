/*
 * Keeps a fixed number of ARGB_8888 bitmaps, each paired with a canvas that draws into it, and
 * hands them out in rotation. setSize only records the dimensions and marks the buffer stale.
 * current() allocates lazily, and advance() moves to the next slot.
 */
package com.zenbelor.recorder.core.view.live

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * A fixed size of recycled bitmap and canvas.
 */
class BitmapRingBuffer(private val capacity: Int) {
    private var frames: List<Pair<Bitmap, Canvas>> = emptyList()
    private var index = -1
    private var allocated = false

    private var width = 0
    private var height = 0

    fun advance() {
        // Wraps to 0 after the last slot. With capacity 3 the index runs 0, 1, 2, 0, and from -1
        // it moves to 0.
        index = if (index >= capacity - 1) {
            0
        } else {
            index + 1
        }
    }

    fun current(): Pair<Bitmap, Canvas>? {
        if (!allocated) {
            // Allocation happens on first use after construction or after setSize, and it resets
            // the position to slot 0.
            allocate(width, height)
        }

        return if (index < 0) {
            null
        } else {
            frames.getOrNull(index)
        }
    }

    private fun allocate(width: Int, height: Int) {
        frames = (0 until capacity).map {
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)

            bmp to canvas
        }
        if (capacity > 0) index = 0
        allocated = true
    }

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height

        allocated = false
    }

    fun release() {
        frames.forEach { it.first.recycle() }
        frames = emptyList()
        index = -1
    }
}
