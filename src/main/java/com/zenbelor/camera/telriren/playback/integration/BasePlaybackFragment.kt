/*
 * Base class for playback fragments. It looks up a PlaybackSession from the nearest holder among
 * its ancestor fragments, or else from its activity, and exposes that session's audio and video
 * players. It also builds alert dialogs and records them so that dismissDialogs can close all of
 * them at once. The session is resolved lazily on first access, so the fragment must already be
 * attached under a holder by then.
 */
package com.zenbelor.camera.telriren.playback.integration

import android.app.Dialog
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import audio.AudioPlayerWrapper
import com.zenbelor.camera.commonktx.extension.addToList
import com.zenbelor.camera.core.models.segments.Segment
import com.zenbelor.camera.telriren.playback.R
import com.zenbelor.camera.telriren.playback.session.PlaybackSession
import com.zenbelor.camera.telriren.playback.session.PlaybackSessionHolder
import localization.AccessibilityText
import video.Playback
import video.VideoPlayerWrapper

abstract class BasePlaybackFragment : Fragment() {
    /**
     * Dialogs built by showAlertDialog are recorded here. dismissDialogs empties the list.
     */
    val dialogs = mutableListOf<Dialog>()
    var playerWrapper: Playback<*>? = null
    /**
     * The lookup runs once and is then cached. It throws IllegalStateException if no ancestor
     * fragment and no activity is a PlaybackSessionHolder.
     */
    val playbackSession: PlaybackSession by lazy {
        // The nearest ancestor fragment that holds the session, else the activity
        var parent = parentFragment
        while (parent != null && parent !is PlaybackSessionHolder) {
            parent = parent.parentFragment
        }
        val holder = parent as? PlaybackSessionHolder ?: activity as? PlaybackSessionHolder
            ?: throw IllegalStateException("The parent fragment or activity must be a ${PlaybackSessionHolder::class.simpleName}")
        holder.playbackSession
    }

    /**
     * Returns the audio player from playerWrappers. If that is missing while the session still has
     * an audioPlayerWrapper, the session is inconsistent and this throws. If both are missing, no
     * audio is expected and null is returned.
     */
    fun getAudioPlayer(): AudioPlayerWrapper<*, Segment>? =
        playbackSession.playerWrappers?.audioPlayer
            ?: if (playbackSession.audioPlayerWrapper != null) {
                throw IllegalStateException("The session should contain audioPlayerWrapper")
            } else {
                null
            }

    /**
     * The video player is required. This throws if playerWrappers or its videoPlayer is null.
     */
    fun getVideoPlayer(): VideoPlayerWrapper<*> =
        playbackSession.playerWrappers?.videoPlayer
            ?: throw IllegalStateException("The session should contain VideoPlayerWrapper")


    fun showAcknowledgmentDialog(
        @StringRes messageId: Int,
        onAcknowledgment: () -> Unit
    ) {
        // Within AccessibilityText, format turns each string resource into text. Only a positive
        // button is set, and it runs onAcknowledgment.
        AccessibilityText.run {
            showAlertDialog(
                title = format(messageId),
                message = format(R.string.acknowledgment_message),
                positiveLabel = format(R.string.acknowledgment_button),
                onPositive = onAcknowledgment
            )
        }
    }

    fun dismissDialogs() {
        // Each dialog is dismissed before the list is cleared, so no open dialog is left
        // untracked.
        dialogs.forEach { dialog -> dialog.dismiss() }
        dialogs.clear()
    }

    fun showAlertDialog(
        title: String,
        message: String,
        positiveLabel: String? = null,
        negativeLabel: String? = null,
        neutralLabel: String? = null,
        onPositive: () -> Unit = {},
        onNegative: () -> Unit = {},
        onNeutral: () -> Unit = {},
        onCancelled: () -> Unit = {},
    ) {
        // requireContext throws if the fragment is not attached.
        val dialog = AlertDialog.Builder(requireContext(), R.style.PlaybackAlertDialog)
            .setTitle(title)
            .setMessage(message)
            .apply {
                // A button is added only when its label is non-null. Its click dismisses the
                // dialog before the callback runs.
                positiveLabel?.let {
                    setPositiveButton(positiveLabel) { di, _ ->
                        di.dismiss()
                        onPositive()
                    }
                }
                negativeLabel?.let {
                    setNegativeButton(negativeLabel) { di, _ ->
                        di.dismiss()
                        onNegative()
                    }
                }
                neutralLabel?.let {
                    setNeutralButton(neutralLabel) { di, _ ->
                        di.dismiss()
                        onNeutral()
                    }
                }
            }
            .setOnCancelListener { onCancelled() }
            .create()

        // The dialog is recorded in dialogs so that dismissDialogs can reach it later.
        dialogs.addToList(dialog)
    }
}
