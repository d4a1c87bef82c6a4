/*
 * Draws a rounded-rectangle outline stroked with a mirrored linear gradient. The constructor reads
 * stroke width, corner radius and gradient height from XML attributes and derives the gradient
 * width from the height. These values must be set before the first draw, because the shader and
 * paint are built lazily on first use and keep them from then on. Each draw shifts the shader
 * horizontally by shaderOffset.
 */
package com.belrorix.lenses.camera.cta

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.belrorix.camerakit.StyleableIds

class RainbowBorderView : View {

    private val gradientColors = intArrayOf(
        0xFF8F61A9.toInt(),
        0xFFF23C57.toInt(),
        0xFFF6763D.toInt(),
        0xFFFAAF23.toInt(),
        0xFFFDD910.toInt(),
        0xFFFEF304.toInt(),
        0xFFFCFF00.toInt(),
        0xFFE1F411.toInt(),
        0xFFBCEA26.toInt(),
        0xFF8ADC43.toInt(),
        0xFF4ACB67.toInt(),
        0xFF02B790.toInt(),
        0xFF0193DC.toInt(),
        0xFF0082FF.toInt(),
    )


    /**
     * One stop per colour: both arrays hold 14 entries, and LinearGradient rejects arrays of
     * unequal length.
     */
    private val gradientStops = floatArrayOf(
        0.11f,
        0.32f,
        0.37f,
        0.44f,
        0.49f,
        0.53f,
        0.56f,
        0.60f,
        0.64f,
        0.68f,
        0.72f,
        0.75f,
        0.87f,
        0.95f,
    )

    private var strokeWidth = 0f

    private var cornerRadius = 0f

    /**
     * The size the bounds were last computed for. Starting at 0 forces a computation on the first
     * draw at a non-zero size.
     */
    private var selectWidth = 0

    private var selectHeight = 0

    private var gradientHeight = 0f

    private var gradientWidth = 0f

    private var gradientPeriod = 0f

    private var shaderOffset = 0f

    private var animator: ValueAnimator? = null

    // lazily initialize once and reuse
    private val shaderLazy = lazy {
        // The gradient runs diagonally from (0, 0) to (gradientWidth, gradientHeight). MIRROR
        // repeats it, reflected, beyond that span.
        LinearGradient(
            0f,
            0f,
            gradientWidth,
            gradientHeight,
            gradientColors,
            gradientStops,
            Shader.TileMode.MIRROR,
        )
    }

    private val paintLazy = lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            // The label is needed because inside apply, strokeWidth would mean the Paint's own
            // property.
            strokeWidth = this@RainbowBorderView.strokeWidth
            isAntiAlias = true
            // The paint holds this same shader instance, so setLocalMatrix in onDraw changes what
            // this paint draws.
            shader = shaderLazy.value
        }
    }

    private val bounds = RectF()

    private val shaderMatrix = Matrix()

    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.RainbowBorderView)
            try {
                // Each attribute defaults to 0 when absent. Without attrs, all of these stay 0.
                strokeWidth = typedArray.getDimensionPixelOffset(StyleableIds.RainbowBorderView_strokeWidth, 0).toFloat()
                cornerRadius = typedArray.getDimensionPixelOffset(StyleableIds.RainbowBorderView_cornerRadius, 0).toFloat()
                gradientHeight = typedArray.getDimensionPixelOffset(StyleableIds.RainbowBorderView_gradientHeight, 0).toFloat()

                // For example, a gradient height of 100 px gives a width of 173.2 and a period of
                // 519.6.
                gradientWidth = 1.732f * gradientHeight

                gradientPeriod = 3 * gradientWidth
            }
            finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                typedArray.recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (selectWidth != width || selectHeight != height) {
            bounds.left = 0f
            bounds.top = 0f
            bounds.right = width.toFloat()
            bounds.bottom = height.toFloat()
            val halfStroke = strokeWidth / 2
            // The stroke is centred on the path, so insetting by half keeps it inside the view.
            // For example, a 200 x 80 view with a 4 px stroke gives bounds (2, 2, 198, 78).
            bounds.inset(halfStroke, halfStroke)
            selectWidth = width
            selectHeight = height
        }

        // setTranslate replaces the matrix rather than adding to it, so the shift always equals
        // shaderOffset measured from the gradient origin.
        shaderMatrix.setTranslate(shaderOffset, 0f)
        shaderLazy.value.setLocalMatrix(shaderMatrix)
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paintLazy.value)

        super.onDraw(canvas)
    }
}
