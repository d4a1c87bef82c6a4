/*
 * Shows the lens button with its icon and an optional badge. Its size and placement come first
 * from XML attributes, then from Configuration4 resource overrides, and LensEvent3 models switch
 * its state. The constructor reads the attributes; onFinishInflate then finds the icon and badge,
 * records the badge's starting size and margin, and hides the badge without animation. accept
 * hides the button on NoOpAction2. On NotAnimatedIcon it shows the button at the stored size and
 * margin, sets the icon, and scales the badge in or out over 350 ms. applyConfiguration rewrites
 * the button's and badge's layout params only when a supplied value differs from the stored one.
 */
package com.belrorix.lenses.camera.onboarding.lensbutton

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.belrorix.camerakit.DefaultResourceIds
import com.belrorix.camerakit.LayoutResourceIds
import com.belrorix.camerakit.StyleableIds
import java.util.Objects
import app.lens.AnimationInterpolators
import app.lens.Configuration4
import app.lens.EmptyResultMapper4
import app.lens.LensEvent3
import app.lens.LensEventSource4
import app.lens.NoOpAction2
import app.lens.NotAnimatedIcon
import app.lens.ShowBadgeRunnable
import app.lens.TooltipConsumer
import app.lens.ViewObservables
import app.lens.getBottomMargin
import app.lens.setBottomMargin

class DefaultLensButtonView : FrameLayout, TooltipConsumer<Configuration4>, LensEventSource4<LensEvent3> {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
    applyAttributes(context, attrs)
  }

  /**
   * Button width and height in pixels. It stays 0 unless an attribute or a configuration supplies
   * a value.
   */
  private var iconSize = 0
  private var bottomMargin = 0
  private var leftMargin = 0
  private var badgeSize = 0
  private var badgeMargin = 0
  /**
   * Icon used when a NotAnimatedIcon carries no iconResource.
   */
  private var defaultIconRes = DefaultResourceIds.default_lens_icon
  private lateinit var icon: AppCompatImageView
  private lateinit var badge: View

  // Shared stream of clicks on this button.
  private val badgeLazy = lazy {
    ViewObservables.clickEvents(this)
        .q0(EmptyResultMapper4)
        .v0()
  }

  /**
   * Does nothing when attrs is null, so the fields keep their defaults. The TypedArray is recycled
   * in finally, so it is released even if a read throws.
   */
  private fun applyAttributes(context: Context, attrs: AttributeSet?) {
    if (attrs != null) {
      val ta: TypedArray = context.obtainStyledAttributes(attrs, StyleableIds.DefaultLensButtonView)
      try {
        bottomMargin = ta.getDimensionPixelOffset(
            StyleableIds.DefaultLensButtonView_bottomMargin,
            0
        )

        defaultIconRes = ta.getResourceId(StyleableIds.DefaultLensButtonView_defaultIcon, DefaultResourceIds.default_lens_icon)

        iconSize = ta.getDimensionPixelSize(StyleableIds.DefaultLensButtonView_iconSize, 0)

        leftMargin = ta.getDimensionPixelSize(StyleableIds.DefaultLensButtonView_leftMargin, 0)
      } finally {
        ta.recycle()
      }
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    icon = findViewById(LayoutResourceIds.lenses_camera_button_icon)
    badge = findViewById(LayoutResourceIds.lenses_camera_button_badge)
    // These become the baseline that applyConfiguration compares badge overrides against.
    badgeSize = badge.width
    badgeMargin = badge.getBottomMargin()
    // The badge starts collapsed (scale 0, INVISIBLE), so the first badged event can scale it up
    // from zero.
    hideBadge(false)
  }

  override fun accept(viewModel: LensEvent3) {
    Objects.toString(viewModel)
    when (viewModel) {
      is NoOpAction2 -> {
        visibility = View.GONE
      }

      is NotAnimatedIcon -> {
        visibility = View.VISIBLE
        layoutParams.width = iconSize
        layoutParams.height = iconSize
        setBottomMargin(bottomMargin)
        // A null iconResource falls back to defaultIconRes, which comes from the attributes.
        icon.setImageResource(viewModel.iconResource ?: defaultIconRes)

        if (viewModel.badged) {
          // Scales from the current value up to 1 over 350 ms. The start action receives this view
          // and runs before the scaling begins.
          badge.animate()
              .withStartAction(ShowBadgeRunnable(lensButtonView = this))

              .scaleX(1f)
              .scaleY(1f)
              .setInterpolator(AnimationInterpolators.INTERPOLATOR)
              .setDuration(350L)
              .start()
        } else {
          hideBadge(animated = true)
        }
      }
    }
  }

  /**
   * With animated set, the badge shrinks to 0 and becomes INVISIBLE only after the shrink ends.
   * Otherwise any running badge animation is cancelled first, so it cannot keep changing the scale
   * after the immediate hide.
   */
  private fun hideBadge(animated: Boolean) {
    if (animated) {
      badge.animate()
          .scaleX(0f)
          .scaleY(0f)
          .setInterpolator(AnimationInterpolators.INTERPOLATOR)
          .withEndAction {
            badge.visibility = View.INVISIBLE
          }
          .setDuration(350L)
          .start()
    } else {
      badge.animate().cancel()
      badge.scaleX = 0f
      badge.scaleY = 0f
      badge.visibility = View.INVISIBLE
    }
  }

  override fun applyConfiguration(configuration: Configuration4) {
    // Each override is a nullable resource id resolved to pixels. Null means the current value is
    // kept.
    val iconSize = configuration.lensButtonSizeRes?.let(resources::getDimensionPixelSize)
    val bottomMargin = configuration.notAnimatedBottomMarginRes?.let(resources::getDimensionPixelSize)
    val leftMargin = configuration.leftMarginRes?.let(resources::getDimensionPixelSize)

    var requireLayoutParamsUpdate = false

    // For example, a stored iconSize of 48 with an override of 56 updates the field and flags a
    // layout update. An override of 48 changes nothing.
    if (iconSize != null) {
      if (iconSize != this.iconSize) {
        this.iconSize = iconSize
        requireLayoutParamsUpdate = true
      }
    }
    if (bottomMargin != null) {
      if (bottomMargin != this.bottomMargin) {
        this.bottomMargin = bottomMargin
        requireLayoutParamsUpdate = true
      }
    }
    if (leftMargin != null) {
      if (leftMargin != this.leftMargin) {
        this.leftMargin = leftMargin
        requireLayoutParamsUpdate = true
      }
    }
    // One layout params write covers all three values. Unchanged values are written back from the
    // stored fields.
    if (requireLayoutParamsUpdate) {
      (layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
        lp.bottomMargin = this.bottomMargin
        lp.leftMargin = this.leftMargin
        lp.width = this.iconSize
        lp.height = this.iconSize
        layoutParams = lp
      }
    }

    // Background, icon margin and padding are applied whenever they are supplied, without
    // comparing against current values.
    val iconBackground = configuration.backgroundRes?.let(resources::getDrawable)
    val iconMargin = configuration.iconMarginRes?.let(resources::getDimensionPixelSize)
    val iconPadding = configuration.iconPaddingRes?.let(resources::getDimensionPixelSize)

    if (iconBackground != null) {
      icon.background = iconBackground
    }
    if (iconMargin != null) {
      (icon.layoutParams as ViewGroup.MarginLayoutParams).let { iconLayoutParams ->
        iconLayoutParams.setMargins(iconMargin, iconMargin, iconMargin, iconMargin)
        icon.layoutParams = iconLayoutParams
      }
    }
    if (iconPadding != null) {
      icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
    }

    val badgeSize = configuration.badgeSizeRes?.let(resources::getDimensionPixelSize)
    val badgeMargin = configuration.badgeMarginRes?.let(resources::getDimensionPixelSize)

    var badgeConfigurationChanged = false

    if (badgeSize != null) {
      if (badgeSize != this.badgeSize) {
        this.badgeSize = badgeSize
        badgeConfigurationChanged = true
      }
    }
    if (badgeMargin != null) {
      if (badgeMargin != this.badgeMargin) {
        this.badgeMargin = badgeMargin
        badgeConfigurationChanged = true
      }
    }
    // Gives the badge a square of badgeSize with an equal margin on every side.
    if (badgeConfigurationChanged) {
      (badge.layoutParams as ViewGroup.MarginLayoutParams).let { badgeLayoutParams ->
        badgeLayoutParams.setMargins(this.badgeMargin, this.badgeMargin, this.badgeMargin, this.badgeMargin)
        badgeLayoutParams.height = this.badgeSize
        badgeLayoutParams.width = this.badgeSize
        badge.layoutParams = badgeLayoutParams
      }
    }
    // Always lay out left-to-right.
    layoutDirection = View.LAYOUT_DIRECTION_LTR
  }
}
