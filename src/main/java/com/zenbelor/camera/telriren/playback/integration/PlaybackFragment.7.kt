/*
 * Drives the playback screen by tying its buttons and labels to PlaybackViewModel state and
 * passing user actions back to the view model, delegates and a host found up the fragment tree.
 * Clicks on the edit-confirm and finish buttons call into the view model, effect, overlay and trim
 * delegates. Observers on effectDurationState, muteButtonState and effectTrimVisibility restyle
 * buttons and toggle trim handles for as long as lifecycleScope is active. Fields such as
 * endPosition remember the last value applied, so a label and its telemetry only change when a new
 * value arrives.
 */
package com.zenbelor.camera.telriren.playback.integration

import android.app.Dialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zenbelor.camera.commonktx.extension.formatDuration
import com.zenbelor.camera.commonktx.extension.toTimeDuration
import com.zenbelor.camera.telriren.playback.R
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent
import com.zenbelor.camera.telriren.playback.telemetry.TimeLimitExceededWarningType
import com.zenbelor.camera.telriren.playback.telemetry.TimeLimitTelemetry
import com.zenbelor.camera.ui.extensions.hide
import com.zenbelor.camera.ui.extensions.show
import events.PlaybackControlListener
import events.PlaybackEventListener
import hosts.BasePlaybackFragmentHost
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.s0_2
import listeners.PlaybackVisibilityListener
import localization.AccessibilityText
import overlays.OverlayController
import unnamed.MusicViewState

class PlaybackFragment : BasePlaybackFragment(),
    PlaybackVisibilityListener,
    PlaybackEventListener,
    PlaybackControlListener {

    companion object {
        /**
         * Takes no arguments; every call returns a new instance with all fields at their defaults.
         */
        fun create(): PlaybackFragment {
            return PlaybackFragment()
        }

    }

    private var overlayController: OverlayController? = null
    private lateinit var playbackViewModel: PlaybackViewModel

    private var musicViewState: MusicViewState? = null
    private var lastPlaybackPosition: Long? = null

    /**
     * Timed event whose elapsed time is recorded each time the finish button is restyled; while it
     * is null nothing is recorded.
     */
    private var telemetryEvent: PlaybackTelemetryEvent.TimedEvent? = null

    /**
     * Last value given to updateDurationLabel, or null before the first call; it is used to tell a
     * new overtime amount from a repeat.
     */
    private var endPosition: Long? = null

    private var dialog: Dialog? = null

    private val controlStateFlow: s0_2<Boolean>

    /**
     * On click, the edit is confirmed and effect playback and overlays are stopped, and then the
     * segments from buildVideoSegmentPairs go to the trim delegate. A missing player wrapper
     * counts as having no video, because null != true, so continueWithoutVideo is also called in
     * that case.
     */
    private fun observeEditConfirmControlState() {
        getConfirmButton().setOnClickListener {
            playbackViewModel.onEditConfirmed()
            getEffectDelegate()?.stopVideo()
            overlayController?.stop()

            val videoSegmentsWithEdits = buildVideoSegmentPairs()
            getTrimDelegate().syncSegmentsToVideoTimeline(videoSegmentsWithEdits)

            // Without a loaded video the edit flow is moved on directly
            if (getPlayerWrapper()?.hasVideo != true) {
                playbackViewModel.continueWithoutVideo()
            }
        }
        playbackViewModel.effectDurationState.observe(lifecycleScope, EditConfirmControlState::isVisible) { show ->
            getConfirmButton().isVisible = show
        }
        playbackViewModel.effectDurationState
            .observe(lifecycleScope, EditConfirmControlState::buttonState) { controlState ->
                controlState ?: return@observe

                getConfirmButton()
                    .setImageResource(controlState.icon)

                // The background is replaced only when the state supplies one, so otherwise the
                // previous drawable stays.
                controlState.background?.let {
                    getConfirmButton().background = ContextCompat.getDrawable(requireContext(), it)
                }

                getConfirmButton().contentDescription =
                    AccessibilityText.StringFormatter.getLocalizedString(this, controlState.description)

            }
    }

    /**
     * Re-evaluates music only when the song, the downloading flag or the suppressed flag differs
     * from musicViewState. With no prior state, both flag checks come out false, so the branch
     * always runs. The song is applied only if reportLoadingFinished is set, the music is not
     * suppressed and the song is downloaded; in every other case segment loading is stopped.
     */
    private fun refreshMusicState(reportLoadingFinished: Boolean) {
        val priorSong = musicViewState?.song
        val latestMusicState = getPlaybackState().musicState
        val latestSong = latestMusicState.song

        val priorLoadingFinished = musicViewState?.let { it.isDownloading == latestMusicState.isDownloading } ?: false
        val priorMusicVolumeSuppressed = musicViewState?.isSuppressed == latestMusicState.isSuppressed

        // Only trigger an update if the state is different
        if (latestSong != priorSong || !priorLoadingFinished || !priorMusicVolumeSuppressed) {
            when {
                reportLoadingFinished && !latestMusicState.isSuppressed && latestSong?.isDownloaded == true -> applySong(latestSong)
                else -> stopSegmentLoading()
            }
        }
    }

    /**
     * Example: the first call with 2500 has no stored value, so it logs a warning, shows the label
     * with the formatted duration and stores 2500. A second call with 2500 changes nothing and
     * logs nothing. A call with 400 logs again and shows the warning without a duration. A call
     * with 0 or less hides the label.
     */
    private fun updateDurationLabel(endPosition: Long) {
        val textView = getOvertimeTextView()
        when {
            endPosition > 0 && (this.endPosition == null || this.endPosition != endPosition) -> {
                TimeLimitTelemetry.logWarning(TimeLimitExceededWarningType.ADDED_CLIP_EXCEEDS_TIME_LIMIT_ALERT, endPosition)
                textView.show()
                // Amounts below one second (1000 ms) use the plain warning text, which has no
                // duration.
                if (endPosition >= TimeUnit.SECONDS.toMillis(1)) {
                    textView.text = HtmlCompat.fromHtml(
                            AccessibilityText.StringFormatter.getLocalizedViewString(
                                textView,
                                R.string.overtime_warning_with_duration,
                                endPosition
                                    .toTimeDuration()
                                    .formatDuration()
                            ),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                } else {
                    textView.text = AccessibilityText.StringFormatter.getLocalizedViewString(
                        textView,
                        R.string.overtime_warning
                    )
                }
                this.endPosition = endPosition
            }
        }
        if (endPosition <= 0) {
            textView.hide()
        }
        // Every value is stored, including zero or negative ones, so a later positive value always
        // counts as new and is logged again.
        this.endPosition = endPosition
    }

    /**
     * Sets localized labels and accessibility descriptions on the bottom controls, the edit button
     * and the audio volume panel, using this fragment as the formatter's context.
     */
    private fun applyContentDescriptions() {
        bottomControlsBinding.playButton.contentDescription =
            AccessibilityText.StringFormatter.getLocalizedString(this, R.string.play_button_description)
        bottomControlsBinding.stopButton.contentDescription =
            AccessibilityText.StringFormatter.getLocalizedString(this, R.string.stop_button_description)
        bottomControlsBinding.sendButton.contentDescription =
            AccessibilityText.StringFormatter.getLocalizedString(this, R.string.send_button_description)
        bottomControlsBinding.musicButton.contentDescription =
            AccessibilityText.StringFormatter.getLocalizedString(this, R.string.send_button_description)
        bottomControlsBinding.musicButton2.contentDescription =
            AccessibilityText.StringFormatter.getLocalizedString(this, R.string.music_button_description)
        bottomControlsBinding.muteButton.contentDescription =
            AccessibilityText.StringFormatter.getLocalizedString(this, R.string.mute_button_description)
        editButton.labelText.text =
            AccessibilityText.StringFormatter.getLocalizedString(this, R.string.edit_button_label)
        editButton.editButton.contentDescription =
            AccessibilityText.StringFormatter.getLocalizedString(this, R.string.edit_button_label)
        audioVolumeBinding.volumeAdjustTitleText.text =
            AccessibilityText.StringFormatter.getLocalizedString(this, R.string.volume_adjust_title)
        audioVolumeBinding.recordedAudioVolumeText.contentDescription =
            AccessibilityText.StringFormatter.getLocalizedString(this, R.string.recorded_audio_volume_description)
        audioVolumeBinding.selectedTrackVolumeText.contentDescription =
            AccessibilityText.StringFormatter.getLocalizedString(this, R.string.selected_track_volume_description)
        audioVolumeBinding.audioVolumeAdjustButton.contentDescription =
            AccessibilityText.StringFormatter.getLocalizedString(this, R.string.audio_volume_adjust_description)
    }

    private fun observeEffectDurationTrimHandlesVisibility() {
        // The trim handle's visibility follows each value from the flow; if getTrimHandler returns
        // null, that value is dropped.
        playbackViewModel.effectTrimVisibility.onEach {
            getTrimHandler()?.setTrimVisible(it)
        }.launchIn(lifecycleScope)
    }

    /**
     * Does nothing when not overtime, so an already visible label is not hidden here. When
     * overtime, the label hides itself after the 4000 ms start delay plus the animator's run time,
     * while the view model's pause-to-split alert is reset at once.
     */
    private fun animateDurationLabel(isOvertime: Boolean) {
        if (isOvertime) {
            val textView = getPauseToSplitTextView()
            textView.show()
            textView.animate().setStartDelay(4000L).withEndAction {
                textView.hide()
            }.start()
            playbackViewModel.resetPauseToSplitAlert()
        }
    }

    private fun observeFinishButtonControlState() {
        // bypassVideoGeneration picks between the host callback and the view model's next step.
        // PlaybackResumedEvent is logged in both cases.
        getFinishButton().setOnClickListener {
            if (playbackViewModel.getPlaybackState().value.playbackFeaturesState.bypassVideoGeneration) {
                getCallbackHost().onFinishWithoutVideoGeneration()
            } else {
                playbackViewModel.onNextPressed()
            }
            playbackViewModel.getPlaybackTelemetryDelegate().logEvent(PlaybackTelemetryEvent.PlaybackResumedEvent)
        }
        playbackViewModel.muteButtonState.observe(lifecycleScope, FinishButtonControlState::buttonState) { controlState ->
            controlState ?: return@observe

            getFinishButton()
                .setImageResource(controlState.icon)

            controlState.background?.let {
                getFinishButton().background = ContextCompat.getDrawable(requireContext(), it)
            }

            getFinishButton().contentDescription =
                AccessibilityText.StringFormatter.getLocalizedString(this, controlState.description)

            val contentDescriptionSettingEvent =
                telemetryEvent
            // The time recorded is the span from the event's timer until now, in milliseconds, and
            // only when a timer exists.
            contentDescriptionSettingEvent?.timer()?.let {
                telemetryEvent
                    ?.recordDuration(it.elapsedUntil(System.currentTimeMillis()))
            }
        }
        // The finish button's visibility follows the isVisible property of muteButtonState.
        playbackViewModel.muteButtonState.observe(lifecycleScope, FinishButtonControlState::isVisible) { isVisible ->
            getFinishButton().isVisible = isVisible
        }
    }

    /**
     * Walks up the parent fragments and returns the nearest one that is a
     * BasePlaybackFragmentHost; if none is found, the activity is used. Example: if this fragment
     * sits in fragment A, which sits in host fragment B, the result is B.
     */
    private fun getCallbackHost(): BasePlaybackFragmentHost {
        var callbackHost: BasePlaybackFragmentHost? = null
        var nextHost: Any? = parentFragment

        while (nextHost != null) {
            if (nextHost is BasePlaybackFragmentHost) {
                callbackHost = nextHost
                break
            }

            if (nextHost is Fragment) {
                nextHost = nextHost.parentFragment
            } else {
                break
            }
        }

        if (callbackHost == null && activity is BasePlaybackFragmentHost) {
            callbackHost = activity as BasePlaybackFragmentHost
        }

        if (callbackHost == null) {
            val fragmentName = BasePlaybackFragmentHost::class.simpleName
            // error throws an IllegalStateException, so a screen without a host fails on the first
            // call that needs one, such as a finish click that bypasses video generation.
            error("The parent fragment or activity must be a $fragmentName")
        }

        return callbackHost
    }

}
