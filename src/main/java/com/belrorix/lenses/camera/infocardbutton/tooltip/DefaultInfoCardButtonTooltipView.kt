/*
 * Shows a tooltip beside the info-card button and hides it again, driven by view-state models
 * passed to accept. onFinishInflate links the inner LensesTooltipView to the anchor child and
 * leaves it GONE, so accept should only be called after inflation. An IdentityRectangleFunction
 * model dismisses the tooltip and hides this view. A VisibleState4 model moves this view's top
 * margin to the top of the model's window rectangle, makes the view visible and then shows the
 * tooltip.
 */
package com.belrorix.lenses.camera.infocardbutton.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belrorix.camerakit.LayoutResourceIds
import com.belrorix.camerakit.StringResourceIds
import com.belrorix.camerakit.internal.InteractionEvent
import com.belrorix.lenses.common.LensesTooltipView
import java.util.Objects
import app.lens.AbstractViewState
import app.lens.IdentityRectangleFunction
import app.lens.LensConsumer
import app.lens.VisibleState4

class DefaultInfoCardButtonTooltipView : FrameLayout, LensConsumer<AbstractViewState> {

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  private lateinit var anchorView: View
  private lateinit var tooltipContainerView: LensesTooltipView

  override fun onFinishInflate() {
    super.onFinishInflate()

    anchorView = findViewById(LayoutResourceIds.lenses_info_card_button_tooltip_anchor_view)

    tooltipContainerView = findViewById<LensesTooltipView>(LayoutResourceIds.lenses_info_card_button_tooltip).apply {
      setMessage(
          message = resources.getString(StringResourceIds.onboarding_favorites_tooltip),
          arrowDirection = LensesTooltipView.Orientation.VERTICAL
      )
      dismissAfter = InteractionEvent.POINTER_UP
      // Inside apply, an unqualified anchorView would name the tooltip's own property, so the
      // outer view is qualified to pass this view's anchor child.
      this.anchorView = this@DefaultInfoCardButtonTooltipView.anchorView
      followAnchorDirectionOnRTL = true
      // Runs after the anchor and the RTL flag are assigned, so it sees both values.
      updateArrowDirection()

      visibility = GONE
    }
  }

  override fun accept(viewModel: AbstractViewState) {
    Objects.toString(viewModel)
    when (viewModel) {
      is IdentityRectangleFunction -> {
        tooltipContainerView.dismiss()
        visibility = View.GONE
      }
      is VisibleState4 -> {
        val buttonRect = viewModel.windowRectangle

        // Keep the top margin aligned with the button's top edge
        (layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
          if (lp.topMargin != buttonRect.top) {
            lp.topMargin = buttonRect.top
            // Reassigning layoutParams makes the view apply the changed margin. The surrounding
            // check skips this when the top already matches, avoiding a needless relayout.
            layoutParams = lp
          }
        }

        visibility = View.VISIBLE

        tooltipContainerView.show()
      }
    }
  }
}
