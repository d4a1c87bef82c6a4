/*
 * Runs the playback screen for recorded video segments. Its observe* methods bind each control's
 * click to a handler and its visibility to view-model state, with all collection tied to
 * lifecycleScope. Player position and segment selection drive the duration labels, the per-segment
 * volume and the effects drawn through the editor session. Dialog helpers report trim shortages,
 * storage and music-generation errors, and the preview view is placed in a container laid out for
 * the project's orientation. playbackViewModel is lateinit and must be assigned before any
 * observer, effect render or dialog callback runs.
 */
package com.zenbelor.camera.telriren.playback.integration

import android.content.Intent
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.zenbelor.camera.commonktx.extension.milliseconds
import com.zenbelor.camera.commonktx.extension.toDuration
import com.zenbelor.camera.commonktx.extension.trackDialog
import com.zenbelor.camera.core.models.nextgen.EffectMember
import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.telriren.playback.PlaybackStrings
import com.zenbelor.camera.telriren.playback.PlaybackStyles
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryHelper
import com.zenbelor.camera.telriren.playback.telemetry.TimeLimitExceededWarningType
import com.zenbelor.camera.ui.extensions.formatForAccessibility
import com.zenbelor.camera.ui.extensions.hide
import effects.EffectSession
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.TimeUnit
import localization.AccessibilityText
import playback.PlaybackControlListener
import playback.PlaybackEventListener
import unnamed.MusicViewState
import unnamed.PlaybackState
import unnamed.PlayingState
import visibility.PlaybackVisibilityListener

class PlaybackFragment : BasePlaybackFragment(), PlaybackVisibilityListener, PlaybackEventListener, PlaybackControlListener {
    /**
     * Read by nearly every method here, so touching it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playbackViewModel: PlaybackViewModel

    /**
     * renderEffects returns without drawing while this is null.
     */
    private var editor: EffectSession? = null

    private var videoSize: Size? = null

    // When set, segment volumes are not applied to the player
    private var audioMuted = false

    private var musicViewState: MusicViewState? = null

    private fun hideEditDockControl() {
        // GONE removes the edit dock from layout, not just from sight.
        editButtonRoot.visibility = View.GONE
    }

    private fun observeDeleteButtonControlState() {
        // Set delete segment button click handler
        deleteSegmentButton.setOnClickListener {
            onRetakeClicked(this, it)
        }

        // Show or hide the delete button as its control state changes
        playbackViewModel.splitState.observe(
            lifecycleScope,
            { it.isVisible }
        ) {
            // Only the mapped isVisible flag reaches this block, and false maps to GONE, so the
            // button takes no layout space.
            deleteSegmentButton.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun observeDownloadButtonControlState() {
        downloadButton.setOnClickListener {
            // The handler passes this fragment and the clicked view on to onTrimClicked.
            onTrimClicked(this, it)
        }
        playbackViewModel.downloadControlState.observe(
            lifecycleScope,
            { it.isVisible }
        ) {
            // Only the mapped isVisible flag reaches this block, and false maps to GONE.
            downloadButton.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun observeEditBackButtonControlState() {
        editBackButton.setOnClickListener {
            onBackClicked(this, it)
        }
        playbackViewModel.editBackControlState.observe(
            lifecycleScope,
            { it.isVisible }
        ) {
            editBackButton.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Each back-press event from the view model closes the screen, and collection stops when
        // lifecycleScope is cancelled.
        playbackViewModel.backPressedEventsFlow
            .onEach {
                onCloseRequested()
            }.launchIn(lifecycleScope)
    }

    private fun observeDurationLabelVisibility() {
        playbackViewModel
            .durationLabelVisibility
            .onEach {
                // Same true-to-VISIBLE, false-to-GONE mapping as the button observers.
                durationLabel.visibility = if (it) View.VISIBLE else View.GONE
            }.launchIn(lifecycleScope)
    }

    /**
     * Picks the current and total times for the labels: the selected segment's trim end over its
     * length, or the play position over the whole video when nothing is selected.
     */
    private fun updateDurationLabel() {
        // With no player yet the labels keep their old text.
        val player = playerWrapper ?: return

        val selectedIndex = segmentInteractionDelegate.selectedIndex()
        val clipDuration: String
        val totalDuration: String
        var currentMs = 0L
        var totalMs: Long

        if (selectedIndex >= 0) {
            // Indexing runs before the branch and with no bounds guard, so selectedIndex must be
            // valid for videoMembers() whenever it is 0 or more.
            val activeMember =
                segmentInteractionDelegate
                    .videoMembers()[selectedIndex]
            // Negative lengths are clamped to 0, so any non-positive value from the player falls
            // through to the trimmed-length fallback.
            totalMs = player.segmentDurationMs().coerceAtLeast(0L)
            if (totalMs > 0L) {
                // Current time here is the trim end, not the play position. For example, a 12000
                // ms segment trimmed to end at 8000 ms shows 8000 over 12000.
                currentMs = player.trimEndMs().coerceAtLeast(0L)
                clipDuration =
                    currentMs.milliseconds().toDuration()
                totalDuration =
                    totalMs.milliseconds().toDuration()
            } else {
                // No length from the player yet: fall back to the segment's trimmed length
                clipDuration =
                    0L.milliseconds().toDuration()
                // The trimmed length is not clamped, and currentMs stays 0 in this branch.
                totalMs = activeMember.trimmed.durationMs
                totalDuration =
                    totalMs.milliseconds().toDuration()
            }
        } else {
            // Whole video mode: show total video time
            currentMs = player.positionMs().coerceAtLeast(0L)
            clipDuration =
                currentMs.milliseconds().toDuration()
            totalMs = player.totalDurationMs().coerceAtLeast(0L)
            totalDuration =
                totalMs.milliseconds().toDuration()
        }

        updateDurationLabels(clipDuration, totalDuration, currentMs, totalMs)
    }

    private fun updateDurationLabels(
        currentDuration: String,
        totalDuration: String,
        currentMs: Long,
        totalMs: Long
    ) {
        // Each label shows the short formatted time, and its content description carries a spoken
        // form of the same milliseconds.
        currentTimeTextView.text = currentDuration
        currentTimeTextView.contentDescription = getString(
            PlaybackStrings.currentTimeContentDescription,
            TimeUnit.MILLISECONDS.formatForAccessibility(requireContext(), currentMs)
        )

        totalTimeTextView.text = totalDuration
        totalTimeTextView.contentDescription = getString(
            PlaybackStrings.totalTimeContentDescription,
            TimeUnit.MILLISECONDS.formatForAccessibility(requireContext(), totalMs)
        )
    }

    /**
     * Draws the given effects through the editor session at the current playback time. It does
     * nothing unless the player, the effect track manager and the editor are all present.
     */
    private fun renderEffects(effects: List<EffectMember>) {
        val player = playerWrapper ?: return
        val effectTrackManager = segmentInteractionDelegate.effectTrackManager() ?: return
        val session = editor ?: return

        // Without an effectDelegate the effects are drawn as at time 0.
        val currentTimeMs = effectDelegate?.durationFor(player.positionMs(), player.trimEndMs()) ?: 0L

        session.applyEffects(
            effects = effects,
            currentTimeMs = currentTimeMs,
            effectTrackManager = effectTrackManager,
            liveTextDelegate = playbackViewModel.liveTextDelegate,
            orientation = Rotation.fromDegrees(segmentInteractionDelegate.project().projectOrientation),
            originalOrientation = Rotation.fromDegrees(segmentInteractionDelegate.project().projectOrientation),
            singleSegmentMode = true,
            drawOverlays = playbackViewModel.effectOverlayState.value.text(),
            isLiveText = playbackViewModel.liveTextDelegate.isEnabled()
        )
    }

    /**
     * Takes the delegate's current effect list, not a new emission, and updates the duration label
     * even when no delegate exists.
     */
    private fun refreshEffects() {
        effectDelegate?.let { renderEffects(it.effectsFlow.value.items()) }
        updateDurationLabel()
    }

    /**
     * Applies a new playback state: optionally resubmits segments, then seeks, then refreshes the
     * segment view and the labels.
     */
    private fun updatePlaybackState(
        state: PlaybackState,
        videoMembers: List<VideoMemberData>
    ) {
        // Segments are only resubmitted while no segment is selected
        if (state.selectedSegmentState?.segmentId.isNullOrBlank()) {
            submitVideoMembers(videoMembers)
        }
        // A missing seek target means the start, so the trim delegate and updateSegments both get
        // 0.
        val seekToProgress = state.seekToProgress ?: 0L
        trimDelegate.seekTo(seekToProgress)
        updateSegments(seekToProgress)
        updateDurationLabel()

        // The export progress layout is hidden after every state update.
        exportProgressLayout.hide()
    }

    private fun handleSeek(positionMs: Long) {
        // While the timeline is active the label follows the seek position; otherwise the stored
        // last position is cleared.
        if (playbackViewModel.isTimelineActive()) {
            updateDurationLabel(positionMs)
        } else {
            clearLastPosition()
        }
    }

    private fun onPlayingStateChanged(state: PlayingState) {
        // Touch interaction overrides play. For example, isPlaying true with isInteracting true
        // takes the release branch.
        val isVideoFunctionallyPlaying = !state.isInteracting && state.isPlaying

        if (isVideoFunctionallyPlaying) {
            playVideo()
        } else {
            releaseResources()
        }

        // Music state gets the same combined flag, so it follows the video's effective play state.
        refreshMusicState(isVideoFunctionallyPlaying)
    }

    private fun updateSegmentVolume() {
        if (audioMuted) {
            return
        }
        val player = playerWrapper ?: return

        // Use the selected segment, or the one the player is on when nothing is selected
        val segmentIndex = segmentInteractionDelegate.selectedIndex()
        // A selected segment wins over the one being played.
        val playbackIndex = player.activeSegmentIndex()
        val volumeSegment =
            if (segmentIndex >= 0) {
                segmentInteractionDelegate.videoMembers().getOrNull(segmentIndex)
            } else {
                segmentInteractionDelegate.videoMembers().getOrNull(playbackIndex)
            }
        // An index with no member, or a member with no volume, falls back to full volume 1.0. For
        // example, with no selection and the player on index 3 of a three-item list, getOrNull
        // gives null and 1.0 is used.
        val segmentVolume = volumeSegment?.volume?.toFloat() ?: 1.0f
        player.setVolume(segmentVolume)
    }

    /**
     * Shows the alert when more must be trimmed before adding clips; shortage is in milliseconds.
     */
    private fun showNeedTrimBeforeAddMoreError(shortage: Long) {
        val shortageTime = shortage
            .milliseconds()
            .toDuration()
        // Comes to 1000 ms and is the threshold between the long and short message.
        val oneSecondMs = TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS)
        PlaybackTelemetryHelper
            .saveTimeLimitExceededWarningHit(
                TimeLimitExceededWarningType.TRIM_BEFORE_ADD_MORE_ALERT,
                shortage.coerceAtLeast(0L)
            )
        val message: String
        val title: String
        // A shortage of 1500 ms gets the message with the formatted time; 400 ms, or a negative
        // value, gets the short variant with no time.
        if (shortage >= oneSecondMs) {
            title = getString(PlaybackStrings.trimBeforeAddMoreTitle)
            message = getString(PlaybackStrings.trimBeforeAddMoreMessage, shortageTime)
        } else {
            title = getString(PlaybackStrings.trimBeforeAddMoreShortTitle)
            message = AccessibilityText.resolve(this, PlaybackStrings.trimBeforeAddMoreShortMessage)
        }

        // Dismissing clears the view model's alert.
        showError(
            title = title,
            message = message,
            negativeButtonText = AccessibilityText.resolve(this, PlaybackStrings.alertDismissButton),
            onNegativeClick = {
                playbackViewModel.clearAlert()
            }
        )
    }

    /**
     * Builds the low-storage dialog and hands it to the dialog tracker.
     */
    private fun showStorageAlertDialog(
        hasMoreThanZero: Boolean,
        onCancelled: () -> Unit,
        onDismissed: () -> Unit
    ) {
        val message =
            if (hasMoreThanZero) {
                PlaybackStrings.storageAlertMessageVariant
            } else {
                PlaybackStrings.storageAlertMessage
            }
        val dialog =
            AlertDialog
                .Builder(requireContext(), PlaybackStyles.alertDialogTheme)
                .setTitle(PlaybackStrings.storageAlertTitle)
                .setMessage(message)
                .setPositiveButton(PlaybackStrings.storageAlertSettingsButton) { dialog, _ ->
                    startActivity(Intent("android.settings.INTERNAL_STORAGE_SETTINGS"))
                    dialog.dismiss()
                }.setNegativeButton(PlaybackStrings.storageAlertCancelButton) { dialog, _ ->
                    dialog.dismiss()
                }.setOnCancelListener {
                    // Cancelling with back or an outside tap runs onCancelled; Android dismisses a
                    // cancelled dialog too, so onDismissed also runs.
                    onCancelled.invoke()
                }.setOnDismissListener {
                    // Runs for every way the dialog closes, both buttons included.
                    onDismissed.invoke()
                }.create()
        dialogs.trackDialog(dialog)
    }

    /**
     * Unlike the add-more alert, it records no telemetry and always includes the formatted
     * shortage.
     */
    private fun showNeedTrimBeforeFinishError(shortage: Long) {
        val shortageTime = shortage
            .milliseconds()
            .toDuration()
        showError(
            title = AccessibilityText.resolve(this, PlaybackStrings.trimBeforeFinishTitle),
            message = getString(PlaybackStrings.trimBeforeFinishMessage, shortageTime),
            positiveButtonText = AccessibilityText.resolve(this, PlaybackStrings.alertDismissButton),
            onPositiveClick = {
                playbackViewModel.clearAlert()
            }
        )
    }

    /**
     * forSharing decides which flow the positive button resumes and is passed on as-is to
     * onShareOrDismiss.
     */
    private fun showMusicGenerationErrorDialog(forSharing: Boolean) {
        showError(
            title = "",
            message = AccessibilityText.resolve(this, PlaybackStrings.musicGenerationErrorMessage),
            positiveButtonText = AccessibilityText.resolve(this, PlaybackStrings.musicGenerationErrorPrimaryButton),
            negativeButtonText = AccessibilityText.resolve(this, PlaybackStrings.musicGenerationErrorSecondaryButton),
            onPositiveClick = {
                with(playbackViewModel) {
                    // In both button paths the alert is cleared before the follow-up call.
                    clearAlert()
                    if (forSharing) {
                        share()
                    } else {
                        gotoNextStep()
                    }
                }
            },
            onNegativeClick = {
                with(playbackViewModel) {
                    clearAlert()
                    onShareOrDismiss(forSharing)
                }
            }
        )
    }

    /**
     * Replaces any earlier preview, points the container's timeline constraints at the guide box
     * for the segment orientation, then adds the new view.
     */
    private fun attachPreviewView(previewView: View) {
        videoContainer.apply {
            // Keeps one preview in the container when this is called again.
            removeAllViews()

            val orientation = segmentInteractionDelegate.orientation()

            // Destructuring a four-item list fills the four constraint ids in order.
            val (landscapeTop, landscapeBottom, portraitTop, portraitBottom) =
                when (orientation) {
                    // Upright and upside-down orientations use the portrait guide box; every other
                    // rotation uses the landscape one.
                    Rotation.NORMAL, Rotation.ROTATION_180 -> {
                        listOf(
                            portraitVideoGuideBox.id,
                            portraitVideoGuideBox.id,
                            portraitVideoGuideBox.id,
                            portraitVideoGuideBox.id
                        )
                    }

                    else -> {
                        listOf(
                            landscapeGuideBox.id,
                            landscapeGuideBox.id,
                            landscapeGuideBox.id,
                            landscapeGuideBox.id
                        )
                    }
                }

            applyTimelineConstraints(
                videoContainer.id,
                landscapeTop,
                landscapeBottom,
                portraitTop,
                portraitBottom
            )

            // Posting defers the add to a later turn of the main message queue, after the
            // constraint change above.
            binding.videoPreviewContainer.post { addViewToContainer(previewView) }
        }
    }

    private fun addViewToContainer(previewView: View) {
        // Full width, wrapped height and centered, so the preview keeps its own height inside the
        // container.
        FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }.also {
            videoContainer.addView(previewView, it)
        }
    }

    companion object {
        /**
         * Builds a fragment with no arguments.
         */
        fun create(): PlaybackFragment = PlaybackFragment()
    }
}
