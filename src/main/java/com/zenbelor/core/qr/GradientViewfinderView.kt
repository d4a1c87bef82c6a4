/*
 * Inflates its layout into this frame and reads two inset sizes and a corner radius from XML once.
 * On every size change it builds a rounded ring drawable filled with a two-colour linear gradient.
 * The ring is then appended to the viewfinder image's StateListDrawable background, so the layout
 * must already be inflated, as init ensures.
 */
package com.zenbelor.core.qr

import android.content.Context
import android.content.res.TypedArray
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
import com.zenbelor.core.ColorResourceIds
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.core.StyleableIndices

class GradientViewfinderView(context: Context, attrs: AttributeSet) : 
    FrameLayout(context, attrs) {

    private val innerInsetStart: Int
    private val innerInsetEnd: Int
    private val cornerRadius: Float

    init {
        LayoutInflater.from(context).inflate(LayoutResources.gradientViewfinderView,
                this, true)
        // Missing attributes fall back to 0 px, and recycle releases the array, so every value
        // must be read before it.
        val a: TypedArray = context.obtainStyledAttributes(
            attrs, StyleableIndices.marginAttrs, 0, 0)
        innerInsetStart = a.getDimensionPixelSize(
            StyleableIndices.innerInsetStart, 0)
        innerInsetEnd = a.getDimensionPixelSize(
            StyleableIndices.innerInsetEnd, 0)
        cornerRadius = a.getDimensionPixelSize(
            StyleableIndices.cornerRadius, 0).toFloat()
        a.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradientBackground()
    }

    private fun applyGradientBackground() {
        val shaderFactory = object : ShapeDrawable.ShaderFactory() {
            // ShapeDrawable calls this with its own size each time its bounds change, so the
            // gradient follows the current drawable.
            override fun resize(width: Int, height: Int): Shader {
                // The gradient runs to (height, width), not (width, height)
                return LinearGradient(
                    0f, 0f, height.toFloat(), width.toFloat(),
                    ContextCompat.getColor(context, ColorResourceIds.gradientStartColor),
                    ContextCompat.getColor(context, ColorResourceIds.gradientEndColor),
                    Shader.TileMode.REPEAT)

            }
        }

        val bg = ShapeDrawable()
        // RoundRectShape wants eight radii, an x and y pair per corner; this array is passed as
        // the inner radii, and null outer radii leave the outside square.
        val outerRadius = FloatArray(8)
        for (i in outerRadius.indices) {
            outerRadius[i] = cornerRadius
        }
        // Each edge of the hole sits this far in; for width 400, start 40 and end 0, left and
        // right are (400 - 40 + 0) * 0.5 = 180.
        val inset = RectF(
            (measuredWidth - innerInsetStart + innerInsetEnd) * 0.5f, 
            (measuredHeight - innerInsetStart + innerInsetEnd) * 0.5f, 
            (measuredWidth - innerInsetStart + innerInsetEnd) * 0.5f,
            (measuredHeight - innerInsetStart + innerInsetEnd) * 0.5f)
        bg.setShape(RoundRectShape(null, inset, outerRadius))
        bg.setShaderFactory(shaderFactory)
        bg.getPaint().setStyle(Paint.Style.FILL)
        bg.getPaint().setAntiAlias(true)
        // The image must have a StateListDrawable background or the cast throws; an empty state
        // set matches every state.
        val viewfinder = findViewById<ImageView>(ResourceIdsMain.viewfinderImage)
        (viewfinder.background as StateListDrawable)
            .addState(IntArray(0), bg)
    }
}
