/*
 * Runs the playback and editing screen: it connects a video player, a segment timeline adapter, a
 * global trim handler, an effect session and a separate music track. Position changes from the
 * adapter and the trim handler flow into `playerWrapper` as seeks. Each timeline state change
 * re-seeks the music to the video position. Live-view edits from the effect session go to
 * `nextGenEffectDelegate` and are then committed. Most lazy members read `playbackViewModel` or
 * `binding`, so the view model must be assigned and the view created before those members are
 * first touched.
 */
package com.zenbelor.camera.telriren.playback.integration

import android.app.Dialog
import android.net.Uri
import android.util.Size
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.zenbelor.camera.core.live.text.LiveTextConfig
import com.zenbelor.camera.core.models.music.Song
import com.zenbelor.camera.core.models.nextgen.MutableNextGenEffectProperties
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.models.segments.Segment
import com.zenbelor.camera.core.models.segments.SimpleSegment
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.telriren.common.persistance.TelriRenCommonDatabase
import com.zenbelor.camera.telriren.common.persistance.TelriRenDatabase
import com.zenbelor.camera.telriren.common.repository.VideoEffectsMetadataRepository
import com.zenbelor.camera.telriren.common.telemetry.properties.ScreenType
import com.zenbelor.camera.telriren.playback.R
import com.zenbelor.camera.telriren.playback.databinding.OcLayoutPlaybackBinding
import com.zenbelor.camera.telriren.playback.drawer.DrawerViewModel
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent
import com.zenbelor.camera.ui.extensions.viewBinding
import com.zenbelor.camera.ui.recyclers.DragDropHelper
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.NextGenSegmentAdapterImpl
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.NextGenSegmentViewerLayoutManager
import com.zenbelor.camera.ui.segmentviewer.nextgen.internal.toPx
import controls.PlaybackControlListener
import controls.PlaybackEventListener
import database.CommonDatabaseProvider
import database.DatabaseProvider
import effects.EffectSession
import effects.NextGenEffectListener
import export.ExportController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.s
import overlay.OverlayController
import player.AudioPlayback
import player.TimelineCallback
import unnamed.MusicViewState
import video.Playback
import visibility.PlaybackVisibilityListener
import java.io.File
import kotlin.math.min

class PlaybackFragment : BasePlaybackFragment(),
    PlaybackVisibilityListener, PlaybackEventListener, PlaybackControlListener {

    private var contentView: View? = null
    private var telemetryEvent: PlaybackTelemetryEvent.PlaybackScreenLaunchedEvent? = null
    private var nextGenOnScrollListener: ExportController? = null
    private var effectsMetadataRepository: VideoEffectsMetadataRepository? = null
    private var editor: EffectSession? = null
    private var overlayController: OverlayController? = null
    /**
     * Read by every lazy delegate below; touching one of them before this is assigned throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var playbackViewModel: PlaybackViewModel
    private var isLoaded = false
    private var lastPlaybackPosition: Long? = null
    private var endPosition: Long? = null
    /**
     * Cached by `playbackListener` so that `timelineCallback` can reapply the transform later
     * without a new size event.
     */
    private var videoSize: Size? = null
    private var dialog: Dialog? = null
    private var audioMuted = false
    private var coroutineJob: Job? = null
    private var audioPlayback: AudioPlayback<*, Segment>? = null
    /**
     * Compared in `startMusicPlayback` so that a song already loaded as the current segment is not
     * loaded again.
     */
    private var currentSegment: Segment? = null
    private var musicViewState: MusicViewState? = null

    /**
     * Resolved on first access and kept afterwards, so a later change to the view model's delegate
     * is not seen here.
     */
    private val segmentInteractionDelegate by lazy { playbackViewModel.segmentInteractionDelegate }
    private val nextGenEffectDelegate by lazy { playbackViewModel.nextGenEffectDelegate }
    private val musicDelegate by lazy { playbackViewModel.musicDelegate }

    private val drawerController by viewModels<DrawerViewModel>()

    private var binding: OcLayoutPlaybackBinding by viewBinding()

    private val controlsDockView by lazy { binding.controlsDock }
    private val effectsDockView by lazy { binding.effectsDock }
    private val playbackLayout by lazy { binding.playbackLayout }

    /**
     * Each `StateFlow` starts from the value given here, replays its latest value to new
     * collectors and drops a set to an equal value.
     */
    private val songFlow = MutableStateFlow<Song?>(null)
    private val volumeFlow = MutableStateFlow(0.15f)
    private val controlStateFlow = MutableStateFlow(false)

    private val lifecycleObserver = object : DefaultLifecycleObserver {}

    private val timelineCallback = object : TimelineCallback {
        override fun onStateChanged(state: Int) {
            // Reapplies the last reported size, since a state change can reset the view transform.
            videoSize?.let { applyVideoTransform(it.width, it.height) }
            playerWrapper?.let { player ->
                // Keep the music in step with the video player
                audioPlayback?.seekTo(player.currentPosition)
                // Refreshes only after the music seek, so the timeline and the audio read the same
                // position.
                dispatchTimelineRefresh()
            }
        }

        override fun onStateChanging(state: Int) {
        }
    }

    private val playbackListener = object : Playback.Listener {
        override fun onVideoSizeChanged(width: Int, height: Int, segment: VideoSegment?) {
            videoSize = Size(width, height)
            applyVideoTransform(width, height, segment)
        }

        override fun onVideoCleared() {
        }
    }

    /**
     * Built on first use. Each flow is collected in `lifecycleScope` until that scope is
     * cancelled.
     */
    private val nextGenSegmentAdapter by lazy {
        NextGenSegmentAdapterImpl(
            lifecycleScope,
            playbackViewModel.segmentInteractionDelegate.thumbnailManager,
            playbackViewModel::onSegmentSelected,
            true
        ).also { adapter ->
            adapter.segmentsChangedFlow.onEach { onSegmentsChanged(adapter, it) }.launchIn(lifecycleScope)

            adapter.segmentsClearedFlow.onEach { onSegmentsCleared(it) }.launchIn(lifecycleScope)

            // Held in this closure, so repeats are dropped per adapter. For example, positions
            // 1200, 1200 and 1500 cause seeks only at 1200 and 1500.
            var lastTrimPosition: Long? = null
            adapter.trimPositionFlow.s().onEach { position ->
                if (position != lastTrimPosition) {
                    lastTrimPosition = position
                    playerWrapper?.seekTo(position)
                }
            }.launchIn(lifecycleScope)

            // Kept apart from the trim value, so a trim and a preview at the same position do not
            // suppress each other's seek.
            var lastPreviewPosition: Long? = null
            adapter.previewPositionFlow.onEach { position ->
                if (position != lastPreviewPosition) {
                    lastPreviewPosition = position
                    playerWrapper?.seekTo(position)
                }
            }.launchIn(lifecycleScope)
        }
    }

    private val nextGenGlobalTrimHandler by lazy {
        // Reads `binding`, so the first access must come after the view exists.
        val nextgenPlaybackControls = binding.playbackControls.nextgenPlaybackControls

        // The position getter and setter are passed as function references, so the handler reads
        // and moves playback through this fragment.
        NextGenGlobalTrimHandler(
            requireContext(),
            nextgenPlaybackControls,
            toPx(300L).toInt(),
            lifecycleScope,
            ::getCurrentPosition,
            ::setCurrentPosition
        )
            .also { handler ->
                var lastTrimPosition: Long? = null
                // Drops consecutive equal positions, the same way the adapter's trim collector
                // does.
                handler.trimPositionFlow.onEach { position ->
                    if (position != lastTrimPosition) {
                        lastTrimPosition = position
                        playerWrapper?.seekTo(position)
                    }
                }.launchIn(lifecycleScope)
            }
    }

    private val segmentDragDropHelper by lazy {
        // Every completed drag goes to `moveSegment` with the adapter positions it started and
        // ended at.
        DragDropHelper(12) { fromPosition, toPosition -> moveSegment(fromPosition, toPosition) }
    }

    /**
     * Registered at construction, because AndroidX requires `registerForActivityResult` to be
     * called before the fragment is created.
     */
    private var mediaPickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(androidx.activity.result.contract.a_2()) { uri ->
            handlePickedMedia(uri)
        }

    /**
     * Uses `requireContext`, so the first access before the fragment is attached throws
     * `IllegalStateException`.
     */
    private val telriRenCommonDB: TelriRenCommonDatabase by lazy { CommonDatabaseProvider.getDatabase(requireContext()) }
    private val telriRenDB: TelriRenDatabase by lazy { DatabaseProvider.getDatabase(requireContext()) }
    private val nextgenContainer by lazy { binding.nextgenContainer }

    private val isTablet by lazy { resources.getBoolean(R.bool.isTablet) }
    /**
     * The cast throws `ClassCastException` if the recycler uses any other layout manager.
     */
    private val nextGenSegmentViewerLayoutManager by lazy { segmentRecyclerView.layoutManager as NextGenSegmentViewerLayoutManager }

    private val nextGenEffectListener = object : NextGenEffectListener {
        // The commit runs after the update, so the committed effects include the new property.
        override fun onLiveViewPropertiesChanged(liveViewId: String, property: MutableNextGenEffectProperties<*>) {
            nextGenEffectDelegate?.updateEffectProperties(liveViewId, property)
            nextGenEffectDelegate?.commitEffects()
        }

        override fun onLiveViewAdded(liveViewId: String) {
            // If there is no track manager, nothing runs, not even the commit.
            segmentInteractionDelegate.effectTrackManager?.let { manager ->
                val start = playerWrapper?.currentPosition ?: 0L
                // New effects last five seconds, capped at the total duration
                val end = min(5000 + start, segmentDuration)
                val member = editor?.createEffectMember(liveViewId, manager, start, end)
                // A null member is neither added nor logged, but the commit below still runs.
                if (member != null) {
                    nextGenEffectDelegate?.addEffectMember(member)
                    nextGenEffectDelegate?.logEffectAdded(liveViewId, ScreenType.EDIT.value)
                }
                nextGenEffectDelegate?.commitEffects()
            }
        }

        override fun onLiveViewSelected(liveViewId: String, effectMemberId: String) {
            // Playback is paused before the selection is recorded, so the selected view is edited
            // against a still frame.
            playbackViewModel.pausePlayback()
            playbackViewModel.setSelectedLiveViewId(liveViewId)
        }

        override fun onEffectMemberFileChanged(effectMemberId: String, file: File?, s: String?) {
            nextGenEffectDelegate?.updateEffectMemberFile(effectMemberId, file, s)
            nextGenEffectDelegate?.commitEffects()
        }

        override fun onLiveViewDeleted(liveViewId: String) {
            nextGenEffectDelegate?.removeLiveView(liveViewId)
            nextGenEffectDelegate?.commitEffects()
        }

        // Passing null clears the selection that `onLiveViewSelected` set.
        override fun onLiveViewDeselected() {
            playbackViewModel.setSelectedLiveViewId(null)
        }

        override fun onLiveViewEditingChanged(isEditing: Boolean) {
            playbackViewModel.setLiveViewEditing(isEditing)
        }

        override fun onLiveViewDraggingChanged(isDragging: Boolean) {
            playbackViewModel.setLiveViewDragging(isDragging)
        }

        override fun onLiveViewTransformingChanged(isTransforming: Boolean) {
            playbackViewModel.setLiveViewTransforming(isTransforming)
        }

        override fun onLiveViewEditRequested(liveViewId: String) {
            playbackViewModel.editLiveView(liveViewId)
        }

        override fun onLiveTextConfigChanged(config: LiveTextConfig?) {
            playbackViewModel.updateLiveTextConfig(config)
        }
    }

    companion object {

        /**
         * Takes no arguments; the fragment gets all its state after creation.
         */
        fun create(): PlaybackFragment {

            return PlaybackFragment()
        }
    }

    /**
     * Does nothing when `audioPlayback` is null. The song is reloaded only when it is downloaded
     * and `currentSegment` is not equal, by `equals`, to a segment built from the song's file with
     * a range ending at `segmentDuration`. The seek, the play and `isLoaded` run even when the
     * song is not downloaded.
     */
    private fun startMusicPlayback(song: Song) {
        audioPlayback?.let { wrapper ->
            if (
                song.isDownloaded &&
                currentSegment != SimpleSegment(Uri.fromFile(song.file), PlaybackRange(endMs = segmentDuration))
            ) {
                playSong(song)
                updatePlaybackPosition()
            }
            // Aligns the music with the video position, or with 0 when there is no player.
            wrapper.seekTo(playerWrapper?.playbackPosition ?: 0L)
            wrapper.play()
            isLoaded = true
        }
    }

    /**
     * `toInt` truncates the dimension, so 12.7 becomes 12.
     */
    private fun applyTrackPadding() {

        playbackViewModel.setTrackPadding(requireContext(), resources.getDimension(R.dimen.trackPadding).toInt())
    }

}
