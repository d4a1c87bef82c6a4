/*
 * Reacts to playback events by notifying the activity's view model and keeping the text view's
 * accessibility description set to the video duration.
 */
package com.zenbelor.core.qr

import android.widget.TextView
import com.zenbelor.core.StringResourceIds
import com.zenbelor.core.util.DateUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.n_2
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.util.concurrent.TimeUnit

class PlayerEventListener(private val player: n_2,
    private val activity: QrScanActivity,
    private val view: TextView?) : Player.EventListener {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Counts as a start only when play is requested and player.Y() is exactly 0.
        if (playWhenReady && player.Y() == 0L) {
            activity.viewModel.onVideoStarted()
        }

        // Half a second is added before formatting, so 12,600 ms is formatted from 13,100 ms.
        if (playbackState == Player.STATE_READY) {
            view?.contentDescription = 
                activity.getString(
                    StringResourceIds.videoDurationDescription, DateUtils.formatHoursMinutesSeconds(
                        activity,
                        DateUtils.formatDuration(TimeUnit.MILLISECONDS, player.getDuration() + 500)
                    )
                )
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {
        if (reason == Player.DISCONTINUITY_REASON_PERIOD_TRANSITION) {
            activity.viewModel.onVideoStarted()
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        // Only an HTTP 404 from the media source triggers loading the augmented image from the
        // web; any other error is ignored here.
        val httpError = error.sourceException ?: return
        val invalidReponseCodeException = (httpError as? HttpDataSource.InvalidResponseCodeException) ?: return
        if (invalidReponseCodeException.responseCode == 404) {
            activity.viewModel.loadAugmentedImageFromWeb()
        }
    }
}
