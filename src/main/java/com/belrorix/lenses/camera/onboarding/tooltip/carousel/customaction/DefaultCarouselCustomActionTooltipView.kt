/*
 * Shows or hides a tooltip for a carousel custom action, driven by state objects passed to accept.
 * onFinishInflate must run first: it reads the base bottom padding, finds the container and anchor
 * child views and starts the container hidden. applyConfiguration stores a pixel margin that
 * accept later applies to the anchor, and a visible state also pads this view's bottom.
 */
package com.belrorix.lenses.camera.onboarding.tooltip.carousel.customaction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.lens.BottomMarginConfiguration
import app.lens.IgnoreMapper2
import app.lens.LensSource4
import app.lens.SourceProvider2
import app.lens.VisibleTextState
import app.lens.AbstractSessionRequest
import app.lens.getBottomMargin
import app.lens.setBottomMargin
import com.belrorix.camerakit.DimensionResources
import com.belrorix.camerakit.internal.InteractionEvent
import com.belrorix.camerakit.LayoutResourceIds
import com.belrorix.lenses.common.LensesTooltipView

class DefaultCarouselCustomActionTooltipView(
    context: Context, attrs: AttributeSet?, attributeSetId: Int
) : FrameLayout(context, attrs, attributeSetId), SourceProvider2, LensSource4 {
    lateinit var tooltipContainerView: LensesTooltipView
    lateinit var tooltipAnchorView: View
    @JvmField
    var basePaddingBottom = 0
    @JvmField
    var configuredDimension = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onFinishInflate() {
        super.onFinishInflate()
        basePaddingBottom = context.resources.getDimensionPixelSize(DimensionResources.tooltip_padding_bottom)
        tooltipContainerView = findViewById(LayoutResourceIds.tooltip_container_view)
        tooltipAnchorView = findViewById(LayoutResourceIds.tooltip_anchor_view)
        tooltipContainerView.visibility = View.GONE
        tooltipContainerView.dismissEvent = InteractionEvent.POINTER_DOWN
    }

    override fun accept(contract: Any) {
        // Any contract that is not an AbstractSessionRequest makes this cast throw
        // ClassCastException.
        contract as AbstractSessionRequest
        val visible = contract is VisibleTextState
        if (visible) {
            val text = (contract as VisibleTextState).text
            if (tooltipAnchorView.getBottomMargin() != configuredDimension) {
                tooltipAnchorView.setBottomMargin(configuredDimension)
            }
            layoutDirection = View.LAYOUT_DIRECTION_INHERIT
            tooltipContainerView.run {
                pointerOffset = 0
                setText(text, LensesTooltipView.Orientation.VERTICAL)
                attachToAnchor(tooltipAnchorView, true)
            }
            tooltipContainerView.show()
        } else if (contract is IgnoreMapper2) {
            tooltipContainerView.hide()
        }
        if (visible) {
            // Example: a base padding of 16 px and a windowRect bottom of 40 give 56; hiding never
            // resets this padding.
            val bottomPadding = basePaddingBottom + (contract as VisibleTextState).windowRect.bottom
            if (paddingBottom != bottomPadding) {
                setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
            }
        }
    }

    override fun applyConfiguration(configuration: Any) {
        configuration as BottomMarginConfiguration
        configuration.toString()
        configuration.bottomMarginRes?.let {
            // A null bottomMarginRes keeps the margin from an earlier configuration.
            configuredDimension = resources.getDimensionPixelSize(it)
        }
    }
}
