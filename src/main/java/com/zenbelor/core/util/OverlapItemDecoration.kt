/*
 * Gives each item a negative right offset equal to the dimension resource, except where
 * parent.f0(view) equals adapter.h() - 1, so that neighbouring items overlap. For example, a
 * spacing of 8px sets outRect.right to -8.
 */
package com.zenbelor.core.util

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class OverlapItemDecoration(private @DimenRes val spacingResId: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val position = parent.f0(view)
        val resources = view.context.resources
        val offset = -1 * resources.getDimensionPixelSize(spacingResId)

        when {
            position < adapter.h() - 1 -> outRect.right = offset
        }
    }
}
