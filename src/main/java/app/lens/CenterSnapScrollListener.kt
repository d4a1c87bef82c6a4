/*
 * Snaps a RecyclerView that uses a LinearLayoutManager so that, once scrolling stops, the view
 * reported by its CenterViewFinder is scrolled onto the center offset. On each scroll state change
 * it recomputes that offset when it is zero or the list's bounds changed, and rebuilds the finder
 * to match. When the list is idle it smooth-scrolls along the layout's orientation and then hands
 * the snapped view to the optional listener.
 */
package app.lens

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.round

class CenterSnapScrollListener constructor(
     snapOffset: Int,
     val onSnapListener: ParamFunction<in View, UnitValue>?)
    : RecyclerView.OnScrollListener() {
  var snapOffset: Int
  var snapHelper: CenterViewFinder

  init {
    this.snapOffset = snapOffset
    snapHelper = CenterViewFinder(snapOffset)
  }

  var lastExtent = 0

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    super.onScrollStateChanged(recyclerView, newState)
    // The cast throws if the RecyclerView uses any other kind of layout manager.
    val lm = recyclerView.layoutManager as LinearLayoutManager
    // The sum of both edges along the orientation only serves to detect a move or resize since the
    // last call.
    val extent: Int = if (lm.orientation != LinearLayoutManager.HORIZONTAL) {
      recyclerView.top + recyclerView.bottom
    } else {
      recyclerView.left + recyclerView.right
    }
    // Recompute the center offset whenever the list's bounds change.
    if (snapOffset == 0 || extent != lastExtent) {
      lastExtent = extent
      val newOffset =
          round(OrientationUtils.getCenter(recyclerView, lm.orientation)).toInt()
      if (newOffset != snapOffset) {
        snapOffset = newOffset
        snapHelper = CenterViewFinder(snapOffset)
      }
    }


    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      val centeredView = snapHelper.findCenteredView(lm)
      if (centeredView != null) {
        // A positive distance means the view's center lies past the offset, e.g. a center of 620
        // with an offset of 540 scrolls by 80.
        val scrollDistance =
            round(OrientationUtils.getCenter(centeredView, lm.orientation) - snapOffset).toInt()
        if (lm.orientation != LinearLayoutManager.HORIZONTAL) {
          recyclerView.smoothScrollBy(0, scrollDistance)
        } else {
          recyclerView.smoothScrollBy(scrollDistance, 0)
        }
        onSnapListener?.invoke(centeredView)
      }
    }
  }
}
