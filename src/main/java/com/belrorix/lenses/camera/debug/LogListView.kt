/*
 * Vertical RecyclerView for a debug log list. Its measured height is capped by a dimension
 * resource unless fixedHeight is true, and item animations are turned off.
 */
package com.belrorix.lenses.camera.debug

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrorix.camerakit.DimensionResourceIds

internal class LogListView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private val layoutManager: LinearLayoutManager = LinearLayoutManager(this.context, VERTICAL, false)

    /**
     * Read lazily on the first measure, from the logListMaxHeight dimension.
     */
    private val itemHeight: Int by lazy {
        this.context.resources.getDimensionPixelSize(DimensionResourceIds.logListMaxHeight)
    }

    /**
     * When false, the measured height is capped at [itemHeight].
     */
    var fixedHeight = false

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // AT_MOST lets the list wrap its content but never exceed itemHeight. For example, a 300
        // px cap with 500 px of rows measures at most 300 px.
        val wrappedHeightSpec =
            if (!fixedHeight) View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, wrappedHeightSpec)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setLayoutManager(layoutManager)
        // disable item animations
        itemAnimator = null
    }
}
