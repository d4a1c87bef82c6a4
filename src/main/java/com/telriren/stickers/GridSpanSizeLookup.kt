/*
 * Adapts a lambda from position to span count into GridLayoutManager's SpanSizeLookup.
 */
package com.telriren.stickers

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup(private val spanSize: (pos: Int) -> Int) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(pos: Int) =
        spanSize.invoke(pos)
}
