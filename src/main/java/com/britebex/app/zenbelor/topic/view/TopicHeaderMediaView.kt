/*
 * Shows a topic's header media inside a card, choosing one presentation from
 * `HeaderMedia.from(topic)`: a looping ExoPlayer video with optional VTT captions, a YouTube or
 * Vimeo embed in a WebView, a still image or GIF, an emoji image, a link-error message, or a
 * hidden card. Assigning `topic` runs `setHeaderMedia`. Each show method hides every media view
 * through `resetMediaViews` and then reveals only its own views and badge. Video playback runs
 * through `ZenbelorExoPlayerManager`, whose state callback keeps the screen on, locks orientation
 * while playing and forwards state unless `paused` is set. The host must set `exoPlayerDataSource`
 * before a video topic arrives, and drive `pausePlayback`, `restorePlaybackState` and
 * `releasePlayer` from its lifecycle.
 */
package com.britebex.app.zenbelor.topic.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.model.GlideUrl
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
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
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.MimeTypes
import com.britebex.app.zenbelor.R
import com.britebex.app.zenbelor.extensions.*
import com.britebex.app.zenbelor.model.TopicV5
import com.britebex.app.zenbelor.playback.PlaybackSettingsState
import com.britebex.app.zenbelor.playback.VideoPlaybackState
import com.britebex.app.zenbelor.service.TranscriptTracking
import com.britebex.app.zenbelor.ui.topic.HeaderMedia
import com.britebex.app.zenbelor.util.ExternalLinks
import com.britebex.app.zenbelor.util.ZenbelorExoPlayerManager
import io.reactivex.disposables.Disposable
import kotlin.math.roundToInt

class TopicHeaderMediaView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Called by `triggerFullscreen` with the player, the player view, and a flag that is true only
   * when `topic` is set and `fromTopic` returns non-null for it.
   */
  var onFullscreenClicked: ((Player, PlayerView, Boolean) -> Unit)? = null
  var onSettingsClicked: (() -> Unit)? = null
  /**
   * The captions button in `showExoPlayerVideo` calls whatever lambda this property holds at click
   * time, so replacing it later still takes effect.
   */
  var onCaptionsClicked = { applySoundEnabled(enabled = !isSoundEnabled) }
  var onPlaybackStateChanged: ((VideoPlaybackState) -> Unit)? = null
  /**
   * Sent to the manager as `soundEnabled` each time a video is shown.
   */
  private var isSoundEnabled = false

  /**
   * Built on first access, and `pausePlayer`, `pausePlayback`, `restorePlaybackState` and
   * `releasePlayer` all touch it, so calling any of them creates the player even when no video was
   * ever shown.
   */
  val exoPlayer: SimpleExoPlayer by lazy {
    SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
      .build()
  }

  /**
   * Lazy, so the manager and its callbacks exist only once a video is shown or sound or speed is
   * applied. The manager reports video size to `onVideoSizeChanged` and failures to
   * `showPlaybackError`.
   */
  private val zenbelorExoPlayerManager by lazy {
    ZenbelorExoPlayerManager(
      context,
      resizeVideo = ::onVideoSizeChanged,
      onPlaybackStateChanged = { playbackState ->
        findActivity()?.setKeepScreenOn(playbackState.isPlaying)
        if (playbackState.isPlaying) {
          // Orientation stays locked only while playing, and `unlockOrientation` runs on every
          // non-playing state.
          findActivity()?.lockOrientation()
        } else {
          findActivity()?.unlockOrientation()
        }
        if (!paused) {
          onPlaybackStateChanged?.invoke(playbackState)
        }
      },
      showPlaybackError = ::showPlaybackError
    )
  }

  var topic: TopicV5? = null
    set(value) {
      // An equal topic returns early, so reassigning it does not reload the WebView or reset the
      // player source. A null topic clears the field but leaves the current media on screen.
      if (field == value) return
      value?.let {
        // The field is written only after this returns, so any code that reads `topic` during the
        // switch still sees the previous value.
        setHeaderMedia(HeaderMedia.from(it))
      }
      field = value
    }

  /**
   * Read when a video is shown, where it decides whether the VTT track is merged and whether the
   * manager shows the button. It is read again in `applySoundEnabled`, so set it before assigning
   * `topic`.
   */
  var transcriptsEnabled = false
  /**
   * Holds the current attachment to the manager. It is disposed before each reattach and in
   * `releasePlayer`.
   */
  private var playerSubscription: Disposable? = null
  private var paused = false
  /**
   * Used only by `showExoPlayerVideo`. Showing a video before this is set throws
   * `UninitializedPropertyAccessException`.
   */
  lateinit var exoPlayerDataSource: DataSource.Factory

  init {
    // Inflates the layout's children into this view, and every `findViewById` below depends on
    // that.
    inflate(context, R.layout.view_topic_header_media, this)
  }

  /**
   * Hides only the media views and the error text. The card and the resource badge are left for
   * each show method to set.
   */
  private fun resetMediaViews() {
    findViewById<ImageView>(R.id.headerImageView).hide()
    findViewById<PlayerView>(R.id.topicHeaderExoPlayer).hide()
    findViewById<WebView>(R.id.externalVideoWebView).hide()
    findViewById<ImageView>(R.id.headerEmojiImageView).hide()
    findViewById<TextView>(R.id.videoErrorTextView).hide()
    // Restores full opacity, because `showLinkError` dims the header image to 153 of 255.
    findViewById<ImageView>(R.id.headerImageView).imageAlpha = 255
  }

  private fun onVideoSizeChanged(height: Int, width: Int) {
    if (height.toLong() / width > 3.0 / 4.0) {
      // Tall branch: the player's dimension ratio is fixed at 3:4 and the video fits inside the
      // frame.
      ConstraintSet().apply {
        clone(findViewById<ConstraintLayout>(R.id.topicHeaderLayout))
        setDimensionRatio(findViewById<PlayerView>(R.id.topicHeaderExoPlayer).id, "W,3:4")
        applyTo(findViewById(R.id.topicHeaderLayout))
      }
      // Maintain the desired width when unsetting the height
      val params = findViewById<AspectRatioFrameLayout>(R.id.exo_content_frame).layoutParams
      params.height = 0
      params.width = ConstraintSet.WRAP_CONTENT
      findViewById<AspectRatioFrameLayout>(R.id.exo_content_frame).layoutParams = params
      findViewById<PlayerView>(R.id.topicHeaderExoPlayer).resizeMode =
        AspectRatioFrameLayout.RESIZE_MODE_FIT
    } else {
      // The ratio string is built from height then width, so height 720 and width 1280 give
      // "W,720:1280".
      ConstraintSet().apply {
        clone(findViewById<ConstraintLayout>(R.id.topicHeaderLayout))
        setDimensionRatio(findViewById<PlayerView>(R.id.topicHeaderExoPlayer).id, "W,$height:$width")
        applyTo(findViewById(R.id.topicHeaderLayout))
      }
      // Mirror of the tall branch: the height wraps content and the width is zeroed.
      val params = findViewById<AspectRatioFrameLayout>(R.id.exo_content_frame).layoutParams
      params.height = ConstraintSet.WRAP_CONTENT
      params.width = 0
      findViewById<AspectRatioFrameLayout>(R.id.exo_content_frame).layoutParams = params
    }
  }

  private fun showExoPlayerVideo(videoUrl: String, transcriptUrl: String?) {
    val videoSource = ProgressiveMediaSource.Factory(exoPlayerDataSource)
      .createMediaSource(Uri.parse(videoUrl))

    // The video restarts when it ends, without limit.
    val wrappedVideoSource = LoopingMediaSource(videoSource)
    // Captions are merged only when the topic has a transcript URL and `transcriptsEnabled` is
    // set. Without them the player gets only the looping video.
    if (transcriptUrl != null && transcriptsEnabled) {
      val dataSource =
        DefaultHttpDataSource("britebex_android").also {
          // Rejects responses that ExoPlayer's paywall predicate treats as a page rather than
          // media.
          it.setContentTypePredicate(HttpDataSource.REJECT_PAYWALL_TYPES)
          TranscriptTracking.track(it)
        }
      val format =
        Format.Builder()
          .setId("id")
          .setSampleMimeType(MimeTypes.TEXT_VTT)
          .setLanguage("en")
          .build()
      // This factory hands back the same tracked data source on every call, instead of building a
      // new one.
      val transcriptSource = SingleSampleMediaSource.Factory(object : DataSource.Factory {
        override fun createDataSource(): DataSource {
          return dataSource
        }
      })
        .createMediaSource(Uri.parse(transcriptUrl), format, C.TIME_UNSET)
      // Plays the looping video and the English VTT text track together.
      val mediaSource = MergingMediaSource(wrappedVideoSource, transcriptSource)
      exoPlayer.setMediaSource(mediaSource)
    } else {
      exoPlayer.setMediaSource(wrappedVideoSource)
    }
    findViewById<ImageButton>(R.id.captionsButton).setOnClickListener {
      onCaptionsClicked()
    }
    // The source is set but does not start. Playback begins only through the user or
    // `restorePlaybackState`.
    exoPlayer.playWhenReady = false
    // Disposing the previous attachment first keeps a topic change from leaving two subscriptions
    // on the same player and views.
    playerSubscription?.dispose()
    playerSubscription =
      zenbelorExoPlayerManager.attach(
        playerView = findViewById<PlayerView>(R.id.topicHeaderExoPlayer),
        exoController = findViewById<PlayerControlView>( R.id.exo_controller),
        exoPlayer = exoPlayer,
        transcriptsButton = findViewById<PlayerControlView>( R.id.exo_controller).findViewById(R.id.transcriptsButton),
        seekBar = findViewById(R.id.seekBar)
      )

    // `available` depends only on the URL being present, while `showButton` follows
    // `transcriptsEnabled`, so the two can differ.
    zenbelorExoPlayerManager.configure(
      showButton = transcriptsEnabled,
      available = transcriptUrl != null,
      soundEnabled = isSoundEnabled
    )
    resetMediaViews()
    findViewById<PlayerView>(R.id.topicHeaderExoPlayer).show()
    findViewById<CardView>(R.id.headerMediaCard).show()
    findViewById<CardView>(R.id.headerMediaCard).contentDescription =
      format(R.string.cd_topic_resource_type, get(R.string.cd_topic_resource_type_zenbelor))
    findViewById<ImageView>(R.id.topicResourceIconView).hide()
    findViewById<ImageButton>(R.id.fullscreenButton).show()
    // Both buttons are shown and wired only on the video path.
    findViewById<ImageButton>(R.id.fullscreenButton).setOnClickListener {
      triggerFullscreen()
    }
    findViewById<ImageButton>(R.id.settingsButton).show()
    findViewById<ImageButton>(R.id.settingsButton).setOnClickListener {
      onSettingsClicked?.invoke()
    }
  }

  private fun showEmojiImage(emojiImageUrl: GlideUrl) {
    // The load starts before the reset. The reset only hides views, so the order does not matter.
    findViewById<ImageView>(R.id.headerEmojiImageView).loadImage(emojiImageUrl)
    resetMediaViews()
    findViewById<ImageView>(R.id.headerEmojiImageView).show()
    findViewById<CardView>(R.id.headerMediaCard).show()
    findViewById<CardView>(R.id.headerMediaCard).contentDescription =
      format(R.string.cd_topic_resource_type, get(R.string.cd_topic_resource_type_emoji))
    findViewById<ImageView>(R.id.topicResourceIconView).hide()
  }

  private fun showImage(imageUrl: GlideUrl, isGiphy: Boolean) {
    findViewById<ImageView>(R.id.headerImageView).loadImage(imageUrl)
    resetMediaViews()
    findViewById<CardView>(R.id.headerMediaCard).show()
    findViewById<ImageView>(R.id.headerImageView).show()

    // The link wording is used when the topic has an external link.
    val descriptionId =
      when {
        topic?.externalLink == null -> R.string.cd_topic_resource_type
        else -> R.string.cd_topic_resource_type_link
      }

    // GIPHY media always counts as a GIF. Otherwise only the last path segment is checked:
    // ".../a/photo.gif?x=1" gives "photo.gif?x=1" and counts, while ".../gifs/photo.png" does not.
    val isGif =
      if (isGiphy) {
        true
      } else {
        imageUrl
          .toStringUrl()
          .substringAfterLast("/")
          .contains(".gif")
      }

    // A GIPHY image gets the GIPHY badge and tap-to-toggle. Any other image gets the fullscreen
    // badge and is made non-clickable.
    if (isGiphy) {
      findViewById<ImageView>(R.id.topicResourceIconView).setImageResource(R.drawable.ic_giphy_logo)
      findViewById<ImageView>(R.id.headerImageView).apply {
        contentDescription =
          format(descriptionId, get(R.string.cd_topic_resource_type_gif))
        setOnClickListener { toggleAnimation() }
        setAccessibilityLabel(R.string.cd_response_upload_clapping_hands_action)
      }
    } else {
      findViewById<ImageView>(R.id.topicResourceIconView).setImageResource(R.drawable.ic_fullscreen_segoe)
      findViewById<ImageView>(R.id.headerImageView).apply {
        contentDescription =
          format(descriptionId, get(R.string.cd_topic_resource_type_image))
        setOnClickListener(null)
        // `setOnClickListener(null)` makes an Android view clickable again, so the flag has to be
        // cleared after it.
        isClickable = false
        clearClickable()
      }
    }

    findViewById<ImageView>(R.id.topicResourceIconView).show()

    // A GIF opens fullscreen with a grow-and-fade animation and no shared element, and tapping the
    // header toggles its animation. This also applies to a non-GIPHY ".gif".
    if (isGif) {
      findViewById<ImageView>(R.id.topicResourceIconView).setOnClickListener {
        val intent = FullscreenImageActivity.createIntent(context, imageUrl.toStringUrl())
        ContextCompat.startActivity(context, intent, null)
        findActivity()?.overridePendingTransition(R.anim.grow_fade_in_from_bottom, 0)
      }
      findViewById<ImageView>(R.id.headerImageView).apply {
        setOnClickListener { toggleAnimation() }
        setAccessibilityLabel(R.string.cd_response_upload_clapping_hands_action)
      }
    } else {
      // A still image opens fullscreen as a shared-element transition from the header image. When
      // no activity is found, the tap does nothing.
      findViewById<ImageView>(R.id.topicResourceIconView).setOnClickListener {
        findActivity()?.let { activity ->
          val imageUrl = imageUrl.toStringUrl()
          ContextCompat.startActivity(
            activity,
            FullscreenImageActivity.createIntent(activity, imageUrl),
            ActivityOptionsCompat
              .makeSceneTransitionAnimation(
                activity,
                findViewById(R.id.headerImageView),
                get(R.string.transition_topic_header_image)
              )
              .toBundle()
          )
        }
      }
      findViewById<ImageView>(R.id.headerImageView).apply {
        setOnClickListener(null)
        isClickable = false
        clearClickable()
      }
    }
  }

  /**
   * Stops a running animation and announces the pause. Otherwise it starts the drawable when it is
   * `Animatable`.
   */
  private fun toggleAnimation() {
    val drawable = findViewById<ImageView>(R.id.headerImageView).drawable
    val animatable = drawable as? Animatable
    if (animatable?.isRunning == true) {
      animatable.stop()
      findViewById<ImageView>(R.id.headerImageView).announceForAccessibility(get(R.string.cd_animation_paused))
    } else {
      animatable?.start()
      findViewById<ImageView>(R.id.headerImageView).announceForAccessibility(get(R.string.cd_animation_started))
    }
  }

  /**
   * Turns a playback failure into `Link` media, so `showLinkError` draws the fallback.
   */
  private fun showPlaybackError(backgroundImageUrl: String, linkUrl: String) {
    setHeaderMedia(HeaderMedia.Link(backgroundImageUrl, linkUrl))
  }

  private fun showLinkError(backgroundImageUrl: String?, linkUrl: String?) {
    resetMediaViews()
    // The clickable fallback needs both URLs. If either is null or empty, the generic error is
    // shown instead.
    if (!backgroundImageUrl.isNullOrEmpty() && !linkUrl.isNullOrEmpty()) {
      findViewById<TextView>(R.id.videoErrorTextView).apply {
        setTextColor(Color.WHITE)
        val listener = OnClickListener { ExternalLinks.openUrl(context, linkUrl, false) }
        setOnClickListener(listener)
        setLinkColor(ResourcesCompat.getColor(resources, R.color.linky_blue, null))
        val uri = Uri.parse(linkUrl)
        // Any link that `HeaderMedia.isYoutube` rejects gets the Vimeo message.
        setText(
          if (HeaderMedia.isYoutube(uri)) {
            R.string.topic_header_youtube_loading_error
          } else {
            R.string.topic_header_vimeo_loading_error
          }
        )
        setCompoundDrawablesRelativeWithIntrinsicBounds(
          resources.getDrawable(R.drawable.ic_open_link, null),
          null,
          null,
          null
        )
        // Clear margins that we previously set when setting an exclamation icon
        val params = layoutParams as LayoutParams
        // Clears the vertical margins set by the generic branch below, since the text view is
        // reused.
        params.setMargins(0, 0, 0, 0)
        layoutParams = params
      }
      findViewById<ImageView>(R.id.headerImageView).apply {
        loadBackground(backgroundImageUrl)
        // 0.6 × 255 = 153, which dims the background under the white text. `resetMediaViews`
        // restores 255.
        imageAlpha = (0.6f * 255f).toInt()
        setBackgroundColor(Color.BLACK)
        show()
      }
    } else {
      findViewById<TextView>(R.id.videoErrorTextView).apply {
        setLinkColor(ResourcesCompat.getColor(resources, R.color.white, null))
        setText(R.string.topic_header_video_loading_error)
        setTextColor(ResourcesCompat.getColor(resources, R.color.body_strong_gray, null))
        setCompoundDrawablesRelativeWithIntrinsicBounds(
          resources.getDrawable(R.drawable.ic_error_exclamation, null),
          null,
          null,
          null
        )
        // 128 dp converted to pixels, for example 256 px at density 2.0, applied above and below
        // the text.
        val marginInPx = TypedValue
          .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 128f, resources.displayMetrics).roundToInt()
        layoutParams =
          (layoutParams as LayoutParams).apply {
            setMargins(0, marginInPx, 0, marginInPx)
          }
      }
    }
    // Both branches end with the error text and card visible and the badge hidden.
    findViewById<TextView>(R.id.videoErrorTextView).show()
    findViewById<CardView>(R.id.headerMediaCard).show()
    findViewById<ImageView>(R.id.topicResourceIconView).hide()
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun showVimeoEmbed(embedUrl: String, linkUrl: String) {
    // The client is installed before `loadUrl`, so errors from the first load reach it.
    findViewById<WebView>(R.id.externalVideoWebView).webViewClient =
      object : WebViewClient() {
        override fun onReceivedError(
          view: WebView,
          request: WebResourceRequest,
          error: WebResourceError
        ) {
          super.onReceivedError(view, request, error)
          showPlaybackError(linkUrl, embedUrl)
        }

        override fun shouldOverrideUrlLoading(
          view: WebView,
          request: WebResourceRequest?
        ): Boolean {
          // Returning false lets the WebView load the request. Only a URL equal to `embedUrl` does
          // so, and every other in-page navigation is cancelled.
          return request?.url != Uri.parse(embedUrl)
        }
      }
    findViewById<WebView>(R.id.externalVideoWebView).settings.javaScriptEnabled = true
    findViewById<WebView>(R.id.externalVideoWebView).loadUrl(embedUrl)
    resetMediaViews()
    findViewById<WebView>(R.id.externalVideoWebView).show()
    // Resumes the WebView, because `pausePlayback` calls `onPause` on it and the same WebView is
    // reused.
    findViewById<WebView>(R.id.externalVideoWebView).onResume()
    findViewById<CardView>(R.id.headerMediaCard).show()
    findViewById<CardView>(R.id.headerMediaCard).contentDescription =
      format(R.string.cd_topic_resource_type, get(R.string.cd_topic_resource_type_vimeo))
    findViewById<ImageView>(R.id.topicResourceIconView).setImageResource(R.drawable.ic_vimeo_icon)
    findViewById<ImageView>(R.id.topicResourceIconView).show()
    // The badge opens `embedUrl` externally.
    findViewById<ImageView>(R.id.topicResourceIconView).setOnClickListener {
      ExternalLinks.openUrl(context, embedUrl)
    }
    // When the finger lifts, the badge is hidden. Returning false still passes the touch to the
    // embed.
    findViewById<WebView>(R.id.externalVideoWebView).setOnTouchListener { _, motionEvent ->
      if (motionEvent.action == MotionEvent.ACTION_UP) {
        findViewById<ImageView>(R.id.topicResourceIconView).hide()
      }
      false
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun showYoutubeEmbed(embedUrl: String, linkUrl: String) {
    findViewById<WebView>(R.id.externalVideoWebView).webViewClient =
      object : WebViewClient() {
        override fun onReceivedError(
          view: WebView,
          request: WebResourceRequest,
          error: WebResourceError
        ) {
          super.onReceivedError(view, request, error)
          showPlaybackError(linkUrl, embedUrl)
        }

        override fun shouldOverrideUrlLoading(
          view: WebView,
          request: WebResourceRequest?
        ): Boolean {
          // Every in-page navigation is cancelled. Only the content given to `loadEmbed` is shown.
          return true
        }
      }
    findViewById<WebView>(R.id.externalVideoWebView).settings.javaScriptEnabled = true
    findViewById<WebView>(R.id.externalVideoWebView).loadEmbed(embedUrl)
    resetMediaViews()
    findViewById<WebView>(R.id.externalVideoWebView).show()
    findViewById<WebView>(R.id.externalVideoWebView).onResume()
    findViewById<CardView>(R.id.headerMediaCard).show()
    findViewById<CardView>(R.id.headerMediaCard).contentDescription =
      format(R.string.cd_topic_resource_type, get(R.string.cd_topic_resource_type_youtube))
    // Unlike the Vimeo path, the card also gets an accessibility action label.
    findViewById<CardView>(R.id.headerMediaCard).setAccessibilityLabel(
      R.string.cd_topic_resource_type_youtube_action
    )
    findViewById<ImageView>(R.id.topicResourceIconView).setImageResource(R.drawable.ic_youtube_logo)
    findViewById<ImageView>(R.id.topicResourceIconView).show()
    findViewById<ImageView>(R.id.topicResourceIconView).setOnClickListener {
      ExternalLinks.openUrl(context, embedUrl)
    }
    findViewById<WebView>(R.id.externalVideoWebView).setOnTouchListener { _, motionEvent ->
      if (motionEvent.action == MotionEvent.ACTION_UP) {
        findViewById<ImageView>(R.id.topicResourceIconView).hide()
      }
      false
    }
  }

  private fun setHeaderMedia(media: HeaderMedia) {
    // The Empty case hides only the card and leaves the inner views as they were.
    when (media) {
      is HeaderMedia.Youtube -> showYoutubeEmbed(media.embedUrl, media.linkUrl)
      is HeaderMedia.Vimeo -> showVimeoEmbed(media.embedUrl, media.linkUrl)
      is HeaderMedia.ExoVideo -> showExoPlayerVideo(media.videoUrl, media.transcriptUrl)
      is HeaderMedia.Giphy -> showImage(media.url, isGiphy = true)
      is HeaderMedia.Image -> showImage(media.url, isGiphy = false)
      is HeaderMedia.Emoji -> showEmojiImage(media.url)
      is HeaderMedia.Link -> showLinkError(media.backgroundImageUrl, media.linkUrl)
      is HeaderMedia.Empty -> findViewById<CardView>(R.id.headerMediaCard).hide()
    }
  }

  /**
   * Unlike `pausePlayback`, this leaves `paused` unset, so the resulting state change is still
   * forwarded.
   */
  fun pausePlayer() {
    exoPlayer.playWhenReady = false
  }

  fun triggerFullscreen() {
    // Does nothing when no callback is set.
    if (onFullscreenClicked != null) {
      onFullscreenClicked!!(
        exoPlayer,
        findViewById(R.id.topicHeaderExoPlayer),
        topic?.let { fromTopic(it) } != null
      )
    }
  }

  fun pausePlayback() {
    // The flag is set before the stop so the resulting state change is not forwarded. The WebView
    // embed is paused as well.
    paused = true
    exoPlayer.playWhenReady = false
    findViewById<WebView>(R.id.externalVideoWebView).onPause()
  }

  /**
   * Releases the player before dropping the attachment.
   */
  fun releasePlayer() {
    exoPlayer.release()
    playerSubscription?.dispose()
  }

  /**
   * A null state only clears `paused`. Otherwise the saved play flag and position are applied
   * first.
   */
  fun restorePlaybackState(playerState: VideoPlaybackState?) {
    if (playerState != null) {
      exoPlayer.playWhenReady = playerState.isPlaying
      exoPlayer.seekTo(playerState.position)
    }
    paused = false
  }

  fun applySoundEnabled(enabled: Boolean) {
    // Returns without effect when there is no topic. Caption availability is recomputed, and any
    // non-video topic gives false.
    val topic = topic ?: return
    zenbelorExoPlayerManager.configure(
      showButton = transcriptsEnabled,
      available = (HeaderMedia.from(topic) as? HeaderMedia.ExoVideo)?.transcriptUrl != null,
      soundEnabled = enabled
    )
  }

  fun setPlaybackSpeed(playbackSpeed: PlaybackSettingsState.PlaybackSpeed) {
    // Forwards the numeric value of the speed to the manager.
    zenbelorExoPlayerManager.applySpeed(playbackSpeed.value)
  }
}
