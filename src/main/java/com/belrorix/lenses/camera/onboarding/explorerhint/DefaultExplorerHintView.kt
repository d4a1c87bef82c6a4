/*
 * Animates an onboarding hint, made of a title, a subtitle and a looping pair of arrows, in and
 * out above an anchor rectangle. accept first repositions the view from the model's rectangle. A
 * VisibleInsetsState model then fades the arrow container, title and subtitle in at 0, 75 and 150
 * ms. A HiddenState10 model fades them out in the reverse order, or resets them at once when
 * animation is not allowed. The showing flag makes each transition one-shot, so repeated states of
 * the same kind do nothing. onFinishInflate must run first, because it loads the offsets and puts
 * every part into its hidden start state.
 */
package com.belrorix.lenses.camera.onboarding.explorerhint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.belrorix.camerakit.DimenResourceIds
import com.belrorix.camerakit.LayoutResourceIds
import java.util.Objects
import app.lens.ExplorerArrowsHider
import app.lens.HiddenState10
import app.lens.LensListProvider
import app.lens.LensResultBase
import app.lens.Rectangle
import app.lens.VisibleInsetsState
import app.lens.getBottomMargin
import app.lens.setBottomMargin

class DefaultExplorerHintView : LinearLayout, LensListProvider<LensResultBase> {

  private companion object {
    const val ANIMATION_DURATION_MILLIS = 250L
  }

  /**
   * True from a handled visible state until the next handled hidden state. It stops transitions
   * from restarting or repeating.
   */
  private var showing = false

  /**
   * Pixels added to the anchor's bottom to get this view's bottom margin.
   */
  private var marginStart: Int = 0

  /**
   * Distance each part sits from its rest position while hidden. The fades slide between this
   * value and 0.
   */
  private var translationOffset: Float = 0f
  private lateinit var title: View
  private lateinit var subtitle: View

  private lateinit var arrowContainer: View
  private lateinit var arrow1: View
  private lateinit var arrow2: View

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
      super(context, attrs, defStyleAttr)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  override fun onFinishInflate() {
    super.onFinishInflate()

    // Starts hidden. Only a VisibleInsetsState makes it VISIBLE.
    visibility = View.GONE
    marginStart = resources.getDimensionPixelSize(DimenResourceIds.explorer_hint_bottom_margin)
    translationOffset = resources.getDimension(DimenResourceIds.explorer_hint_translation_offset)

    title = findViewById(LayoutResourceIds.explorer_hint_title)
    setupInitialProperties(title)

    subtitle = findViewById(LayoutResourceIds.explorer_hint_subtitle)
    setupInitialProperties(subtitle)

    arrowContainer = findViewById(LayoutResourceIds.explorer_hint_arrow_container)
    setupInitialProperties(arrowContainer)

    arrow1 = findViewById(LayoutResourceIds.explorer_hint_arrow1)
    arrow2 = findViewById(LayoutResourceIds.explorer_hint_arrow2)
  }

  /**
   * Moves the hint above the anchor, then shows or hides it when the [showing] state changes.
   */
  override fun accept(viewModel: LensResultBase) {
    Objects.toString(viewModel)

    viewModel.lensResult.let { tooltipAnchorRect ->
      if (tooltipAnchorRect !== Rectangle.EMPTY) {
        val bottomMargin = tooltipAnchorRect.bottom + marginStart
        if (bottomMargin != getBottomMargin()) {
          setBottomMargin(bottomMargin)
        }

        requestLayout()
        invalidate()
      }
    }

    when (viewModel) {
      is HiddenState10 -> {
        val animated = viewModel.allowAnimation

        // Acts only while showing, so a hidden state that arrives while already hidden is ignored.
        if (showing) {
          showing = false
          if (animated) {
            fadeOut(subtitle)
                .setStartDelay(0)
                .start()

            fadeOut(title)
                .setStartDelay(75L)
                .start()

            // The container fades last, starting 150 ms after the subtitle. Its end action
            // receives this view and runs only if this final fade ends without being cancelled.
            fadeOut(arrowContainer)
                .setStartDelay(150L)
                .withEndAction(ExplorerArrowsHider(linearLayout = this@DefaultExplorerHintView))
                .start()
          } else {
            // Without animation, the same end state is applied immediately. The view is GONE, the
            // parts are back at alpha 0 and offset, and the arrows' running animations are
            // cancelled with their properties reset.
            visibility = View.GONE
            setupInitialProperties(title)
            setupInitialProperties(subtitle)
            setupInitialProperties(arrowContainer)
            resetAnimatedProperties(arrow1)
            resetAnimatedProperties(arrow2)
          }
        }
      }

      is VisibleInsetsState -> {
        if (!showing) {
          showing = true
          visibility = View.VISIBLE
          // The arrows start looping before the fades, so they are already moving as the container
          // appears.
          startArrowAnimations()

          fadeIn(arrowContainer)
              .setStartDelay(0)
              .start()

          fadeIn(title)
              .setStartDelay(75L)
              .start()

          fadeIn(subtitle)
              .setStartDelay(150L)
              .start()
        }
      }
    }
  }

  /**
   * Fades each arrow out while moving it to y = 0 over 1000 ms (4 × 250). The later delay call
   * wins, so the second arrow starts 250 ms after the first. Its end action calls this method
   * again, so the pair repeats. A cancel via resetAnimatedProperties stops the loop, because
   * cancelled animators skip their end action.
   */
  private fun startArrowAnimations() {
    resetAnimatedProperties(arrow1)
    arrow1.animate()
        .setDuration(ANIMATION_DURATION_MILLIS * 4)
        .alpha(0f)
        .y(0f)
        .setStartDelay(0)
        .start()

    resetAnimatedProperties(arrow2)
    arrow2.animate()
        .setDuration(ANIMATION_DURATION_MILLIS * 4)
        .alpha(0f)
        .y(0f)
        .setStartDelay(0)
        .setStartDelay(ANIMATION_DURATION_MILLIS)
        // Restart both arrows once the second one finishes, so they keep looping.
        .withEndAction(::startArrowAnimations)
        .start()
  }

  /**
   * Cancels any running animator on the view, then restores alpha, scale and translation to their
   * rest values.
   */
  private fun resetAnimatedProperties(view: View) = view.animate().cancel().apply {
    view.alpha = 1f
    view.scaleX = 1f
    view.scaleY = 1f
    view.translationX = 0f
    view.translationY = 0f
  }

  /**
   * Hidden start state: transparent and pushed down by translationOffset, which fadeIn animates
   * back to 0.
   */
  private fun setupInitialProperties(view: View) {
    view.alpha = 0f
    view.translationY = translationOffset
  }

  /**
   * Returns the animator unstarted, so callers can chain a delay or end action before start().
   */
  private fun fadeIn(view: View) = view.animate()
      .alpha(1f)
      .setDuration(ANIMATION_DURATION_MILLIS)
      .translationY(0f) // zero out
      .setStartDelay(0)

  private fun fadeOut(view: View) = view.animate()
      .alpha(0f)
      .setDuration(ANIMATION_DURATION_MILLIS)
      .translationY(translationOffset)
      .setStartDelay(0)
}
