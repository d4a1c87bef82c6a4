/*
 * Draws an endlessly scrolling, optionally rotated wall of rounded tiles with a placeholder
 * drawable on top; tiles are filled from a bitmap list or with two alternating track colors.
 * onSizeChanged turns the view size and styled attributes into a SizedConfiguration, or a
 * PlaceholderConfiguration for a zero size, and publishes it to configSubject. onDraw reads that
 * configuration together with bitmaps and progress and lays out each tile, calling drawTile to
 * crop bitmaps into whole or partial tiles. accept shows the view with a 300 ms fade-in or hides
 * it through fade, which also stops the looping animator when hiding ends.
 */
package com.belrorix.lenses.camera.explorer.preview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.belrorix.camerakit.StyleableIds
import com.belrorix.camerakit.internal.z18
import app.lens.CarouselRepository
import app.lens.DisposableHolder
import app.lens.ExplorerPreviewAnimationListener
import common.ExplorerPreviewHidden
import common.ExplorerPreviewView
import common.PlaceholderConfiguration
import common.PreviewModel
import common.ShowPreview
import app.lens.ShowPreviewRunnable
import common.SizedConfiguration
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import app.lens.ki0
import app.lens.kn6

internal class DefaultExplorerPreviewView : View,
    CarouselRepository,
    ExplorerPreviewView,
    kn6 {

    /**
     * Tells drawTile which end of a tile's crop to show: TOP for the part drawn before the cycle
     * boundary, BOTTOM for the part wrapped to the start.
     */
    enum class TileEdge {
        TOP,
        BOTTOM,
    }

    /**
     * Used only for bitmap tiles; filtering smooths the scaling from srcRect to destRect.
     */
    @JvmField
    val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    @JvmField
    val modelSubject: ki0<PreviewModel> = ki0.H0()
    @JvmField
    val configSubject: ki0<Configuration> = ki0.H0()
    @JvmField
    val subscriptions = DisposableHolder()
    /**
     * destRect, srcRect and clipPath are scratch objects overwritten for every tile, so their
     * contents only hold within a single tile draw.
     */
    @JvmField
    val destRect: RectF
    @JvmField
    val srcRect: Rect
    @JvmField
    val clipPath: Path
    /**
     * Fixed at construction, in degrees clamped to 0..45. onSizeChanged enlarges the carousel for
     * it, and onDraw rotates the canvas by it.
     */
    @JvmField
    val rotation: Float
    /**
     * Number of tracks across the width. It is at least 1, so the itemHeight division in
     * onSizeChanged never divides by zero.
     */
    @JvmField
    val columns: Int
    @JvmField
    val placeholder: Drawable?
    @JvmField
    val evenPaint: Paint
    @JvmField
    val oddPaint: Paint
    /**
     * Spacing in pixels, added before the first tile and after each tile in both directions.
     */
    @JvmField
    val tileSize: Float
    /**
     * Multiplies a tile's across-track size (itemHeight) to give its along-track length
     * (itemWidth). The default is 16/9.
     */
    @JvmField
    val aspectRatio: Float
    @JvmField
    val cornerRadius: Float
    @JvmField
    val animator: ValueAnimator

    /**
     * Tile images. When the list is empty, every tile is drawn as a colored round rect instead. It
     * is indexed modulo its size, so any non-empty count covers all tiles.
     */
    @JvmField
    var bitmaps: List<Bitmap> = emptyList()
    /**
     * Position in the scroll cycle, from 0 to 1. onDraw multiplies it by the cycle length to get
     * the scroll offset.
     */
    @JvmField
    var progress: Float = 0F

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        destRect = RectF()
        srcRect = Rect()
        clipPath = Path()

        // Attributes are read into final fields here, and the array is recycled in finally even
        // when a read throws.
        val array = context.obtainStyledAttributes(attributeSet, StyleableIds.DefaultExplorerPreviewView)
        try {
            // Rotation of the outer carousel (around the center).
            rotation = array.getFloat(StyleableIds.DefaultExplorerPreviewView_rotation, 0F)
                .coerceIn(0F, 45F)
            // Number of vertical tracks.
            columns = (array.getInt(StyleableIds.DefaultExplorerPreviewView_columns, 1))
                .coerceAtLeast(1)
            // Drawable drawn over the tiles.
            placeholder =
                array.getDrawable(StyleableIds.DefaultExplorerPreviewView_placeholder)
                    ?.apply {
                        level = 1
                    }
            // Paints to fill even/odd tracks.
            evenPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                color = array.getColor(
                    StyleableIds.DefaultExplorerPreviewView_evenColor,
                    Color.BLACK
                )
            }
            oddPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                color = array.getColor(
                    StyleableIds.DefaultExplorerPreviewView_oddColor,
                    Color.BLACK
                )
            }
            // Gap between tiles.
            tileSize = array.getDimension(StyleableIds.DefaultExplorerPreviewView_spacing, 0F)
            // Tile aspect ratio.
            aspectRatio = array.getFloat(StyleableIds.DefaultExplorerPreviewView_aspectRatio, 16F / 9F)
            // Corner radius of each tile.
            cornerRadius = array.getDimension(StyleableIds.DefaultExplorerPreviewView_cornerRadius, 0F)
            // Initial animation progress.
            progress = array.getFloat(StyleableIds.DefaultExplorerPreviewView_progress, 0F)
                .coerceIn(0F, 1F)
            // Loops from 0 to 1 forever with linear timing, restarting at 0 each time. Updates go
            // to ExplorerPreviewAnimationListener, and the default duration is 320000 ms.
            animator = ValueAnimator.ofFloat(0F, 1F).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                duration =
                    array.getInt(StyleableIds.DefaultExplorerPreviewView_duration, 320000)
                        .toLong()
                interpolator = LinearInterpolator()
                addUpdateListener(
                    ExplorerPreviewAnimationListener(this@DefaultExplorerPreviewView, array),
                )
            }
        } finally {
            array.recycle()
        }
    }

    // Rotates the canvas by [rotation] around the view center, then draws columns of tiles that
    // scroll in alternating directions. A tile crossing the end of the cycle is drawn in two parts:
    // its leading part at the end of the cycle and its trailing part at the start.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val configuration = configSubject.I0()
        // Without a SizedConfiguration nothing is drawn, not even the placeholder.
        if (configuration !is SizedConfiguration) {
            // Bail for [PlaceholderConfiguration].
            return
        }
        val width: Int = configuration.width
        val height: Int = configuration.height
        val offsetX: Float = configuration.offsetX
        val offsetY: Float = configuration.offsetY
        val pivotX: Float = configuration.pivotX
        val pivotY: Float = configuration.pivotY
        val rows: Int = configuration.rows
        val itemWidth: Float = configuration.itemWidth
        val itemHeight: Float = configuration.itemHeight
        canvas.save()
        canvas.rotate(rotation, pivotX, pivotY)
        canvas.translate(offsetX, offsetY)
        val localBitmaps = bitmaps
        // One cycle is the length of all rows along a track, counting tile plus gap for each; e.g.
        // rows 3, itemWidth 100 and tileSize 10 give 330. Tiles shift by progress times that
        // length and wrap modulo it.
        val cycle = rows * (itemWidth + tileSize)
        val offset = cycle * progress
        var itemTop = tileSize
        // The outer loop, named column, steps along the track length row by row. The inner loop,
        // named row, steps across the tracks and advances leftEdge.
        for (column in 0 until rows) {
            var leftEdge = tileSize
            for (row in 0 until columns) {
                // Picks a bitmap by (row * columns + column) modulo the list size; e.g. columns 3,
                // 5 bitmaps, row 1 and column 2 give 5 % 5 = 0. An empty list yields null, and the
                // track color is used instead.
                val bitmap: Bitmap? =
                    localBitmaps.ifEmpty { null }?.run {
                        get((row * columns + column) % size)
                    }
                val paint = if (row % 2 == 0) evenPaint else oddPaint
                // Even tracks move forward with offset and odd tracks move backward. Odd tracks
                // start one cycle ahead, so localTop never goes negative. localTop can pass cycle,
                // and then only the wrapped part is drawn.
                val localTop = if (row % 2 == 0) itemTop + offset else itemTop + cycle - offset
                val localBottom = localTop + itemWidth
                val localRight = leftEdge + itemHeight
                // Worked case with cycle 330 and offset 165 on an even track. itemTop 120 gives
                // 285..385, drawn as 285..330 here and 0..55 below. itemTop 230 gives 395..495,
                // skipped here and drawn as 65..165 below.
                if (localTop < cycle) {
                    // Part of the tile before the end of the cycle.
                    val localTopDraw = localTop
                    val localBottomDraw = min(localBottom, cycle)
                    if (bitmap != null) {
                        // itemHeight is passed as the tile's width and itemWidth as its height,
                        // matching how the tile is laid out in this loop.
                        drawTile(
                            canvas = canvas,
                            bitmap = bitmap,
                            left = leftEdge,
                            top = localTopDraw,
                            right = localRight,
                            bottom = localBottomDraw,
                            originalWidth = itemHeight,
                            originalHeight = itemWidth,
                            radius = cornerRadius,
                            edge = TileEdge.TOP,
                        )
                    } else {
                        destRect.set(leftEdge, localTopDraw, localRight, localBottomDraw)
                        canvas.drawRoundRect(destRect, cornerRadius, cornerRadius, paint)
                    }
                }
                if (localBottom > cycle) {
                    // Part of the tile past the end of the cycle, wrapped to the start.
                    val localTopDraw = (if (localTop < cycle) cycle else localTop) % cycle
                    val localBottomDraw = localBottom % cycle
                    if (bitmap != null) {
                        drawTile(
                            canvas = canvas,
                            bitmap = bitmap,
                            left = leftEdge,
                            top = localTopDraw,
                            right = localRight,
                            bottom = localBottomDraw,
                            originalWidth = itemHeight,
                            originalHeight = itemWidth,
                            radius = cornerRadius,
                            edge = TileEdge.BOTTOM,
                        )
                    } else {
                        destRect.set(leftEdge, localTopDraw, localRight, localBottomDraw)
                        canvas.drawRoundRect(destRect, cornerRadius, cornerRadius, paint)
                    }
                }
                leftEdge += itemHeight + tileSize
            }
            itemTop += itemWidth + tileSize
        }
        // Restored before the placeholder is drawn, so the placeholder is unrotated and unshifted
        // and spans the view's own bounds.
        canvas.restore()
        placeholder?.run {
            setBounds(0, 0, width, height)
            draw(canvas)
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // A zero dimension publishes PlaceholderConfiguration, which makes onDraw draw nothing
        // until a real size arrives.
        if (width == 0 || height == 0) {
            configSubject.a(PlaceholderConfiguration)
            return
        }
        // Calculate width and height of the outer carousel.
        var heightOut = height.toFloat()
        var widthOut = width.toFloat()
        val pivotX = widthOut / 2F
        val pivotY = heightOut / 2F
        // Enlarge the carousel so it still covers the view once rotated by [rotation] degrees,
        // and center it over the view.
        val offsetX: Float
        val offsetY: Float
        if (rotation == 0F) {
            offsetX = 0F
            offsetY = 0F
        } else {
            val hypotenuse =
                sqrt(heightOut.toDouble().pow(2).toFloat() + widthOut.toDouble().pow(2).toFloat())
            val theta = Math.toRadians(rotation.toDouble()).toFloat()
            val sin = sin(theta)
            val cos = cos(theta)
            val sinH = heightOut / hypotenuse
            val cosW = widthOut / hypotenuse
            // These reduce to h·cosθ + w·sinθ and w·cosθ + h·sinθ, the bounding box of the view
            // rotated by θ. E.g. 1000×500 at 30° gives about 1116×933, and offsetX ≈ -58 and
            // offsetY ≈ -216.5 center it over the view.
            val guardHeight = (sinH * cos + cosW * sin) * hypotenuse
            val guardWidth = hypotenuse * (cosW * cos + sinH * sin)
            offsetX = (widthOut - guardWidth) / 2F
            offsetY = (heightOut - guardHeight) / 2F
            heightOut = guardHeight
            widthOut = guardWidth
        }
        // Apply padding to calculate width and height of each view within this carousel.
        val itemHeight = (widthOut - tileSize * (columns + 1)) / columns
        val itemWidth = itemHeight * aspectRatio
        // Calculate number of rows needed to cover the outer carousel.
        val rows = ceil(heightOut / (tileSize + itemWidth)).toInt()
        // Stores the view's own width and height, not the enlarged ones. onDraw uses them only to
        // bound the placeholder.
        configSubject.a(
            SizedConfiguration(
                rows,
                itemWidth,
                itemHeight,
                width,
                height,
                offsetX,
                offsetY,
                pivotX,
                pivotY,
            ),
        )
    }

    override fun accept(model: PreviewModel) {
        // Publish latest state.
        model.toString()
        modelSubject.a(model)
        when (model) {
            is ShowPreview -> {
                // ShowPreviewRunnable gets this view and animateOnShow and runs as the animation
                // starts. The view then slides to translationY 0 and fades to full alpha over 300
                // ms.
                animate()
                    .withStartAction(
                        ShowPreviewRunnable(
                            this@DefaultExplorerPreviewView,
                            model.animateOnShow,
                        ),
                    )
                    .setDuration(300L)
                    .translationY(0.0f)
                    .alpha(1.0f)
                    .start()
            }

            is ExplorerPreviewHidden -> {
                // Always takes the 200 ms animated path. fade(false) at its end stops the looping
                // animator.
                fade(true)
            }
        }
    }

    override fun c() {
        z18.b(subscriptions.reference, null)
    }

    /**
     * Returns true when subscriptions holds no current value.
     */
    override fun o(): Boolean {
        return subscriptions.current() == null
    }

    // Draws the visible part of a tile. The bitmap is cropped around its center to the tile's
    // aspect ratio; [edge] tells whether the top or the bottom of the crop is shown.
    fun drawTile(
        canvas: Canvas,
        bitmap: Bitmap,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        originalWidth: Float,
        originalHeight: Float,
        radius: Float,
        edge: TileEdge,
    ) {
        // Worked case: a 1000×1000 bitmap in a 100×200 tile gives heightScale 5 and widthScale 10,
        // so the crop is 500×1000, offset 250 to the right. Showing 50 of 200 pixels gives
        // itemRatio 0.25, which selects source rows 0..250 for TOP or 750..1000 for BOTTOM.
        val bitmapWidth = bitmap.width.toFloat()
        val bitmapHeight = bitmap.height.toFloat()
        val guardWidth: Float
        val guardHeight: Float
        val heightScale = bitmapHeight / originalHeight
        val widthScale = bitmapWidth / originalWidth
        // The crop keeps the full dimension with the smaller scale and trims the other to the
        // tile's aspect ratio. offsetX and offsetY center the crop in the bitmap.
        if (heightScale == widthScale) {
            guardWidth = bitmapWidth
            guardHeight = bitmapHeight
        } else if (heightScale < widthScale) {
            guardWidth = originalWidth * bitmapHeight / originalHeight
            guardHeight = bitmapHeight
        } else {
            guardHeight = bitmapWidth * originalHeight / originalWidth
            guardWidth = bitmapWidth
        }
        val offsetX = ((bitmapWidth - guardWidth) / 2F).roundToInt()
        val offsetY = ((bitmapHeight - guardHeight) / 2F).roundToInt()
        // Fraction of the tile's full along-track length that is visible in this part.
        val itemRatio = (bottom - top) / originalHeight
        val guardTop: Int
        val guardBottom: Int
        when (edge) {
            TileEdge.TOP -> {
                guardTop = 0
                guardBottom = (itemRatio * guardHeight).roundToInt()
            }

            TileEdge.BOTTOM -> {
                guardTop = ((1 - itemRatio) * guardHeight).roundToInt()
                guardBottom = guardHeight.toInt()
            }

        }
        destRect.set(left, top, right, bottom)
        srcRect.set(0, guardTop, guardWidth.toInt(), guardBottom)
        // srcRect is built relative to the crop, then shifted into bitmap coordinates.
        srcRect.offset(offsetX, offsetY)
        // With a radius, the round-rect clip is saved and restored for each tile, so it does not
        // affect later draws.
        if (radius > 0F) {
            canvas.save()
            clipPath.apply {
                reset()
                addRoundRect(destRect, radius, radius, Path.Direction.CW)
            }
            canvas.clipPath(clipPath)
            canvas.drawBitmap(bitmap, srcRect, destRect, bitmapPaint)
            canvas.restore()
        } else {
            canvas.drawBitmap(bitmap, srcRect, destRect, bitmapPaint)
        }
    }

    fun fade(speed: Boolean) {
        if (speed) {
            animate()
                .setDuration(200L)
                .alpha(0.0f)
                .withEndAction {
                    fade(false)
                }
                .start()
        } else {
            // Also stops the looping carousel animator, so a hidden preview no longer receives
            // animation updates.
            if (animator.isStarted) {
                animator.cancel()
            }
            animate().cancel()
            visibility = GONE
            alpha = 0.0f
        }
    }

    /**
     * Common base for what configSubject holds; both SizedConfiguration and
     * PlaceholderConfiguration are published into it.
     */
    abstract class Configuration


}
