/*
 * Shows one recorded video segment as a card with a thumbnail, a playback SegmentSeekBar and a
 * pair of draggable trim heads moved through trimSeekBar, whose max tracks the view width.
 * setVideoSource decodes a frame from the middle of the trim on the io scheduler and sets it as
 * the thumbnail background on the main thread. setSegmentLength and setTrimPoints turn millisecond
 * offsets from fixedTrimPoints.startMs into head margins. TrimSeekBarListener moves a head,
 * computeTrimPoints turns margins back into milliseconds, and dispatchTrimChanged reports them
 * with byUser true only when the drag ends. setSegmentLength should run first, because it sets the
 * length, stores both ranges and installs the seek bar listener and touch veto.
 */
package com.zenbelor.recorder.core.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.zenbelor.camera.internals.render.Rotation
import com.zenbelor.recorder.core.extension.formatElapsedTimeAccessible
import com.zenbelor.recorder.core.extension.formatSafely
import com.zenbelor.recorder.core.extension.getViewHitRect
import com.zenbelor.recorder.core.extension.isVisible
import com.zenbelor.recorder.core.extension.makeVisible
import com.zenbelor.recorder.core.extension.setActionLabelsRes
import com.zenbelor.recorder.core.extension.setGone
import com.zenbelor.recorder.core.model.TrimPoints
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import recorder.R
import java.util.concurrent.TimeUnit
import kotlin.time.ExperimentalTime
import kotlin.time.milliseconds

class SegmentView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Length used to map between milliseconds and pixels in both directions; it stays 0 until
     * setSegmentLength runs.
     */
    private var segmentLengthMs: Long = 0
    /**
     * Last range set or dispatched, in absolute milliseconds; the crossing branch of the seek
     * listener takes the unmoved end from here.
     */
    private var trimPoints: TrimPoints? = null
    /**
     * Its startMs is the zero point for head positions: margins stand for offsets from it, and the
     * thumbnail frame time adds it back.
     */
    private var fixedTrimPoints: TrimPoints? = null
    /**
     * Together with the next three fields and lastTrimPoints, these are the inputs of the last
     * thumbnail request, which updateThumbnail compares to skip a repeat decode.
     */
    private var videoUri: Uri? = null
    private var rotation: Rotation? = null
    private var flipVertical: Boolean? = null
    private var flipHorizontal: Boolean? = null
    /**
     * Kept apart from trimPoints, which drags overwrite, so only ranges passed to setVideoSource
     * decide whether the thumbnail is decoded again.
     */
    private var lastTrimPoints: TrimPoints? = null
    /**
     * Lazy, so the color is first read from resources when setSelected needs it.
     */
    private val selectedStrokeColor by lazy {
        ResourcesCompat.getColor(
            resources,
            R.color.segment_selected_stroke,
            null
        )
    }
    private val deselectedStrokeColor by lazy {
        ResourcesCompat.getColor(
            resources,
            R.color.segment_deselected_stroke,
            null
        )
    }
    private val backgroundStrokeWidth by lazy {
        resources.getDimensionPixelSize(R.dimen.segment_background_stroke_width)
    }

    /**
     * Defaults to a no-op so dispatchTrimChanged can always invoke it; the third argument is
     * byUser.
     */
    private var onTrimChangedListener: (Long, Long, Boolean) -> Unit =
        { _, _, _ -> }

    /**
     * One instance is reused, so its drag state survives when setSegmentLength installs it again.
     */
    private val trimSeekBarListener = TrimSeekBarListener()

    /**
     * Holds the pending thumbnail decode; clearing it disposes an older request so its frame never
     * replaces a newer one.
     */
    private val disposables = CompositeDisposable()

    init {
        // Inflates the child views that every findViewById call in this class looks up under this
        // view.
        inflate(context, R.layout.view_segment, this)
    }

    /**
     * The new inputs are stored before decoding, so an identical call returns early even while the
     * first decode is still running. The retriever is created per request and released in
     * doFinally, which runs on success, error and disposal alike.
     */
    private fun updateThumbnail(
        videoUri: Uri,
        rotation: Rotation,
        flipVertical: Boolean,
        flipHorizontal: Boolean,
        trimPoints: TrimPoints
    ) {
        // Don't re-extract thumbnail if already there
        if (videoUri == this.videoUri &&
            rotation == this.rotation &&
            flipVertical == this.flipVertical &&
            flipHorizontal == this.flipHorizontal &&
            trimPoints == lastTrimPoints
        ) return

        this.videoUri = videoUri
        this.rotation = rotation
        this.flipVertical = flipVertical
        this.flipHorizontal = flipHorizontal
        this.lastTrimPoints = trimPoints

        disposables.clear()
        val metadataRetriever = MediaMetadataRetriever()

        // Decoding runs on the io scheduler, and the result is delivered on the main thread
        // because it is set on an ImageView; errors go to ErrorLogger.d.
        val disposable = Single.fromCallable {
            extractThumbnail(
                metadataRetriever,
                this,
                videoUri,
                rotation,
                trimPoints,
                flipHorizontal,
                flipVertical
            )
        }.doFinally {
            releaseRetriever(
                metadataRetriever
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { setThumbnailDrawable(this, it) },
                ErrorLogger::d
            )
        disposables.add(disposable)
    }

    /**
     * The trim seek bar is shown with the heads and box, so it only takes drags while the trim
     * controls are visible.
     */
    fun showTrimViews() {
        findViewById<ImageView>(R.id.startTrimHead).makeVisible()
        findViewById<ImageView>(R.id.endTrimHead).makeVisible()
        findViewById<ImageView>(R.id.trimBoxView).makeVisible()
        findViewById<SeekBar>(R.id.trimSeekBar).makeVisible()
    }

    fun hideSegmentSeekBar() {
        findViewById<SegmentSeekBar>(R.id.segmentSeekBar).setGone()
    }

    fun hideTrimViews() {
        findViewById<ImageView>(R.id.startTrimHead).setGone()
        findViewById<ImageView>(R.id.endTrimHead).setGone()
        findViewById<ImageView>(R.id.trimBoxView).setGone()
        findViewById<SeekBar>(R.id.trimSeekBar).setGone()
    }

    /**
     * While the parent SegmentRecyclerView sets forceAllowSeekDragOnClips, every non-null event is
     * intercepted here, so child views stop getting the rest of that gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (ev != null && (parent as? SegmentRecyclerView)?.forceAllowSeekDragOnClips == true) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Progress therefore counts pixels: progress p means p pixels from the start edge, which is
     * how onProgressChanged uses it as a margin.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        findViewById<SeekBar>(R.id.trimSeekBar).max = w
    }

    fun setTrimmerDescription() {
        val description = context.getString(R.string.acc_trimmer_description)
        setThumbnailContentDescription(description)
    }

    /**
     * max is set before progress so the new progress is not clamped to an older, smaller max.
     */
    fun setSegmentProgress(progress: Int, max: Int) {
        findViewById<SegmentSeekBar>(R.id.segmentSeekBar).apply {
            this.max = max
            this.progress = progress
        }
    }

    fun resetSegmentProgress() {
        findViewById<SegmentSeekBar>(R.id.segmentSeekBar).progress = 0
    }

    /**
     * The heads are laid out in post, after the pending layout pass, so measuredWidth is known.
     * Example: trim 2000–8000 ms over a fixed start of 1000 ms lays out heads at offsets 1000 and
     * 7000 ms.
     */
    fun setSegmentLength(lengthMs: Long, trimPoints: TrimPoints, fixedTrimPoints: TrimPoints) {
        this.segmentLengthMs = lengthMs
        this.trimPoints = trimPoints
        this.fixedTrimPoints = fixedTrimPoints

        post {
            layoutTrimHeads(
                trimPoints.startMs - fixedTrimPoints.startMs,
                trimPoints.endMs - fixedTrimPoints.startMs
            )
        }

        // Returning false never consumes the touch, so the SeekBar still handles it itself.
        val allowTrimbarTouchListener = { _: View, _: MotionEvent -> false }

        findViewById<SeekBar>(R.id.trimSeekBar).apply {
            setOnSeekBarChangeListener(
                trimSeekBarListener
            )
            setOnTouchListener { v, event -> allowTrimbarTouchListener(v, event) }
        }

        // Each event is hit-tested against the card and both trim heads with getViewHitRect, and
        // the Boolean returned for it depends on the parent flag and on whether both heads are
        // visible.
        findViewById<SegmentSeekBar>(R.id.segmentSeekBar).setVetoTouchCallback { ev ->
            val event = Point(ev.x.toInt(), ev.y.toInt())
            val startHit = findViewById<CardView>(R.id.segmentCardView).getViewHitRect()
            val isSegmentSeekHit = startHit.contains(event.x, event.y)

            // Modifies whether parent container is intercepting touch
            if (ev.action == MotionEvent.ACTION_DOWN && !isSegmentSeekHit) {
                // A down outside the card stops the seek bar's parent from intercepting for the
                // rest of the gesture; up or cancel hands interception back for the next one.
                findViewById<SegmentSeekBar>(R.id.segmentSeekBar).parent.requestDisallowInterceptTouchEvent(
                    true
                )
            } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                findViewById<SegmentSeekBar>(R.id.segmentSeekBar).parent.requestDisallowInterceptTouchEvent(
                    false
                )
            }

            val startHead = findViewById<ImageView>(R.id.startTrimHead)
            val startHit2 = startHead.getViewHitRect()
            val endHead = findViewById<ImageView>(R.id.endTrimHead)
            val endHit = endHead.getViewHitRect()

            val isTrimDragHit = startHit2.contains(event.x, event.y) ||
                endHit.contains(event.x, event.y)

            // While the parent forces seek drags on clips, false is returned before any head test.
            if ((parent as? SegmentRecyclerView)?.forceAllowSeekDragOnClips == true)
                return@setVetoTouchCallback false

            // With both trim heads visible only touches on a trim head count
            if (!startHead.isVisible() || !endHead.isVisible()) {
                // With a head hidden, only an ACTION_DOWN inside the card yields true; moves and
                // ups yield false.
                isSegmentSeekHit && ev.action == MotionEvent.ACTION_DOWN
            } else {
                return@setVetoTouchCallback isTrimDragHit
            }
        }
    }

    /**
     * Passing null restores the no-op, so later dispatches still have something to call.
     */
    fun setOnTrimChangedListener(listener: ((Long, Long, Boolean) -> Unit)?) {
        onTrimChangedListener = listener ?: { _, _, _ -> }
    }

    /**
     * mutate() gives this view its own drawable state, so changing the stroke leaves other users
     * of the same background alone; a background that is not a GradientDrawable keeps its stroke.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        if (selected) {
            (findViewById<ConstraintLayout>(R.id.segmentContainer).background.mutate() as? GradientDrawable)?.apply {
                setStroke(backgroundStrokeWidth, selectedStrokeColor)
            }
        } else {
            (findViewById<ConstraintLayout>(R.id.segmentContainer).background.mutate() as? GradientDrawable)?.apply {
                setStroke(backgroundStrokeWidth, deselectedStrokeColor)
            }
        }
    }

    fun setThumbnailContentDescription(description: String) {
        findViewById<ImageView>(R.id.thumbnailView).contentDescription = description
    }

    fun setThumbnailSize(minWidth: Int?, minHeight: Int?) {
        findViewById<ImageView>(R.id.thumbnailView).setActionLabelsRes(minWidth,minHeight)
    }

    /**
     * Delegates to updateThumbnail, so repeated calls with identical arguments decode nothing.
     */
    fun setVideoSource(
        videoUri: Uri,
        rotation: Rotation,
        flipVertical: Boolean,
        flipHorizontal: Boolean,
        trimPoints: TrimPoints
    ) {
        updateThumbnail(
            videoUri,
            rotation,
            flipVertical,
            flipHorizontal,
            trimPoints
        )
    }

    /**
     * Unlike setSegmentLength it lays out at once without post and does not store trimPoints, so
     * it needs measuredWidth to be set already and leaves this.trimPoints to the next dispatch.
     */
    fun setTrimPoints(trimPoints: TrimPoints, fixedTrimPoints: TrimPoints) {
        this.fixedTrimPoints = fixedTrimPoints
        layoutTrimHeads(
            trimPoints.startMs - fixedTrimPoints.startMs,
            trimPoints.endMs - fixedTrimPoints.startMs
        )
    }

    fun showSegmentSeekBar() {
        findViewById<SegmentSeekBar>(R.id.segmentSeekBar).makeVisible()
    }

    /**
     * Inverse of layoutTrimHeads. Example: width 1000 px, start margin 250, end margin 100, length
     * 8000 ms and fixed start 1000 give fractions 0.25 and 0.9, offsets 2000 and 7200, and a
     * result of 3000–8200.
     */
    private fun computeTrimPoints(): TrimPoints {
        // Before measurement the whole length from 0 is returned and stored, without adding the
        // fixed start.
        if (this.measuredWidth <= 0) {
            return TrimPoints(0, segmentLengthMs).also { trimPoints = it }
        }
        val startParams = findViewById<ImageView>(R.id.startTrimHead).layoutParams as ConstraintLayout.LayoutParams
        val endParams = findViewById<ImageView>(R.id.endTrimHead).layoutParams as ConstraintLayout.LayoutParams

        val startMargin = startParams.marginStart
        val endMargin = measuredWidth - endParams.marginEnd

        val startFraction = startMargin.toFloat() / measuredWidth
        val endFraction = endMargin.toFloat() / measuredWidth

        val startMs = fixedTrimPoints?.startMs ?: 0L
        val startOffsetMs = startFraction * segmentLengthMs
        val endOffsetMs = endFraction * segmentLengthMs

        val newStartMs = startOffsetMs.toLong().coerceAtLeast(
            0
        ) + startMs
        val newEndMs = endOffsetMs.toLong().coerceAtMost(
            segmentLengthMs
        ) + startMs

        // min and max keep start no later than end even when the heads have passed each other.
        val continuousStartMs = Math.min(newStartMs, newEndMs)
        val continuousEndMs = Math.max(newStartMs, newEndMs)

        return TrimPoints(continuousStartMs, continuousEndMs)
    }

    /**
     * Without an explicit range, the range comes from the head margins. It is stored, sent to the
     * listener and, for user changes, announced to accessibility.
     */
    private fun dispatchTrimChanged(
        byUser: Boolean,
        trimPoints: TrimPoints? = null
    ) {
        val finalTrimPoints = trimPoints ?: computeTrimPoints()
        this.trimPoints = finalTrimPoints

        onTrimChangedListener.invoke(
            finalTrimPoints.startMs,
            finalTrimPoints.endMs,
            byUser
        )

        if (byUser) {
            val accessibleStartTime = TimeUnit.MILLISECONDS.formatElapsedTimeAccessible(
                context,
                finalTrimPoints.startMs
            )
            val accessibleEndTime = TimeUnit.MILLISECONDS.formatElapsedTimeAccessible(
                context,
                finalTrimPoints.endMs
            )

            // The announcement comes one second later, using start and end times formatted at
            // dispatch; the format string receives them as two arguments.
            postDelayed({
                val postFixText = context.getString(R.string.acc_trim_updated)
                findViewById<ImageView>(R.id.startTrimHead)
                    .announceForAccessibility(
                        String.formatSafely(
                            postFixText,
                            accessibleStartTime,
                            accessibleEndTime
                        )
                    )
            }, 1000)
        }
    }

    /**
     * startMs and endMs are offsets from the fixed start. Example: length 10000 ms, width 500 px
     * and offsets 2000 and 8000 give a start margin of 100 and an end margin of 500 − 400 = 100.
     */
    private fun layoutTrimHeads(startMs: Long, endMs: Long) {
        val startMargin = (startMs.toFloat() / segmentLengthMs * measuredWidth).toInt()
        val endMargin = (endMs.toFloat() / segmentLengthMs * measuredWidth).toInt()

        findViewById<ImageView>(R.id.startTrimHead).apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = startMargin.coerceAtLeast(0)
            this.layoutParams = layoutParams
        }

        findViewById<ImageView>(R.id.endTrimHead).apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            // The cap keeps the end margin at most the view width minus this head's own width, so
            // the head stays inside the view.
            layoutParams.marginEnd = (this@SegmentView.measuredWidth - endMargin).coerceAtMost(
                this@SegmentView.measuredWidth - measuredWidth
            )
            this.layoutParams = layoutParams
        }
    }

    companion object {
        /**
         * Runs off the main thread; any exception, including a null frame, returns the fallback
         * drawable in the catch, so no error reaches the subscriber.
         */
        @OptIn(ExperimentalTime::class)
        private fun extractThumbnail(
            metadataRetriever: MediaMetadataRetriever,
            segmentView: SegmentView,
            videoUri: Uri,
            rotation: Rotation,
            trimPoints: TrimPoints,
            flipHorizontal: Boolean,
            flipVertical: Boolean
        ): BitmapDrawable =
            try {
                metadataRetriever.setDataSource(
                    segmentView.context,
                    videoUri
                )

                // 90 and 270 degree rotations swap the shown axes, so the width divides by the
                // ratio. Example: 1920×1080 at height 90 gives 160 px unrotated and about 51 px
                // rotated.
                val isRotated = rotation in listOf(
                    Rotation.ROTATION_90,
                    Rotation.ROTATION_270
                )

                // Missing metadata falls back to 1 for width or height.
                val width = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 1
                val height = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 1
                val videoRatio = width.toFloat() / height

                val thumbnailHeight = segmentView.findViewById<ImageView>(
                    R.id.thumbnailView
                ).height

                val thumbnailWidth = if (isRotated) {
                    thumbnailHeight.toFloat() / videoRatio
                } else {
                    thumbnailHeight.toFloat() * videoRatio
                }

                // The frame time is half the trim duration plus the fixed start. Example: a 6000
                // ms duration with a fixed start of 1000 gives 4000 ms, passed as 4,000,000 µs.
                val midPoint = trimPoints.duration * 0.5 + (segmentView.fixedTrimPoints?.startMs ?: 0L)
                val midPointUs = midPoint.milliseconds.inMicroseconds.toLong()
                val frame =
                    metadataRetriever.getFrameAtTime(midPointUs)
                        ?: throw RuntimeException()

                // Rotates by 360 minus the rotation. For 90 and 270 degrees it swaps which flip is
                // applied to which axis.
                val matrix = Matrix().apply {
                    val flipV = if (isRotated) flipHorizontal else flipVertical
                    val flipH = if (isRotated) flipVertical else flipHorizontal

                    postRotate(360f - rotation.asInt())
                    if (flipV) postScale(1f, -1f)
                    if (flipH) postScale(-1f, 1f)
                }

                val rotatedBitmap = Bitmap.createBitmap(
                    frame,
                    0,
                    0,
                    frame.width,
                    frame.height,
                    matrix,
                    false
                )

                // Height matches the ImageView and width follows the video ratio, so the frame can
                // be narrower than the view; REPEAT on X fills the rest with copies.
                val scaledBitmap = Bitmap.createScaledBitmap(
                    rotatedBitmap,
                    thumbnailWidth.toInt(),
                    thumbnailHeight,
                    false
                )
                val drawable = BitmapDrawable(segmentView.resources, scaledBitmap)
                drawable.setTileModeX(Shader.TileMode.REPEAT)
                frame.recycle()
                rotatedBitmap.recycle()
                drawable
            } catch (exception: Exception) {
                BitmapDrawable(segmentView.resources, "")
            }

        private fun releaseRetriever(
            metadataRetriever: MediaMetadataRetriever
        ) = metadataRetriever.release()

        private fun setThumbnailDrawable(
            segmentView: SegmentView,
            drawable: BitmapDrawable
        ) {
            // Set as the background rather than the image, so the drawable's X tiling spans the
            // view's bounds.
            segmentView.findViewById<ImageView>(
                R.id.thumbnailView
            ).background = drawable
        }
    }

    /**
     * Drag state lasts from onStartTrackingTouch to onStopTrackingTouch. The head picked on the
     * first progress change stays active, each change in between dispatches with byUser false, and
     * the stop dispatches once with byUser true if anything changed.
     */
    private inner class TrimSeekBarListener : SeekBar.OnSeekBarChangeListener {

        private var trackingTrimPoints = false
        /**
         * Null until the first progress change of a drag picks the head nearest the touch; a tie
         * goes to the start head.
         */
        private var activeHead: View? = null
        private var activeTrimPointsChanged = false
        /**
         * Set only by the crossing branch; a normal move resets it to null, so the stop recomputes
         * the range from the margins.
         */
        private var activeTrimPoints: TrimPoints? = null

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (!trackingTrimPoints) return

            val trimmerProgress = findViewById<SeekBar>(R.id.trimSeekBar).progress.toFloat()

            val trimmerStart = findViewById<ImageView>(R.id.startTrimHead)
            val trimmerEnd = findViewById<ImageView>(R.id.endTrimHead)

            var trimHead =
                activeHead ?: if (Math.abs(trimmerProgress - trimmerStart.x) <= Math.abs(
                        trimmerProgress - trimmerEnd.x
                    )
                ) trimmerStart else trimmerEnd

            // At these pixel limits a head reaches the other: the end head at or left of the start
            // x plus both head widths, the start head at or right of the end x minus one width.
            val leftHeadPxLimit = trimmerStart.x + trimmerStart.width + trimmerEnd.width
            val rightHeadPxLimit = trimmerEnd.x - trimmerEnd.width
            val isCrossingOverEnd = trimHead == trimmerEnd && trimmerProgress <= leftHeadPxLimit
            val isCrossingOverStart =
                trimHead == trimmerStart && trimmerProgress >= rightHeadPxLimit

            if (!isCrossingOverEnd && !isCrossingOverStart) {
                val layoutParams = trimHead.layoutParams as ConstraintLayout.LayoutParams

                when (trimHead) {
                    trimmerStart -> {
                        layoutParams.marginStart = progress.coerceAtLeast(
                            0
                        )
                    }
                    else -> {
                        layoutParams.marginEnd = (measuredWidth - progress).coerceAtMost(
                            measuredWidth - trimHead.measuredWidth
                        )
                    }
                }

                trimHead.layoutParams = layoutParams
                activeTrimPointsChanged = true
                activeTrimPoints = null
                dispatchTrimChanged(false)
            } else {
                // In the crossing case the progress becomes milliseconds, paired with the stored
                // other end. Example: progress 300 of max 600 over 10000 ms gives 5000 ms.
                val progressMs =
                    (trimmerProgress / findViewById<SeekBar>(
                        R.id.trimSeekBar
                    ).max.toFloat() * segmentLengthMs).toLong()

                val trimPoints = if (activeHead == trimmerStart) {
                    TrimPoints(
                        startMs = progressMs,
                        endMs = this@SegmentView.trimPoints?.endMs ?: segmentLengthMs
                    )
                } else {
                    TrimPoints(
                        startMs = this@SegmentView.trimPoints?.startMs ?: 0,
                        endMs = progressMs
                    )
                }

                // Ranges shorter than 500 ms are not dispatched, and this branch never moves the
                // margins.
                if (trimPoints.duration >= 500L) {
                    activeTrimPointsChanged = true
                    activeTrimPoints = trimPoints
                    dispatchTrimChanged(false, trimPoints)
                }
            }

            // Stored after every change, so later events of the same drag keep moving this head.
            activeHead = trimHead
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            trackingTrimPoints = true
        }

        /**
         * Dispatches with byUser true, using the last crossing range if one was kept or else one
         * computed from margins; nothing is dispatched if the drag changed nothing.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            trackingTrimPoints = false
            activeHead = null
            val trimPoints = activeTrimPoints
            if (activeTrimPointsChanged && trimPoints != null) {
                dispatchTrimChanged(true, trimPoints)
            } else if (activeTrimPointsChanged) {
                dispatchTrimChanged(true)
            }
            activeTrimPointsChanged = false
            activeTrimPoints = null
        }
    }
}
