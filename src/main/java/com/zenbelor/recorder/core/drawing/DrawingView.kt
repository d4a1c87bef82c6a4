/*
 * Records freehand touch strokes onto an off-screen bitmap and tells listeners when drawing starts
 * or stops, when a stroke ends with a cropped image, and after each draw. Each accepted touch
 * event goes through applyTouchAction, which extends the current path and paints it onto the
 * bitmap's canvas. The event is also stored as a DrawAction, so undo and resizes can clear the
 * canvas and replay the list. Every recorded point widens shared crop bounds by half the brush
 * size, and those bounds reset only in clearDrawing. The bitmap is created on the first touch,
 * replaced on some size changes and released when the view is detached.
 */
package com.zenbelor.recorder.core.drawing

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.min
import app.res.StringRes

/**
 * Custom View for freehand drawing.
 * Keeps a list of touch actions so the strokes can be replayed after the view is resized or a stroke is undone,
 * and reports the cropped drawing to its listeners.
 */
class DrawingView(context: Context, attrs: AttributeSet) :
  View(context, attrs) {
  /**
   * Canvas wrapping bitmap; null until the bitmap exists, and every stroke is painted through it.
   */
  private var canvas: Canvas? = null
  private var bitmap: Bitmap? = null

  /**
   * Set when drawing is re-enabled, so the rest of a gesture that began while disabled is dropped
   * until the next ACTION_DOWN.
   */
  private var ignoreTouches = false
  private var colorIndex = 0
  /**
   * True from any accepted event until the stroke's ACTION_UP; clearDrawing(true) checks it.
   */
  private var strokeInProgress = false

  /**
   * Each assignment grows the horizontal crop bounds to include the point plus half the brush;
   * with brushSize 30 and x 100, right becomes at least 115 and left at most 85.
   */
  private var lastTouchX: Float = 0f
    set(value) {
      field = value
      val halfBrush = brushSize * .5f
      val newRight = value + halfBrush
      val newLeft = value - halfBrush
      cropRight = cropRight?.let { max(it, newRight) } ?: newRight
      cropLeft = cropLeft?.let { min(it, newLeft) } ?: newLeft
    }
  /**
   * Same as lastTouchX but for the vertical bounds, giving bottom and top.
   */
  private var lastTouchY: Float = 0f
    set(value) {
      field = value
      val halfBrush = brushSize * .5f
      val newBot = value + halfBrush
      val newTop = value - halfBrush
      cropBottom = cropBottom?.let { max(it, newBot) } ?: newBot
      cropTop = cropTop?.let { min(it, newTop) } ?: newTop
    }

  /**
   * Null until the first point is recorded and nulled again by clearDrawing, so the crop spans
   * every stroke since the last clear, including points passed through again during replay.
   */
  private var cropTop: Float? = null
  private var cropBottom: Float? = null
  private var cropLeft: Float? = null
  private var cropRight: Float? = null

  private val bitmapPaint = Paint(Paint.DITHER_FLAG)
  private var path = Path()
  var brushSize = 30f
    set(value) {
      field = value
      paint.strokeWidth = value
    }
  private var brushColor = -0x9a0000
  /**
   * Every accepted touch event in order; a stroke is an ACTION_DOWN, its moves and a closing
   * ACTION_UP.
   */
  private var actions: MutableList<DrawAction> = mutableListOf()

  private var paint = Paint()
  /**
   * Turning it off removes an unfinished stroke; turning it back on from off makes the view ignore
   * touches until a new ACTION_DOWN.
   */
  var drawingEnabled = true
    set(value) {
      if (!value) { undoIncompleteStroke() } else if (!field) { ignoreTouches = true }
      field = value
    }
  private var rainbowEnabled = true

  private val listeners = mutableListOf<DrawingListener>()
  /**
   * 301 fully saturated, full-brightness colors stepping the hue by 1.2 degrees from 0 to 360;
   * index 150 is hue 180.
   */
  private val rainbowColors: List<Int>  by lazy {
    return@lazy (0..300).asSequence()
      .map { 360 * 1.0 / (300 * 1.0) * it }
      .map(Double::toFloat)
      .map { floatArrayOf(it, 1f, 1f) }
      .map(Color::HSVToColor)
      .toList()
  }

  init {
    initPaint()
  }

  /**
   * Redraws all recorded actions with a copy of the paint and a fresh path, so the live path is
   * untouched. Each action supplies its own width and color. The live paint color is restored to
   * brushColor afterwards because rainbow actions change it.
   */
  private fun replayActions() {
    var paint = Paint().apply { set(this@DrawingView.paint) }
    val path = Path()
    actions.forEach { action ->
      paint.strokeWidth = action.strokeWidth
      paint.color = action.color
      applyTouchAction(canvas, path, paint, action.action, action.touchX, action.touchY, action.isRainbow)
    }
    this.paint.color = brushColor
  }

  /**
   * Wipes the canvas, the action history and the crop bounds; with ignoreIfDrawing set, it does
   * nothing while a stroke is in progress.
   */
  fun clearDrawing(ignoreIfDrawing: Boolean = false) {
    if (ignoreIfDrawing && strokeInProgress) return
    clearCanvas()
    invalidate()
    actions.clear()
    cropTop = null
    cropBottom = null
    cropLeft = null
    cropRight = null
  }

  private fun clearCanvas() {
    canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
  }

  /**
   * Hands out rainbow indices 0 to 300 in turn and wraps back to 0, so consecutive segments walk
   * round the hue circle.
   */
  private fun getColorIndex(): Int {
    if (colorIndex >= rainbowColors.size) colorIndex = 0
    return colorIndex++
  }

  /**
   * A history whose last action is not ACTION_UP ends in an unfinished stroke, which undo removes.
   */
  private fun undoIncompleteStroke() {
    if (actions.isNotEmpty() && actions.last().action != MotionEvent.ACTION_UP) undo()
  }

  /**
   * Before the first touch creates the bitmap, nothing is drawn and no listener is called.
   */
  private fun drawContent(canvas: Canvas) {
    val bitmap = this.bitmap ?: return
    canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
    canvas.drawPath(path, paint)
    listeners.forEach { Thread { it.onBitmapAvailable(bitmap) }.run() }
  }

  private fun initPaint() {
    paint.color = brushColor
    paint.isAntiAlias = true
    paint.strokeWidth = brushSize
    paint.style = Paint.Style.STROKE
    paint.strokeJoin = Paint.Join.ROUND
    paint.strokeCap = Paint.Cap.ROUND
  }

  /**
   * Applies one touch event to path and paints it on canvas. It returns false for any action other
   * than down, move or up, so the caller records nothing. In rainbow mode each call takes the next
   * rainbow color, starts the path at the previous point and resets it afterwards, so every
   * segment keeps its own color. Normal mode keeps one path for the whole stroke, repaints it on
   * each move and resets it on up.
   */
  private fun applyTouchAction(canvas: Canvas?, path: Path, paint: Paint, action: Int, x: Float, y: Float, isRainbow: Boolean): Boolean {
    if (isRainbow) {
      this.paint.color = rainbowColors[getColorIndex()]
      path.moveTo(lastTouchX, lastTouchY)

    }
    when (action) {
      MotionEvent.ACTION_DOWN -> path.moveTo(x, y)
      MotionEvent.ACTION_MOVE -> {
        path.lineTo(x, y)
        canvas?.drawPath(path, paint)
      }
      MotionEvent.ACTION_UP -> {
        canvas?.drawPath(path, paint)
        path.reset()
      }
      else -> return false
    }
    if (isRainbow) path.reset()
    // Storing the point widens the crop bounds and gives the next rainbow segment its start.
    lastTouchX = x
    lastTouchY = y
    return true
  }

  /**
   * Frees the bitmap; the next touch creates a new one.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    bitmap?.recycle()
    bitmap = null
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawContent(canvas)
  }

  private fun redrawOnPost(view: DrawingView) {
    view.replayActions()
    view.invalidate()
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Only an existing bitmap is replaced; a missing one is created on the first touch
    if (bitmap?.width != w && w > 0) {
      if (bitmap?.height != h && height > 0 && bitmap != null) {
        // The replacement starts blank; the posted replay repaints the strokes onto it.
        bitmap = bitmap.let {
          val newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
          canvas = Canvas(newBitmap)
          newBitmap
        }
      }
    }
    // Replays after the current layout pass so the strokes are drawn again on the canvas and
    // shown.
    post { redrawOnPost(this) }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Cancel and up end the drawing state for listeners even when drawing is disabled or the event
    // is later rejected.
    val actions = listOf(MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP)
    if (event.actionMasked in actions) listeners.forEach { it.onDrawingStateChanged(false) }
    // Bitmap and canvas are created lazily at the current view size.
    if (bitmap == null) {
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { canvas = Canvas(it) }
    }
    if (isEnabled && drawingEnabled) {
      // After re-enabling, moves and ups from the old gesture are refused until a fresh
      // ACTION_DOWN.
      if (ignoreTouches && event.actionMasked != MotionEvent.ACTION_DOWN) return false
      ignoreTouches = false
      val x = event.x
      val y = event.y
      // Unsupported actions such as cancel are neither drawn nor recorded, so a cancelled stroke
      // stays unfinished until a later ACTION_DOWN or a disable removes it.
      if (!applyTouchAction(canvas, path, paint, event.actionMasked, x, y, rainbowEnabled)) return false
      // A leftover unfinished stroke is removed on the new stroke's down event, before that event
      // itself is recorded.
      if (event.actionMasked == MotionEvent.ACTION_DOWN) {
        undoIncompleteStroke()
        listeners.forEach { it.onDrawingStateChanged(true) }
      }
      strokeInProgress = true
      // Records the paint's width and color as used for this event, which in rainbow mode is the
      // segment's rainbow color, so replay reproduces it.
      this.actions.add(DrawAction(paint.strokeWidth, paint.color, event.actionMasked, x, y, rainbowEnabled))
      if (event.action == MotionEvent.ACTION_UP) {
        rootView.announceForAccessibility(resources.getString(StringRes.drawingStrokeAnnouncement))
        strokeInProgress = false
        val bitmap = drawingBitmap

        // Crop bounds are truncated to ints and clamped to the view; missing bounds default to a 1
        // by 1 area at the origin. With brush 30 and points from (100, 50) to (200, 50), the crop
        // is left 85, top 35, 130 wide and 30 high.
        val top = min(max((cropTop ?: 0f).toInt(), 0), height)
        val bottom = min(max((cropBottom ?: 1f).toInt(), 0), height)
        val left = min(max((cropLeft ?: 0f).toInt(), 0), width)
        val right = min(max((cropRight ?: 1f).toInt(), 0), width)

        val actualWidth = right - left
        val actualHeight = bottom - top
        val croppedBitmap = Bitmap.createBitmap(bitmap, left, top, actualWidth, actualHeight)
        listeners.forEach { it.onBitmapCropped(croppedBitmap, left, top, actualWidth, actualHeight) }
      }
      invalidate()
      return true
    } else {
      undoIncompleteStroke()
      return false
    }
  }

  /**
   * A solid color becomes the brush color and turns rainbow off. Rainbow only sets the flag and
   * keeps brushColor, which replay later restores onto the paint.
   */
  fun setBrush(brush: Brush) {
    invalidate()
    when (brush) {
      is Brush.Color -> {
        brushColor = brush.color
        paint.color = brush.color
        rainbowEnabled = false
      }
      is Brush.Rainbow -> {
        rainbowEnabled = true
      }
    }
  }

  /**
   * Listeners are kept once each, compared by equality, in the order added.
   */
  fun addListener(listener: DrawingListener) {
    if (!listeners.contains(listener)) listeners.add(listener)
  }

  /**
   * Returns the live bitmap, or, when none exists yet, a new blank one of the view size that is
   * not kept.
   */
  val drawingBitmap: Bitmap
    get() = bitmap ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

  /**
   * Drops the live path and the last stroke, then rebuilds the bitmap by clearing it and replaying
   * the remaining actions.
   */
  fun undo() {
    path.reset()
    removeLastStroke()
    clearCanvas()
    replayActions()
    invalidate()
  }

  /**
   * Walks the history backwards, removing actions until it reaches the ACTION_UP of the stroke
   * before. A trailing ACTION_UP is removed as part of the last stroke: D,M,U,D,M,U becomes D,M,U,
   * and an unfinished D,M,U,D,M also becomes D,M,U.
   */
  private fun removeLastStroke() {
    if (actions.isEmpty()) return
    var foundFinalUp = actions.last().action == MotionEvent.ACTION_UP
    val iterator = actions.listIterator(actions.size)
    while (iterator.hasPrevious()) {
      val action = iterator.previous()
      if (action.action == MotionEvent.ACTION_UP && !foundFinalUp) return
      iterator.remove()
      foundFinalUp = false
    }
  }

  /**
   * One recorded touch event with the width, color and rainbow flag it was drawn with, enough for
   * replayActions to repeat it.
   */
  class DrawAction(val strokeWidth: Float, val color: Int, val action: Int, val touchX: Float, val touchY: Float, val isRainbow: Boolean) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Field order here must match the reading order in the private constructor; the flag is stored
     * as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeFloat(strokeWidth)
      dest.writeInt(color)
      dest.writeInt(action)
      dest.writeFloat(touchX)
      dest.writeFloat(touchY)
      dest.writeInt(if (isRainbow) 1 else 0)
    }

    private constructor(inParcel: Parcel) : this(
      strokeWidth = inParcel.readFloat(),
      color = inParcel.readInt(),
      action = inParcel.readInt(),
      touchX = inParcel.readFloat(),
      touchY = inParcel.readFloat(),
      isRainbow = inParcel.readInt() == 1
    )

    companion object {
      // Parcelable needs a static CREATOR field, which JvmField exposes on the class so the
      // framework can rebuild DrawAction instances.
      @JvmField
      val CREATOR: Parcelable.Creator<DrawAction> = object : Parcelable.Creator<DrawAction> {
        override fun createFromParcel(inParcel: Parcel): DrawAction? {
          return DrawAction(inParcel)
        }

        override fun newArray(size: Int): Array<DrawAction?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
