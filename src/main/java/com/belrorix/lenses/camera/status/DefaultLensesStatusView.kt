/*
 * Shows a status message whose text paint carries a three-color horizontal linear gradient that
 * slides across the view. accept sets the text for a loading state and fades the view in over 150
 * ms, or fades it out through hideView for a none state. onSizeChanged builds the shader from the
 * current width, and onDraw shifts it by progress, a 0-to-1 fraction. translationAnimator loops 0
 * to 1 every 1250 ms with an update listener bound to this view.
 */
package com.belrorix.lenses.camera.status

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.belrorix.camerakit.StringResourceIds
import com.belrorix.camerakit.StyleableIds
import com.belrorix.ui.view.SnapFontTextView
import java.util.Objects
import app.lens.BaseEntity
import app.lens.CarouselEventListener
import app.lens.LoadingState6
import app.lens.NoneState
import app.lens.StatusViewAnimatorListener
import app.lens.StatusViewStartAction
import app.lens.coerceInFloat

/**
 * Status text with a shimmering gradient. [DefaultLensesStatusView.accept]
 * shows the view for [LoadingState6] and hides it for [NoneState].
 */
class DefaultLensesStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : SnapFontTextView(context, attrs, defStyleAttr), CarouselEventListener {

    /**
     * Sweep position read by onDraw; 0 and 1 map to the two ends of the sweep computed there.
     */
    var progress: Float = 0f

    /**
     * Shader span in pixels, width times shimmerRatio; stays 0 until the first size pass.
     */
    var gradientWidth: Float = 0f
    val shaderMatrix = Matrix()
    val translationAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        duration = 1250L
        interpolator = LinearInterpolator()
        addUpdateListener(StatusViewAnimatorListener(this@DefaultLensesStatusView))
    }

    val gradientColors: IntArray
    val shimmerRatio: Float
    val shimmerWidthScale: Float
    init {
        val array = context.obtainStyledAttributes(attrs, StyleableIds.D)
        try {
            val style = array.getColor(StyleableIds.F, 0)
            // Both end stops use the styled color and the middle stop uses the text's default
            // color, so the text color appears as a band inside the gradient.
            gradientColors = intArrayOf(
                style, textColors.defaultColor, style
            )
            // Fraction of the view width the gradient spans, defaulting to 0.75 and clamped to
            // 0..1.
            shimmerRatio = array.getFloat(StyleableIds.G, 0.75f).coerceInFloat(0.0f, 1.0f)
            // Unclamped multiplier on sweep distance; values above 1 let the band travel past both
            // edges.
            shimmerWidthScale = array.getFloat(StyleableIds.E, 1f)
        } finally {
            array.recycle()
        }
    }

    override fun accept(model: BaseEntity) {
        Objects.toString(model)
        when (model) {
            is LoadingState6 -> {
                text = model.message ?: resources.getString(StringResourceIds.t)
                animate().withStartAction(StatusViewStartAction(this@DefaultLensesStatusView))
                    .setDuration(150)
                    .alpha(1f)
                    .start()
            }
            is NoneState -> {
                hideView(true)
            }
        }
    }

    /**
     * With fade, runs a 100 ms alpha fade and then calls itself without fade. Without fade, it
     * stops the shimmer loop and any view animation, then sets GONE and alpha 0, so the next
     * fade-in in accept starts from transparent.
     */
    fun hideView(fade: Boolean) {
        if (fade) {
            animate().setDuration(100).alpha(0f).withEndAction {
                hideView(false)
            }.start()
        } else {
            if (translationAnimator.isStarted) {
                translationAnimator.cancel()
            }
            animate().cancel()
            visibility = View.GONE
            alpha = 0f
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Starts hidden and transparent before any state arrives.
        hideView(false)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Rebuilds the shader only when the width changes; a height-only change keeps the existing
        // gradient.
        if (oldWidth != width) {
            gradientWidth = width * shimmerRatio
            paint.shader = LinearGradient(
                0f, 0f, gradientWidth, 0f, gradientColors, null, Shader.TileMode.CLAMP
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        val scaledWidth = (shimmerWidthScale * width)
        val widthDiff = scaledWidth - width
        // Example: width 100, scale 1.2, ratio 0.75 gives scaledWidth 120, widthDiff 20,
        // gradientWidth 75; progress 0 gives -47.5 and progress 1 gives 72.5, so the gradient
        // center moves from -10 to 110.
        val shimmerTx = scaledWidth * progress - gradientWidth / 2f - widthDiff/ 2f
        shaderMatrix.setTranslate(shimmerTx, 0f)
        // The translation goes on the shader, not the canvas, so the glyphs stay put while the
        // colors move.
        paint.shader.setLocalMatrix(shaderMatrix)
        super.onDraw(canvas)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
