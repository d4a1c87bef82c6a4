/*
 * Rebuilds this layout's two children on each CtaState. For NoneValue it places the CTA and then
 * the hint side by side, with a start margin on the hint. For VerticalCtaState it stacks the hint
 * above the CTA, with a top margin on the CTA. Both children are found in onFinishInflate, which
 * must run before accept.
 */
package com.belrorix.lenses.camera.collections

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.lens.CollectionsCtaCompositeView
import app.lens.CtaState
import app.lens.NoneValue
import app.lens.VerticalCtaState
import app.lens.setMarginStart
import app.lens.setTopMargin
import com.belrorix.camerakit.h_2
import com.belrorix.camerakit.k_2
import java.util.Objects

/**
 * Default [View] that implements [CollectionsCtaCompositeView].
 */
internal class DefaultCollectionsCtaCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CollectionsCtaCompositeView {

    lateinit var ctaViewStub: View
    lateinit var ctaHintViewStub: View

    override fun accept(configuration: CtaState) {
        Objects.toString(configuration)
        // Clearing first keeps repeated calls from adding a child that already has a parent, which
        // would throw IllegalStateException.
        removeAllViews()
        // The same dimension serves as the horizontal gap and the vertical gap.
        val spaceSize = resources.getDimensionPixelSize(h_2.N)
        orientation = when (configuration) {
            is NoneValue -> {
                addView(ctaViewStub)
                ctaHintViewStub.setMarginStart(spaceSize)
                addView(ctaHintViewStub)
                HORIZONTAL
            }
            is VerticalCtaState -> {
                addView(ctaHintViewStub)
                ctaViewStub.setTopMargin(spaceSize)
                addView(ctaViewStub)
                VERTICAL
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ctaViewStub = findViewById(k_2.C0)
        ctaHintViewStub = findViewById(k_2.B0)
    }
}
