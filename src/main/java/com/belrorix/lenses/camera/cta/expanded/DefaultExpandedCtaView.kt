/*
 * Shows and hides an expanded call-to-action panel, driven by the models passed to accept. A
 * VisibleState2 fills in the button, title and description text, sets the bottom margin and
 * animates the panel in. A HiddenState13 moves the panel out, with or without animation.
 * onFinishInflate must run before accept, since it assigns the lateinit child views and reads the
 * pixel dimensions. Both hiding and the initial state go through animateVisibility, which leaves
 * the view GONE, transparent and offset by hiddenTranslationY.
 */
package com.belrorix.lenses.camera.cta.expanded

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.lens.BaseDecoder
import app.lens.ClickObservable
import app.lens.CtaAction
import app.lens.FeatureCallback
import app.lens.HiddenState13
import app.lens.IgnoreResultMapper
import app.lens.ModelConsumer
import app.lens.Observable2
import app.lens.ShowExpandedCtaRunnable
import app.lens.Strings
import app.lens.VisibleState2
import com.belrorix.camerakit.DimensionResourceIds
import com.belrorix.camerakit.LayoutResourceIds
import com.belrorix.camerakit.internal.AbstractFeature
import java.util.Objects

class DefaultExpandedCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    attributeSetId: Int = 0
) : LinearLayout(context, attrs, attributeSetId), ModelConsumer<BaseDecoder>, FeatureCallback {

    private val clicks: Observable2<CtaAction> =
        Observable2.defer { ClickObservable(button).map(IgnoreResultMapper.INSTANCE) }.share()

    private lateinit var button: TextView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private var bottomMarginPx: Int = ZERO_VALUE
    private var hiddenTranslationY: Float = 0f

    override fun onFeature(attributedFeature: AbstractFeature) {
        // Do nothing.
    }

    override fun accept(model: BaseDecoder) {
        Objects.toString(model)
        when (model) {
            is VisibleState2 -> {
                button.text = model.action
                title.text = model.title
                // INVISIBLE rather than GONE keeps the space of a blank title, so the button and
                // description do not shift.
                title.visibility = if (!Strings.isBlank(model.title)) View.VISIBLE else View.INVISIBLE
                description.text = model.description
                description.visibility = if (!Strings.isBlank(model.description)) View.VISIBLE else View.INVISIBLE

                // Adds the model's window inset to the fixed margin. For example, a
                // windowRect.bottom of 48 plus a bottomMarginPx of 24 gives a bottom margin of 72
                // px.
                val bottomMargin = model.windowRect.bottom + bottomMarginPx
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                // Assigning layoutParams requests a layout pass, so it happens only when the
                // margin actually changes.
                if (layoutParams.bottomMargin != bottomMargin) {
                    layoutParams.bottomMargin = bottomMargin
                    this.layoutParams = layoutParams
                }
                // Moves the panel from its hidden offset back to translation 0 and full opacity
                // over 300 ms, running ShowExpandedCtaRunnable with this view first.
                animate()
                    .withStartAction(ShowExpandedCtaRunnable(this))
                    .setDuration(300)
                    .translationY(0f)
                    .alpha(1f)
                    .start()
            }
            is HiddenState13 -> {
                animateVisibility(model.allowAnimation)
            }
        }
    }

    private fun animateVisibility(allowAnimation: Boolean) {
        if (allowAnimation) {
            animate()
                .setDuration(200)
                .alpha(0f)
                .translationY(hiddenTranslationY)
                .withEndAction {
                    // Runs after the 200 ms fade, so the animated path ends in the same GONE state
                    // as the unanimated one.
                    animateVisibility(allowAnimation = false)
                }
                .start()
        } else {
            // Stops any running show or hide animation, so it cannot later overwrite the values
            // set below.
            animate().cancel()
            visibility = View.GONE
            alpha = 0f
            translationY = hiddenTranslationY
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        button = findViewById(LayoutResourceIds.expandedCtaButton)
        title = findViewById(LayoutResourceIds.expandedCtaTitle)
        description = findViewById(LayoutResourceIds.expandedCtaDescription)
        bottomMarginPx = resources.getDimensionPixelSize(DimensionResourceIds.expandedCtaBottomMargin)
        hiddenTranslationY = resources.getDimension(DimensionResourceIds.expandedCtaHiddenTranslationY)
        // Starts hidden without animation, so the first VisibleState2 animates in from the hidden
        // offset.
        animateVisibility(allowAnimation = false)
    }

    companion object {
        private const val ZERO_VALUE = 0
    }
}
