/*
 * Runs an AR camera view that treats scanned codes as augmented images and anchors a video node on
 * the tracked one. Bitmaps from the view model's scanResults go into the image database captured
 * in getSessionConfiguration, and the session is reconfigured after each addition. On every frame
 * onUpdate asks the view model for a tracked image, and bindImageNode builds a QrVideoNode for it.
 * The view model's viewState then drives the node and player, while touches and captionsEnabled
 * feed back into the view model. onStart subscribes to scan results; onStop disposes them and
 * releases the player and node.
 */
package com.zenbelor.core.qr

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.analytics.AnalyticsTracker
import com.zenbelor.core.extension.observeNonNull
import com.google.android.exoplayer2.g1_2
import com.google.android.exoplayer2.h1_2
import com.google.android.exoplayer2.n_2
import com.google.android.exoplayer2.r1_2
import com.google.android.exoplayer2.upstream.d_2
import com.google.ar.core.AugmentedImage
import com.google.ar.core.AugmentedImageDatabase
import com.google.ar.core.CameraConfig
import com.google.ar.core.CameraConfigFilter
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.exceptions.ImageInsufficientQualityException
import com.google.ar.core.exceptions.UnavailableException
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.HitTestResult
import com.google.ar.sceneform.Scene
import com.google.ar.sceneform.ux.ArFragment
import com.google.ar.sceneform.ux.BaseTransformableNode
import com.google.ar.sceneform.ux.FootprintSelectionVisualizer
import com.google.ar.sceneform.ux.SelectionVisualizer
import com.google.ar.sceneform.ux.TransformationSystem
import io.reactivex.disposables.CompositeDisposable
import java.util.EnumSet
import javax.inject.Inject
import viewmodel.ViewModelFactory

class AugmentedQrFragment : ArFragment() {
    /**
     * Passed to QrVideoNode.playVideo when prepareVideo starts a video.
     */
    @Inject
    lateinit var exoPlayerDataSource: d_2.a_2

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Scoped to the activity, so other fragments of that activity share this instance; lazy, so
     * viewModelFactory is read on first use rather than at construction.
     */
    private val viewModel: QrScanViewModel by lazy { ViewModelProviders.of(requireActivity(), viewModelFactory).get(QrScanViewModel::class.java) }

    /**
     * Node for the currently tracked image, compared by image index in bindImageNode; null after
     * releaseResources.
     */
    private var imageNode: QrVideoNode? = null
    /**
     * Set only by startPlayer; released and cleared by releaseResources.
     */
    private var player: n_2? = null
    /**
     * Gets the scanResults subscription in onStart and playVideo subscriptions in prepareVideo
     * through b; d is called on it in onStop.
     */
    private val disposables = CompositeDisposable()

    /**
     * Session, config and database stay null until getSessionConfiguration runs, so scan results
     * that arrive earlier are silently not added.
     */
    private var session: Session? = null
    private var config: Config? = null
    private var augmentedImageDatabase: AugmentedImageDatabase? = null

    /**
     * Set in onPause and read and cleared in onResume, so only a pause that interrupted playback
     * resumes it.
     */
    private var pausedWhilePlaying: Boolean = false

    /**
     * These empty overrides replace ArFragment's own permission request and window focus handling.
     */
    override fun requestDangerousPermissions() { }
    override fun onWindowFocusChanged(hasFocus: Boolean) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        zf.a_2.b(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AnalyticsTracker.trackQrOpened(requireContext())

        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Planes are never drawn, because only augmented images are tracked here.
        arSceneView.planeRenderer.isEnabled = false

        // A tap toggles captions unless the touch turned into a transform gesture
        arSceneView.scene.setOnTouchListener(object: Scene.OnTouchListener {
            // Both flags persist across the events of one gesture and are reset on UP or CANCEL.
            private var touchDown = false
            private var transformed = false
            override fun onSceneTouch(hitTestResult: HitTestResult?, motionEvent: MotionEvent?): Boolean {
                // Returning false leaves the event unconsumed whenever no video with defaults is
                // showing.
                if (viewModel.viewState.f() !is QrViewState.VideoViewState.VideoStateWithDefaults) {
                    return false
                }
                if (touchDown) {
                    // Sticky: once the node's scale controller reports a transform during a press,
                    // transformed stays true until the press ends.
                    transformed = transformed || imageNode?.videoScaleController?.isTransforming() == true
                }
                motionEvent?.let {
                    // This check runs before the reset below, so UP still sees this gesture's
                    // flag. Example: DOWN, then a pinch sets transformed, then UP skips the toggle
                    // and the flags reset.
                    if (it.action == MotionEvent.ACTION_UP && !transformed) {
                        viewModel.toggleCaptionsEnabled()
                    }
                }
                motionEvent?.let {
                    if (it.action == MotionEvent.ACTION_DOWN) {
                        touchDown = true
                    } else if (it.action == MotionEvent.ACTION_UP || it.action == MotionEvent.ACTION_CANCEL) {
                        touchDown = false
                        transformed = false
                    }
                }
                return true
            }
        })

        viewModel.viewState.observeNonNull(
            this,
            ::onViewStateChanged
        )

        // Each captionsEnabled value is passed straight to toggleVideoPlay.
        viewModel.captionsEnabled.observeNonNull(
            this
        ) { enabled ->
            toggleVideoPlay(enabled)
        }

        return view
    }

    override fun getSessionConfiguration(session: Session): Config {
        val config = super.getSessionConfiguration(session)
        // A new database is built on every configuration, so images added to an earlier one are
        // not carried over.
        augmentedImageDatabase = AugmentedImageDatabase(session)
        config.augmentedImageDatabase = augmentedImageDatabase
        config.focusMode = Config.FocusMode.AUTO
        config.updateMode = Config.UpdateMode.LATEST_CAMERA_IMAGE

        val filter = CameraConfigFilter(session)
        filter.targetFps = EnumSet.of(CameraConfig.TargetFps.TARGET_FPS_30)

        // first() throws if no camera config supports 30 fps.
        val configs = session.getSupportedCameraConfigs(filter)
        session.cameraConfig = configs.first()
        // Kept so addImageToDatabase can reconfigure the same session later.
        this.session = session
        this.config = config

        return config
    }

    override fun onStart() {
        super.onStart()
        // Each pair's code token becomes the image name in the database.
        disposables.b(viewModel.scanResults.subscribe { (bitmap, code) ->
            addImageToDatabase(bitmap, code.token)
        })
    }

    /**
     * Adds the bitmap, reassigns the database to the config and calls configure so tracking
     * includes the new image; images too poor to track are logged and skipped, and any other
     * exception propagates.
     */
    private fun addImageToDatabase(bitmap: Bitmap, name: String) {
        try {
            augmentedImageDatabase?.addImage(name, bitmap)
            config?.let {
                it.augmentedImageDatabase = augmentedImageDatabase
            }
            session?.configure(config)
        } catch (iex: ImageInsufficientQualityException) {
            Log.d(TAG, "Skipping image due to insufficient quality.", iex)
        }
    }

    override fun onPause() {
        super.onPause()
        // get whether the player was playing before pause
        player?.takeIf { it.I() }?.let { p ->
            pausedWhilePlaying = true
            p.f(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Plane discovery hints are hidden on every resume, to match the disabled plane renderer.
        planeDiscoveryController.hide()

        // restart the player if it was playing
        if (pausedWhilePlaying) {
            player?.f(true)
            pausedWhilePlaying = false
        }
    }

    override fun onStop() {
        super.onStop()
        // Subscriptions are disposed before release, so no scan result or playVideo callback
        // reaches a released player or node.
        disposables.d()
        player?.release()
        viewModel.startScanDebounce()
        // Clears player and imageNode, so after a restart the next tracked image builds a fresh
        // node.
        releaseResources()
    }

    override fun handleSessionException(sessionException: UnavailableException) {
        // Log the exception and fall back to the plain QR reader.
        Log.e(TAG, "Found session exception. Falling back to plain QR reader.", sessionException)
        viewModel.arPrompt.p(true)
    }

    /**
     * Swaps in the subclass below, which tolerates null selection.
     */
    override fun makeTransformationSystem(): TransformationSystem {
        val footprintSelectionVisualizer = FootprintSelectionVisualizer()
        return NullSafeTransformationSystem(resources.displayMetrics, footprintSelectionVisualizer)
    }

    private fun releaseResources() {
        // Locked to portrait while no video node exists; bindImageNode unlocks rotation again.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        player?.release()
        imageNode?.release()
        // The node is removed from the scene before the reference is dropped, so the scene keeps
        // no stale child.
        imageNode?.let { arSceneView.scene.removeChild(it) }
        imageNode = null
        player = null
        // Sends null through p, clearing any caption choice tied to the released video.
        viewModel.captionsEnabled.p(null)
    }

    private fun bindImageNode(image: AugmentedImage) {
        // onUpdate calls this every frame; while the image with index 2 stays tracked, only the
        // first call builds a node and the rest return here.
        if (image.index == imageNode?.image?.index) return
        releaseResources()

        imageNode = QrVideoNode(image, requireContext(), transformationSystem).apply {
            // A tap on the node itself also toggles captions, like a tap on the scene.
            setOnTapListener { _, _ -> viewModel.toggleCaptionsEnabled() }
        }.also { arSceneView.scene.addChild(it) }

        // Rotation is allowed only while a video node is bound.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER

        viewModel.onAugmentedImageUpdated(image)
    }

    private fun startPlayer(exoPlayer: r1_2) {
        // Any previous player is released before it is replaced, so at most one is held.
        player?.release()
        player = exoPlayer
        viewModel.setExoPlayer(exoPlayer)
        viewModel.recordShareView()

        exoPlayer.O(object : g1_2.a_2() {
            override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
                h1_2.m(this, playWhenReady, state)
                // 3 is the player's ready state
                if (playWhenReady && exoPlayer.Y() == 0L && (state == 3)) {
                    viewModel.recordShareView()
                }
            }
        })
        // follow viewState for playback if we aren't explicitly handling the playback state
        if (viewModel.viewState.f() !is QrViewState.VideoViewState.VideoStateWithDefaults) {
            exoPlayer.f(false)
        }
    }

    private fun onViewStateChanged(viewState: QrViewState) {
        when {
            // Other states match no branch and are ignored.
            viewState is QrViewState.DetectedViewState -> releaseResources()
            viewState is QrViewState.VideoViewState.VideoStateWithAutoPlay -> savePlaybackPosition()
            viewState is QrViewState.FlagViewState -> {
                imageNode?.showLoading()
            }
            viewState is QrViewState.VideoViewState.VideoStateWithDefaults -> prepareVideo(viewState)
        }
    }

    private fun prepareVideo(viewState: QrViewState.VideoViewState.VideoStateWithDefaults) {
        imageNode?.apply {
            // playVideo runs at most once per node; F receives startPlayer for success and
            // onShareLoadError for errors, and the resulting subscription joins disposables.
            if (!videoUrlReceived) {
                playVideo(viewState.videoUrl, viewState.thumbnailUrl, exoPlayerDataSource)
                    .F(::startPlayer) { error ->
                        viewModel.onShareLoadError(error)
                    }.run(disposables::b)
            } else {
                // Once the node has a video URL, the state only updates the existing player:
                // isMuted goes to f, and any startPositionMs is applied through i.
                player?.f(viewState.isMuted)
                viewState.startPositionMs?.let { player?.i(it) }
            }
        }
    }

    /**
     * Reads Y and I, calls f(false), then hands both values to setPlaybackState; does nothing
     * while no player exists.
     */
    private fun savePlaybackPosition() {
        player?.let { p ->
            val startPositionMs = p.Y()
            val isPlaying = p.I()
            p.f(false)
            viewModel.setPlaybackState(isPlaying, startPositionMs)
        }
    }

    /**
     * Equivalent to passing enabled straight to f.
     */
    private fun toggleVideoPlay(enabled: Boolean) {
        if (enabled) {
            player?.f(true)
        } else {
            player?.f(false)
        }
    }

    override fun onUpdate(frameTime: FrameTime) {
        // Returns early until a frame, a camera id and a tracked image are all available.
        val frame = arSceneView.arFrame ?: return
        val cameraId = arSceneView.session?.cameraConfig?.cameraId ?: return
        val currentTrackedImage = viewModel.findTrackedImage(
            frame, frameTime, DisplayRotationHelper.getSensorRotation(cameraId, requireActivity())
        ) ?: return

        bindImageNode(currentTrackedImage)
    }

    private class NullSafeTransformationSystem constructor(
        displayMetrics: DisplayMetrics,
        selectionVisualizer: SelectionVisualizer
    ) : TransformationSystem(displayMetrics, selectionVisualizer) {
        override fun selectNode(node: BaseTransformableNode?): Boolean {
            // A null node returns false without reaching TransformationSystem.selectNode.
            return node?.let { super.selectNode(it) } ?: false
        }
    }

    companion object {
        private const val TAG = "AugmentedQrFragment"
    }
}
