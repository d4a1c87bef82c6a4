/*
 * Item decoration that lets the default offsets be computed first and then passes each decorated
 * view to h0 on the parent RecyclerView.
 */
package com.zenbelor.core.welcome.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        parent.h0(view)
    }
}
