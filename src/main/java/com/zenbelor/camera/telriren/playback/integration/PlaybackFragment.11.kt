/*
 * Runs the playback and editing screen: it inflates the layout, builds the video editor,
 * transcoder and audio editor, creates the view model, and wires every UI subscription in
 * onViewCreated. onStart builds new video and audio playback wrappers, seeks to the saved position
 * and attaches effects. onStop saves the position and releases both wrappers, so the players exist
 * only between those two calls. Mute, pause, resume and layout scaling read and change the view
 * model's playback state. Callback events from the view model go to dockController and are then
 * cleared.
 */
package com.zenbelor.camera.telriren.playback.integration

import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import audioplayback.AudioPlayback
import com.zenbelor.camera.commonktx.media.getDurationMs
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.models.segments.Segment
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.editing.video.FormatFactory
import com.zenbelor.camera.editing.video.models.VideoMetadata
import com.zenbelor.camera.editingnative.video.remixer.NativeAudioEditor
import com.zenbelor.camera.telriren.common.repository.VideoEffectsMetadataRepository
import com.zenbelor.camera.telriren.playback.VideoGenerator
import com.zenbelor.camera.telriren.playback.VideoToolsProvider
import com.zenbelor.camera.telriren.playback.databinding.OcLayoutPlaybackBinding
import com.zenbelor.camera.telriren.playback.states.PlaybackCallbackEvent
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent
import control.PlaybackControlListener
import control.PlaybackEventListener
import generator.VideoGeneratorConfig
import kotlinx.coroutines.flow.MutableStateFlow
import mapping.toVideoEdit
import nextgen.EffectSession
import overlay.OverlayController
import unnamed.MusicViewState
import videoplayback.VideoPlayback
import visibility.PlaybackVisibilityListener

class PlaybackFragment : BasePlaybackFragment(),
    PlaybackVisibilityListener,
    PlaybackControlListener,
    PlaybackEventListener {

    companion object {
        /**
         * Builds the fragment with no arguments; no Bundle is set here.
         */
        fun create() = PlaybackFragment()
    }

    /**
     * Replaced with a fresh launch timestamp each time the view is created.
     */
    private var telemetryEvent: PlaybackTelemetryEvent.PlaybackScreenLaunchedEvent? = null

    private lateinit var videoEffectsMetadataRepository: VideoEffectsMetadataRepository

    private lateinit var playbackViewModel: PlaybackViewModel

    /**
     * Set in onStop and read once by the next onStart as the seek target, then cleared; null means
     * start at 0.
     */
    private var lastPlaybackPosition: Long? = null
    private var endPosition: Long? = null
    private var videoSize: Size? = null
    /**
     * Exists only between onStart and onStop, and only if audioPlayer was available at start.
     */
    private var audioPlayback: AudioPlayback<*, Segment>? = null
    /**
     * Records the last mute request made through onAudioMuteChanged.
     */
    private var audioMuted = false

    /**
     * Reset in onStop so no segment is held over into the next start.
     */
    private var currentSegment: Segment? = null
    private var musicViewState: MusicViewState? = null

    private var effectSession: EffectSession? = null
    private var overlayController: OverlayController? = null

    private val volumeFlow = MutableStateFlow(0f)
    private val controlStateFlow = MutableStateFlow(true)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The timestamp is taken before inflation, so the measured launch time includes inflating
        // the layout.
        telemetryEvent = PlaybackTelemetryEvent.PlaybackScreenLaunchedEvent(
            startLaunchTimeMs = System.currentTimeMillis()
        )

        // The binding is stored before the root is returned, so the later lifecycle callbacks can
        // reach the views.
        return OcLayoutPlaybackBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Effect generation is stopped before the effect session is cleared below, so generation
        // does not run against a cleared session.
        playbackSession.nextGenProvider?.stopEffectGeneration()
        unregisterOverlayListeners()
        contentView = null
        effectSession?.clear()
        effectSession = null
        overlayController = null
    }

    override fun onPause() {
        // Any drag in progress is cancelled and trim mode is left through its back button's click
        // handler before the fragment pauses, so neither stays half-finished while the screen is
        // hidden.
        segmentAdapter.cancelDrag()
        trimBackButton.callOnClick()
        super.onPause()
        detachVideoGuide()
    }

    private var contentView: View? = null

    override fun onResume() {
        super.onResume()
        // The song restarts only when the state says playback is playing; a paused screen stays
        // silent on resume.
        if (playbackState.playingState.isPlaying) {
            playbackState.musicState.song?.let {
                playSong(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        playbackViewModel.initializePlayback()
        // If the fragment stopped at 12000 ms, the next start seeks to 12000; a first start seeks
        // to 0.
        val autoPosition = lastPlaybackPosition ?: 0L
        // onStop releases the previous wrapper, so each start builds a new one, with the texture
        // view set on the player before it starts.
        playerWrapper = VideoPlayback(
            videoPlaybackListener,
            playbackListener,
            videoPlayer.also { it.setTextureView(textureView) }
        ).also {
            it.start()
        }
        audioPlayer?.let {
            audioPlayback = AudioPlayback(it, audioPlaybackListener).also { audioPlayback -> audioPlayback.start() }
        }

        // Both wrappers are required from here on; if audioPlayer was null, the audio check on the
        // next line throws.
        val playbackVideo = playerWrapper ?: throw IllegalStateException("videoPlayback is null onStart")
        val audioPlayback = audioPlayback ?: throw IllegalStateException("audioPlayback is null onStart")
        initializeInSegmentPlaybackAutoRewind(playbackVideo, audioPlayback)

        // The saved position is used only for this start.
        lastPlaybackPosition = null
        val state = playbackState
        updateSelectedSegment()
        // The music volume is restored from state because the audio wrapper was just created.
        this.audioPlayback?.setVolume(state.musicState.volume)

        // Segment adapters are seeked first, then effects are refreshed, then the playing state
        // and volume are applied to the new players.
        seekSegmentAdapters(autoPosition)
        refreshEffects()
        onPlayingStateChanged(state.playingState)
        applyVolume()
        // Effects are attached to the current player and the fragment lifecycle, and this runs
        // again on every start.
        playerWrapper?.let { player ->
            playbackSession.effectsProvider?.attach(
                segmentInteractionDelegate.videoTrackManager,
                segmentInteractionDelegate.audioTrackEditor,
                segmentInteractionDelegate.assetManager,
                lifecycleScope,
                player,
                lifecycle,
                requireContext(),
            )
        }
    }

    override fun onStop() {
        super.onStop()
        playerWrapper?.let {
            // The position is read before release, since the wrapper can't report it afterwards;
            // the same value also goes to the view model checkpoint.
            lastPlaybackPosition = it.currentPosition()
            playbackViewModel.refreshCheckpoint(it.currentPosition())
            it.release()
        }
        // With the wrapper null, calls such as updateVideoLayout do nothing while the fragment is
        // stopped.
        playerWrapper = null
        currentSegment = null
        audioPlayback?.release()
        audioPlayback = null
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyContentDescriptions()
        // The music header and video effects are set up only when their session providers exist.
        if (playbackSession.musicProvider != null) {
            initializeMusicHeader()
        }

        if (playbackSession.effectsProvider != null) {
            initializeVideoEffects()
        }

        val dataSource = commonDatabase.effectsMetadataDao()
        videoEffectsMetadataRepository = VideoEffectsMetadataRepository(dataSource)

        // Built lazily, but createEditor below uses it at once, so the session values are read
        // during onViewCreated.
        val videoToolsProvider by lazy {
            val generatorConfig = VideoGeneratorConfig(playbackSession.storage.root, playbackSession.videoSettings)
            val session = playbackSession

            VideoMetadata(
                sessionId = session.sessionId,
                sourceVideoFolder = session.sourceVideoFolder,
                rootFolder = session.rootFolder,
                windowWidth = session.windowWidth,
            ).let {
                VideoToolsProvider(
                    videoMetadata = it,
                    formatFactory = FormatFactory(it),
                    videoGenerator = VideoGenerator(generatorConfig)
                )
            }
        }

        // The application context is passed so the editing tools don't hold the activity.
        val editor = videoToolsProvider.createEditor(
            context = requireContext().applicationContext,
        )

        val transcoder = videoToolsProvider.createTranscoder(context = requireContext().applicationContext)
        val audioEditor = NativeAudioEditor(
            context = requireContext().applicationContext,
            outputFolder = playbackSession.storage.outputFolder,
        )

        // The factory is used only when this fragment has no view model yet; after recreation the
        // existing view model, with its original tools, is returned.
        playbackViewModel = ViewModelProvider(
            this,
            PlaybackViewModel.Factory(
                playbackSession,
                videoToolsProvider,
                transcoder,
                editor,
                audioEditor,
                { getSaveVideoEventOf() },
                videoEffectsMetadataRepository,
                { uri -> importUri(uri) },
            )
        ).get(PlaybackViewModel::class.java)

        // Music is cleared only on a fresh creation, not when state is restored.
        if (savedInstanceState == null) {
            playbackViewModel.clearMusic()
        }

        segmentAdapter.initialize()

        initViews(view)
        initializeSegmentRecycler()
        initializeDrawer()
        initializePlaybackControls()
        setupBackButton()
        setupDeleteButton()
        subscribeLoadingState()
        subscribePlaybackErrorState()
        subscribeSegmentSelectionState()
        subscribePlaybackPositionState()
        subscribeSplitControlState()
        subscribePlaybackCallbackState()
        setupSaveButton()
        setupCloseButton()
        setupMusicButton()
        observeImportPhotoState()
        subscribeTrimState()
        setupEditButtons()
        subscribePlayPauseButtonControlState()
        subscribeVolumeState()
        subscribeMusicState()
        subscribeSegmentsState()
        observeAlertState()
        observeDeleteConfirmationState()
        observeControlVisibility()
        observeAddMoreState()
        observeAccessibilityEvents()
        observeShareState()
        observeCropState()
        observeBackPressed()
        observeBoardState()
        observeAudioState()
        observeEffectDurationTrimHandlesVisibility()
        observeSizeChanges()
        observeActionsState()
        observeCloseState()
        observeExportState()
        observeActionButtons()
        setupDownloadButton()
        observeLiveTextState()
        observeMirrorState()
        observeTrimState()
        observeMoveToEditorState()
        observeRotationState()
        initializeAccessibility()
        // The next-gen provider is prepared only when an effect track manager exists, using the
        // fonts from the live text state at this moment.
        val effectTrackManager = segmentInteractionDelegate.effectTrackManager
        if (effectTrackManager != null) {
            playbackSession.nextGenProvider?.prepare(
                playbackViewModel.liveTextOverlayState.value.fonts,
                effectTrackManager,
                requireContext(),
            )
        }
    }

    private fun subscribePlayPauseButtonControlState() {
        // The play/pause button's visibility follows isPlayPauseButtonVisible from the control
        // state.
        playbackViewModel.playPauseButtonControlState.observeProperty(
            lifecycleScope,
            { it.isPlayPauseButtonVisible }
        ) { showPlayPauseButton ->
            playPauseButton.isVisible = showPlayPauseButton
        }
    }

    /**
     * Muting sets both players to zero. Unmuting restores video volume through applyVolume and
     * music from musicState.volume.
     */
    override fun onAudioMuteChanged(mute: Boolean) {
        if (mute) {
            audioMuted = true
            playerWrapper?.setVolume(0f)
            audioPlayback?.setVolume(0f)
        } else {
            audioMuted = false
            applyVolume()
            audioPlayback?.setVolume(playbackState.musicState.volume)
        }
    }

    /**
     * The state is checked before toggling, so pausing while already paused does nothing.
     */
    override fun pausePlayback() {
        if (playbackViewModel.playbackState.value.playingState.isPlaying) {
            playbackViewModel.togglePlayingState()
        }
    }

    /**
     * Likewise, resuming while already playing leaves the state unchanged.
     */
    override fun resumePlayback() {
        // Toggle off paused state
        if (playbackViewModel.playbackState.value.playingState.isPlaying.not()) {
            playbackViewModel.togglePlayingState()
        }
    }

    /**
     * Picks the video member for the selected segment, or for the player's current index if no
     * segment is selected; getOrNull makes an index outside the list a no-op.
     */
    fun updateVideoLayout(width: Int, height: Int, segment: VideoSegment) {
        playerWrapper?.let { player ->
            val selectedSegmentState = playbackState.selectedSegmentState
            val videoMembers = segmentInteractionDelegate.videoMembers
            val videoMemberData = if (selectedSegmentState != null) {
                videoMembers.getOrNull(
                    segmentInteractionDelegate.videoTrackManager.indexOfSegment(selectedSegmentState.segmentId)
                )
            } else {
                videoMembers.getOrNull(player.currentIndex())
            }
            if (videoMemberData != null) {
                // Orientation is judged from the member's stored rotation together with the given
                // width and height.
                val isPortraitVideo = player.isPortrait(Rotation.fromDegrees(videoMemberData.rotation), width, height)
                val isPortraitLayout = playbackViewModel.isPortraitLayout()
                val containerHeight = previewContainer.height.toFloat()
                val containerWidth = playbackRootView.width.toFloat()
                // Only stretch along the axis where the video orientation matches the layout orientation
                val scaleY = if (isPortraitLayout && isPortraitVideo) containerHeight / textureView.height else 1.0f
                // With a landscape layout and a landscape video, a container width of 1080 and a
                // texture width of 960 give scaleX 1.125; any other combination gives 1.
                val scaleX = if (!isPortraitLayout && !isPortraitVideo) containerWidth / textureView.width else 1.0f
                val videoEdit = videoMemberData.toVideoEdit()
                val videoSegment = segmentInteractionDelegate.toVideoSegment(videoMemberData)
                val overlay = effectsOverlayView
                var fillView = true
                // fillView stays true only when the width was stretched and trim mode is off;
                // otherwise the session state decides, even when scaleY stretched.
                if (scaleX == 1.0f || isTrimModeActive()) {
                    fillView = playbackViewModel.sessionState.value.shouldFillView()
                }
                player.updateLayout(
                    width,
                    height,
                    videoSegment,
                    overlay,
                    fillView,
                    false,
                    scaleY,
                    scaleX,
                    videoEdit.mirrorX,
                    videoEdit.mirrorY,
                    Rotation.fromDegrees(videoMemberData.rotation)
                )
            }
        }
    }

    private fun getConfirmButton(): ImageButton = bottomButtonControlsBinding.confirmButton

    private fun subscribePlaybackCallbackState() {
        // Each event is handled and then cleared below, so it is not handled again when the state
        // is observed again.
        playbackViewModel.callbackEventState.observe(lifecycleScope) { state ->
            val event: PlaybackCallbackEvent? = state.callbackEvent
            when (event) {
                is PlaybackCallbackEvent.ExitRequested -> dockController.onExitRequested()
                is PlaybackCallbackEvent.FinalVideoGenerated -> {
                    dockController.onVideoSaved(playbackViewModel.savedVideoMetadata)
                    dockController.onFinalVideoGenerated(
                        savedFilePath = event.videoFile,
                        firstFrame = event.firstFrame,
                        segments = when {
                            // Without a next-gen provider, each video member becomes its own
                            // segment in the result.
                            playbackViewModel.sessionState.value.nextGenProvider == null -> {
                                segmentInteractionDelegate.videoMembers.map {
                                    segmentInteractionDelegate.toVideoSegment(it)
                                }
                            }
                            else -> {
                                // With a next-gen provider, the result is one segment that plays
                                // the whole final file, tagged with the first member's id, or null
                                // if there are no members.
                                val args = segmentInteractionDelegate.videoMembers.firstOrNull()?.id
                                listOf(
                                    VideoSegment(
                                        fileUri = event.videoFile.toUri(),
                                        sourceSegmentId = args,
                                        playbackRange = PlaybackRange(
                                            endMs = event.videoFile.getDurationMs()
                                        ),
                                    )
                                )
                            }
                        },
                        overlayCacheKey = nextGenEffectDelegate?.overlayCacheKey,
                    )
                }
                is PlaybackCallbackEvent.AddMoreRequested -> dockController.onAddMoreRequested()
                is PlaybackCallbackEvent.AllSegmentDeleted -> dockController.onAllSegmentsDeleted()
            }
            // The event is cleared after dispatch, including when it was already null.
            playbackViewModel.callbackEventState.update { it.copy(callbackEvent = null) }
        }
    }
}
