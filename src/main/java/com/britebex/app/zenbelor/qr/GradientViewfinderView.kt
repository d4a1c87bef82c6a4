/*
 * Draws a gradient frame around an opening by adding a shape to the background of an ImageView
 * inflated from viewfinder_gradient. The constructor reads a corner radius and two insets once.
 * Each size change then rebuilds the shape from the new measured size. The result is added to that
 * ImageView's background, which the code requires to be a StateListDrawable.
 */
package com.britebex.app.zenbelor.qr

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.britebex.app.zenbelor.R
import com.britebex.app.zenbelor.Styleable
import com.britebex.app.zenbelor.ViewIds

class GradientViewfinderView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val insetStart: Int
    private val insetEnd: Int
    private val cornerRadius: Float

    init {
        LayoutInflater.from(context).inflate(R.layout.viewfinder_gradient, this, true)

        // Attribute indices: 0 is the corner radius, 1 is insetStart and 2 is insetEnd, and each
        // defaults to 0 px when unset.
        val array = context.obtainStyledAttributes(attrs, Styleable.GradientViewfinderView, 0, 0)
        insetStart = array.getDimensionPixelSize(1, 0)
        insetEnd = array.getDimensionPixelSize(2, 0)
        cornerRadius = array.getDimensionPixelSize(0, 0).toFloat()
        // The TypedArray has to be recycled after reading, so every value is stored in a field
        // before this call.
        array.recycle()
    }

    private fun updateViewfinderShape() {
        val gradientFactory = object : ShapeDrawable.ShaderFactory() {
            // ShapeDrawable calls resize when its bounds change, so the gradient follows the
            // current size, running from the origin toward the point (height, width).
            override fun resize(width: Int, height: Int): Shader =
                LinearGradient(
                    0f,
                    0f,
                    height.toFloat(),
                    width.toFloat(),
                    ContextCompat.getColor(context, R.color.view_finder_gradient_start),
                    ContextCompat.getColor(context, R.color.view_finder_gradient_end),
                    Shader.TileMode.REPEAT
                )
        }

        val background = ShapeDrawable().apply {
            // Eight equal values round all four corners of the inner cutout, because this array is
            // passed as the inner radii; the outer radii are null, so the outer edge stays square.
            val radii = FloatArray(8) { cornerRadius }
            // Example: height 400, insetStart 40 and insetEnd 20 give (400 - 40 + 20) * 0.5 = 190
            // from the top and from the bottom, leaving an opening 400 - 380 = 20 px tall.
            val bottom = (measuredHeight - insetStart + insetEnd).times(0.5f)
            val end = (measuredWidth - insetStart + insetEnd).times(0.5f)
            // RectF takes left, top, right, bottom, so the horizontal insets come from the width
            // and the vertical insets from the height.
            val insets = RectF(end, bottom, end, bottom)

            shape = RoundRectShape(null, insets, radii)
            shaderFactory = gradientFactory
            paint.style = Paint.Style.FILL
            paint.isAntiAlias = true
        }

        // An empty state set matches every state, so the added shape applies whatever state the
        // ImageView is in.
        findViewById<ImageView>(ViewIds.viewfinderShape).background.apply {
            (this as StateListDrawable).addState(intArrayOf(), background)
        }
    }

    /**
     * The measured size is known here, so the shape is rebuilt for each new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateViewfinderShape()
    }
}
