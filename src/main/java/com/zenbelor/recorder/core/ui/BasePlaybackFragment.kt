/*
 * Connects a video player and a second player host to a TextureView preview and keeps their state
 * across lifecycle changes. Both are found by walking up the parent fragments to the activity.
 * initializePlaybackInteractor attaches the listeners once, until releasePlayback (run from
 * onStop) detaches and releases both and saves the position. onPause records whether playback was
 * running so that onResume can resume it. Listener callbacks go to overridable hooks that
 * re-render the frame, refresh the UI or rewind. resizeVideoFrame works out rotation, scale and
 * mirroring for a segment and hands them to applyFrameTransform, which skips a repeat of the last
 * applied transform.
 */
package com.zenbelor.recorder.core.ui

import android.util.Size
import android.view.TextureView
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.res.HasVideoPlayer
import app.res.MediaPlayer2
import app.res.PlaybackListener
import app.res.PlaybackProgressListener
import app.res.PlayerProvider
import recorder.R
import app.res.VideoPlayer

import com.zenbelor.camera.internals.render.Rotation
import com.zenbelor.recorder.core.model.PlaybackSegment
import com.zenbelor.recorder.core.model.VideoSegment
import com.zenbelor.recorder.core.ui.segments.SegmentAdapter

import kotlin.math.max
import kotlin.math.min

/**
 * Subclasses supply the UI hooks and seekTo; this class owns attaching, releasing and transforming
 * the player and its frame view.
 */
abstract class BasePlaybackFragment<T : RecorderViewModel2>(contentLayoutId: Int) :
    BaseWorkflowFragment<T>(contentLayoutId) {
    /**
     * Start refreshes the UI, stop re-renders at the last known video size, end rewinds, and
     * progress is forwarded as a size change.
     */
    private val playbackListener = object : PlaybackProgressListener {
        override fun onPlaybackStart() = this@BasePlaybackFragment.onPlaybackReady()
        override fun onPlaybackStop() = this@BasePlaybackFragment.rerenderVideoFrame()
        override fun onPlaybackEnd() = this@BasePlaybackFragment.resetPlaybackPosition()
        override fun onProgress(width: Int, height: Int) = this@BasePlaybackFragment.onVideoSizeChanged(
            width, height
        )
    }
    /**
     * Sends the recording host's three events to the same hooks as playbackListener, so either
     * source drives the UI the same way.
     */
    private val segmentListener = object : PlaybackListener {
        override fun onStarted() = this@BasePlaybackFragment.onPlaybackReady()
        override fun onPaused() = this@BasePlaybackFragment.rerenderVideoFrame()
        override fun onCompleted() = this@BasePlaybackFragment.resetPlaybackPosition()
    }
    /**
     * Set by releasePlayback and cleared by the next attach; while null,
     * initializePlaybackInteractor reads the controller's live position.
     */
    protected var savedPosition: Long? = null
    /**
     * The last transform actually applied, used to skip identical transforms and to decide whether
     * to animate.
     */
    private var lastTransformParameters: VideoTransformParameters? = null
    private var wasPlayingBeforePause = false
    protected abstract fun updatePlaybackUi()
    protected abstract fun startPlaybackUi()
    protected abstract fun isPlaying2(): Boolean
    protected abstract fun onTransformApplied()
    protected abstract fun updateVideoFrame(
        width: Int, height: Int, segment: VideoSegment?
    )
    protected abstract fun seekTo(position: Long)
    protected open val segmentLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    /**
     * Subtracted from the indicator position when deciding whether to scroll; subclasses must keep
     * it matched to the list's scroll, and rewinding resets it to 0.
     */
    protected var scrollOffset = 0
    /**
     * Changed only by resizeVideoFrame, so it stays 0x0 until then and any earlier re-render
     * receives zero dimensions.
     */
    protected var videoSize = Size(0, 0)
        private set
    /**
     * True at start and after releasePlayback; it keeps the listeners from being registered twice.
     */
    private var needsAttach: Boolean = true
    /**
     * Finds the nearest ancestor fragment implementing HasVideoPlayer, else the activity, else
     * throws IllegalStateException; nothing is cached, so each call walks the chain again.
     */
    protected fun getPlaybackController(): VideoPlayer {
        // Walk up the parent fragments, falling back to the activity
        var parent: Fragment? = parentFragment
        while (parent != null && parent !is HasVideoPlayer) {
            parent = parent.parentFragment
        }
        val host = parent as? HasVideoPlayer ?: activity as? HasVideoPlayer
            ?: error(
                "The parent fragment or activity must be a ${HasVideoPlayer::class.simpleName}"
            )
        return host.videoPlayer
    }
    /**
     * Same lookup as getPlaybackController, but for PlayerProvider.
     */
    protected fun getRecordingHost(): MediaPlayer2 {
        // Walk up the parent fragments, falling back to the activity
        var parent: Fragment? = parentFragment
        while (parent != null && parent !is PlayerProvider) {
            parent = parent.parentFragment
        }
        val host = parent as? PlayerProvider ?: activity as? PlayerProvider
            ?: error(
                "The parent fragment or activity must be a ${PlayerProvider::class.simpleName}"
            )
        return host.player
    }
    protected fun initializePlaybackInteractor(textureView: TextureView, looping: Boolean = false): Long {
        // Read before attaching so that a position saved by the last release wins; the caller gets
        // it back to seek to.
        val currentPosition = savedPosition ?: getPlaybackController().position

        // Only the first call after construction or release prepares the controller, binds the
        // texture and registers listeners; later calls only update looping.
        if (needsAttach) {
            getPlaybackController().apply {
                prepare()
                setTextureView(textureView)
                addCallback(playbackListener)
            }
            getRecordingHost().addListener(segmentListener)
            needsAttach = false
            savedPosition = null
        }
        getPlaybackController().setLooping(looping)
        getRecordingHost().setLooping(looping)
        return currentPosition
    }
    /**
     * Passes the current segment index and position/duration, e.g. 3000 of 12000 ms gives 0.25.
     */
    protected open fun updatePlaybackProgress(
        segmentAdapter: SegmentAdapter, recyclerView: RecyclerView, scroll: Boolean = true
    ) {
        val totalDuration = getPlaybackController().duration
        val currentProgressInMilliSeconds = getPlaybackController().position
        segmentAdapter.setPlaybackProgress(
            getPlaybackController().currentSegmentIndex,
            currentProgressInMilliSeconds.toFloat() / totalDuration
        )
        // Keeps the indicator within the middle 60% of the list: for a width of 1000 the edges are
        // 200 and 800, so an indicator at 950 scrolls by 150 and one at 100 scrolls by -100.
        if (scroll) {
            val endEdge = (recyclerView.width * 0.8).toInt()
            val startEdge = (recyclerView.width * 0.2).toInt()
            val startPosition = segmentAdapter.getPlaybackIndicatorPosition() - scrollOffset
            if (startPosition > endEdge) {
                recyclerView.scrollBy(startPosition - endEdge, 0)
            } else if (startPosition < startEdge) {
                recyclerView.scrollBy(startPosition - startEdge, 0)
            }
        }
    }
    /**
     * For NORMAL and 180 this is true when the video is taller than wide; for other rotations it
     * is true when wider than tall, e.g. 1920x1080 at ROTATION_90 gives true.
     */
    protected open fun isDisplayRotated(rotation: Rotation, videoWidth: Int, videoHeight: Int): Boolean {
        return when (rotation) {
            Rotation.NORMAL, Rotation.ROTATION_180 -> videoHeight > videoWidth
            else -> videoWidth > videoHeight
        }
    }
    protected open fun resetPlaybackPosition() {
        scrollOffset = 0
        seekTo(0)
    }
    protected open fun onPlaybackReady() {
        updatePlaybackUi()
    }
    protected open fun rerenderVideoFrame() = updateVideoFrame(videoSize.width, videoSize.height, null)
    protected open fun onVideoSizeChanged(width: Int, height: Int) = updateVideoFrame(width, height, null)
    protected open fun pausePlayback() {
        updatePlaybackUi()
        getPlaybackController().setLooping(false)
    }
    /**
     * The playing state is captured before pausing, since pausing would change what isPlaying2
     * reports.
     */
    override fun onPause() {
        super.onPause()
        wasPlayingBeforePause = isPlaying2()
        pausePlayback()
    }
    override fun onResume() {
        super.onResume()
        if (wasPlayingBeforePause) resumePlayback()
    }
    override fun onStart() {
        super.onStart()
        startPlaybackUi()
    }
    /**
     * Releasing here sets needsAttach, so the next initializePlaybackInteractor after a restart
     * attaches again.
     */
    override fun onStop() {
        super.onStop()
        releasePlayback()
    }
    protected open fun resumePlayback() = getPlaybackController().setLooping(true)
    /**
     * Stops before replacing the segments, keeps each file with its trim points, then redraws with
     * the first segment, or null for an empty list.
     */
    protected open fun loadSegments(segments: List<VideoSegment>) {
        getPlaybackController().apply {
            stop()
            setSegments(
                segments.map {
                    PlaybackSegment(it.videoFile, it.lastSetTrimPoints)
                }
            )
            val initialSegment = segments.firstOrNull()
            updateVideoFrame(videoSize.width, videoSize.height, initialSegment)
        }
    }
    protected open fun releasePlayback() {
        // Saved before release so the next attach can restore it.
        savedPosition = getPlaybackController().position
        getPlaybackController().apply {
            removeCallback(playbackListener)
            release()
        }
        getRecordingHost().apply {
            removeListener(segmentListener)
            release()
        }
        needsAttach = true
    }
    protected fun resizeVideoFrame(
        videoWidth: Int,
        videoHeight: Int,
        segment: VideoSegment,
        view: View,
        fillFrame: Boolean = false,
        ignorePlaybackWindow: Boolean = false,
        scaleFactor: Float = 1f,
        rotatedScaleFactor: Float = 1f,
    ) {
        videoSize = Size(videoWidth, videoHeight)

        val orientation = segment.orientation
        val viewHeight = view.height
        val viewWidth = view.width
        val viewIsPortrait = viewHeight > viewWidth
        // Whether the displayed video and the frame view share the same orientation
        val isRendered = isDisplayRotated(orientation, videoWidth, videoHeight) == viewIsPortrait

        // Sideways orientations swap the container axes and the video axes for the aspect ratio
        // sums.
        val isSideways = orientation == Rotation.ROTATION_90 || orientation == Rotation.ROTATION_270
        val containerWidth = if (isSideways) viewHeight else viewWidth
        val containerHeight = if (isSideways) viewWidth else viewHeight
        val videoWidthForAspectRatio = if (isSideways) videoHeight else videoWidth
        val videoHeightForAspectRatio = if (isSideways) videoWidth else videoHeight
        // Example: view 1080x1920, video 1920x1080, NORMAL; the ratios are 1.78 and 0.5625, and
        // since isRendered is false the min, 0.5625, is used.
        val scaleToFit = if (fillFrame && isRendered) max(
            viewHeight.toFloat() / videoHeightForAspectRatio,
            viewWidth.toFloat() / videoWidthForAspectRatio
        ) else min(
            viewHeight.toFloat() / videoHeightForAspectRatio,
            viewWidth.toFloat() / videoWidthForAspectRatio
        )
        // Scale relative to the view's stretched content: in the example scaleX =
        // 0.5625/(1080/1920) = 1 and scaleY = 0.5625/(1920/1080) ≈ 0.316, which restores the
        // aspect ratio.
        val scaleX = if (isSideways) (scaleToFit / (containerHeight.toFloat() / videoHeightForAspectRatio)) * rotatedScaleFactor
        else (scaleToFit / (containerWidth.toFloat() / videoWidthForAspectRatio)) * scaleFactor
        val scaleY = if (isSideways) (scaleToFit / (containerWidth.toFloat() / videoWidthForAspectRatio)) * rotatedScaleFactor
        else (scaleToFit / (containerHeight.toFloat() / videoHeightForAspectRatio)) * scaleFactor

        // Counter-rotation: if orientation.asInt() is 90 the rotation is 270, and 0 stays 0.
        val videoTransformParameters = VideoTransformParameters(
            rotation = (360f - orientation.asInt()) % 360f,
            scaleX = scaleX,
            scaleY = scaleY,
            mirrorX = segment.mirrorX,
            mirrorY = segment.mirrorY
        )

        // Animates only when the parameters changed and the position is at least 150 ms from
        // either end (e.g. 150..9850 for a 10000 ms video), or when the window is ignored;
        // otherwise it snaps.
        if (ignorePlaybackWindow || getPlaybackController().position in 150..getPlaybackController().duration - 150) applyFrameTransform(
            animate = videoTransformParameters != lastTransformParameters,
            transformParameters = videoTransformParameters,
            frameView = view
        ) else applyFrameTransform(
            animate = false, transformParameters = videoTransformParameters, frameView = view
        )
    }
    protected open fun applyFrameTransform(
        animate: Boolean,
        transformParameters: VideoTransformParameters,
        frameView: View,
    ) {
        // An identical transform returns early, so onTransformApplied is not called again.
        if (transformParameters == lastTransformParameters) return
        lastTransformParameters = transformParameters
        val rotatedRotations = listOf(90f, 270f)

        val xFlip = when (transformParameters.mirrorX) {
            true -> 180f
            else -> 0f
        }
        val yFlip = when (transformParameters.mirrorY) {
            true -> 180f
            else -> 0f
        }
        // At 90 or 270 degrees the view is turned sideways, so the horizontal and vertical flips
        // swap axes.
        val rotationX =
            if (rotatedRotations.contains(transformParameters.rotation)) yFlip else xFlip
        val rotationY =
            if (rotatedRotations.contains(transformParameters.rotation)) xFlip else yFlip

        frameView.apply {
            pivotX = this.width * .5f
            pivotY = this.height * .5f
            // Zero-sized input can make 0/0 yield NaN; a scale of 1 is used instead.
            val scaleX = if (transformParameters.scaleX.isNaN()) 1f else transformParameters.scaleX
            val scaleY = if (transformParameters.scaleY.isNaN()) 1f else transformParameters.scaleY
            if (animate) {
                // A delta of ±270 is turned into ∓90, so e.g. going from 0 to 270 turns by -90
                // instead of a three-quarter turn.
                val transitionRotation = transformParameters.rotation - this.rotation
                animate()
                    .rotationBy(
                        when (transitionRotation) {
                            270f -> -90f
                            -270f -> 90f
                            else -> transitionRotation
                        }
                    )
                    .scaleX(scaleX)
                    .scaleY(scaleY)
                    .rotationX(rotationX)
                    .rotationY(rotationY)
                    .withLayer()
                    .setDuration(200)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .withEndAction { onTransformApplied() }
                    .start()
            } else {
                // The snapping path sets the values directly and reports completion at once; the
                // animated path reports it in its end action.
                this.rotation = transformParameters.rotation
                this.scaleX = scaleX
                this.scaleY = scaleY
                this.rotationX = rotationX
                this.rotationY = rotationY
                onTransformApplied()
            }
        }
    }
    /**
     * Picks the last segment starting strictly before the position: for starts [0, 5000, 9000],
     * 7000 gives index 1 at 2000, and 5000 gives index 0 at 5000.
     */
    protected open fun seekToPosition(position: Long, segmentStartTimes: List<Long>) {
        if (segmentStartTimes.isEmpty()) return
        val targetIndex = segmentStartTimes.indexOfLast { it < position }
        // A position of 0 or less has no earlier start, so nothing is sought.
        if (targetIndex < 0) return
        val targetSegmentPosition = position - segmentStartTimes[targetIndex]
        getPlaybackController().seekToSegment(targetIndex, targetSegmentPosition)
    }
    /**
     * Data-class equality is what applyFrameTransform and resizeVideoFrame compare against
     * lastTransformParameters.
     */
    protected data class VideoTransformParameters(
        val rotation: Float, val scaleX: Float, val scaleY: Float, val mirrorX: Boolean, val mirrorY: Boolean
    )
    /**
     * Shows an alert with the given title, a fixed no-segments message and an OK button that runs
     * the callback.
     */
    protected fun showAcknowledgmentAlert(
        titleResId: Int, onAcknowledgment: () -> Unit
    ) {
        showAlert(
            alertTitle = getString(titleResId),
            alertMessage = getString(R.string.fgr__recording_alert_no_segments_found_error_message),
            acknowledgmentButtonText = getString(R.string.fgr__button_ok),
            onAcknowledgment = onAcknowledgment
        )
    }

    companion object
}
