/*
 * Full-screen player view that takes over a player from an inline PlayerView and hands it back on
 * dismissal. showFullscreen moves the player here with switchTargetView, creates a
 * CaptionsController subscription and wires the captions, settings and fullscreen buttons.
 * dismissFullscreen reverses the move and disposes the subscription. The three caption flags are
 * kept here and pushed to the controller on every change.
 */
package com.britebex.app.zenbelor.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageButton
import com.google.android.exoplayer2.ui.PlayerView
import com.britebex.app.zenbelor.R
import com.britebex.app.zenbelor.ViewIds
import com.britebex.app.zenbelor.extensions.hideSubtitles
import com.britebex.app.zenbelor.extensions.hideView
import com.britebex.app.zenbelor.extensions.showView
import com.britebex.app.zenbelor.model.ResponseV5
import com.britebex.app.zenbelor.player.CaptionsController
import f.f.b.b.g1
import h.a.e0.c_2

class FullscreenVideoView(context: Context, attrs: AttributeSet?) : PlayerView(context, attrs) {

    var onSettingsClicked: ((response: ResponseV5) -> Unit)? = null
    var onFullscreenVideoDismissed: (() -> Unit)? = null

    private var captionsEnabled = false

    private var showCaptionsButton = false
    private var captionsAvailable = false
    /**
     * Public so callers can replace it, and the button listener calls through this property, so a
     * replacement takes effect. The default requests the opposite of captionsEnabled but leaves
     * that field unchanged.
     */
    var onCaptionsClicked: (() -> Unit)

    /**
     * Set in showFullscreen and disposed in dismissFullscreen.
     */
    private var subscription: c_2? = null
    private var captionsController: CaptionsController? = null

    init {
        onCaptionsClicked = {
            captionsController?.updateCaptionsState(showCaptionsButton, captionsAvailable, !captionsEnabled)
        }
        setBackgroundColor(Color.BLACK)
    }

    fun dismissFullscreen(player: g1, newPlayerView: PlayerView) {
        hideView(this)
        switchTargetView(player, this, newPlayerView)
        subscription?.dispose()
        onFullscreenVideoDismissed?.invoke()
    }

    fun showFullscreen(
        responseV5: ResponseV5?,
        exoPlayer: g1,
        oldPlayerView: PlayerView,
        showClosedCaptionsButton: Boolean,
        closedCaptionsAvailable: Boolean,
        videoLength: Int
    ) {
        captionsController = CaptionsController(context)
        subscription = captionsController?.subscribe(
            this@FullscreenVideoView,
            findViewById(ViewIds.exo_controller),
            exoPlayer,
            findViewById(ViewIds.closedCaptionsButton),
            videoLength,
            findViewById(ViewIds.seekBar)
        )
        captionsAvailable = closedCaptionsAvailable
        showCaptionsButton = showClosedCaptionsButton
        captionsController?.updateCaptionsState(
            showClosedCaptionsButton,
            closedCaptionsAvailable,
            captionsEnabled
        )

        findViewById<ImageButton>(ViewIds.closedCaptionsButton).setOnClickListener {
            onCaptionsClicked()
        }

        // Moves rendering from the inline view to this one, and the fullscreen button later moves
        // it back to that same view.
        switchTargetView(exoPlayer, oldPlayerView, this)
        findViewById<ImageButton>(ViewIds.fullscreenButton).setOnClickListener {
            dismissFullscreen(exoPlayer, oldPlayerView)
        }

        // The settings button is shown only if a listener is set when showFullscreen runs, and its
        // clicks do nothing while responseV5 is null.
        onSettingsClicked?.let { listener ->
            showView(findViewById<ImageButton>(ViewIds.settingsButton))

            findViewById<ImageButton>(ViewIds.settingsButton).setOnClickListener {
                responseV5?.let { rV5 -> listener.invoke(rV5) }
            }
        }

        subtitleView?.let { hideSubtitles(it) }
        findViewById<ImageButton>(ViewIds.fullscreenButton).setImageResource(R.drawable.ic_fullscreen_close_new)
        findViewById<ImageButton>(ViewIds.fullscreenButton).contentDescription =
            context.getString(R.string.cd_exit_fullscreen_button)

        showView(findViewById<ImageButton>(ViewIds.fullscreenButton))
    }

    fun setCaptionsEnabled(enabled: Boolean) {
        // Before showFullscreen the controller is null, so the value is only stored and later
        // applied by the updateCaptionsState call there.
        captionsEnabled = enabled
        captionsController?.updateCaptionsState(showCaptionsButton, captionsAvailable, captionsEnabled)
    }
}
