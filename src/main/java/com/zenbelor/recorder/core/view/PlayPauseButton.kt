/*
 * A button that toggles between play and pause icons, which are stacked image views that swap with
 * a scale-and-fade animation. setPlaying is the only entry point. On each real change it announces
 * the new playback state to accessibility services, updates the content description and action
 * label, and runs the matching animation. Calls that repeat the current state do nothing.
 */
package com.zenbelor.recorder.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zenbelor.recorder.core.extension.announceForAccessibilityRes
import com.zenbelor.recorder.core.extension.makeVisible
import com.zenbelor.recorder.core.extension.setOptionalAccessibilityDescription
import app.res.LayoutIds
import res.StringIds
import app.res.ViewIds

class PlayPauseButton(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * This starts as false, so an early setPlaying(false) is ignored and the first look comes from
     * the inflated layout.
     */
    private var playing = false

    init {
        inflate(context, LayoutIds.playPauseButton, this)
    }

    private fun showPlayButton() {
        // The incoming icon is shrunk to zero and made transparent before it becomes visible. It
        // then grows in from nothing instead of flashing at full size.
        findViewById<ImageView>(ViewIds.playButton).scaleX = 0f
        findViewById<ImageView>(ViewIds.playButton).scaleY = 0f
        findViewById<ImageView>(ViewIds.playButton).alpha = 0f
        findViewById<ImageView>(ViewIds.playButton).makeVisible()
        // The outgoing shrink and the incoming grow start together and run side by side for the
        // same duration.
        findViewById<ImageView>(ViewIds.pauseButton)
            .animate()
            .scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .setDuration(ANIMATION_DURATION)
            .start()
        findViewById<ImageView>(ViewIds.playButton)
            .animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(ANIMATION_DURATION)
            .start()
    }

    private fun showPauseButton() {
        findViewById<ImageView>(ViewIds.pauseButton).scaleX = 0f
        findViewById<ImageView>(ViewIds.pauseButton).scaleY = 0f
        findViewById<ImageView>(ViewIds.pauseButton).alpha = 0f
        findViewById<ImageView>(ViewIds.pauseButton).makeVisible()
        findViewById<ImageView>(ViewIds.playButton)
            .animate()
            .scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .setDuration(ANIMATION_DURATION)
            .start()
        findViewById<ImageView>(ViewIds.pauseButton)
            .animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(ANIMATION_DURATION)
            .start()
    }

    fun setPlaying(value: Boolean) {
        // Returning early on a repeated value avoids a second announcement and stops a running
        // animation from restarting.
        if (playing == value) return

        // True means playback is running, so the pause icon is shown and the descriptions name the
        // pause action.
        if (value) {
            announceForAccessibilityRes(StringIds.playbackStartedAnnouncement)
            contentDescription = resources.getString(StringIds.pauseButtonDescription)
            setOptionalAccessibilityDescription(StringIds.pauseButtonAction)
            showPauseButton()
        } else {
            announceForAccessibilityRes(StringIds.playbackPausedAnnouncement)
            contentDescription = resources.getString(StringIds.playButtonDescription)
            setOptionalAccessibilityDescription(StringIds.playButtonAction)
            showPlayButton()
        }

        // The state is saved only after the UI update, so the equality check above always compares
        // against what is on screen.
        playing = value
    }

    companion object {
        /**
         * Duration in milliseconds, used for both the outgoing and incoming animations.
         */
        private const val ANIMATION_DURATION = 200L
    }
}
