/*
 * Shifts direct jumps by the offset provider's value, hands that provider to the smooth scroller,
 * and can force the inherited H() result to false through scrollEnabled.
 */
package com.belrorix.lenses.camera.carousel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lens.LensCarouselSmoothScroller
import support.OffsetProvider

class SmoothScrollerLinearLayoutManager(
  orientation: Int,
  reverseLayout: Boolean,
  val context: Context,
  val offsetCalculator: OffsetProvider<Int>
) : LinearLayoutManager(context, orientation, reverseLayout) {

  var pendingScroll = false
  var scrollEnabled = true

  override fun scrollToPosition(position: Int) {
    // Calls the parent method directly rather than this class's override, so the provider offset
    // is added once, not twice.
    super.scrollToPositionWithOffset(position, offsetCalculator.get() + 0)
  }

  override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
    val smoothScroller: RecyclerView.SmoothScroller =
      LensCarouselSmoothScroller(
        this,
        offsetCalculator,
        this,
        context,
        context
      )
    // The target must be set before startSmoothScroll runs the scroller.
    smoothScroller.targetPosition = position
    startSmoothScroll(smoothScroller)
  }

  /**
   * Returns false while scrollEnabled is false; otherwise gives the inherited result.
   */
  override fun H(): Boolean = scrollEnabled && super.H()

  override fun scrollToPositionWithOffset(position: Int, offset: Int) {
    // Adds the provider offset to the caller's: an offset of 10 with a provider value of 40
    // becomes 50.
    super.scrollToPositionWithOffset(position, offset + offsetCalculator.get())
  }
}
