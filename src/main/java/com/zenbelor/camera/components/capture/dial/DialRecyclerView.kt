/*
 * Keeps a horizontal list of items snapped so one sits at the middle of the view, and reports
 * which item that is. A DialSnapHelper attached at construction does the snapping and finds the
 * centered item. A nested scroll listener copies that item into two state flows, which are exposed
 * read-only through DialChangeObserver: one changes during scrolling and the other only when
 * scrolling stops. The layout manager is built from XML attributes and fades and shrinks children
 * by their distance from the middle once requestCenterUpdate has been called. Center padding must
 * be set before the first and last items can reach the middle.
 */
package com.zenbelor.camera.components.capture.dial

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.camera.R
import dialchange.DialChangeObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.abs

/**
 * A horizontally scrolling [RecyclerView] that keeps a single item aligned with the center
 * of the view. Supports smooth scrolling, center-position detection, and optional scale/shrink effects on child views.
 */
class DialRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Used both for snapping and for the centered-position lookups below, so both work from the
     * same idea of the center.
     */
    private val snapHelper = DialSnapHelper()

    /**
     * Holds NO_POSITION until the first update; after that it is written by snapToPosition and
     * when scrolling comes to rest.
     */
    private val centeredPosition = MutableStateFlow(RecyclerView.NO_POSITION)
    /**
     * Follows the item at the middle while a scroll is in progress, changing on any onScrolled
     * frame where that item differs.
     */
    private val scrolledPosition = MutableStateFlow(RecyclerView.NO_POSITION)

    /**
     * Created once and given read-only views of both flows, so outside code can observe positions
     * but not set them.
     */
    private val dialChangeObserver by lazy { DialChangeObserver(centeredPosition.asStateFlow(), scrolledPosition.asStateFlow()) }
    private val snapOnScrollListener by lazy { SnapOnScrollListener(snapHelper) }

    init {
        layoutManager = createLayoutManager(context, attrs)
        // Lets items draw into the padding that setCenterPadding adds instead of being clipped at
        // its edge.
        clipToPadding = false

        snapHelper.attachToRecyclerView(this)
    }

    /**
     * Adds space around items so the first and last ones can reach the center.
     * This allows all items to scroll into the middle position.
     *
     * @param isHorizontal true to add padding to left and right, false for top and bottom.
     * @param extraPadding the extra space to add, usually the selected item size.
     */
    fun setCenterPadding(isHorizontal: Boolean, extraPadding: Int) {
        // Uses the display size from system metrics, not this view's own size, so the math assumes
        // the view spans the display in that direction.
        val screenSize = if (isHorizontal)
            Resources.getSystem().displayMetrics.widthPixels
        else
            Resources.getSystem().displayMetrics.heightPixels

        // Example: width 1080 and extraPadding 200 give (1080 - 200) / 2 = 440 px on each side, so
        // a 200 px first item can sit in the middle; integer division drops an odd pixel.
        val padding = (screenSize - extraPadding) / 2

        applyPadding(isHorizontal, padding, padding)
    }

    /**
     * Adds a callback to listen for dial changes and returns a result containing the new data flows.
     */
    fun attachDialChangeObserver(): DialChangeObserver {
        // Prevent duplicate listeners
        removeOnScrollListener(snapOnScrollListener)

        addOnScrollListener(snapOnScrollListener)

        // Every call returns the same lazily created instance, so repeated attaches share the same
        // flows.
        return dialChangeObserver
    }

    /**
     * Scrolls to the given item and keeps it in the center.
     * If the item is close, it scrolls slowly and rearranges items smoothly.
     * If it's far away, it jumps there directly.
     * Need to emit selected position manually, it could not be emitted on scroll because of
     * fling state which causes changing transformation when camera mode is changing
     *
     * @param targetPosition The position to show in the center.
     * @param smoothThreshold Items farther than this are jumped to directly instead of animating.
     */
    fun snapToPosition(targetPosition: Int, smoothThreshold: Int) {
        if (targetPosition == RecyclerView.NO_POSITION) return

        // Distance is measured from the item the snap helper sees at the middle now, which can
        // differ from the last value stored in centeredPosition.
        val distance = abs(targetPosition - getCenteredPosition())

        when {
            // The item is already at the middle but not yet recorded, so only the flow is updated
            // and nothing scrolls.
            distance == 0 && targetPosition != centeredPosition.value -> {
                centeredPosition.value = targetPosition
            }
            // Near targets animate, and the flow is not set here; it changes only when the
            // attached listener sees scrolling stop. Example: center 3, target 5 and threshold 4
            // give distance 2 and a smooth snap. A threshold of 1 or less makes this range empty.
            distance in 1 until smoothThreshold -> {
                snapHelper.snapTo(targetPosition)
            }
            else -> {
                // Handles far targets and a target that is already centered and recorded. Example:
                // center 3, target 10 and threshold 4 jump straight to the item and set the flow
                // at once.
                if (targetPosition != centeredPosition.value) {
                    scrollToPosition(targetPosition)
                    centeredPosition.value = targetPosition
                }
                // Posted so the final snap runs after the jump has been laid out; it also runs
                // when no jump was needed.
                post { snapHelper.snapTo(targetPosition) }
            }
        }
    }

    /**
     * Enables the scale and alpha effect on child views.
     */
    fun requestCenterUpdate() {
        (layoutManager as? DialLayoutManager)?.markPendingUpdate()
    }

    /**
     * @return position of the item near the center
     */
    fun getCenteredPosition(): Int = snapHelper.getCenteredPosition(this)

    /**
     * @return view near center or null if none
     */
    val centeredView: View?
        get() = snapHelper.findSnapView(layoutManager)

    private fun applyPadding(isHorizontal: Boolean, firstPadding: Int, secondPadding: Int) {
        if (isHorizontal) {
            setPadding(firstPadding, paddingTop, secondPadding, paddingBottom)
        } else {
            setPadding(paddingLeft, firstPadding, paddingRight, secondPadding)
        }
    }

    private fun createLayoutManager(context: Context, attrs: AttributeSet?): DialLayoutManager {
        // All three attributes default to 0, and the TypedArray is recycled before the manager is
        // built.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.oc_DialRecyclerView)
        val alphaAmount = arr.getFloat(R.styleable.oc_DialRecyclerView_alphaAmount, 0f)
        val scaleAmount = arr.getFloat(R.styleable.oc_DialRecyclerView_shrinkAmount, 0f)
        val centerDistance = arr.getFloat(R.styleable.oc_DialRecyclerView_centerUpdateDistance, 0f)
        arr.recycle()
        return DialLayoutManager(context, centerDistance, scaleAmount, alphaAmount)
    }

    /**
     * LayoutManager that scales and fades child views by their distance from the center.
     */
    private class DialLayoutManager(
        context: Context,
        private val centerUpdateDistance: Float,
        private val shrinkAmount: Float,
        private val alphaAmount: Float
    ) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

        /**
         * Effects stay off until markPendingUpdate is called. Nothing here clears the flag, so
         * after that they apply on every layout and scroll.
         */
        private var pendingUpdate = false

        fun markPendingUpdate() {
            pendingUpdate = true
        }

        private fun applyScaleEffect() {
            if (!pendingUpdate) return

            val isHorizontal = orientation == HORIZONTAL
            val containerCenter = (if (isHorizontal) width else height) / 2f
            // centerUpdateDistance is a fraction of half the container; a child this far from the
            // center or farther gets the full effect.
            val updateDistance = containerCenter * centerUpdateDistance

            for (i in 0 until childCount) {
                val child = getChildAt(i) as View

                val childPosition = if (isHorizontal) {
                    (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
                } else {
                    (getDecoratedBottom(child) + getDecoratedTop(child)) / 2f
                }

                // Example: width 1000 gives center 500, and centerUpdateDistance 0.5 gives
                // updateDistance 250. A child centered at 700 is 200 away, so shrinkAmount 0.2
                // gives scale 1 - 0.2 * 200 / 250 = 0.84 and alphaAmount 0.5 gives alpha 0.6.
                val distanceToCenter = minOf(updateDistance, abs(containerCenter - childPosition))
                val alpha = 1f - (alphaAmount * distanceToCenter / updateDistance)
                val scale = 1f - shrinkAmount * distanceToCenter / updateDistance

                // With updateDistance 0 (from the attribute default or a zero-size container) the
                // ratio is 0 / 0 = NaN, and the child keeps its current scale and alpha.
                if (!scale.isNaN()) {
                    child.scaleX = scale
                    child.scaleY = scale
                }
                if (!alpha.isNaN()) child.alpha = alpha
            }
        }

        /**
         * Runs again after each layout pass so newly bound or moved children get the effect too.
         */
        override fun onLayoutCompleted(state: State?) {
            super.onLayoutCompleted(state)
            applyScaleEffect()
        }

        override fun scrollHorizontallyBy(dx: Int, recycler: Recycler, state: State): Int {
            // Applied after the parent scrolls, so distances use the children's new positions.
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            applyScaleEffect()
            return scrolled
        }

        override fun scrollVerticallyBy(dy: Int, recycler: Recycler, state: State): Int {
            val scrolled = super.scrollVerticallyBy(dy, recycler, state)
            applyScaleEffect()
            return scrolled
        }
    }

    /**
     * Listens for scroll events and reports when the centered position changes.
     */
    inner class SnapOnScrollListener(private val dialSnapHelper: DialSnapHelper) : RecyclerView.OnScrollListener() {
        private fun updateCenteredPosition(
            recyclerView: RecyclerView
        ) {
            val newCenteredPosition = dialSnapHelper.getCenteredPosition(recyclerView)

            if (centeredPosition.value != newCenteredPosition) {
                centeredPosition.value = newCenteredPosition
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val newScrolledPosition = dialSnapHelper.getCenteredPosition(recyclerView)
            if (scrolledPosition.value != newScrolledPosition) {
                scrolledPosition.value = newScrolledPosition
            }
        }

        /**
         * Only the idle state commits the centered position, so items passed during flings and
         * settling are not reported through centeredPosition.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateCenteredPosition(recyclerView)
            }
        }
    }
}
