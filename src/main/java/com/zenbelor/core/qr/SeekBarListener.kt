/*
 * Ties a SeekBar to the player. Drags pass the progress to player.i. A touch start saves
 * player.I() and a touch stop passes it back to player.f. Every progress change rewrites the
 * position description.
 */
package com.zenbelor.core.qr

import android.widget.SeekBar
import android.widget.TextView
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.core.StringResourceIds
import com.zenbelor.core.util.AccessibilityUtils
import com.zenbelor.core.util.DateUtils
import com.google.android.exoplayer2.n_2
import com.google.android.exoplayer2.ui.PlayerView
import java.util.concurrent.TimeUnit

class SeekBarListener(private val player: n_2,
    private val activity: QrScanActivity,
    private val view: TextView?) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int,
        fromUser: Boolean) {
        if (fromUser) {
            player.i(progress.toLong())
        }
        // Runs for programmatic changes too, adding 500 before formatting, as PlayerEventListener
        // does.
        view?.contentDescription = 
            activity.getString(
                StringResourceIds.videoPositionDescription,
                DateUtils.formatHoursMinutesSeconds(
                    activity, DateUtils.formatDuration(
                        TimeUnit.MILLISECONDS,
                        player.Y() + 500)
                )
            )
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        wasPlayingBeforeSeek = player.I()
        player.f(false)
        // A timeout of 0 keeps the controller shown for the whole drag.
        activity.findViewById<PlayerView>(
            ResourceIdsMain.playerView).setControllerShowTimeoutMs(0)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        player.f(wasPlayingBeforeSeek)
        activity.findViewById<PlayerView>(ResourceIdsMain.playerView)
            .setControllerShowTimeoutMs(
                if (AccessibilityUtils.isTalkBackEnabled(activity)) 0
                else TimeUnit.SECONDS.toMillis(5).toInt()
            )
        wasPlayingBeforeSeek = false
    }

    /**
     * Set only between onStartTrackingTouch and onStopTrackingTouch, then cleared to false.
     */
    private var wasPlayingBeforeSeek = false
}
