/*
 * Anchors content to a detected augmented image, first showing a loading panel and then a looping
 * video drawn on a chroma-key model that the user can scale by gesture. showLoading builds the
 * panel and keeps its node and view. playVideo attaches a TransformableNode and starts two
 * Singles. One is the video node, paired with the first video aspect ratio. The other is the
 * ExoPlayer, which plays into the shared ExternalTexture. A player error shows the panel's error
 * icon, and release tears down the player, the subscriptions and the anchor.
 */
package com.zenbelor.core.qr

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import com.zenbelor.core.R
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.installRequestHandlers
import com.zenbelor.core.extension.setVisible
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.video.VideoListener
import com.google.ar.core.AugmentedImage
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.ExternalTexture
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.ar.sceneform.ux.ScaleController
import com.google.ar.sceneform.ux.TransformableNode
import com.google.ar.sceneform.ux.TransformationSystem
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.SingleSubject

/**
 * Node that displays a video when a QR code is detected.
 **/
class QrVideoNode(
  val image: AugmentedImage,
  private val context: Context,
  private val transformationSystem: TransformationSystem
) : AnchorNode() {

  /**
   * Completed by the first onVideoSizeChanged callback; the zip in startVideoPlayback cannot emit
   * until this has a value, so the video node is never sized before the ratio is known.
   */
  private val aspectRatioSingleSubject = SingleSubject.create<Float>()
  /**
   * Holds every subscription made here; release disposes them together.
   */
  private val disposables = CompositeDisposable()
  /**
   * Set by onLoadingNodeReady and removed from this node on the first video frame; stays null if
   * showLoading was never called or its view has not loaded yet.
   */
  private var loadingNode: Node? = null
  /**
   * Read by showErrorIcon2; when null, showing the error icon does nothing.
   */
  private var loadingView: View? = null
  private var exoPlayer: ExoPlayer? = null

  /**
   * Becomes true as soon as a playVideo subscription starts playback, before any video data
   * arrives; nothing in this class resets it.
   */
  var videoUrlReceived = false

  /**
   * The controller for the scaling of the video.
   **/
  var videoScaleController: ScaleController? = null
    private set

  init {
    // Anchors at the image centre, so child positions and extents are measured from that point.
    anchor = image.createAnchor(image.centerPose)
  }

  /**
   * Succeeds only once the model has loaded and the texture has received its first frame, not when
   * loading finishes.
   */
  private fun createVideoNode2(texture: ExternalTexture): Single<Node> {
    return Single.create { emitter ->
      loadVideoRenderable(texture, emitter)
    }
  }

  private fun loadVideoRenderable(texture: ExternalTexture, emitter: SingleEmitter<Node>) {
    val videoModelFuture = ModelRenderable.builder()
      .setSource(context, R.raw.chroma_key_video)
      .build()

    // exceptionally needs a function returning the future's type, which is why emitVideoError
    // returns null.
    videoModelFuture.thenAccept { renderable -> onVideoRenderableLoaded(texture, emitter, renderable) }
      .exceptionally { e -> emitVideoError(emitter, e) }
  }

  private fun onVideoRenderableLoaded(texture: ExternalTexture, emitter: SingleEmitter<Node>, renderable: ModelRenderable) {
    renderable.material.setExternalTexture("videoTexture", texture)

    val videoNode = Node()

    // Uses the same rotation as the loading node so the video appears in the panel's place.
    videoNode.setLocalRotation(Quaternion.axisAngle(Vector3(-1f, 0f, 0f), 90f))

    // The renderable is attached only on the first frame, so no empty quad is drawn while the
    // stream starts; this listener fires on every frame until cleared.
    texture.surfaceTexture.setOnFrameAvailableListener { 
      onFirstVideoFrame(videoNode, renderable, texture, emitter, it)
    }
  }

  private fun onFirstVideoFrame(
    videoNode: Node,
    renderable: ModelRenderable,
    texture: ExternalTexture,
    emitter: SingleEmitter<Node>,
    surfaceTexture: SurfaceTexture
  ) {
    loadingNode?.let { removeChild(it) }

    videoNode.renderable = renderable
    // Cleared so later frames do not call back into this node or the emitter.
    texture.surfaceTexture.setOnFrameAvailableListener(null)
    emitter.onSuccess(videoNode)
  }

  private fun emitVideoError(emitter: SingleEmitter<Node>, e: Throwable): Void? {
    emitter.onError(e)
    return null
  }
  /**
   * Small images get a 20% larger base. For example, extentX 0.4 gives base 0.48, and with aspect
   * 16/9 the result is (0.853, 0.48, 1). extentX 0.6 with aspect 0.5 gives (0.6, 1.2, 1), so the
   * shorter side always equals the base.
   */
  private fun getVideoScale2(extentX: Float, aspectRatio: Float): Vector3 {
    val baseScale = if (extentX < 0.5f) extentX * 1.2f else extentX

    return if (aspectRatio >= 1f) {
      Vector3(baseScale * aspectRatio, baseScale, 1f)
    } else {
      Vector3(baseScale, baseScale / aspectRatio, 1f)
    }
  }

  private fun startVideoPlayback(
    videoUrl: String,
    transcriptUrl: String?,
    exoPlayerDataSource: DataSource.Factory,
    emitter: SingleEmitter<SimpleExoPlayer>
  ) {
    videoUrlReceived = true

    val transformableNode = TransformableNode(transformationSystem)
    // Exposed so callers can read or drive the user's scale.
    videoScaleController = transformableNode.scaleController

    // Allows pinch scaling from 0.3 to 100 times, with very low elasticity and sensitivity.
    transformableNode.scaleController.apply {
      isEnabled = true
      minScale = 0.3f
      maxScale = 100f
      elasticity = 0.001f
      sensitivity = 0.05f
      isEnabled = true
    }

    // disable movement and rotation
    transformableNode.translationController.isEnabled = false

    transformableNode.rotationController.isEnabled = false

    // Parenting to the anchor node keeps the scalable video fixed to the image.
    transformableNode.parent = this

    // select the node so the scale controller handles gestures
    transformableNode.select()

    // remove the default tap listener and the selection visual
    transformableNode.setOnTapListener(null)
    // select() shows a selection ring; removing it keeps the node selected for scale gestures
    // without the visual.
    transformationSystem.selectionVisualizer.removeSelectionVisual(transformableNode)

    // The same texture is bound to the model material and used as the player's output surface. The
    // zip below waits for both the first rendered frame and the aspect ratio, then sizes and
    // animates the node.
    val texture = ExternalTexture()

    // disposable added so it is disposed on release
    zipToPair2(
      createVideoNode2(texture),
      aspectRatioSingleSubject
    ).subscribe { pair ->
      onVideoNodeReady(transformableNode, pair)
    }
      .run(disposables::add)

    // doOnError runs before the subscriber, so the error icon appears and then the error reaches
    // the playVideo caller.
    prepareVideoPlayer2(videoUrl, transcriptUrl, texture, exoPlayerDataSource)
      .doOnError { e -> onVideoPlaybackError(e) }
      .subscribe(
        { given0 ->
          emitter.onSuccess(given0)
        },
        { given0 ->
          emitter.onError(
            given0
          )
        }
      )
      .run(disposables::add)
  }

  private fun onVideoNodeReady(
    transformableNode: TransformableNode,
    pair: Pair<Node, Float>
  ) {
    val videoNode = pair.first
    val aspectRatio = pair.second
    // For example, extentX 0.5 and aspect 1.5 give (0.75, 0.5, 1).
    val scaleDestination = image.extentX.let { getVideoScale2(it, aspectRatio) }

    // Offsets by half the target height, as the loading panel is offset by half of its own height.
    videoNode.localPosition = Vector3(0f, 0f, scaleDestination.y / 2)
    videoNode.parent = transformableNode
    animateVideoEntrance2(videoNode, scaleDestination)
  }

  private fun onVideoPlaybackError(e: Throwable) {
    showErrorIcon2()
  }

  private fun prepareVideoPlayer2(
    videoUrl: String,
    transcriptUrl: String?,
    texture: ExternalTexture,
    exoPlayerDataSource: DataSource.Factory
  ): Single<SimpleExoPlayer> {
    // Nothing is built until subscription; each subscription creates a new player.
    return Single.create { emitter ->
      configureVideoPlayer(exoPlayerDataSource, videoUrl, transcriptUrl, texture, emitter)
    }
  }

  private fun configureVideoPlayer(
    exoPlayerDataSource: DataSource.Factory,
    videoUrl: String,
    transcriptUrl: String?,
    texture: ExternalTexture,
    emitter: SingleEmitter<SimpleExoPlayer>
  ) {
    val renderersFactory = DefaultRenderersFactory(context)
    val player = SimpleExoPlayer.Builder(context, renderersFactory).build()
    val videoMediaSource = ProgressiveMediaSource.Factory(exoPlayerDataSource)
      .createMediaSource(Uri.parse(videoUrl))
    // Subtitles use their own HTTP source rather than the supplied factory; responses with paywall
    // content types are rejected.
    val subtitleDataSourceFactory = DefaultHttpDataSource("mediaapp_android")
      .also { it.setContentTypePredicate(HttpDataSource.REJECT_PAYWALL_TYPES) }
      .apply { installRequestHandlers(this) }

    val textFormat: Format = Format.Builder()
      .setId("id")
      .setSampleMimeType(MimeTypes.TEXT_VTT)
      .setLanguage("en")
      .build()

    // LoopingMediaSource repeats the video, and the STATE_ENDED branch below also restarts it if
    // an end is reached.
    val loopingMediaSourceFactory = LoopingMediaSource(videoMediaSource)

    // The subtitle track is merged with the looping video so both play from one source.
    if (transcriptUrl != null) {
      val subtitleSource = SingleSampleMediaSource.Factory {
        subtitleDataSourceFactory
      }.createMediaSource(Uri.parse(transcriptUrl), textFormat, C.TIME_UNSET)

      player.prepare(
        MergingMediaSource(loopingMediaSourceFactory, subtitleSource)
      )
    } else {
      player.prepare(
        loopingMediaSourceFactory
      )
    }

    // Decoded frames go into the texture's surface, which triggers the frame listener set in
    // onVideoRenderableLoaded.
    player.setVideoSurface(texture.surface)
    player.playWhenReady = true

    // Kept so release can stop this player.
    exoPlayer = player

    player.addListener(object : Player.EventListener {
      override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
          // BUFFERING counts as success, so callers receive the player before it can render. Later
          // state changes call onSuccess again, but a Single emitter delivers only the first.
          Player.STATE_READY, Player.STATE_BUFFERING -> {
            emitter.onSuccess(player)
          }
          Player.STATE_ENDED -> {
            player.seekTo(0)
            player.playWhenReady = true
          }
        }
      }

      override fun onPlayerError(error: ExoPlaybackException) {
        // tryOnError keeps an error after success from being sent to RxJava's global error
        // handler.
        emitter.tryOnError(error)
      }
    })

    player.addVideoListener(object : VideoListener {
      override fun onRenderedFirstFrame() {}

      override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
      ) {
        // Only the first size is used, so later resolution changes do not resize the node.
        if (aspectRatioSingleSubject.hasValue()) {
          return
        }

        // For example, 1920×1080 gives 1.778. Pixel aspect ratio and unapplied rotation are
        // ignored.
        aspectRatioSingleSubject.onSuccess(width.toFloat() / height.toFloat())
      }
    })
  }

  /**
   * Both lookups are null-tolerant, so this is a no-op before the loading view exists.
   */
  private fun showErrorIcon2() {
    loadingView?.findViewById<ImageView>(R.id.errorIcon)?.setVisible()
    loadingView?.findViewById<ProgressBar>(R.id.loadingProgressView)?.hide()
  }

  /**
   * The zipped Single emits once both sources succeed and errors if either fails.
   */
  private fun <T1, T2> zipToPair2(
    singleSource1: SingleSource<T1>,
    singleSource2: SingleSource<T2>
  ): Single<Pair<T1, T2>> {
    return Single.zip(singleSource1, singleSource2) { t1: T1, t2: T2 ->
      Pair(
        t1,
        t2
      )
    }
  }

  private fun onLoadingNodeReady(it: Node) {
    loadingNode = it
    // as? gives null for a non-view renderable, leaving loadingView unset.
    loadingView = (it.renderable as? ViewRenderable)?.view
  }

  private fun animateVideoEntrance2(node: Node, scaleDestination: Vector3) {
    // Animate the scale from 0.9 -> 1
    val anim = ValueAnimator.ofFloat(0.9f, 1f)
    // Runs at the same time as the fade below; the fade ends after 75 ms, halfway through the
    // scale.
    anim.duration = 150
    anim.interpolator = AccelerateInterpolator()
    anim.addUpdateListener { animation -> applyEntranceScale(scaleDestination, node, animation) }
    anim.start()

    // Fade the video in
    val fadeIn = ValueAnimator.ofFloat(0f, 1f)
    fadeIn.duration = 75
    fadeIn.interpolator = AccelerateInterpolator()
    fadeIn.addUpdateListener { animation -> applyEntranceAlpha(node, animation) }
    fadeIn.start()
  }

  private fun applyEntranceScale(scaleDestination: Vector3, videoNode: Node, animation: ValueAnimator) {
    val scaleFactor = animation.animatedValue as Float
    // With destination (0.75, 0.5, 1), the frame at 0.9 sets (0.675, 0.45, 0.9).
    videoNode.localScale = Vector3(scaleDestination.x * scaleFactor, scaleDestination.y * scaleFactor, scaleDestination.z * scaleFactor)
  }

  private fun applyEntranceAlpha(videoNode: Node, animation: ValueAnimator) {
    val alpha = animation.animatedValue as Float
    // Feeds the material's alpha parameter; the renderable is already set because the node comes
    // from the first-frame step.
    videoNode.renderable?.material?.setFloat("alpha", alpha)
  }

  /** Releases the player, disposes the subscriptions and detaches the anchor. */
  fun release() {
    // The player is released first, then subscriptions, then the anchor, so no callback reaches a
    // detached scene.
    exoPlayer?.run {
      seekTo(0)
      release()
    }
    disposables.dispose()
    anchor?.detach()
  }

  /**
   * Lazy: playback and node creation start on subscription, and each subscription adds another
   * TransformableNode.
   */
  fun playVideo(
    videoUrl: String,
    transcriptUrl: String?,
    exoPlayerDataSource: DataSource.Factory
  ): Single<SimpleExoPlayer> {
    return Single.create { emitter ->
      startVideoPlayback(
        videoUrl,
        transcriptUrl,
        exoPlayerDataSource,
        emitter
      )
    }
  }

  /**
   * Subscribes at once, unlike playVideo; the subscription is kept for release.
   */
  fun showLoading() {
    createLoadingNode(image)
      .subscribe { node -> onLoadingNodeReady(node) }
      .run(disposables::add)
  }

  private fun createLoadingNode(image: AugmentedImage): Single<Node> {
    return Single.create { emitter ->
      buildLoadingNode(image, emitter)
    }
  }

  private fun buildLoadingNode(image: AugmentedImage, emitter: SingleEmitter<Node>) {
    ViewRenderable.builder()
      .setView(context, R.layout.view_ar_qr_loading)
      .build()
      .thenAccept { renderable -> onLoadingViewReady(image, emitter, renderable) }
      .exceptionally { e -> emitLoadingError(emitter, e) }
  }

  private fun onLoadingViewReady(
    image: AugmentedImage,
    emitter: SingleEmitter<Node>,
    renderable: ViewRenderable
  ) {
    val loadingNode = Node()
    loadingNode.parent = this
    // Offsets by 0.75 × extentZ, which is half the panel height set below.
    loadingNode.localPosition =
      Vector3(0f, 0f, image.extentZ * 0.75f)
    loadingNode.localRotation =
      Quaternion.axisAngle(Vector3(-1f, 0f, 0f), 90f)

    // The panel is 1.5 times the image. A 0.2 × 0.2 image gives a 0.3 × 0.3 panel centred 0.15
    // along z.
    val height = image.extentZ * 1.5f
    val width = image.extentX * 1.5f
    renderable.setSizer { Vector3(width, height, 1f) }

    loadingNode.renderable = renderable

    // Only the progress bar is shown here; showErrorIcon2 later swaps it for the error icon.
    renderable.view.findViewById<ProgressBar>(R.id.loadingProgressView).setVisible()

    emitter.onSuccess(loadingNode)
  }

  /**
   * Returns null for the same reason as emitVideoError: exceptionally needs the future's type.
   */
  private fun emitLoadingError(emitter: SingleEmitter<Node>, e: Throwable): Void? {
    emitter.onError(e)
    return null
  }
}
