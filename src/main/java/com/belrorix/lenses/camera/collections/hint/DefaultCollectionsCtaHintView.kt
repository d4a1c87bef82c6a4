/*
 * A LinearLayout hint with a pointer child and a text child. It shows or hides itself with scale
 * and alpha animations in response to incoming states, and it reorders and rotates its children
 * for each layer configuration. onFinishInflate caches both children and leaves the view hidden,
 * at zero scale and alpha. applyConfiguration must run after inflation because it re-adds those
 * cached children. It then sets the orientation and recomputes the pivot, so scaling grows from
 * the edge where the pointer sits.
 */
package com.belrorix.lenses.camera.collections.hint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.lens.BaseLayer
import app.lens.BaseState
import app.lens.EmptyHolder23
import app.lens.EmptyScope
import app.lens.HideHintState
import app.lens.HintShowStartAction
import app.lens.LensStateSource3
import app.lens.ShowHintState
import app.lens.ValueStream2
import app.lens.getMarginParams
import com.belrorix.camerakit.DimenResourceIds
import com.belrorix.camerakit.LayoutResourceIds
import com.belrorix.camerakit.internal.UnknownResultException

internal class DefaultCollectionsCtaHintView : LinearLayout, ValueStream2<BaseState>, LensStateSource3 {

    /**
     * Set once in onFinishInflate. applyConfiguration removes and re-adds these same instances, so
     * calling it before inflation throws on an uninitialized lateinit.
     */
    private lateinit var pointerView: View
    private lateinit var textView: View

    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        pointerView = findViewById(LayoutResourceIds.collectionsCtaHintPointer)
        textView = findViewById(LayoutResourceIds.collectionsCtaHintText)

        // Hides without animation: the view is gone, with scale and alpha at zero, so a later show
        // animation grows from nothing.
        animateHide(animated = false)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // The pivot depends on the measured size, so it is recomputed after every measure pass.
        updatePivot()
    }

    override fun accept(model: BaseState) {
        model.toString()
        when (model) {
            is ShowHintState -> {
                // Animates scale and alpha from the zeroed hidden values up to 1 over 300 ms.
                animate()
                        .setDuration(300L)
                        .withStartAction(HintShowStartAction(this))
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .alpha(1.0f)
                        .start()
            }
            is HideHintState -> {
                animateHide(animated = model.animated)
            }
        }
    }

    override fun applyConfiguration(configuration: BaseLayer) {
        configuration.toString()
        // Clearing first means each cached child is added exactly once, in the order the chosen
        // branch needs.
        removeAllViews()
        when (configuration) {
            EmptyHolder23.EMPTY -> {
                addView(pointerView)
                addView(textView)

                val pointerMargin = resources.getDimensionPixelSize(DimenResourceIds.collectionsCtaHintPointerMargin)
                // When getMarginParams gives null, the safe call skips the margin.
                pointerView.getMarginParams()?.marginEnd = pointerMargin
                pointerView.rotation = -90.0f

                orientation = DEFAULT_ORIENTATION
            }
            EmptyScope.EMPTY -> {
                addView(textView)
                addView(pointerView)
                pointerView.rotation = 180.0f

                orientation = VERTICAL
            }
            else -> throw UnknownResultException()
        }

        // The orientation may have just changed, so the pivot is recomputed. Before the first
        // measure, the measured sizes are still 0.
        updatePivot()

        // The branches above only ever set HORIZONTAL or VERTICAL, so one of the first two
        // descriptions is chosen.
        contentDescription = when (orientation) {
            HORIZONTAL -> "CONTENT_HORIZONTAL_CTA_HINT"
            VERTICAL -> "CONTENT_VERTICAL_CTA_HINT"
            else -> null
        }
    }

    private fun animateHide(animated: Boolean) {
        if (animated) {
            // Fades alpha to 0 over 200 ms. The end action then runs the non-animated branch to
            // set the view gone and zero its scale.
            animate()
                    .setDuration(200L)
                    .withEndAction { animateHide(animated = false) }
                    .alpha(0.0f)
                    .start()
        } else {
            // Cancels any running show or hide animation so it cannot overwrite the values set
            // below.
            animate().cancel()
            visibility = GONE
            scaleX = 0.0f
            scaleY = 0.0f
            alpha = 0.0f
        }
    }

    private fun updatePivot() {
        when (orientation) {
            HORIZONTAL -> {
                pivotX = 0.0f
                // With the pointer first, a view 40 px high gets pivot (0, 20): the middle of the
                // left edge.
                pivotY = measuredHeight / 2.0f
            }
            VERTICAL -> {
                pivotX = measuredWidth / 2.0f
                // With the pointer last, a view 120 x 60 gets pivot (60, 60): the middle of the
                // bottom edge.
                pivotY = measuredHeight.toFloat()
            }
            else -> return
        }
    }

    companion object {

        private const val DEFAULT_ORIENTATION = HORIZONTAL
    }
}
