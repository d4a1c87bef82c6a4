/*
 * Couples a SeekBar to the player during user drags. Touch start saves exoPlayer.E() and passes
 * false to n, user progress goes to v, and touch stop hands the saved value back to n. The
 * optional TextView is described with the current position.
 */
package com.zenbelor.core.qr

import android.widget.SeekBar
import android.widget.TextView
import com.zenbelor.core.StringResources
import com.zenbelor.core.util.AccessibilityUtils
import com.zenbelor.core.util.DateUtils
import com.google.android.exoplayer2.r_2
import java.util.concurrent.TimeUnit

class SeekBarChangeListener(
    private val exoPlayer: r_2,
    private val activity: QrScanActivity,
    private val view: TextView?
) :
    SeekBar.OnSeekBarChangeListener {

    private var wasPlayingBeforeSeek = false

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            exoPlayer.v(progress.toLong())
        }

        // Runs for changes that do not come from the user too, and describes currentPosition plus
        // 500 ms.
        if (view != null) {
            val seekBarText = activity.getString(
                StringResources.video_position_description,
                DateUtils.formatDuration(
                    activity,
                    DateUtils.toDuration(
                        TimeUnit.MILLISECONDS,
                        exoPlayer.currentPosition + 500
                    )
                )
            )
            view.contentDescription = seekBarText
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        wasPlayingBeforeSeek = exoPlayer.E()
        exoPlayer.n(false)
        // A timeout of 0 keeps the PlayerView controller visible for the whole drag.
        activity.binding.playerView.setControllerShowTimeoutMs(0)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        exoPlayer.n(wasPlayingBeforeSeek)
        // On release the controller stays visible indefinitely when accessibility is on; otherwise
        // it hides after 5,000 ms.
        activity.binding.playerView.setControllerShowTimeoutMs(
            if (AccessibilityUtils.isAccessibilityEnabled(activity)) 0
            else TimeUnit.SECONDS.toMillis(5L).toInt()
        )
        wasPlayingBeforeSeek = false
    }
}
