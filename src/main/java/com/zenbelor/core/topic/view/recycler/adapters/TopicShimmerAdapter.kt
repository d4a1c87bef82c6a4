/*
 * Shows a fixed number of placeholder rows, each holding its own horizontal RecyclerView backed by
 * a ResponseAdapter that receives default ResponseV5 items on bind. Each holder's adapter is
 * created first and given to both the holder and the inner RecyclerView, so onBindViewHolder
 * reaches it through holder.responseAdapter.
 */
package com.zenbelor.core.topic.view.recycler.adapters

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import viewholder.ShimmerViewHolder
import com.zenbelor.core.R
import com.zenbelor.core.consumption.view.recycler.adapters.ResponseAdapter
import com.zenbelor.model.ResponseV5

class TopicShimmerAdapter(
  private val itemCount: Int
) : RecyclerView.Adapter<ShimmerViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShimmerViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.layout_topic_responses, parent, false)
    // Every tile gets the same pixel width, read from resources once for each created holder.
    val itemWidth = view.resources.getDimensionPixelSize(R.dimen.kds_v5_response_tile_width)
    val adapter = ResponseAdapter({}, false, itemWidth, false, false)
    return ShimmerViewHolder(view, adapter).apply {
      this.recyclerView.addItemDecoration(ItemSpacingDecoration(this))
      this.recyclerView.adapter = adapter
      this.recyclerView.layoutManager = object : LinearLayoutManager(view.context, HORIZONTAL, false) {
        // placeholder row does not scroll
        override fun canScrollHorizontally(): Boolean = false
      }
    }
  }

  override fun onBindViewHolder(holder: ShimmerViewHolder, position: Int) {
    // always show a full row of placeholder responses
    holder.responseAdapter.submitResponses(createPlaceholders(10).toList())
  }

  override fun getItemCount() = itemCount

  /**
   * The range 0..count is inclusive, so createPlaceholders(10) returns 11 default ResponseV5
   * objects.
   */
  private fun createPlaceholders(count: Int) = (0..count).map { ResponseV5() }

  private class ItemSpacingDecoration(
    private val holder: ShimmerViewHolder
  ) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      super.getItemOffsets(outRect, view, parent, state)
      val offset = holder.itemView.resources.getDimensionPixelSize(R.dimen.kds_margin)
      // The base call zeroes the rect, so only a right gap of twice the margin dimension follows
      // every tile, including the last.
      outRect.right = 2 * offset
    }
  }
}
