/*
 * Runs the playback screen of the camera flow, showing recorded segments with editing controls for
 * trim, effects, music and text. Most view fields are getters that read through the binding on
 * every access, while helpers, delegates and the database are created lazily on first use. Screen
 * state comes from `playbackViewModel` flows collected in coroutines that pause while the
 * lifecycle is below STARTED. `playbackViewModel` must be assigned before any subscription or
 * `currentPlaybackState` is used.
 */
package com.zenbelor.camera.telriren.playback.integration

import android.util.Size
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.flip.components.dock.DockViewGroup
import com.zenbelor.camera.commonktx.extension.setUserInteractionEnabled
import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import com.zenbelor.camera.core.models.segments.Segment
import com.zenbelor.camera.telriren.common.persistance.TelriRenCommonDatabase
import com.zenbelor.camera.telriren.playback.R
import com.zenbelor.camera.telriren.playback.databinding.EditButtonBinding
import com.zenbelor.camera.telriren.playback.databinding.OcLayoutPlaybackBinding
import com.zenbelor.camera.telriren.playback.drawer.DrawerController
import com.zenbelor.camera.telriren.playback.integration.delegates.MusicDelegate
import com.zenbelor.camera.telriren.playback.integration.delegates.NextGenEffectDelegate
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent
import com.zenbelor.camera.telriren.playback.ui.PlayPauseButton
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.NextGenSegmentViewerLayoutManager
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.calculateProgress
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import listeners.PlaybackControlListener
import listeners.PlaybackEventListener
import manager.NextGenPlaybackManager
import media.MediaItem
import player.PlayerController
import segmentplayer.SegmentPlayer
import texteditor.TextEditor
import unnamed.LoadingState
import unnamed.PlaybackState
import visibility.PlaybackVisibilityListener

/**
 * Implements the visibility, event and control listener interfaces itself, so callbacks from
 * playback components land on this fragment.
 */
class PlaybackFragment : BasePlaybackFragment(), PlaybackVisibilityListener, PlaybackEventListener,
    PlaybackControlListener {

    /**
     * Backing binding that the computed getters below read from, so each access looks up the
     * binding current at that moment.
     */
    private var binding: OcLayoutPlaybackBinding by autoCleared<OcLayoutPlaybackBinding>(this)

    private val editButtonBinding: EditButtonBinding
        get() = binding.editButton

    private val durationLabel: TextView
        get() = bottomButtonControlsBinding.durationLabel

    private val downloadButton: View
        get() = binding.downloadButton

    private val currentTimeTextView: TextView
        get() = binding.timeLayout.currentTimeTextView

    private val pauseToSplitTextView: TextView
        get() = binding.pauseToSplitTextView

    private val overtimeTextView: TextView
        get() = binding.overtimeTextView

    private val landscapeVideoViewGuideBox: View
        get() = binding.landscapeVideoViewGuideBox

    private val exportProgressBar: ProgressBar
        get() = binding.exportProgressBar

    private val exportProgressLayout: View
        get() = binding.exportProgressLayout

    private val constraintLayout by lazy { binding.constraintLayout }

    private val liveTextEditorLayout: FrameLayout
        get() = binding.liveTextEditorLayout

    private val muteButtonStub: ViewStub
        get() = binding.muteButtonStub

    private val musicViewWrapper: LinearLayout
        get() = binding.musicViewWrapper

    private val backButton: ImageButton
        get() = bottomButtonControlsBinding.editBackButton

    private val editButton: ConstraintLayout
        get() = editButtonBinding.root

    private val finishButton: ImageButton
        get() = bottomButtonControlsBinding.finishButton

    private val deleteSegmentButton: ImageButton
        get() = bottomButtonControlsBinding.deleteSegmentButton

    private val playPauseButton: PlayPauseButton
        get() = binding.playbackControls.playbackControls.playPauseButton

    /**
     * Built on first access and kept afterwards; that first access must happen while the fragment
     * is attached, since `requireContext()` throws otherwise.
     */
    private val drawerController by lazy { DrawerController(requireContext()) }

    private val segmentLayoutManager by lazy { NextGenSegmentViewerLayoutManager(requireContext()) }

    private val bottomDock: DockViewGroup by lazy { binding.bottomDock }

    private val editDock: DockViewGroup by lazy { binding.editDock }

    /**
     * Receives this fragment at creation, so it is first touched lazily rather than during
     * construction.
     */
    private val effectDelegate by lazy { NextGenEffectDelegate(this) }

    private val musicDelegate by lazy { MusicDelegate(this) }

    private val globalTrimHandler by lazy { NextGenGlobalTrimHandler() }

    private val nextGenPlaybackManager by lazy { NextGenPlaybackManager() }

    private val commonDatabase by lazy { TelriRenCommonDatabase.getInstance(requireContext()) }

    private val overlayContainer by lazy { FrameLayout(requireContext()) }

    /**
     * Reads the current value of the view model's state flow; calling it before
     * `playbackViewModel` is assigned throws `UninitializedPropertyAccessException`.
     */
    private val currentPlaybackState: PlaybackState?
        get() = playbackViewModel.playbackState.value

    private var mediaPickerLauncher: ActivityResultLauncher<String>? = null

    /**
     * Must be set before any subscribe method runs, because each of them reads a flow from it.
     */
    private lateinit var playbackViewModel: PlaybackViewModel

    private var videoSize: Size? = null

    /**
     * Stays null until a player is attached, so every use has to handle the null case.
     */
    private var segmentPlayer: SegmentPlayer<*, Segment>? = null

    private var textEditor: TextEditor? = null

    private var playerController: PlayerController? = null

    private var selectedMediaItem: MediaItem? = null

    private var telemetryEvent: PlaybackTelemetryEvent.PlaybackScreenLaunchedEvent? = null

    /**
     * Starts as true and keeps only the latest value; collectors see the current value as soon as
     * they subscribe.
     */
    private val controlStateFlow = MutableStateFlow(true)

    private val playbackListener = PlaybackCallbacks()

    /**
     * Read from resources once, on first use, and not read again for the life of this instance.
     */
    private val isTablet by lazy { resources.getBoolean(R.bool.is_tablet) }

    /**
     * True once any editor has been assigned; setting `textEditor` back to null makes it false
     * again.
     */
    private fun isTextEditorInitialized(): Boolean = textEditor != null

    // Progress is measured against the full duration while trimming, otherwise against the trimmed one
    private fun getPlaybackProgress(
        inTrimMode: Boolean,
        playbackPosition: Long,
        trimmedDuration: Long,
        totalDuration: Float
    ): Int = calculateProgress(playbackPosition, if (!inTrimMode) trimmedDuration.toFloat() else totalDuration)

    // Telemetry event carrying only the application context, all other values left at their defaults
    private fun createSaveVideoEvent(): PlaybackTelemetryEvent.SaveVideoEvent? {
        // Returns null instead of an event when the fragment is not attached to an activity.
        val applicationContext = activity?.applicationContext ?: return null
        return PlaybackTelemetryEvent.SaveVideoEvent(context = applicationContext)
    }

    private fun subscribeSegementPurgeState() {
        // Uses the view's lifecycle scope, so collection stops when the view is destroyed and
        // starts again on a new view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // With `collectLatest`, a new purge state cancels any `onSegmentPurgeState` call still
            // suspended on the previous one.
            playbackViewModel.segmentPurgeState.collectLatest { purgeState ->
                onSegmentPurgeState(purgeState)
            }
        }
    }

    private fun subscribeToPlaybackState() {
        subscribePlaybackState()
    }

    /**
     * Runs in the fragment's lifecycle scope rather than the view's, and returns the `Job` so the
     * caller can cancel it; states are handled one at a time, in order.
     */
    private fun subscribeToTextPresetEditorState(): Job =
        lifecycleScope.launchWhenStarted {
            playbackViewModel.textPresetEditorState.collect { editorState ->
                updateTextPresetEditor(editorState)
            }
        }

    /**
     * Same scope and cancellation contract as the editor-state subscription, but for the selected
     * text preset.
     */
    private fun subscribeToTextPresetState(): Job =
        lifecycleScope.launchWhenStarted {
            playbackViewModel.textPresetState.collect { textPreset ->
                updateTextPreset(textPreset)
            }
        }

    private fun showOutOfStorageDialog() {
        // Dismissing the dialog and confirming it both call `dismissAlert()`, so the alert is
        // cleared by either path.
        showErrorDialog(
            false,
            { playbackViewModel.dismissAlert() },
            { playbackViewModel.dismissAlert() }
        )
    }

    internal fun showPlaybackState(
        state: PlaybackState,
        videoMemberList: List<VideoMemberData>,
        overtimeMillis: Long?
    ) {
        // Passes on only the state and the member list; `overtimeMillis` does not affect the
        // rendering here.
        renderPlaybackState(state, videoMemberList)
    }

    /**
     * Only re-enables input, once nothing is loading and the screen is not busy; in any other case
     * the current interaction setting is left unchanged.
     */
    private fun updateUserInteraction(loadingState: LoadingState?, isBusy: Boolean) {
        if (loadingState == null && !isBusy) {
            activity?.setUserInteractionEnabled(true)
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle, so all its state comes from the view
         * model after creation.
         */
        fun newInstance(): PlaybackFragment = PlaybackFragment()
    }
}
