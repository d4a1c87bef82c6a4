/*
 * Runs the playback screen. It keeps a video player wrapper and an optional audio playback in
 * step, and it reacts to state published by a view model. Each subscribe method observes one slice
 * of the playback state, or a flow, in the lifecycle scope and forwards every change to a handler.
 * Playback starts a loop that refreshes the player on the main dispatcher, and seeks always go to
 * both players together. playbackViewModel and nextGenOnScrollListener are lateinit, so they must
 * be assigned before the subscribe and auto-rewind methods run.
 */
package com.zenbelor.camera.telriren.playback.integration

import accessibility.AccessibilityText
import android.net.Uri
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.lifecycle.lifecycleScope
import audio.AudioPlayback
import com.zenbelor.camera.core.models.editing.VideoEdit
import com.zenbelor.camera.core.models.music.Song
import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.models.segments.Segment
import com.zenbelor.camera.core.models.segments.SimpleSegment
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.telriren.playback.databinding.OcLayoutPlaybackBinding
import com.zenbelor.camera.telriren.playback.helpers.shareFile
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent
import com.zenbelor.camera.ui.extensions.onClick
import dispatchers.AppDispatchers
import effects.EffectSession
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.PlaybackControlListener
import listeners.PlaybackEventListener
import mappers.toVideoEdit
import overlay.OverlayController
import player.Playback
import scroll.NextGenOnScrollListener
import unnamed.MusicViewState
import unnamed.SelectedSegmentState
import visibility.PlaybackVisibilityListener
import kotlin.properties.Delegates

class PlaybackFragment :
    BasePlaybackFragment(),
    PlaybackVisibilityListener,
    PlaybackEventListener,
    PlaybackControlListener {

    companion object {
        fun create(): PlaybackFragment {
            return PlaybackFragment()
        }
    }

    /**
     * Uses Delegates.notNull, so reading binding before it is assigned throws
     * IllegalStateException instead of returning null.
     */
    private var binding: OcLayoutPlaybackBinding by Delegates.notNull()

    /**
     * Nullable because the screen can run without audio. Every use here is a safe call, except in
     * the auto-rewind method, which receives a non-null argument.
     */
    private var audioPlayback: AudioPlayback<*, Segment>? = null

    /**
     * Set by playSong to the song segment it built most recently.
     */
    private var currentSegment: Segment? = null

    private var overlayController: OverlayController? = null

    private var musicViewState: MusicViewState? = null

    private var videoSize: Size? = null

    private var editor: EffectSession? = null

    private var endPosition: Long? = null

    /**
     * Holds the refresh loop started by playVideo. The old loop is cancelled before a new one is
     * stored, so this field never leaves two loops running.
     */
    private var coroutineJob: Job? = null

    /**
     * The music header view. It stays null when there is no music provider or the provider returns
     * no view.
     */
    private var contentView: View? = null

    private lateinit var playbackViewModel: PlaybackViewModel

    private lateinit var nextGenOnScrollListener: NextGenOnScrollListener

    private var telemetryEvent: PlaybackTelemetryEvent.PlaybackScreenLaunchedEvent? = null

    /**
     * Does nothing, not even notifying the editor or the button, when there is no player wrapper.
     * The refresh loop starts before p.play() is called.
     */
    private fun playVideo() {
        val p = getPlayerWrapper() ?: return
        editor?.onPlayStarted()
        coroutineJob?.cancel()
        // The loop waits on the background dispatcher and switches to main only for
        // playVideoInner. A 32 ms delay gives about 31 refreshes per second, plus the time each
        // refresh takes.
        coroutineJob = lifecycleScope.launch(AppDispatchers.getBackground()) {
            // Run the playback update on the main dispatcher every 32 ms while the scope is active
            while (isActive) {
                withContext(AppDispatchers.getMain()) {
                    playVideoInner(p)
                }
                delay(32)
            }
        }
        getPlayPauseButton().setPlaying(true)
        refreshPlaybackControls()
        p.play()
    }

    private fun subscribePlaybackFeatureState() {
        playbackViewModel.getPlaybackState()
            .observe(
                lifecycleScope,
                { it.playbackFeaturesState },
            ) { onFeaturesChanged(it) }
    }

    private fun initializeDrawer() {
        val drawerController = getDrawerController()

        drawerController.initialize(playbackViewModel.getDrawerConfig())

        getRootLayout().onClick {
            playbackViewModel.onRootClicked()
        }
    }

    /**
     * Songs that are not downloaded are ignored. For a segment duration of 15000 ms, the song
     * plays with endInMs 15000. The audio playback receives the converted video members plus this
     * one song segment, starting at position 0.
     */
    private fun playSong(song: Song) {
        if (song.isDownloaded()) {
            val range = PlaybackRange(endInMs = getSegmentDuration())
            val segment = SimpleSegment(Uri.fromFile(song.file), range).also {
                currentSegment = it
            }
            audioPlayback?.setSegments(
                requireContext(),
                getSegmentInteractionDelegate().getVideoMembers().map { getSegmentInteractionDelegate().toVideoSegment(it) },
                listOf(segment),
                0L,
            )
            getMusicDelegate()?.setSong(song.id, song.file, range)
        }
    }

    private fun subscribePlayingState() {
        playbackViewModel.getPlaybackState().observe(
            lifecycleScope,
            { it.playingState },
        ) {
            // The playing state is dispatched first. The loading and music handlers then read the
            // current state, paired with the new isPlaying value.
            dispatchPlayingState(it)
            dispatchLoadingState(getPlaybackState().loadingState, it.isPlaying)
            onMusicPlaybackChanged(getPlaybackState().musicState, it.isPlaying)
            onMusicStateChanged(getPlaybackState().musicState, it.isPlaying)
        }
    }

    /**
     * When the player reports that playing has stopped and the user is not interacting, it
     * restores the saved scroll position and restarts both players. If no scroll position is
     * saved, it does nothing.
     */
    private fun initializeInSegmentPlaybackAutoRewind(playback: Playback<out Any>, audioPlayback: AudioPlayback<*, Segment>) {
        playback.playingFlow()
            .onEach {
                val scrollPosition = nextGenOnScrollListener.getScrollPosition()
                if (scrollPosition == null) {
                    return@onEach
                }

                // Rewind to the saved scroll position once playback stops
                if (!playbackViewModel.isInteracting() && !it) {
                    // With a saved index of 2 and an offset of 40, the list scrolls to segment 2
                    // at offset 40, and then both players seek to index 2 at position 0.
                    getLayoutManagerOf().scrollToSegment(scrollPosition.getIndex(), scrollPosition.getOffset())
                    seekSegments(scrollPosition.getIndex(), 0L)

                    playback.play()
                    audioPlayback.play()
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * A segment counts as selected only when the selection state and its segmentId are both
     * non-null. seekTo is passed to the player wrapper unchanged, even when it is null.
     */
    private fun updateSegments(seekTo: Long?) {
        val selectedSegmentState: SelectedSegmentState? = getPlaybackState().selectedSegmentState

        val isSegmentSelected: Boolean = selectedSegmentState != null && selectedSegmentState.segmentId != null
        val segmentsPlayback = getSegmentInteractionDelegate().getVideoMembers()
        val audioSegments = getSegmentInteractionDelegate().getVideoMembers()

        audioPlayback?.setSegmentSelected(isSegmentSelected)

        getPlayerWrapper()?.let { playback ->
            playback.setSegmentSelected(isSegmentSelected)
            playback.setSegments(requireContext(), segmentsPlayback.map { getSegmentInteractionDelegate().toVideoSegment(it) }, audioSegments.map { getSegmentInteractionDelegate().toVideoSegment(it) }, seekTo)
        }
    }

    private fun buildVideoSegmentPairs(): List<Pair<VideoSegment, VideoEdit>> {
        // Pairs each member's converted segment with its edit, in the same order as the members.
        return getSegmentInteractionDelegate().getVideoMembers().map { getSegmentInteractionDelegate().toVideoSegment(it) to it.toVideoEdit() }
    }

    private fun initializeMusicHeader() {
        contentView = getPlaybackSession().getMusicProvider()?.getMusicHeaderView(requireContext(), lifecycle)
        contentView?.setOnClickListener {
            onDeleteClicked()
        }
        // A View can have only one parent, and Android throws if a view that still has one is
        // added again. So the header is detached first.
        removeMusicHeaderFromParent()
        contentView?.let {
            it.id = View.generateViewId()
            getMusicViewWrapper().addView(it)
        }
        // Puts the footer above the newly added header.
        binding.ocFooter.bringToFront()
    }

    private fun removeMusicHeaderFromParent() {
        contentView?.let { header ->
            val parent = header.parent
            if (parent != null) (parent as? ViewGroup)?.removeView(contentView)
        }
    }

    private fun subscribeSegmentDragDropState() {
        playbackViewModel.getSegmentDragDropState()
            .onEach {
                // Turns drag-and-drop in the segment list on or off to match each emitted value.
                getRecyclerControllerOf().setDragDropActive(it)
            }.launchIn(lifecycleScope)
    }

    /**
     * Runs only when the view model supplies a button config. If the inflated view is not an
     * ImageButton, it gets no description, listeners or subscriptions.
     */
    private fun setupActionButton() {
        playbackViewModel.getActionButtonConfig()?.let {
            (getMuteButtonStub().inflate() as? ImageButton)?.run {
                contentDescription = AccessibilityText.resolve(this, it.getContentDescription())
                setOnClickListener {
                    onNextClicked()
                }
                subscribeToMuteState(this)
                subscribeMuteButtonVisibility(this)
            }
        }
    }

    private fun submitVideoMembers(videoMembers: List<VideoMemberData>) {
        // Builds the same pairing as buildVideoSegmentPairs, but from the list it is given, and
        // passes null as the second argument.
        getTrimDelegate().submitSegments(videoMembers.map { getSegmentInteractionDelegate().toVideoSegment(it) to it.toVideoEdit() }, null)
    }

    private fun subscribeShareState() {
        playbackViewModel.getPlaybackState().observe(
            lifecycleScope,
            { it.shareState },
        ) {
            // A null share state skips sharing. onShareHandled still runs, so every emission is
            // acknowledged.
            it?.let { state ->
                shareFile(state.videoFile, playbackViewModel.getLabelForPhoto(requireContext()), "video/avc", requireActivity())
            }
            playbackViewModel.onShareHandled()
        }
    }

    /**
     * Sends the same arguments to both players so they stay aligned. A player that is missing is
     * skipped.
     */
    private fun seekSegments(ms: Int, position: Long) {
        getPlayerWrapper()?.seekTo(ms, position)
        audioPlayback?.seekTo(ms, position)
    }
}
