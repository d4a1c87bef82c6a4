/*
 * Runs a camera QR-scanning screen that keeps a plain or an augmented scanning fragment in
 * mainContainer and shows QrScanState from QrScanViewModel as viewfinder hints, pulse animations
 * and two kinds of video playback. LiveData observers registered in onCreate push state into
 * renderState and the caption and play/pause helpers. Clicks and back presses go back to the view
 * model through resetScan, toggleCaptions and toggleFullscreen, and the screen mirrors whatever
 * state comes back. The feed player in `player` and the single seekbar ticker in
 * `progressDisposable` are shared by the playback, detection, stop and finish paths. EGL handles
 * saved in onDestroy live in the companion and are made current again in a later onStart.
 */
package com.zenbelor.core.qr

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.zenbelor.core.R
import com.zenbelor.core.extension.applyCaptionStyle
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.isGone
import com.zenbelor.core.extension.isVisible
import com.zenbelor.core.extension.mediaItem
import com.zenbelor.core.extension.observe
import com.zenbelor.core.extension.setTextColorRes
import com.zenbelor.core.extension.show
import com.zenbelor.core.extension.subtitleSource
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.CaptionState
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.e3_2
import com.google.android.exoplayer2.n_2
import com.google.android.exoplayer2.r_2
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.y_2
import databinding.ArVideoControlBinding
import databinding.CommentVideoExoBinding
import databinding.FeedVideoControlsExoBinding
import databinding.QrScanBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class QrScanActivity : QrScanBaseActivity() {

    /**
     * Used by startVideoPlayback to build the media source for the video URL.
     */
    @Inject
    lateinit var exoPlayerDataSource: com.google.android.exoplayer2.upstream.a_2.a_3

    /**
     * Only passed to subtitleSource, so it feeds the caption track and never the video itself.
     */
    @Inject
    lateinit var okHttpDataSource: com.google.android.exoplayer2.upstream.a_2.a_3

    /**
     * Its arDialogShown flag is read and written in showAugmentQrFragmentIfPossible. Once the AR
     * confirmation dialog has been confirmed or dismissed, later resumes skip the dialog.
     */
    @Inject
    lateinit var zenbelorPreferences: ZenbelorPreferences

    private val viewModel: QrScanViewModel by viewModels()
    private lateinit var binding: QrScanBinding
    private lateinit var arVideoControlViewBinding: ArVideoControlBinding
    private lateinit var commentVideoExoBinding: CommentVideoExoBinding
    private lateinit var feedVideoControlsExoBinding: FeedVideoControlsExoBinding
    /**
     * False until the first denial has been handled. After that, any further denial goes straight
     * to the settings dialog instead of the rationale.
     */
    private var cameraPermissionRequested = false
    /**
     * Feed player built in startVideoPlayback and set to null by handleDetectionStatus. It is
     * separate from viewModel.arPlayer, which only drives the AR controls.
     */
    private var player: r_2? = null
    /**
     * Set in onStop: true only when the state is Playback.Fullscreen and player?.E() returned
     * true. onStart hands it back to the player.
     */
    private var resumePlayback = false
    /**
     * Ticker from the latest initializeSeekbar call. Only one is kept, so whichever seekbar was
     * set up last is the only one that moves.
     */
    private var progressDisposable: Disposable? = null
    /**
     * Non-null while the AR confirmation dialog is pending. This stops repeated onResume calls
     * from stacking a second dialog.
     */
    private var augmentedDialog: ConfirmationDialog? = null
    /**
     * Alert dialogs built by this screen. onStop dismisses and clears them, so none outlives the
     * visible period.
     */
    private val dialogs = arrayListOf<DialogInterface>()
    /**
     * Starts as an empty insets object so applyWindowInsets has a value before the first dispatch.
     * The insets listener replaces it.
     */
    private var currentWindowInsets = WindowInsetsCompat.Builder().build()

    companion object {
        // These four handles sit in the companion, so they survive the destruction of one instance
        // and can be restored by the next instance's onStart. Every instance shares the same
        // slots.
        private var savedEglContext: EGLContext? = null
        private var savedEglDisplay: EGLDisplay? = null
        private var savedReadSurface: EGLSurface? = null
        private var savedDrawSurface: EGLSurface? = null

        // Plain explicit intent. The launching screen receives the scanned URL under the extra key
        // "request.qr.url" set in returnScannedUrl.
        fun createIntent(context: Context): Intent {
            return Intent(context, QrScanActivity::class.java)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The binding must exist before any observer or click handler below touches a view.
        binding = QrScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observe(viewModel.scannedUrl, this) { url ->
            returnScannedUrl(url)
        }

        observe(viewModel.plainQrRequested, this) { show ->
            onPlainQrRequested(show)
        }

        observe(viewModel.qrScanState, this) { qrScanState ->
            renderState(qrScanState)
        }

        observe(viewModel.isPlaying, this) { isPlaying ->
            animatePlayPauseIcon(isPlaying)
        }

        observe(viewModel.arPlayer, this) { arPlayer ->
            bindPlayerToArControls(arPlayer)
        }

        // Both observers watch the same captionState, so each change refreshes the AR controls and
        // the feed controls together.
        observe(viewModel.captionState, this) { captionState ->
            updateArCaptions(captionState)
        }

        observe(viewModel.captionState, this) { captionState ->
            updateFeedCaptions(captionState)
        }

        binding.getArButton.setOnClickListener { onArButtonClick(this, it) }
        binding.scanNewQrButton.setOnClickListener { onScanNewQrClick(this, it) }
        // All three sub-bindings must be bound before any caption or playback callback uses their
        // lateinit fields.
        arVideoControlViewBinding = ArVideoControlBinding.bind(binding.root)
        commentVideoExoBinding = CommentVideoExoBinding.bind(binding.root)
        // The feed controls are looked up under commentVideoExoBinding.root rather than the
        // activity root.
        feedVideoControlsExoBinding = FeedVideoControlsExoBinding.bind(commentVideoExoBinding.root)
        arVideoControlViewBinding.arTranscriptButton.setOnClickListener { onArTranscriptClick(this, it) }
        feedVideoControlsExoBinding.transcriptsButton.setOnClickListener { onFeedTranscriptClick(this, it) }
        // Stores the latest insets and returns the value from applyWindowInsets, which is those
        // same insets unchanged, so they are not consumed here.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { _, insets ->
            currentWindowInsets = insets
            applyWindowInsets()
        }
        binding.scanNewQrButton?.contentDescription = getString(R.string.qr_remove_ar_content_description)
        binding.arSubtitles.applyCaptionStyle()
    }

    /**
     * The overridden finish also releases the feed player and disposes the ticker before the
     * screen closes.
     */
    private fun returnScannedUrl(url: String) {
        setResult(RESULT_OK, Intent().putExtra("request.qr.url", url))
        finish()
    }

    /**
     * Only true acts. False leaves whatever fragment is in mainContainer as it is.
     */
    private fun onPlainQrRequested(show: Boolean) {
        if (show) {
            showPlainQr()
        }
    }

    private fun onArButtonClick(activity: QrScanActivity, view: View) {
        activity.showArIntroduction()
    }

    private fun onScanNewQrClick(activity: QrScanActivity, view: View) {
        activity.viewModel.resetScan()
    }

    /**
     * Button visibility follows captionsAvailable, while the subtitle view and the button's
     * selected state and icon follow showCaptions alone. So with showCaptions=true and
     * captionsAvailable=false, the subtitles are shown but the button is hidden.
     */
    private fun updateArCaptions(captionState: CaptionState) {
        if (captionState.captionsAvailable) {
            arVideoControlViewBinding.arTranscriptButton.show()
        } else {
            arVideoControlViewBinding.arTranscriptButton.hide()
        }
        if (captionState.showCaptions) {
            binding.arSubtitles.show()
            arVideoControlViewBinding.arTranscriptButton.isSelected = true
            arVideoControlViewBinding.arTranscriptButton.setImageResource(R.drawable.ic_closed_captions)
        } else {
            binding.arSubtitles.hide()
            arVideoControlViewBinding.arTranscriptButton.isSelected = false
            arVideoControlViewBinding.arTranscriptButton.setImageResource(R.drawable.ic_closed_captions_disabled)
        }
    }

    /**
     * Unlike the AR version, subtitles appear only when showCaptions and captionsAvailable are
     * both true. For example, showCaptions=true and captionsAvailable=false hides the button and
     * the subtitles, yet the button still gets the selected state and the enabled icon.
     */
    private fun updateFeedCaptions(captionState: CaptionState) {
        if (captionState.captionsAvailable) {
            feedVideoControlsExoBinding.transcriptsButton.show()
        } else {
            feedVideoControlsExoBinding.transcriptsButton.hide()
        }
        if (captionState.showCaptions) {
            if (captionState.captionsAvailable) {
                commentVideoExoBinding.exoSubtitles.show()
            } else {
                commentVideoExoBinding.exoSubtitles.hide()
            }
            feedVideoControlsExoBinding.transcriptsButton.isSelected = true
            feedVideoControlsExoBinding.transcriptsButton.setImageResource(R.drawable.ic_closed_captions)
        } else {
            commentVideoExoBinding.exoSubtitles.hide()
            feedVideoControlsExoBinding.transcriptsButton.isSelected = false
            feedVideoControlsExoBinding.transcriptsButton.setImageResource(R.drawable.ic_closed_captions_disabled)
        }
    }

    /**
     * Picks the view work by the state's subtype. The pulse is stopped for every state except
     * Detected and Feedback: Detected sets the pulse itself in handleDetectionStatus, and Feedback
     * always turns it on.
     */
    private fun renderState(qrScanState: QrScanState) {
        val isDetected = qrScanState is QrScanState.Detected
        if (!isDetected && qrScanState !is QrScanState.Feedback) {
            setViewfinderPulse(false)
        }
        if (qrScanState is QrScanState.Detected) {
            handleDetectionStatus(qrScanState.status, qrScanState.arFound, qrScanState.arHint)
        } else if (qrScanState is QrScanState.Feedback) {
            setViewfinderPulse(true)
            if (qrScanState.isSuccess) {
                showViewfinderHint(R.string.qr_successfully_scanned, R.color.qr_hint_text, R.drawable.qr_ic_check)
                binding.viewfinderOutline.announceForAccessibility(getString(R.string.qr_successfully_scanned))
            } else {
                showViewfinderHint(R.string.qr_no_ar_video_found, R.color.qr_hint_text, R.drawable.ic_warning_error)
                binding.viewfinderOutline.announceForAccessibility(getString(R.string.qr_no_ar_video_found))
                // A failed feedback reveals the scan-new button. Its click listener stays the one
                // from onCreate (resetScan) unless showArResult has replaced it.
                binding.scanNewQrButton.show()
                binding.scanNewQrButton.background = getDrawable(R.drawable.qr_scanner_bottom_action)
            }
        } else if (qrScanState is QrScanState.Playback.ArVideo) {
            // The player is built only when shouldStart is set, and onPlaybackStarted is reported
            // straight after the build.
            if (qrScanState.shouldStart) {
                startVideoPlayback(qrScanState.url, qrScanState.captionUrl)
                viewModel.onPlaybackStarted()
            }
            showArResult(qrScanState.url)
            // Rebinds the AR seekbar to the view model's player each time this state renders; a
            // null arPlayer skips it. The new ticker replaces whichever ticker was running.
            viewModel.arPlayer.value?.let { arPlayer ->
                initializeSeekbar(arPlayer, arVideoControlViewBinding.arSeekBar, null, null)
            }
        } else if (qrScanState is QrScanState.Playback.Fullscreen) {
            // Reuses the existing feed player, taking the play flag and position from the state;
            // no new player is built.
            showFeedVideo(qrScanState.playWhenReady, qrScanState.positionMs)
            hideHintView()
        } else if (qrScanState is QrScanState.ArIntro) {
            showArIntroduction()
        } else if (qrScanState is QrScanState.Playback.Feed) {
            // Feed builds a fresh player through playVideo, which releases the previous one.
            playVideo(qrScanState.url, qrScanState.captionUrl, qrScanState.durationSeconds)
        }
    }

    /**
     * Request code 1 matches requestCameraPermission. An empty grantResults array, as when the
     * request is interrupted, contains no denial, so nothing is handled.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) handleCameraPermissionDenied()
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // The fragment choice runs before the compatibility update, so showPlainQr reads isArReady
        // independently of the status sent below.
        showAugmentQrFragmentIfPossible()
        // INSTALLED is checked first, so a device with AR installed is never reported as merely
        // compatible.
        viewModel.updateArCompatibility(when {
            isArInstalled() -> ArCompatibilityStatus.INSTALLED
            isArCompatible() -> ArCompatibilityStatus.COMPATIBLE_NOT_INSTALLED
            else -> ArCompatibilityStatus.INCOMPATIBLE
        })
    }

    override fun onStart() {
        super.onStart()
        // Makes current the EGL context that an earlier instance stashed in onDestroy, if there is
        // one.
        restoreEglContext()
        // Checked on every start, so a permission revoked in settings while the screen was stopped
        // is asked for again.
        requestCameraPermission()
        // Passes the flag captured in onStop to the player; nothing happens when the player has
        // been released and set to null.
        player?.n(resumePlayback)
    }

    /**
     * The gradient fades from 200 ms to 450 ms. The outline shrinks from 400 ms to 650 ms, so it
     * vanishes just after the gradient and only if it is currently visible.
     */
    private fun hideViewfinder() {
        binding.viewfinderGradientView.animate()
            .alpha(0f)
            .setStartDelay(200L)
            .setDuration(250L)
            .start()
        if (binding.viewfinderOutline.isVisible) {
            binding.viewfinderOutline.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(250L)
                .setStartDelay(400L)
                .start()
        }
    }

    /**
     * The reverse of hideViewfinder, with no delays: the gradient returns to 0.6 alpha rather than
     * fully opaque.
     */
    private fun showViewfinderOverlay() {
        val interpolator = AccelerateInterpolator()
        if (binding.viewfinderOutline.isVisible) {
            binding.viewfinderOutline.animate().scaleX(1f).scaleY(1f).start()
        }
        binding.viewfinderGradientView.show()
        binding.viewfinderGradientView.animate()
            .alpha(0.6f)
            .setInterpolator(interpolator)
            .start()
        // A second animation restores alpha as well as scale when the outline is gone or has been
        // partly faded.
        if (binding.viewfinderOutline.isGone || binding.viewfinderOutline.alpha != 1f) {
            binding.viewfinderOutline.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(interpolator)
                .start()
        }
    }

    /**
     * Fully tears down the feed player and ticker and nulls `player`. A later Fullscreen state
     * then finds no player, so showFeedVideo skips its player block until a Feed state builds a
     * new one.
     */
    private fun handleDetectionStatus(status: QrDetectionStatus, augmentedImageSearch: Boolean, displayArHint: Boolean) {
        player?.n(false)
        player?.stop()
        player?.release()
        progressDisposable?.dispose()
        player = null
        showViewfinderOverlay()
        binding.fullscreenViews.hide()
        binding.scanNewQrButton.hide()
        binding.arPlaybackViews.hide()
        binding.exitButton.show()
        binding.exitButton.setOnClickListener { onExitClick(this, it) }
        binding.exitButton.contentDescription = getString(R.string.qr_exit_content_description)
        // Clears any earlier hint click listener, so only the displayArHint branch below leaves
        // the hint clickable.
        binding.viewfinderHintTextView?.setOnClickListener(null)
        // The pulse runs only for AUGMENTED_IMAGE_DETECTED; every other status stops it.
        setViewfinderPulse(status == QrDetectionStatus.AUGMENTED_IMAGE_DETECTED)
        when (status) {
            QrDetectionStatus.NO_QR_FOUND -> {
                showViewfinderHint(R.string.qr_looking_for_qr_code, R.color.qr_hint_text, R.drawable.ic_qr_code)
                binding.viewfinderOutline.setImageResource(R.drawable.ic_viewfinder)
            }
            QrDetectionStatus.AUGMENTED_IMAGE_DETECTED -> {
                // augmentedImageSearch wins over displayArHint. When neither is set, the no-AR
                // warning is shown and the outline switches to the target drawable.
                if (augmentedImageSearch) {
                    showViewfinderHint(R.string.qr_successfully_scanned, R.color.qr_hint_text, R.drawable.qr_ic_check)
                    binding.viewfinderOutline.announceForAccessibility(getString(R.string.qr_successfully_scanned))
                } else if (displayArHint) {
                    // Passes no start icon, dark text and the solid rounded background instead of
                    // the transparent default.
                    showViewfinderHint(
                        R.string.qr_missing_picture_hint,
                        R.color.qr_hint_text_dark,
                        null,
                        R.drawable.qr_decoder_overhead_label_rounded_solid
                    )
                    binding.viewfinderOutline.announceForAccessibility(getString(R.string.qr_missing_picture_hint))
                    binding.viewfinderHintTextView?.setOnClickListener {
                        viewModel.onArHintClicked()
                    }
                } else {
                    showViewfinderHint(R.string.qr_no_ar_video_found, R.color.qr_hint_text, R.drawable.ic_warning_error)
                    binding.viewfinderOutline.setImageResource(R.drawable.qr_viewfinder_target)
                }
            }
            QrDetectionStatus.QR_ERROR -> {
                binding.viewfinderOutline.setImageResource(R.drawable.ic_viewfinder_failed)
                showViewfinderHint(R.string.qr_internal_error, R.color.qr_hint_text, R.drawable.qr_ic_error)
                binding.viewfinderOutline.announceForAccessibility(getString(R.string.qr_scan_failed_announcement))
            }
            else -> Unit
        }
    }

    /**
     * The order of branches matters. A requested plain scan wins even on AR devices, and an
     * augmented fragment already in place only hides the button. On API 24+ with AR installed,
     * either the augmented fragment is sent straight to mainContainer or the one-time dialog is
     * shown first; anything else falls back to the plain scan. For example, a first run on an AR
     * device has arDialogShown false and augmentedDialog null, so the dialog appears.
     */
    private fun showAugmentQrFragmentIfPossible() {
        val qrFragment = supportFragmentManager.k0(R.id.mainContainer)
        when {
            viewModel.plainQrRequested.value == true -> showPlainQr()
            qrFragment is AugmentedQrFragment -> binding.getArButton.hide()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isArInstalled() -> {
                if (zenbelorPreferences.arDialogShown) {
                    supportFragmentManager.q().r(R.id.mainContainer, AugmentedQrFragment()).i()
                } else if (augmentedDialog == null) {
                    val augmentedQrDialog = ConfirmationDialog.newInstance(
                        getString(R.string.ar_dialog_title),
                        getString(R.string.ar_dialog_message),
                        getString(R.string.button_yes)
                    )
                    // Confirming and dismissing both record the flag, so the dialog never returns
                    // once the user has answered it either way.
                    augmentedQrDialog.setOnConfirmListener {
                        augmentedDialog = null
                        zenbelorPreferences.arDialogShown = true
                        supportFragmentManager.q().r(R.id.mainContainer, AugmentedQrFragment()).i()
                    }
                    augmentedQrDialog.setOnDismissListener {
                        augmentedDialog = null
                        zenbelorPreferences.arDialogShown = true
                        // The dismiss callback can arrive while the activity is being torn down,
                        // so the fragment work is skipped then.
                        if (!isDestroyed) {
                            supportFragmentManager.q().r(R.id.mainContainer, AugmentedQrFragment()).i()
                        }
                    }
                    augmentedDialog = augmentedQrDialog
                    augmentedQrDialog.F0(supportFragmentManager, null)
                }
                // Hidden in this branch whether or not the dialog was shown.
                binding.getArButton.hide()
            }
            else -> showPlainQr()
        }
    }

    /**
     * Despite its name, `url` is the caption URL. The previous feed player is released first, so
     * only one feed player exists at a time.
     */
    private fun startVideoPlayback(videoUrl: String, url: String?) {
        player?.release()

        val renderersFactory = n_2(this)
        val arPlayer = e3_2.a_2(this, renderersFactory).a()

        val mediaFactory = y_2.b_2(exoPlayerDataSource)
        val videoSource = mediaFactory.a(videoUrl.mediaItem)
        val videoSourceHlsSource = com.google.android.exoplayer2.source.m(videoSource)
        // Null when there is no caption URL, which forces the video-only branch below.
        val ttmlSource = url?.subtitleSource(okHttpDataSource)
        val captionState: CaptionState? = viewModel.captionState.value
        // The caption track is merged only when the view model reports captions available and a
        // subtitle source could be built; otherwise the video source is used alone.
        if (captionState != null && captionState.captionsAvailable && ttmlSource != null) {
            feedVideoControlsExoBinding.transcriptsButton.show()
            val mergingSource = MergingMediaSource(videoSourceHlsSource, ttmlSource)
            commentVideoExoBinding.exoSubtitles.applyCaptionStyle()
            arPlayer.n0(mergingSource)
        } else {
            arPlayer.n0(videoSourceHlsSource)
        }
        arPlayer.n(false)

        binding.videoPlayerView.player = arPlayer

        // Stored before initializeSeekbar so the other paths see the new player.
        player = arPlayer
        initializeSeekbar(
            arPlayer,
            feedVideoControlsExoBinding.seekBar,
            feedVideoControlsExoBinding.durationTextView,
            feedVideoControlsExoBinding.positionTextView
        )

        // Listeners attach directly to the player and go away with it when it is released.
        addPlayerListener(arPlayer)
    }

    /**
     * When playback reaches the ready state, it clears the hint and viewfinder so the video shows
     * through.
     */
    private fun addPlayerListener(arPlayer: r_2) {
        arPlayer.Q(object : Player.Listener {
            override fun f0(playWhenReady: Boolean, playbackState: Int) {
                super.f0(playWhenReady, playbackState)
                if (playbackState == 3) { // State is set to READY
                    hideHintView()
                    hideViewfinder()
                }
            }
        })
    }

    /**
     * The seekbar works in milliseconds. For a 90 000 ms clip, max becomes 90000 and a position of
     * 45000 puts the thumb halfway. The max set now may not be final, so it is set again when the
     * player reports ready.
     */
    private fun initializeSeekbar(arPlayer: r_2, bar: SeekBar, durationView: TextView?, positionView: TextView?) {
        bar.max = arPlayer.duration.toInt()

        // Ticks every 20 ms, which is 50 progress updates a second, copying the player's position
        // into the bar.
        val disposable = Observable.interval(20L, TimeUnit.MILLISECONDS)
            .observeOn(wr.a_2.a())
            .subscribe({
                bar.progress = arPlayer.currentPosition.toInt()
            }, {
                // Errors of the progress ticker are ignored
            })

        // Disposing after the new subscription exists keeps exactly one ticker alive across all
        // seekbars.
        progressDisposable?.dispose()
        progressDisposable = disposable

        arPlayer.Q(object : Player.Listener {
            override fun f0(playWhenReady: Boolean, playbackState: Int) {
                super.f0(playWhenReady, playbackState)
                if (playbackState == 3) { // State is set to READY
                    bar.max = arPlayer.duration.toInt()
                    // Duration text is whole seconds: 125 000 ms becomes 125 s, shown as 02:05.
                    durationView?.text = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(arPlayer.duration))
                }
            }
        })

        // Remembers the play state at touch start and restores it on release. Only user drags
        // seek, but the position label updates for ticker changes too: a progress of 61 500
        // becomes 61 s, shown as 01:01.
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var wasPlaying = false

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                wasPlaying = arPlayer.E()
                arPlayer.n(false)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    arPlayer.v(progress.toLong())
                }
                positionView?.text = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(progress.toLong()))
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                arPlayer.n(wasPlaying)
            }
        })

        // The spoken description is built when node info is requested, so it always reads the live
        // position rather than the bar's last progress.
        bar.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(arPlayer.currentPosition))
            }
        }
    }

    /**
     * Starts from 0 with autoplay requested. The seekbar max is then overwritten from the server
     * duration: 30 s becomes 30000 ms, until the ready listener resets it from the player.
     */
    private fun playVideo(url: String, captionUrl: String?, durationSeconds: Long) {
        startVideoPlayback(url, captionUrl)
        showFeedVideo(true, 0L)
        feedVideoControlsExoBinding.seekBar.max = TimeUnit.SECONDS.toMillis(durationSeconds).toInt()
    }

    /**
     * Playing fades the play icon and clears the pause icon; paused does the opposite. fillBefore
     * and fillAfter keep the fade's end frame, so the icon stays faded instead of snapping back.
     */
    private fun animatePlayPauseIcon(isPlaying: Boolean) {
        val animatedIcon = if (isPlaying) binding.playIconView else binding.pauseIconView

        val iconAnimation = AnimationUtils.loadAnimation(this, R.anim.icon_fade_out)
        iconAnimation.fillAfter = true
        iconAnimation.fillBefore = true
        animatedIcon.show()
        animatedIcon.startAnimation(iconAnimation)

        if (isPlaying) {
            binding.pauseIconView.clearAnimation()
            binding.pauseIconView.hide()
        } else {
            binding.playIconView.clearAnimation()
            binding.playIconView.hide()
        }
    }

    /**
     * Switches to the feed layout: fullscreen views on, AR views, scan button and exit button off.
     * The player block does nothing when no player exists, and a null position skips seeking.
     */
    private fun showFeedVideo(playWhenReady: Boolean, position: Long?) {
        hideViewfinder()
        hideHintView()

        binding.fullscreenViews.show()
        binding.scanNewQrButton.hide()
        binding.arPlaybackViews.hide()
        binding.exitButton.hide()

        player?.apply {
            n(playWhenReady)
            position?.let { v(it) }
            initializeSeekbar(
                this,
                feedVideoControlsExoBinding.seekBar,
                feedVideoControlsExoBinding.durationTextView,
                feedVideoControlsExoBinding.positionTextView
            )
        }

        feedVideoControlsExoBinding.fullScreenButton.show()
        feedVideoControlsExoBinding.fullScreenButton.setImageResource(R.drawable.ic_fullscreen_open)
        feedVideoControlsExoBinding.fullScreenButton.contentDescription = getString(R.string.qr_enter_fullscreen_content_description)
        // The toggle sends the current play state and position, falling back to false and 0 when
        // there is no player.
        feedVideoControlsExoBinding.fullScreenButton.setOnClickListener {
            viewModel.toggleFullscreen(
                player?.E() ?: false,
                player?.currentPosition ?: 0L
            )
        }
    }

    /**
     * Defaults to the transparent rounded background. The pop-in restarts only when the hint is
     * hidden, collapsed to scale 0, or differs in text or resolved color, so the same hint
     * repeated every detection frame does not bounce. Icon or background changes alone do not
     * trigger an update.
     */
    private fun showViewfinderHint(
        @StringRes textId: Int,
        @ColorRes textColorId: Int,
        @DrawableRes drawableStart: Int?,
        @DrawableRes backgroundId: Int = R.drawable.qr_decoder_overhead_label_rounded_transparent
    ) {
        val text = getString(textId)
        val textColor = ResourcesCompat.getColor(resources, textColorId, null)

        // Skip when the same hint is already fully shown
        if (!binding.viewfinderHintTextView.isVisible || binding.viewfinderHintTextView.scaleX == 0f ||
            binding.viewfinderHintTextView.scaleY == 0f || binding.viewfinderHintTextView.text != text ||
            binding.viewfinderHintTextView.currentTextColor != textColor) {
            binding.viewfinderHintTextView.setBackgroundResource(backgroundId)
            binding.viewfinderHintTextView.currentTextColor
            binding.viewfinderHintTextView.setTextColorRes(textColorId)
            binding.viewfinderHintTextView.setText(textId)

            // A null icon clears any start drawable left from the previous hint.
            drawableStart?.let {
                binding.viewfinderHintTextView.setCompoundDrawablesWithIntrinsicBounds(drawableStart, 0, 0, 0)
            } ?: binding.viewfinderHintTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            // Starting from scale 0 lets the overshoot animation pop the hint in.
            binding.viewfinderHintTextView.scaleX = 0f
            binding.viewfinderHintTextView.scaleY = 0f
            binding.viewfinderHintTextView.show()
            binding.viewfinderHintTextView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(OvershootInterpolator())
                .start()
        }
    }

    /**
     * Only shrinks the hint to scale 0 and never changes visibility. showViewfinderHint treats
     * scale 0 as hidden, so the next hint animates in again.
     */
    private fun hideHintView() {
        binding.viewfinderHintTextView.animate()
            .scaleX(0f)
            .scaleY(0f)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    /**
     * A pulse starts only when no animation is attached, so repeated true calls keep one running.
     * False clears whatever animation the outline has.
     */
    private fun setViewfinderPulse(showPulsing: Boolean) {
        if (showPulsing) {
            if (binding.viewfinderOutline.animation == null) {
                val pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse)
                binding.viewfinderOutline.startAnimation(pulseAnimation)
            }
        } else {
            binding.viewfinderOutline.clearAnimation()
        }
    }

    private fun showPlainQr() {
        // Skips the swap when the plain fragment is already there, so repeated resumes don't
        // rebuild it.
        if (supportFragmentManager.k0(R.id.mainContainer) !is PlainQrFragment) {
            supportFragmentManager.q().r(R.id.mainContainer, PlainQrFragment()).i()
        }
        // The Get-AR button pops in from scale 0 only when it is gone. When AR is not ready, it is
        // hidden.
        if (isArReady()) {
            if (binding.getArButton.isGone) {
                binding.getArButton.scaleX = 0f
                binding.getArButton.scaleY = 0f
                binding.getArButton.show()
                binding.getArButton.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .start()
            }
        } else {
            binding.getArButton.hide()
        }
    }

    /**
     * Asks again. The result returns through onRequestPermissionsResult, and because
     * cameraPermissionRequested is now true, a second denial shows the settings dialog.
     */
    private fun onPermissionRationalePositive(activity: QrScanActivity, dialogInterface: DialogInterface, i: Int) {
        activity.requestCameraPermission()
    }

    private fun onRationaleCancel(activity: QrScanActivity, dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        activity.finish()
    }

    /**
     * The rationale offers a retry or leaving. It is tracked in `dialogs` so onStop can dismiss
     * it.
     */
    private fun showCameraPermissionRationale() {
        val alertDialog = AlertDialog.Builder(this)
            .o(R.string.permission_camera_title)
            .e(R.string.permission_camera_description)
            .setPositiveButton(R.string.button_continue) { dialogInterface, i ->
                onPermissionRationalePositive(this, dialogInterface, i)
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, i ->
                onRationaleCancel(this, dialogInterface, i)
            }
            .b(false)
            .q()
        dialogs += alertDialog
    }

    private fun onSettingsPositive(activity: QrScanActivity, dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        activity.openAppSettings()
    }

    private fun onSettingsNegative(activity: QrScanActivity, dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        activity.finish()
    }

    /**
     * Positive opens the system app-details page; negative closes the activity. It is tracked for
     * onStop like the rationale.
     */
    private fun showCameraSettingsDialog() {
        val alertDialog = AlertDialog.Builder(this)
            .o(R.string.permission_denied_title)
            .e(R.string.permission_denied_description)
            .setPositiveButton(R.string.settings) { dialogInterface, i ->
                onSettingsPositive(this, dialogInterface, i)
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, i ->
                onSettingsNegative(this, dialogInterface, i)
            }
            .b(false)
            .q()
        dialogs += alertDialog
    }

    /**
     * First denial while the system still allows a rationale: show the rationale. A denial after
     * an earlier one, or when no rationale is allowed: show the settings dialog. Either way the
     * flag is set afterwards.
     */
    private fun handleCameraPermissionDenied() {
        if (cameraPermissionRequested || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            showCameraSettingsDialog()
        } else {
            showCameraPermissionRationale()
        }
        cameraPermissionRequested = true
    }

    private fun requestCameraPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED, so nothing is requested when the camera is
        // already allowed.
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0
        if (!cameraPermission) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
        }
    }

    private fun isArInstalled() = ArCoreAvailability.isArInstalled(this)

    private fun isArCompatible() = ArCoreAvailability.isArCompatible(this)

    private fun showArIntroduction() {
        // Shown with an empty tag each time; no check stops a second copy.
        ArIntroductionDialogFragment().F0(supportFragmentManager, "")
    }

    /**
     * Fades in the AR views and rewires the scan-new button only when they are gone and the state
     * is not Fullscreen, so re-renders don't replay the fade. The AR seekbar is reset to 0 on
     * every call.
     */
    private fun showArResult(url: String) {
        hideViewfinder()
        hideHintView()

        binding.fullscreenViews.hide()
        player?.n(false)
        binding.exitButton.hide()

        val fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        if (binding.arPlaybackViews.isGone && viewModel.qrScanState.value !is QrScanState.Playback.Fullscreen) {
            binding.arPlaybackViews.startAnimation(fadeInAnimation)
            binding.arPlaybackViews.show()
            binding.scanNewQrButton.show()
            binding.scanNewQrButton.background = getDrawable(R.drawable.qr_scanner_bottom_action_2)
            // Replaces the listener set in onCreate; both end in resetScan.
            binding.scanNewQrButton.setOnClickListener { onScanNewButtonClick(this, it) }
            binding.scanNewQrButton.contentDescription = getString(R.string.qr_remove_ar_content_description)
        }
        arVideoControlViewBinding.arSeekBar.progress = 0
        arVideoControlViewBinding.arFullscreenButton.show()
        arVideoControlViewBinding.arFullscreenButton.setOnClickListener { onArFullscreenClick(this, it) }
    }

    private fun onScanNewButtonClick(activity: QrScanActivity, view: View) {
        viewModel.resetScan()
    }

    /**
     * Shows the view model's AR player on arPlayerView. Its ticker replaces any feed ticker, so
     * the feed seekbar stops moving.
     */
    private fun bindPlayerToArControls(player: e3_2) {
        binding.arPlayerView.player = player
        initializeSeekbar(player, arVideoControlViewBinding.arSeekBar, null, null)
    }

    private fun onArFullscreenClick(activity: QrScanActivity, view: View) {
        viewModel.onArFullscreenClicked()
    }

    private fun onArTranscriptClick(activity: QrScanActivity, view: View) {
        viewModel.toggleCaptions()
    }

    private fun onFeedTranscriptClick(activity: QrScanActivity, view: View) {
        viewModel.toggleCaptions()
    }

    /**
     * Back leaves AR video for scanning, toggles fullscreen with the current play state and
     * position during Feed or Fullscreen, and otherwise uses the default behaviour.
     */
    override fun onBackPressed() {
        when (viewModel.qrScanState.value) {
            is QrScanState.Playback.ArVideo -> viewModel.resetScan()
            is QrScanState.Playback.Fullscreen, is QrScanState.Playback.Feed -> viewModel.toggleFullscreen(
                player?.E() ?: false,
                player?.currentPosition ?: 0L
            )
            else -> super.onBackPressed()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            return
        }
        // Added on every focus gain and never cleared here.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when {
            // When the orientation-lock resource is set and the device is not AR compatible, the
            // activity is recreated; otherwise only the video container is resized.
            resources.getBoolean(R.bool.lockScreenOrientation) && !isArCompatible() -> recreate()
            newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE -> {
                // Landscape uses zero height and wrapped width; portrait swaps the two.
                val layoutParams = commentVideoExoBinding.videoContainer.layoutParams
                layoutParams.height = 0
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                commentVideoExoBinding.videoContainer.layoutParams = layoutParams
            }
            newConfig.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                val layoutParams = commentVideoExoBinding.videoContainer.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.width = 0
                commentVideoExoBinding.videoContainer.layoutParams = layoutParams
            }
        }
    }

    override fun finish() {
        // Releases before super.finish. `player` is not nulled here.
        player?.release()
        progressDisposable?.dispose()

        super.finish()
    }

    override fun onStop() {
        super.onStop()
        // Must be read before the player is stopped below; otherwise the play state would already
        // be lost.
        resumePlayback = viewModel.qrScanState.value is QrScanState.Playback.Fullscreen && player?.E() ?: false
        player?.n(false)
        player?.stop()

        // Dismisses every tracked dialog. A rationale or settings dialog is built again if
        // onStart's permission check is denied.
        dialogs.forEach {
            it.dismiss()
        }
        dialogs.clear()
        // The ticker is not restarted in onStart, so the seekbar stays still until
        // initializeSeekbar runs again.
        progressDisposable?.dispose()
    }

    private fun openAppSettings() {
        // Targets this app's own details page. When the user returns, onStart checks the
        // permission again.
        val uri = Uri.fromParts("package", packageName, null)
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = uri
        }.let {
            startActivity(it)
        }
    }

    private fun onExitClick(activity: QrScanActivity, view: View) {
        activity.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; the saved handles outlive this instance in the companion.
        saveEglContext()
    }

    /*
     * Keeps the current EGL context and releases it from this thread,
     * so it can be made current again in onStart.
     */
    private fun saveEglContext() {
        zt.a_2.d("Saving EGL context")
        val context = EGL14.eglGetCurrentContext()
        if (context != null && context != EGL14.EGL_NO_CONTEXT) {
            zt.a_2.d("Saved EGL context!")
            savedEglContext = context
            // The display and both surfaces are kept with the context because restoreEglContext
            // needs the same four values together.
            savedEglDisplay = EGL14.eglGetCurrentDisplay()
            // 12377 is EGL_DRAW, 12378 is EGL_READ
            savedDrawSurface = EGL14.eglGetCurrentSurface(12377)
            savedReadSurface = EGL14.eglGetCurrentSurface(12378)
            EGL14.eglMakeCurrent(savedEglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        } else {
            zt.a_2.d("Nothing to save")
        }
    }

    private fun restoreEglContext() {
        // Acts only on a saved context that is neither null nor EGL_NO_CONTEXT. The saved fields
        // are never cleared, so each later onStart tries the same handles again; a failure is only
        // logged.
        savedEglContext?.takeIf { it != EGL14.EGL_NO_CONTEXT }?.let { eglContext ->
            val result = EGL14.eglMakeCurrent(savedEglDisplay, savedDrawSurface, savedReadSurface, eglContext)
            if (!result) {
                zt.a_2.d("Failed to restore EGL context")
            } else {
                zt.a_2.a("Made saved context as current!")
            }
        } ?: run {
            zt.a_2.a("Nothing to restore for EGL context")
        }
    }

    /**
     * Margins are the inset values plus fixed dimensions. The first and third margins both use `a`
     * plus fg_fullscreen_left, the second uses `b` plus fg_fullscreen_top, and the bottom margin
     * reuses the button's bottom padding. For example, `a`=0 and a 48 px dimension give 48. The
     * insets are returned unchanged to the listener.
     */
    private fun applyWindowInsets(): WindowInsetsCompat {
        val cosmeticInsets = currentWindowInsets.getInsets(WindowInsetsCompat.m.g())
        val margin = resources.getDimensionPixelSize(R.dimen.fg_fullscreen_left)
        val tabMargin = resources.getDimensionPixelSize(R.dimen.fg_fullscreen_top)
        binding.exitButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(
                cosmeticInsets.a + margin,
                cosmeticInsets.b + tabMargin,
                cosmeticInsets.a + margin,
                binding.exitButton.paddingBottom
            )
        }
        return currentWindowInsets
    }

    private fun isArReady() = ArCoreAvailability.isArReady(this)
}
