/*
 * Drives the playback and editing screen. It turns a PlaybackSession into many small observable UI
 * states (buttons, drawer, timeline, alerts) and routes user actions to delegates that edit
 * segments, split, mirror, rotate, add music, apply effects and generate the final video. A stack
 * of NavigationButtonsState values, handed to PlaybackNavigation, acts as the mode switch:
 * observers derive each control's visibility from navigationState, so most actions push, remove or
 * replace entries instead of setting visibility directly. Segment list changes arrive from
 * SegmentInteractionDelegate.segmentsFlow and update selection, overtime and thumbnails. One-shot
 * requests such as the photo picker, stickers, back presses and live text edits go out through
 * SharedFlows rather than state.
 */
package com.zenbelor.camera.telriren.playback.integration

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import buttons.ButtonLayout
import buttons.GifButton
import buttons.LiveTextButton
import buttons.MirrorButton
import buttons.PhotoButton
import buttons.PlaybackButton
import buttons.RotateButton
import buttons.SplitButton
import buttons.StickerButton
import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import com.zenbelor.camera.core.live.text.LiveTextConfig
import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.core.stickers.StickerItem
import com.zenbelor.camera.editing.video.AudioEditor
import com.zenbelor.camera.editing.video.Editor
import com.zenbelor.camera.editingnative.video.transcoder.NativeTranscoder
import com.zenbelor.camera.telriren.common.integration.delegates.LiveTextFeature
import com.zenbelor.camera.telriren.common.repository.VideoEffectsMetadataRepository
import com.zenbelor.camera.telriren.common.segment.SegmentManager
import com.zenbelor.camera.telriren.common.telemetry.properties.EffectType
import com.zenbelor.camera.telriren.common.telemetry.properties.SourceContext
import com.zenbelor.camera.telriren.playback.PostEditingListener
import com.zenbelor.camera.telriren.playback.R
import com.zenbelor.camera.telriren.playback.VideoGenerationHandler
import com.zenbelor.camera.telriren.playback.VideoToolsProvider
import com.zenbelor.camera.telriren.playback.integration.delegates.MirrorClipDelegate
import com.zenbelor.camera.telriren.playback.integration.delegates.MusicDelegate
import com.zenbelor.camera.telriren.playback.integration.delegates.NextGenEffectDelegate
import com.zenbelor.camera.telriren.playback.integration.delegates.PlaybackTelemetryDelegate
import com.zenbelor.camera.telriren.playback.integration.delegates.RotateClipDelegate
import com.zenbelor.camera.telriren.playback.integration.delegates.SegmentInteractionDelegate
import com.zenbelor.camera.telriren.playback.integration.delegates.SplitClipDelegate
import com.zenbelor.camera.telriren.playback.integration.delegates.StickerDrawerHelper
import com.zenbelor.camera.telriren.playback.integration.delegates.VideoAudioDelegate
import com.zenbelor.camera.telriren.playback.integration.navigation.NavigationButtonsState
import com.zenbelor.camera.telriren.playback.integration.navigation.PlaybackNavigation
import com.zenbelor.camera.telriren.playback.metadata.PlaybackMetadata
import com.zenbelor.camera.telriren.playback.session.PlaybackSession
import com.zenbelor.camera.telriren.playback.states.PlaybackAlertState
import com.zenbelor.camera.telriren.playback.states.PlaybackCallbackEvent
import com.zenbelor.camera.telriren.playback.telemetry.DeletedClipProperty
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent
import com.zenbelor.camera.telriren.playback.telemetry.SplitType
import dispatchers.DispatcherProvider
import drawer.DrawerFragmentSource
import drawer.DrawerItem
import drawer.DrawerItems
import editorstate.DrawerContent
import editorstate.DrawerState
import editorstate.KeyboardControlState
import editorstate.LiveTextState
import editorstate.TextEditorState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import liveview.LiveViewEventData
import localization.StringLocalizer
import metadata.PlaybackMetadataTracker
import nextgen.LiveViewRegistry
import nextgen.NextGenProvider
import segments.totalDurationMs
import storage.StickerFileProvider
import unnamed.MusicViewState
import unnamed.PlaybackFeaturesState
import unnamed.PlaybackState
import unnamed.SelectedSegmentState
import viewstate.AddClipButtonState
import viewstate.AudioButtonState
import viewstate.CallbackEventState
import viewstate.CloseButtonState
import viewstate.DurationLabelState
import viewstate.EffectDurationState
import viewstate.EffectsButtonState
import viewstate.ImportButtonState
import viewstate.MusicButtonState
import viewstate.NextButtonState
import viewstate.PlaybackButtonsState
import viewstate.SaveButtonState
import viewstate.SeekBarState
import viewstate.SegmentListState
import viewstate.SegmentThumbnailsState
import viewstate.SettingsButtonState
import viewstate.TimelineState
import viewstate.TopBarState
import viewstate.UndoButtonState
import java.io.File
import java.io.FileOutputStream
import java.util.Stack
import java.util.concurrent.TimeUnit

/**
 * playbackSession is a plain constructor parameter, not a property. Most later reads go through
 * playbackSessionState, but the lazy provider lookup and the post-editing listener capture the
 * parameter itself. Properties below are initialized in declaration order, and the init block runs
 * after every property declared above it, so delegates used by the init calls must be declared
 * before it.
 */
class PlaybackViewModel(
    playbackSession: PlaybackSession,
    private val videoToolsProvider: VideoToolsProvider,
    private val nativeTranscoder: NativeTranscoder,
    private val editor: Editor,
    private val audioEditor: AudioEditor,
    private val setSavedVideoTelemetry: () -> PlaybackTelemetryEvent.SaveVideoEvent,
    private val videoEffectsMetadataRepository: VideoEffectsMetadataRepository,
    private val frameBitmapExtractor: (suspend (Uri) -> Bitmap?)?,
) : ViewModel() {

    companion object

    /**
     * Written only here: pauseVideo sets it to the requested pause value, and
     * findSelectedSegmentState resets it to false when it auto-selects the only segment.
     */
    var isVideoPaused: Boolean = false
        private set

    // Range of the selected segment before trimming started and the latest trimmed range
    private var originalTrimRange: PlaybackRange? = null
    private var updatedTrimRange: PlaybackRange? = null

    /**
     * Accumulates session metadata such as music choice and clip flags; getPlaybackMetadata reads
     * it and resetPlaybackMetadata clears it.
     */
    private val playbackMetadataTracker = PlaybackMetadataTracker

    /**
     * Both are lazy, so the session's provider is read on first use. isNextGenEnabled then changes
     * the mode rules in updateSilhouetteVisibility, findSelectedSegmentState and
     * observeVideoSegments.
     */
    private val nextGenProvider: NextGenProvider? by lazy { playbackSession.nextGenProvider }
    private val isNextGenEnabled: Boolean by lazy { nextGenProvider != null }

    /**
     * Wraps the session so its current values (segmentManager, stickerFileProvider,
     * maxVideoDurationMs, providers, autoPlay) are read through .state. The segmentManager and
     * stickerFileProvider getters depend on it, so it must be initialized before anything that
     * calls them.
     */
    val playbackSessionState = MutableSubStateFlow(playbackSession, viewModelScope)

    /**
     * Signed difference between the total segment duration and the session maximum, in ms.
     * Positive means over the limit and negative means under it. It is null when the maximum is 0
     * (unlimited) or before the first segments emission. Example: 32000 ms total with a 30000 ms
     * limit gives 2000.
     */
    val overtimeMs = MutableStateFlow<Long?>(null)

    val topBarState = MutableSubStateFlow(
        TopBarState(playbackSession.topBarSettings.config, false, !isNextGenEnabled),
        viewModelScope,
    )

    val playbackButtonsState = MutableSubStateFlow(
        PlaybackButtonsState(playbackSession.playbackButtons.config, playbackSession.liveEffectsEnabled),
        viewModelScope,
    )

    /**
     * Feature flags are derived once here. The trim flags are true only when the nested config
     * exists and says true, so a missing editingConfig disables trimming. Controls show when at
     * least one button is configured or trimming is on. Music counts as disabled when the session
     * has no music provider.
     */
    val playbackState: MutableSubStateFlow<PlaybackState> = run {
        val canTrim = playbackSession.editingConfig?.trimConfig?.isTrimEnabled == true
        val canTrimEffects = playbackSession.editingConfig?.trimConfig?.isEffectTrimEnabled == true
        val hasButtons = playbackSession.playbackButtons.config.buttons.isNotEmpty()
        val featuresState = PlaybackFeaturesState(
            allowVideoEditing = playbackSession.allowVideoEditing,
            canTrim = canTrim,
            canTrimEffects = canTrimEffects,
            showControls = hasButtons || canTrim,
            allowLiveEffects = playbackSession.liveEffectsEnabled,
            allowReordering = playbackSession.allowReordering,
        )
        val musicState = MusicViewState(isMusicDisabled = playbackSession.musicProvider == null)
        MutableSubStateFlow(
            PlaybackState(playbackFeaturesState = featuresState, musicState = musicState),
            viewModelScope,
        )
    }

    /**
     * One extra buffer slot with DROP_OLDEST means emitters never suspend and tryEmit always
     * succeeds. If the collector lags, only the newest photo sticker is kept.
     */
    private val bitmapStickerEvents = MutableSharedFlow<BitmapStickerState>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val bitmapStickers: SharedFlow<BitmapStickerState> = bitmapStickerEvents.asSharedFlow()

    /**
     * Same buffering as bitmapStickerEvents, so photoButtonPressed can use tryEmit from
     * non-suspending code. Repeated presses before collection collapse into a single pending
     * request.
     */
    private val photoPickerRequests = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val photoPickerEvents: SharedFlow<Unit> = photoPickerRequests.asSharedFlow()

    /**
     * Carries events the host screen reacts to, such as close, return to record or no segments
     * left; EmptyEvent is the starting value.
     */
    val callbackEventState = MutableSubStateFlow(CallbackEventState(PlaybackCallbackEvent.EmptyEvent), viewModelScope)

    val liveTextState = MutableSubStateFlow(LiveTextState(), viewModelScope)

    val textEditorState = MutableSubStateFlow(TextEditorState(), viewModelScope)

    /**
     * No replay and no buffer: emit suspends until every current subscriber has taken the value. A
     * config emitted while nobody collects is dropped.
     */
    private val liveTextEditRequests = MutableSharedFlow<LiveTextConfig>()
    val liveTextEdits: SharedFlow<LiveTextConfig> = liveTextEditRequests.asSharedFlow()

    val keyboardControlState = MutableSubStateFlow(KeyboardControlState(), viewModelScope)

    /**
     * Fed by sendLiveTextConfig, which LiveTextFeature reaches through its callback. It has the
     * same unbuffered semantics as liveTextEditRequests.
     */
    private val liveTextUpdateEvents = MutableSharedFlow<LiveTextConfig>()
    val liveTextUpdates: SharedFlow<LiveTextConfig> = liveTextUpdateEvents.asSharedFlow()

    /**
     * Seeded with Default so that peek() below has an element and the screen starts in its default
     * mode. PlaybackNavigation receives both this stack and navigationState; the rest of the class
     * reads the current mode only from navigationState.
     */
    private val navigationStack = Stack<NavigationButtonsState>().apply {
        add(NavigationButtonsState.Default)
    }

    private val navigationState = MutableSubStateFlow<NavigationButtonsState>(navigationStack.peek(), viewModelScope)

    private val playbackNavigation = PlaybackNavigation(navigationStack, navigationState)

    /**
     * The segment count and the portrait check are passed as functions, so the telemetry delegate
     * reads them at the moment it needs them. Portrait means the project orientation does not map
     * to a landscape Rotation.
     */
    val playbackTelemetryDelegate = PlaybackTelemetryDelegate(
        viewModelScope,
        videoEffectsMetadataRepository,
        { setSavedVideoTelemetry() },
        segmentManager::segmentCount,
        { !Rotation.fromOrientation(projectOrientation).isLandscape },
    )

    /**
     * Owns the segment list. Selection, trim, rotate, mirror, delete and volume edits all go
     * through it, and its segmentsFlow drives observeVideoSegments.
     */
    val segmentInteractionDelegate = SegmentInteractionDelegate(
        viewModelScope,
        segmentManager,
        playbackState,
        playbackNavigation,
        playbackTelemetryDelegate,
    )

    /**
     * Reads the selection and the playing state as derived flows. Both callbacks only toggle the
     * SplitButton's enabled flag.
     */
    val splitClipDelegate = SplitClipDelegate(
        viewModelScope,
        playbackState.select { it.selectedSegmentState },
        playbackState.select { it.playingState.isPlaying },
        segmentInteractionDelegate,
        { enabled -> setStateForPlaybackButton<SplitButton>(enabled) },
        { enabled -> setStateForPlaybackButton<SplitButton>(enabled) },
    )

    /**
     * The enabled callbacks here and in rotateClipDelegate are driven by
     * observePlaybackFeatureState, which enables or disables both delegates together.
     */
    private val mirrorClipDelegate = MirrorClipDelegate(viewModelScope) { enabled ->
        setStateForPlaybackButton<MirrorButton>(enabled)
    }

    private val rotateClipDelegate = RotateClipDelegate(viewModelScope) { enabled ->
        setStateForPlaybackButton<RotateButton>(enabled)
    }

    /**
     * Bridges video generation to next-gen effects and filters. When no NextGenEffectDelegate
     * exists, addAfterEffects invokes neither callback. The pending checks then report true only
     * when the session's filter provider says filters are applied.
     */
    private val videoGenerationPostEditingListener = object : PostEditingListener {
        override fun addAfterEffects(
            finalVideoGenerated: VideoSegment,
            onSuccess: (File) -> Unit,
            onFailed: (Throwable) -> Unit,
        ) {
            // androidx toFile accepts only file-scheme Uris and throws for any other scheme.
            val file = finalVideoGenerated.uri.toFile()
            nextGenEffectDelegate?.applyAfterEffects(
                file,
                { resultFile -> onSuccess(resultFile) },
                { error -> onFailed(error) },
            )
        }

        // hasPendingEffects counts any next-gen effect, while hasPendingLiveEffects counts only
        // live ones. Both also report true when filters are applied.
        override fun hasPendingEffects(): Boolean =
            nextGenEffectDelegate?.hasEffects() == true ||
                playbackSession.filterProvider?.filtersApplied?.value == true

        override fun hasPendingLiveEffects(): Boolean =
            nextGenEffectDelegate?.hasLiveEffects() == true ||
                playbackSession.filterProvider?.filtersApplied?.value == true

        override fun clearEffects() {
            nextGenEffectDelegate?.clearEffects()
        }
    }

    /**
     * Null when the session disables generation. Callers use ?.reset(), so dismissing a generation
     * error and deleting a segment skip the reset in that case.
     */
    private val generationHandler: VideoGenerationHandler? =
        if (playbackSession.isVideoGenerationEnabled) {
            VideoGenerationHandler(
                segmentManager,
                videoToolsProvider.videoGenerator,
                editor,
                viewModelScope,
                videoGenerationPostEditingListener,
            )
        } else {
            null
        }

    /**
     * Present only when the session has a NextGenProvider. Effect editing, after-effects, effect
     * range restore and trim notifications are all skipped through null checks when it is absent.
     */
    val nextGenEffectDelegate: NextGenEffectDelegate? = nextGenProvider?.let {
        NextGenEffectDelegate(viewModelScope, segmentInteractionDelegate, it)
    }

    val liveViewRegistry = LiveViewRegistry()

    /**
     * Runs video generation and handles its result, progress and failure. It receives the state
     * flows it updates plus the optional generation handler, effect delegate and frame extractor.
     */
    private val videoAudioDelegate = VideoAudioDelegate(
        viewModelScope,
        playbackState,
        callbackEventState,
        playbackMetadataTracker,
        segmentInteractionDelegate,
        generationHandler,
        videoToolsProvider,
        stickerFileProvider,
        nextGenEffectDelegate,
        playbackTelemetryDelegate,
        frameBitmapExtractor,
    )

    /**
     * Null when the session has no music provider, in which case onMusicButtonClicked opens
     * nothing. The delegate closes the drawer through the closeDrawer callback after its own
     * actions.
     */
    val musicDelegate: MusicDelegate? = playbackSessionState.state.musicProvider?.let {
        MusicDelegate(it, playbackState, playbackMetadataTracker, { closeDrawer() }, segmentInteractionDelegate, viewModelScope)
    }

    /**
     * LiveTextFeature's callback is not suspending, so each config is forwarded from a new
     * coroutine into liveTextUpdateEvents.
     */
    private val liveTextFeature = LiveTextFeature(viewModelScope, liveTextState) { config ->
        viewModelScope.launch { sendLiveTextConfig(config) }
    }

    val effectDurationState = MutableSubStateFlow(EffectDurationState(), viewModelScope)

    /**
     * Replay 0, one buffer slot, DROP_OLDEST: tryEmit in onEditConfirmClicked always succeeds, and
     * only the latest edited id waits for a slow collector.
     */
    private val editedLiveViewIdEvents = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)
    val editedLiveViewIds: SharedFlow<String> = editedLiveViewIdEvents.asSharedFlow()

    val nextButtonState = MutableSubStateFlow(NextButtonState(), viewModelScope)

    val saveButtonState = MutableSubStateFlow(SaveButtonState(), viewModelScope)

    val closeButtonState = MutableSubStateFlow(CloseButtonState(), viewModelScope)

    val importButtonState = MutableSubStateFlow(
        ImportButtonState(config = playbackSession.playbackButtons.importConfig),
        viewModelScope,
    )

    val segmentListState = MutableSubStateFlow(SegmentListState(), viewModelScope)

    /**
     * Signals back presses that the screen must handle itself (segment selection or effect
     * editing). It uses the same always-succeeding tryEmit buffering.
     */
    private val backPressRequests = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val backPressEvents: SharedFlow<Unit> = backPressRequests.asSharedFlow()

    val timelineState = MutableSubStateFlow(TimelineState(), viewModelScope)

    val durationLabelState = MutableSubStateFlow(DurationLabelState(), viewModelScope)

    val addClipButtonState = MutableSubStateFlow(AddClipButtonState(), viewModelScope)

    val musicButtonState = MutableSubStateFlow(
        MusicButtonState(config = playbackSession.editingConfig?.musicButtonConfig),
        viewModelScope,
    )

    val undoButtonState = MutableSubStateFlow(
        UndoButtonState(config = playbackSession.editingConfig?.undoButtonConfig),
        viewModelScope,
    )

    val audioButtonState = MutableSubStateFlow(AudioButtonState(), viewModelScope)

    val effectsButtonState = MutableSubStateFlow(EffectsButtonState(), viewModelScope)

    val drawerState = MutableSubStateFlow(DrawerState(), viewModelScope)

    val settingsButtonState = MutableSubStateFlow(SettingsButtonState(), viewModelScope)

    val seekBarState = MutableSubStateFlow(SeekBarState(), viewModelScope)

    /**
     * These three flows derive visibility from the navigation mode. distinctUntilChanged
     * suppresses repeats, so moving from Default to Drawer emits nothing here because neither is
     * EffectEditing.
     */
    val durationLabelVisibility: Flow<Boolean> =
        navigationState.select { it !is NavigationButtonsState.EffectEditing }.distinctUntilChanged()

    val effectDurationTrimHandlesVisibility: Flow<Boolean> =
        navigationState.select { it is NavigationButtonsState.EffectEditing }.distinctUntilChanged()

    val muteButtonVisibility: Flow<Boolean> =
        navigationState.select { it == NavigationButtonsState.SegmentSelected }.distinctUntilChanged()

    /**
     * Set to false while an effect is being edited and back to true afterwards by
     * observeEffectDurationOverlayState.
     */
    val controlsVisible = MutableStateFlow(true)

    /**
     * Starts with the delegate's current segments; observeVideoSegments replaces them on every
     * segmentsFlow emission.
     */
    val segmentThumbnailsState = MutableSubStateFlow(
        SegmentThumbnailsState(segmentInteractionDelegate.segments, true),
        viewModelScope,
    )

    /**
     * Unbuffered: the true emitted when the last segment goes is lost if nothing is collecting at
     * that moment.
     */
    private val noSegmentsLeftEvents = MutableSharedFlow<Boolean>()
    val noSegmentsLeft: SharedFlow<Boolean> = noSegmentsLeftEvents.asSharedFlow()

    /**
     * The font provider is set first, then the observers are attached, and initializePlaybackState
     * applies the starting playing and music state last.
     */
    init {
        liveTextFeature.setFontProvider(playbackSession.nextGenProvider?.liveTextSettings?.fontSettings?.fontProvider)
        observePlaybackFeatureState()
        observeEffectDurationOverlayState()
        observeSilhouetteVisibilityStates()
        observeVideoSegments()
        initializePlaybackState()
    }

    private val stickerItemEvents = MutableSharedFlow<StickerItem>()
    private val stickerItems: SharedFlow<StickerItem> = stickerItemEvents.asSharedFlow()

    /**
     * The reified T lets the filter check the concrete button type at run time. Each button of
     * type T gets the new enabled flag and the others are kept as they are. Example:
     * setStateForPlaybackButton<MirrorButton>(false) disables only mirror buttons.
     */
    private inline fun <reified T : PlaybackButton> setStateForPlaybackButton(enabled: Boolean) {
        playbackButtonsState.launchSetState {
            copy(buttons = buttons.map { button -> if (button is T) button.copyWithEnabled(enabled) else button })
        }
    }

    /**
     * Confirms any selection through handleEditSegmentConfirm. It returns true only when something
     * was selected and more than one segment exists. With nothing selected it changes nothing and
     * returns false.
     */
    private fun deselectSegment(): Boolean {
        val selectedSegmentState = playbackState.state.selectedSegmentState
        if (selectedSegmentState != null) {
            handleEditSegmentConfirm()
            if (segmentInteractionDelegate.segments.size > 1) {
                return true
            }
        }
        return false
    }

    /**
     * Must run while the segment still exists; an id that is not found sends nothing. The checks
     * run in order, so an imported clip that also uses mic mode is reported as IMPORTED.
     */
    private fun trackDeletedClip(segmentId: String) {
        val index = segmentInteractionDelegate.segmentTracker.indexOfSegment(segmentId)
        if (index != -1) {
            val data = segmentInteractionDelegate.segments[index]
            val property = when {
                data.isImported -> DeletedClipProperty.IMPORTED
                data.usesMicMode() -> DeletedClipProperty.AUDIO
                data.usesCreateMode() -> DeletedClipProperty.CREATE
                else -> DeletedClipProperty.VIDEO
            }
            playbackTelemetryDelegate.sendEvent(PlaybackTelemetryEvent.ClipDeleted(property))
        }
    }

    /**
     * Keeps a selection only if its segment still exists, or if the single-segment rule in
     * findSelectedSegmentState applies. It always clears trimPlaybackRange.
     */
    private fun withValidatedSelection(candidateViewState: PlaybackState): PlaybackState {
        val selectedSegmentState = candidateViewState.selectedSegmentState
        return candidateViewState.copy(
            selectedSegmentState = findSelectedSegmentState(
                selectedSegmentState?.segmentId,
                candidateViewState.playbackFeaturesState.canTrim,
            ),
            trimPlaybackRange = null,
        )
    }

    /**
     * With a finite limit, being more than 500 ms over shows the overtime alert instead of
     * generating, with a shown value of at least one second. Examples: 700 ms over shows 1000,
     * 2500 ms over shows 2500, and 400 ms over proceeds. With no segments the NoSegmentsExist
     * alert is shown instead.
     */
    private fun generateVideoAndReturn(skipMusicTracking: Boolean = false) {
        if (!skipMusicTracking) {
            trackMusicMetadata()
        }
        val overtime = overtimeMs.value
        val minimumOvertimeMs = TimeUnit.SECONDS.toMillis(1L)
        if (overtime != null && overtime > 500L && !isUnlimitedDuration()) {
            val shownOvertimeMs = if (overtime >= minimumOvertimeMs) overtime else minimumOvertimeMs
            playbackState.launchSetState { copy(alert = PlaybackAlertState.OvertimeAlert(shownOvertimeMs)) }
            return
        }
        if (segmentInteractionDelegate.hasSegments()) {
            val delegate = videoAudioDelegate
            // Results go to the VideoAudioDelegate handlers, and the final callback clears
            // isGeneratingVideo.
            delegate.generateVideo(
                segmentInteractionDelegate.segments,
                segmentManager.exportSettings,
                delegate::onVideoGenerated,
                delegate::onGenerationProgress,
                delegate::onGenerationFailed,
                { playbackState.launchSetState { copy(isGeneratingVideo = false) } },
            )
        } else {
            playbackState.launchSetState { copy(alert = PlaybackAlertState.NoSegmentsExistAlert) }
        }
    }

    /**
     * Each call pushes Drawer. That hides the controls tied to Default and, through the combine in
     * observeSilhouetteVisibilityStates, makes the drawer visible once it is open.
     */
    private fun showDrawer(content: DrawerContent, isFullScreen: Boolean = false, isDraggable: Boolean = false) {
        drawerState.launchSetState {
            copy(content = content, isOpen = true, isFullScreen = isFullScreen, isDraggable = isDraggable)
        }
        playbackNavigation.push(NavigationButtonsState.Drawer)
    }

    /**
     * Leaves SegmentSelected mode and clears the selection. The selection observer then recomputes
     * the mode from the cleared state.
     */
    private fun handleEditSegmentConfirm() {
        playbackNavigation.remove(NavigationButtonsState.SegmentSelected)
        playbackState.launchSetState { copy(selectedSegmentState = null) }
    }

    private fun showDrawerItems(items: List<DrawerItem>) {
        showDrawer(DrawerContent.ItemList(DrawerItems.Loaded(items)))
    }

    /**
     * A list of ten placeholders is shown first. It is then replaced by a page drawer whose
     * fragment is built from the button's config only when the deferred source asks for it.
     */
    private fun handleGifyState(button: GifButton) {
        val placeholders = ArrayList<DrawerItem>(10)
        for (i in 0 until 10) {
            placeholders.add(DrawerItem.Placeholder)
        }
        showDrawerItems(placeholders)
        val giphyConfig = button.giphyConfig
        val getGiphyFragment = { giphyConfig.createFragment() }
        showDrawer(DrawerContent.Page(DrawerFragmentSource.Deferred(getGiphyFragment)))
        trackEffectButtonClicked(EffectType.GIF, SourceContext.EFFECTS_OPTIONS)
    }

    /**
     * Pauses first so playback stops while the picker is shown. The request is a non-suspending
     * tryEmit.
     */
    private fun photoButtonPressed() {
        pauseVideo()
        photoPickerRequests.tryEmit(Unit)
        trackEffectButtonClicked(EffectType.PHOTO, SourceContext.EFFECTS_OPTIONS)
    }

    /**
     * StickerDrawerHelper builds the drawer content from the button's provider, title and span
     * count and hands it back to showDrawer.
     */
    private fun stickerButtonPressed(button: StickerButton) {
        StickerDrawerHelper { content -> showDrawer(content) }
            .open(button.stickerProvider, button.title, button.spanCount)
        trackEffectButtonClicked(EffectType.STICKER, SourceContext.EFFECTS_OPTIONS)
    }

    /**
     * Records the song name and volume only when a song is chosen; without one the tracker is not
     * called.
     */
    private fun trackMusicMetadata() {
        val musicState = playbackState.state.musicState
        val song = musicState.song
        if (song != null) {
            playbackMetadataTracker.setMusic(song.name, musicState.volume)
        }
    }

    /**
     * With segments, this applies the session maximum, the autoPlay flag and the music header's
     * song, using 0.15 as the volume when the header gives none. Without segments, only the
     * NoSegmentsExist alert is set.
     */
    private fun initializePlaybackState() {
        val delegate = segmentInteractionDelegate
        if (delegate.hasSegments()) {
            delegate.setMaxDuration(playbackSessionState.state.maxVideoDurationMs)
            val musicHeaderViewState = playbackSessionState.state.musicProvider?.musicHeaderViewState
            playbackState.launchSetState {
                val newPlayingState = playingState.copy(isPlaying = playbackSessionState.state.autoPlay)
                val newMusicState = musicHeaderViewState?.let { header ->
                    musicState.copy(song = header.song, volume = header.volume ?: 0.15f)
                } ?: musicState
                copy(playingState = newPlayingState, musicState = newMusicState)
            }
        } else {
            playbackState.launchSetState { copy(alert = PlaybackAlertState.NoSegmentsExistAlert) }
        }
    }

    /**
     * With next-gen, the mode is simply Default or SegmentSelected depending on the selection.
     * Otherwise, no selection with several segments gives Default, and a selection with exactly
     * one segment gives SingleSegment. Any other combination, such as a selection among several
     * segments, leaves the navigation untouched.
     */
    private fun updateSilhouetteVisibility(state: SelectedSegmentState?, segments: List<VideoMemberData>) {
        val target: NavigationButtonsState? = if (isNextGenEnabled) {
            if (state?.segmentId == null) {
                NavigationButtonsState.Default
            } else {
                NavigationButtonsState.SegmentSelected
            }
        } else if (state?.segmentId == null && segments.size > 1) {
            NavigationButtonsState.Default
        } else if (state?.segmentId != null && segments.size == 1) {
            NavigationButtonsState.SingleSegment
        } else {
            null
        }
        if (target != null) {
            playbackNavigation.replaceTop(target)
        }
    }

    /**
     * Rotate and mirror stay enabled only while editing is allowed, the transcoder supports
     * editing and controls are shown. Any failing check disables both.
     */
    private fun observePlaybackFeatureState() {
        playbackState.select { it.playbackFeaturesState }
            .onEach { state ->
                if (state.allowVideoEditing && videoToolsProvider.supportsEditing(nativeTranscoder) && state.showControls) {
                    rotateClipDelegate.enable()
                    mirrorClipDelegate.enable()
                } else {
                    rotateClipDelegate.disable()
                    mirrorClipDelegate.disable()
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each control's visibility is a predicate on the current mode. Default shows the top bar,
     * next, close, import, music, undo and settings. Anything but Drawer shows the playback
     * buttons, segment list and seek bar. Anything but EffectEditing shows the timeline and
     * duration label.
     */
    private fun observeSilhouetteVisibilityStates() {
        val flow = navigationState
        flow.observe({ it != NavigationButtonsState.Drawer }) { visible ->
            playbackButtonsState.launchSetState { copy(isVisible = visible) }
        }
        flow.observe({ it == NavigationButtonsState.Default }) { visible ->
            topBarState.launchSetState { copy(isVisible = visible) }
        }
        flow.observe({ it == NavigationButtonsState.Default }) { visible ->
            nextButtonState.launchSetState { copy(isVisible = visible) }
        }
        flow.observe({ it == NavigationButtonsState.Default }) { visible ->
            closeButtonState.launchSetState { copy(isVisible = visible) }
        }
        flow.observe({ it == NavigationButtonsState.Default }) { visible ->
            importButtonState.launchSetState { copy(isVisible = visible) }
        }
        flow.observe({ it != NavigationButtonsState.Drawer }) { visible ->
            segmentListState.launchSetState { copy(isVisible = visible) }
        }
        flow.observe({ it !is NavigationButtonsState.EffectEditing }) { visible ->
            timelineState.launchSetState { copy(isVisible = visible) }
        }
        flow.observe({ it !is NavigationButtonsState.EffectEditing }) { visible ->
            durationLabelState.launchSetState { copy(isVisible = visible) }
        }
        flow.observe({ it == NavigationButtonsState.Default }) { visible ->
            musicButtonState.launchSetState { copy(isVisible = visible) }
        }
        flow.observe({ it == NavigationButtonsState.Default }) { visible ->
            undoButtonState.launchSetState { copy(isVisible = visible) }
        }
        flow.observe({ it != NavigationButtonsState.Drawer }) { visible ->
            seekBarState.launchSetState { copy(isVisible = visible) }
        }
        flow.observe({ it == NavigationButtonsState.Default }) { visible ->
            settingsButtonState.launchSetState { copy(isVisible = visible) }
        }
        // The drawer is visible only when Drawer is the current mode and the drawer is marked
        // open.
        combine(
            flow.select { it == NavigationButtonsState.Drawer },
            drawerState.select { it.isOpen },
        ) { isDrawerState, isOpen -> isDrawerState && isOpen }
            .onEach { visible ->
                val drawer = drawerState
                // The pause check below runs for every combined value, including when the drawer
                // is being hidden; only page content is exempt.
                drawer.launchSetState { copy(isVisible = visible) }
                // Anything but a full page drawer pauses playback
                if (drawer.state.content !is DrawerContent.Page) {
                    pauseVideo()
                }
            }
            .launchIn(viewModelScope)
        // Save needs controls shown and Default mode. In the blocks that follow, add-clip needs
        // editing allowed and Default, audio needs editing allowed and SegmentSelected, and
        // effects need live effects and Default.
        combine(
            playbackState.select { it.playbackFeaturesState.showControls },
            flow.select { it == NavigationButtonsState.Default },
        ) { showControls, isDefault -> showControls && isDefault }
            .onEach { visible -> saveButtonState.launchSetState { copy(isVisible = visible) } }
            .launchIn(viewModelScope)
        combine(
            playbackState.select { it.playbackFeaturesState.allowVideoEditing },
            flow.select { it == NavigationButtonsState.Default },
        ) { allowEditing, isDefault -> allowEditing && isDefault }
            .onEach { visible -> addClipButtonState.launchSetState { copy(isVisible = visible) } }
            .launchIn(viewModelScope)
        combine(
            playbackState.select { it.playbackFeaturesState.allowVideoEditing },
            flow.select { it == NavigationButtonsState.SegmentSelected },
        ) { allowEditing, isSelected -> allowEditing && isSelected }
            .onEach { visible -> audioButtonState.launchSetState { copy(isVisible = visible) } }
            .launchIn(viewModelScope)
        combine(
            playbackState.select { it.playbackFeaturesState.allowLiveEffects },
            flow.select { it == NavigationButtonsState.Default },
        ) { allowEffects, isDefault -> allowEffects && isDefault }
            .onEach { visible -> effectsButtonState.launchSetState { copy(isVisible = visible) } }
            .launchIn(viewModelScope)
        // The text editor shows only while an overlay is active and text is being edited or the
        // keyboard is open.
        combine(
            flow.select { it == NavigationButtonsState.OverlayActive },
            textEditorState.select { it.isEditing },
            keyboardControlState.select { it.isKeyboardOpen },
        ) { overlayActive, isEditing, keyboardOpen -> overlayActive && (isEditing || keyboardOpen) }
            .onEach { visible -> textEditorState.launchSetState { copy(isVisible = visible) } }
            .launchIn(viewModelScope)
    }

    /**
     * Selection changes recompute the navigation mode. Segment lists update the mode, overtime,
     * selection and thumbnails. Reordering is allowed only with more than one segment and nothing
     * selected; for example, two segments with no selection gives canReorder true.
     */
    private fun observeVideoSegments() {
        playbackState.select { it.selectedSegmentState }
            .onEach { state -> updateSilhouetteVisibility(state, segmentInteractionDelegate.segments) }
            .launchIn(viewModelScope)
        segmentInteractionDelegate.segmentsFlow
            .onEach { segments ->
                if (!isNextGenEnabled) {
                    updateSilhouetteVisibility(playbackState.state.selectedSegmentState, segments)
                }
                updateOvertimeVideoData(totalDurationMs(segments))
                updateSegmentState(segments)
                segmentThumbnailsState.launchSetState { copy(segments = segments) }
            }
            .launchIn(viewModelScope)
        combine(
            segmentInteractionDelegate.segmentsFlow,
            playbackState.select { it.selectedSegmentState },
        ) { segments, selected -> segments.size > 1 && selected == null }
            .onEach { canReorder -> playbackState.launchSetState { copy(canReorder = canReorder) } }
            .launchIn(viewModelScope)
    }

    /**
     * With exactly one segment and next-gen off, that segment is always selected and isVideoPaused
     * is reset. Otherwise the given id is kept only if a segment with it exists. An empty list
     * gives null, because size 0 takes the first branch and firstOrNull finds nothing.
     */
    private fun findSelectedSegmentState(selectedId: String?, trimAllowed: Boolean): SelectedSegmentState? {
        val segments = segmentInteractionDelegate.segments
        val id = if (segments.size != 1 || isNextGenEnabled) {
            segments.firstOrNull { it.id == selectedId }?.id
        } else {
            isVideoPaused = false
            segments.first().id
        }
        return if (id != null) SelectedSegmentState(id, trimAllowed) else null
    }

    /**
     * Does nothing without a NextGenEffectDelegate, so NextGenEffects mode is never entered in
     * that case.
     */
    fun setNextGenEffectsActive(active: Boolean) {
        if (nextGenEffectDelegate != null) {
            if (active) {
                playbackNavigation.push(NavigationButtonsState.NextGenEffects)
            } else {
                playbackNavigation.remove(NavigationButtonsState.NextGenEffects)
            }
        }
    }

    /**
     * The generating flag is cleared regardless of what the delegate's cancellation does.
     */
    fun cancelVideoGeneration() {
        playbackState.launchSetState { copy(isGeneratingVideo = false) }
        videoAudioDelegate.cancelGeneration()
    }

    /**
     * Both trim ranges start at the current range so that finalizeTrim(true) can restore it later.
     * A null position is passed on as 0 ms.
     */
    fun selectSegment(index: Int, currentPlaybackRange: PlaybackRange?, currentPositionMs: Long?) {
        originalTrimRange = currentPlaybackRange
        updatedTrimRange = currentPlaybackRange
        segmentInteractionDelegate.selectSegment(index, currentPositionMs ?: 0L, true)
    }

    /**
     * Removing Drawer from the navigation and clearing isOpen together hide the drawer through the
     * combine observer.
     */
    fun closeDrawer() {
        playbackNavigation.remove(NavigationButtonsState.Drawer)
        drawerState.launchSetState { copy(isOpen = false) }
    }

    /**
     * Passing false resumes playback. togglePlayingState passes the current isPlaying value, so a
     * playing video pauses and a paused one plays.
     */
    fun pauseVideo(pause: Boolean = true) {
        isVideoPaused = pause
        playbackState.launchSetState { copy(playingState = playingState.copy(isPlaying = !pause)) }
    }

    /**
     * Each button type maps to one action. LiveText opens the editor with the button's default
     * config and options, and unlisted button types are ignored.
     */
    fun onPlaybackButtonClicked(playbackButton: PlaybackButton) {
        when (playbackButton) {
            is MirrorButton -> mirrorButtonPressed()
            is RotateButton -> rotateButtonPressed()
            is SplitButton -> splitButtonClicked(SplitType.SINGLE_CLIP)
            is StickerButton -> stickerButtonPressed(playbackButton)
            is PhotoButton -> photoButtonPressed()
            is LiveTextButton -> liveTextFeature.open(playbackButton.defaultConfig, playbackButton.editorOptions)
            is GifButton -> handleGifyState(playbackButton)
            else -> Unit
        }
    }

    /**
     * Segment metadata is collected in a background coroutine that is not awaited before
     * generation starts.
     */
    fun finalizeGenerateVideo() {
        trackVideoSegmentsMetadata()
        playbackState.withState {
            pauseVideo()
            generateVideoAndReturn()
        }
    }

    /**
     * Re-validates the selection against the current segments and, when asked, forces playing.
     * With no segments it also sets the NoSegmentsExist alert.
     */
    fun refresh(startPlaying: Boolean = false) {
        if (!segmentInteractionDelegate.hasSegments()) {
            playbackState.withState { current ->
                playbackState.launchSetState { current.copy(alert = PlaybackAlertState.NoSegmentsExistAlert) }
            }
        }
        playbackState.withState { current ->
            val state = withValidatedSelection(current)
            val newState = if (startPlaying) {
                state.copy(playingState = state.playingState.copy(isPlaying = true))
            } else {
                state
            }
            playbackState.launchSetState { newState }
        }
    }

    /**
     * Confirms a selection only when several segments exist, then tries to return to recording.
     * That step can be replaced by the overtime alert.
     */
    fun navigateBack() {
        pauseVideo()
        if (segmentInteractionDelegate.segments.size > 1) {
            deselectSegment()
        }
        returnToRecordStep()
    }

    /**
     * Uses the same generation path as generateVideoAndReturn but stores the resulting file in
     * sharedFile. It skips the overtime check and music tracking done there.
     */
    fun share() {
        val delegate = videoAudioDelegate
        delegate.generateVideo(
            segmentInteractionDelegate.segments,
            segmentManager.exportSettings,
            { file, _ -> playbackState.launchSetState { copy(sharedFile = file) } },
            delegate::onGenerationProgress,
            delegate::onGenerationFailed,
            { playbackState.launchSetState { copy(isGeneratingVideo = false) } },
        )
    }

    /**
     * The pushed state carries the effect's current range so that onEditCancelClicked can restore
     * it. Telemetry is sent even when no NextGenEffectDelegate exists.
     */
    fun editLiveView(liveViewId: String) {
        val delegate = nextGenEffectDelegate
        if (delegate != null) {
            playbackNavigation.push(
                NavigationButtonsState.EffectEditing(liveViewId, delegate.getPlaybackRange(liveViewId)),
            )
        }
        playbackTelemetryDelegate.onEffectEditStarted()
        playbackTelemetryDelegate.sendEvent(PlaybackTelemetryEvent.EffectEditOpened)
    }

    fun onNextClicked() {
        playbackTelemetryDelegate.sendEvent(PlaybackTelemetryEvent.NextClicked)
        gotoNextStep()
    }

    /**
     * Pauses before splitting; deselectSegment then confirms and clears the selection.
     */
    fun onSplitRequested(index: Int, positionMs: Long, splitPositionMs: Long) {
        pauseVideo()
        splitClipDelegate.splitAt(index, positionMs, splitPositionMs)
        deselectSegment()
    }

    /**
     * Acts as a toggle: an open drawer of any kind is closed, otherwise the music drawer opens if
     * the delegate supplies content.
     */
    fun onMusicButtonClicked() {
        if (drawerState.state.isOpen) {
            closeDrawer()
        } else {
            val content = musicDelegate?.getMusicDrawerContent()
            if (content != null) {
                showDrawer(content)
            }
        }
    }

    /**
     * Flips the selected segment between full volume and silence based on isMuted; a muted segment
     * goes to 1.0. With nothing selected, a null id is passed.
     */
    fun toggleMute() {
        val state = playbackState.state
        val volume = if (state.isMuted) 1.0 else 0.0
        segmentInteractionDelegate.setVolume(state.selectedSegmentState?.segmentId, volume)
    }

    /**
     * Same toggle as the music button, using the session filter provider's fragment; nothing opens
     * when there is no provider.
     */
    fun onFilterButtonClicked() {
        if (drawerState.state.isOpen) {
            closeDrawer()
        } else {
            val fragment = playbackSessionState.state.filterProvider?.createFragment()
            if (fragment != null) {
                showDrawer(DrawerContent.Page(DrawerFragmentSource.Direct(fragment)))
            }
        }
    }

    /**
     * The keyboard height goes to both states so that the text editor can position itself above
     * the keyboard.
     */
    fun updateKeyboardControlState(keyboardHeight: Int, isKeyboardOpen: Boolean) {
        keyboardControlState.launchSetState { copy(keyboardHeight = keyboardHeight, isKeyboardOpen = isKeyboardOpen) }
        textEditorState.launchSetState { copy(keyboardHeight = keyboardHeight) }
    }

    fun loadSegmentThumbnails(context: Context, thumbnailSize: Int) {
        segmentManager.thumbnailLoader.load(viewModelScope, context, thumbnailSize)
    }

    /**
     * A non-empty list recomputes the selection. An empty list clears the selection and stores it
     * in lastSelectedSegmentState. If the delegate does not close when empty, the NoSegmentsExist
     * alert is set. Otherwise the alert is kept, and the host is told through noSegmentsLeft and a
     * NoSegmentsEvent callback.
     */
    fun updateSegmentState(segments: List<VideoMemberData>) {
        if (segments.isNotEmpty()) {
            playbackState.launchSetState {
                copy(
                    selectedSegmentState = findSelectedSegmentState(
                        selectedSegmentState?.segmentId,
                        playbackFeaturesState.canTrim,
                    ),
                )
            }
        } else {
            playbackState.launchSetState {
                val newAlert = if (!segmentInteractionDelegate.closesWhenEmpty()) {
                    PlaybackAlertState.NoSegmentsExistAlert
                } else {
                    alert
                }
                copy(
                    selectedSegmentState = null,
                    lastSelectedSegmentState = selectedSegmentState,
                    alert = newAlert,
                )
            }
            if (segmentInteractionDelegate.closesWhenEmpty()) {
                viewModelScope.launch { noSegmentsLeftEvents.emit(true) }
                callbackEventState.launchSetState { copy(event = PlaybackCallbackEvent.NoSegmentsEvent) }
            }
        }
    }

    /**
     * An endMs of -1 means the effect runs to the end. Example: a range of (2000, -1) with a 15000
     * ms video gives (2000, 15000). With no range stored, the whole video is returned.
     */
    fun getEffectTrimRange(totalVideoLength: Long): PlaybackRange {
        val range = effectDurationState.state.playbackRange
        return if (range != null) {
            if (range.endMs == -1L) PlaybackRange(range.startMs, totalVideoLength) else range
        } else {
            PlaybackRange(0L, totalVideoLength)
        }
    }

    /**
     * Overtime is divided by the number of distinct assetIds using integer division. Example:
     * 40000 ms total, a 30000 ms limit and two assets give 5000 per asset, which is true. 30800 ms
     * total gives 400, which is false. An empty list or an unlimited duration also gives false.
     */
    fun canAutoTrim(): Boolean {
        val segments = segmentInteractionDelegate.segments
        val seenAssetIds = HashSet<String>()
        val uniqueAssets = ArrayList<VideoMemberData>()
        for (segment in segments) {
            if (seenAssetIds.add(segment.assetId)) {
                uniqueAssets.add(segment)
            }
        }
        if (uniqueAssets.isEmpty()) {
            return false
        }
        // Overtime spread over the distinct source clips must exceed half a second
        return (totalDurationMs(segments) - playbackSessionState.state.maxVideoDurationMs) / uniqueAssets.size > 500L &&
            !isUnlimitedDuration()
    }

    /**
     * Applies only when a segment is selected. Next-gen effects are notified after the segment's
     * trim has changed.
     */
    fun updateTrim(trimmedPlaybackRange: PlaybackRange) {
        updatedTrimRange = trimmedPlaybackRange
        val selectedSegmentId = playbackState.state.selectedSegmentState?.segmentId
        val range = updatedTrimRange
        if (selectedSegmentId != null && range != null) {
            playbackState.withState {
                segmentInteractionDelegate.updateTrim(selectedSegmentId, range)
                nextGenEffectDelegate?.onTrimUpdated()
            }
        }
    }

    /**
     * Used when an alert's dismissal should also act as a back press.
     */
    fun onDismissAlertAndGoBack() {
        clearAlert()
        handleBackPressed()
    }

    fun onCloseConfirmation() {
        clearAlert()
        callbackEventState.launchSetState { copy(event = PlaybackCallbackEvent.CloseEvent) }
    }

    /**
     * Resets the generation handler when it exists so that generation can be started again.
     */
    fun onGenerationErrorDismissed() {
        clearAlert()
        generationHandler?.reset()
    }

    /**
     * Telemetry runs before deleteSegment because trackDeletedClip looks the segment up by id and
     * sends nothing once it is gone.
     */
    fun onConfirmSegmentDeletion(segmentId: String) {
        clearAlert()
        trackDeletedClip(segmentId)
        generationHandler?.reset()
        segmentInteractionDelegate.deleteSegment(segmentId)
        playbackState.launchSetState { copy(selectedSegmentState = null) }
    }

    /**
     * In effect editing, the effect's range from before editing is restored. Leaving the mode then
     * reverts any segment trim to originalTrimRange and clears the selection.
     */
    fun onEditCancelClicked() {
        val state = navigationState.state
        if (state is NavigationButtonsState.EffectEditing) {
            nextGenEffectDelegate?.restorePlaybackRange(state.liveViewId, state.playbackRange)
            playbackTelemetryDelegate.sendEvent(PlaybackTelemetryEvent.EffectEditCancelled)
        }
        playbackNavigation.pop()
        finalizeTrim(true)
        deselectSegment()
    }

    /**
     * In effect editing, the edited id is published and the overlay's id is cleared. The trim is
     * kept rather than reverted.
     */
    fun onEditConfirmClicked() {
        val state = navigationState.state
        if (state is NavigationButtonsState.EffectEditing) {
            editedLiveViewIdEvents.tryEmit(state.liveViewId)
            effectDurationState.launchSetState { copy(liveViewId = null) }
        }
        playbackNavigation.pop()
        finalizeTrim()
        deselectSegment()
    }

    /**
     * Overlay mode is what enables the text editor in the combine at the end of
     * observeSilhouetteVisibilityStates.
     */
    fun setOverlayActive(active: Boolean) {
        if (active) {
            playbackNavigation.push(NavigationButtonsState.OverlayActive)
        } else {
            playbackNavigation.remove(NavigationButtonsState.OverlayActive)
        }
    }

    /**
     * While InputLocked is the current mode, handleBackPressed ignores back presses.
     */
    fun setInputLocked(locked: Boolean) {
        if (locked) {
            playbackNavigation.push(NavigationButtonsState.InputLocked)
        } else {
            playbackNavigation.remove(NavigationButtonsState.InputLocked)
        }
    }

    fun onLiveTextMultilineChanged(isMultiline: Boolean) {
        textEditorState.launchSetState { copy(isMultiline = isMultiline) }
        playbackTelemetryDelegate.effectTelemetryDelegate.trackLiveTextMultiline()
    }

    /**
     * Read from the current session state on each access, as is segmentManager below.
     */
    private val stickerFileProvider: StickerFileProvider
        get() = playbackSessionState.state.stickerFileProvider

    /**
     * Runs on the IO dispatcher because the provider creates a file.
     */
    private suspend fun createNewStickerFile(): File =
        withContext(DispatcherProvider.instance.io) {
            stickerFileProvider.createFile()
        }

    private val segmentManager: SegmentManager
        get() = playbackSessionState.state.segmentManager

    /**
     * The reducer only reads the current selection and returns the state unchanged. On revert with
     * a selection and a stored range it restores the original trim. In every case it clears both
     * stored ranges.
     */
    private fun finalizeTrim(revert: Boolean = false) {
        playbackState.launchSetState {
            val segmentId = selectedSegmentState?.segmentId
            val range = originalTrimRange
            if (revert && segmentId != null && range != null) {
                segmentInteractionDelegate.updateTrim(segmentId, range)
            }
            originalTrimRange = null
            updatedTrimRange = null
            this
        }
    }

    /**
     * Looks up the selected segment by id. Null is passed when nothing is selected or the id no
     * longer exists.
     */
    private fun rotateButtonPressed() {
        playbackState.withState { state ->
            val member = segmentInteractionDelegate.segments.firstOrNull {
                it.id == state.selectedSegmentState?.segmentId
            }
            segmentInteractionDelegate.rotateSegment(member?.id)
        }
    }

    /**
     * Runs on Dispatchers.IO and counts each clip property. Imported, mirrored, trimmed, rotated
     * and mic-mode counts set a tracker flag and queue an event. Create-mode, screen-recording and
     * noise-suppression counts only queue events. A zero count queues nothing.
     */
    private fun trackVideoSegmentsMetadata(): Job = viewModelScope.launch(Dispatchers.IO) {
        val segments = segmentInteractionDelegate.segments
        val hasSegments = segments.isNotEmpty()
        val tracker = playbackMetadataTracker
        val importedCount = segments.count { it.isImported }
        val micModeCount = segments.count { it.usesMicMode() }
        val createModeCount = segments.count { it.usesCreateMode() }
        val mirroredCount = segments.count { it.isMirrored }
        val trimmedCount = segments.count { it.isTrimmed }
        val rotatedCount = segments.count { it.isRotated }
        val screenRecordingCount = segments.count { it.isScreenRecording }
        val noiseSuppressionCount = segments.count { it.usesNoiseSuppression() }
        // Recorded clips exist only if at least one segment is not imported.
        tracker.setHasRecordedClips(hasSegments && segments.any { !it.isImported })
        if (importedCount > 0) {
            tracker.setHasImportedClips(true)
            playbackTelemetryDelegate.queueEvent(PlaybackTelemetryEvent.ImportedClips(importedCount))
        }
        if (mirroredCount > 0) {
            tracker.setHasMirroredClips(true)
            playbackTelemetryDelegate.queueEvent(PlaybackTelemetryEvent.MirroredClips(mirroredCount))
        }
        if (trimmedCount > 0) {
            tracker.setHasTrimmedClips(true)
            playbackTelemetryDelegate.queueEvent(PlaybackTelemetryEvent.TrimmedClips(trimmedCount))
        }
        if (rotatedCount > 0) {
            tracker.setHasRotatedClips(true)
            playbackTelemetryDelegate.queueEvent(PlaybackTelemetryEvent.RotatedClips(rotatedCount))
        }
        if (micModeCount > 0) {
            tracker.setHasMicModeClips(true)
            playbackTelemetryDelegate.queueEvent(PlaybackTelemetryEvent.MicModeClips(micModeCount))
        }
        if (createModeCount > 0) {
            playbackTelemetryDelegate.queueEvent(PlaybackTelemetryEvent.CreateModeClips(createModeCount))
        }
        if (screenRecordingCount > 0) {
            playbackTelemetryDelegate.queueEvent(PlaybackTelemetryEvent.ScreenRecordingClips(screenRecordingCount))
        }
        if (noiseSuppressionCount > 0) {
            playbackTelemetryDelegate.queueEvent(PlaybackTelemetryEvent.NoiseSuppressionClips(noiseSuppressionCount))
        }
    }

    /**
     * Emits from a coroutine. Example: 32000 ms of segments with a 30000 ms limit emits 2000,
     * while a limit of 0 emits null.
     */
    private fun updateOvertimeVideoData(totalPlaybackDuration: Long) {
        viewModelScope.launch {
            if (isUnlimitedDuration()) {
                overtimeMs.emit(null)
            } else {
                overtimeMs.emit(totalPlaybackDuration - playbackSessionState.state.maxVideoDurationMs)
            }
        }
    }

    /**
     * A maximum of 0 ms is treated as no duration limit everywhere in this class.
     */
    private fun isUnlimitedDuration(): Boolean = playbackSessionState.state.maxVideoDurationMs == 0L

    /**
     * Same lookup as rotateButtonPressed, passing null when there is no valid selection.
     */
    private fun mirrorButtonPressed() {
        playbackState.withState { state ->
            val member = segmentInteractionDelegate.segments.firstOrNull {
                it.id == state.selectedSegmentState?.segmentId
            }
            segmentInteractionDelegate.mirrorSegment(member?.id)
        }
    }

    /**
     * Entering effect editing hides the general controls and shows the overlay for the edited
     * view's range. Leaving clears the id and resets the range to the whole video's duration.
     */
    private fun observeEffectDurationOverlayState() {
        navigationState.observe({ it is NavigationButtonsState.EffectEditing }) { visible ->
            viewModelScope.launch { controlsVisible.emit(!visible) }
            val state = navigationState.state
            val liveViewId: String?
            val range: PlaybackRange
            if (state is NavigationButtonsState.EffectEditing) {
                liveViewId = state.liveViewId
                range = state.playbackRange
            } else {
                liveViewId = null
                range = PlaybackRange(0L, totalDurationMs(segmentInteractionDelegate.segments))
            }
            effectDurationState.launchSetState {
                copy(isVisible = visible, liveViewId = liveViewId, playbackRange = range)
            }
        }
    }

    suspend fun sendLiveTextConfig(text: LiveTextConfig) {
        liveTextUpdateEvents.emit(text)
    }

    /**
     * The buffered flow does not suspend, so the job finishes as soon as the photo is queued.
     */
    fun onPhotoImported(photo: File): Job = viewModelScope.launch {
        bitmapStickerEvents.emit(BitmapStickerState(photo))
    }

    fun clearAlert() {
        playbackState.launchSetState { copy(alert = null) }
    }

    fun onPlayPauseClicked() {
        togglePlayingState()
    }

    /**
     * Copies the content at importUri into a new sticker file on the IO dispatcher and returns it.
     * A null stream from the resolver throws IllegalStateException. Both streams are closed by
     * use.
     */
    suspend fun createFileFromUri(contentResolver: ContentResolver, importUri: Uri): File =
        withContext(DispatcherProvider.instance.io) {
            val file = createNewStickerFile()
            file.createNewFile()
            FileOutputStream(file).use { outputStream ->
                val inputStream = contentResolver.openInputStream(importUri)
                    ?: throw IllegalStateException("openInputStream(importUri) returned null")
                inputStream.use { it.copyTo(outputStream) }
            }
            file
        }

    /**
     * The file comes from the segment manager with a gif extension.
     */
    fun createGifFile(): File = segmentManager.createFile("gif")

    /**
     * Only asks for confirmation; the deletion itself happens in onConfirmSegmentDeletion.
     */
    fun deleteSegment() {
        playbackState.launchSetState { copy(alert = PlaybackAlertState.DeleteSegmentAlert) }
    }

    /**
     * Read from the current project on each access and used by the telemetry portrait check.
     */
    val projectOrientation: Int
        get() = segmentManager.project.projectOrientation

    fun trackEffectApplied(effectType: EffectType) {
        playbackTelemetryDelegate.effectTelemetryDelegate.trackEffectApplied(effectType)
    }

    fun trackTelemetry(playbackTelemetryEvent: PlaybackTelemetryEvent) {
        playbackTelemetryDelegate.sendEvent(playbackTelemetryEvent)
    }

    fun trackLiveViewEvent(liveViewEventData: LiveViewEventData, effectName: String? = null) {
        playbackTelemetryDelegate.effectTelemetryDelegate.trackLiveViewEvent(liveViewEventData, effectName)
    }

    fun trackEffectButtonClicked(effectType: EffectType, sourceContext: SourceContext) {
        playbackTelemetryDelegate.effectTelemetryDelegate.trackEffectSelected(effectType, sourceContext)
    }

    /**
     * Either shares without returning, or generates with the overtime check and then returns.
     */
    fun generateVideo(share: Boolean) {
        if (share) {
            share()
        } else {
            generateVideoAndReturn()
        }
    }

    fun resetPauseToSplitAlert() {
        playbackState.launchSetState { copy(showPauseToSplitAlert = false) }
    }

    fun resetPlaybackMetadata() {
        playbackMetadataTracker.reset()
    }

    fun resetSharingState() {
        playbackState.launchSetState { copy(sharedFile = null) }
    }

    /**
     * Returns to recording only when there is no limit, the overtime is unknown, or the total is
     * more than 500 ms under the limit. Otherwise the overtime alert is shown. Example: a 30000 ms
     * limit with 30200 ms recorded gives 200 and the alert, while 29000 ms gives -1000 and
     * returns.
     */
    fun returnToRecordStep() {
        playbackState.withState {
            val value = overtimeMs.value
            if (!isUnlimitedDuration() && value != null && value >= -500L) {
                playbackState.launchSetState { copy(alert = PlaybackAlertState.OvertimeAlert(value)) }
            } else {
                callbackEventState.launchSetState { copy(event = PlaybackCallbackEvent.ReturnToRecordEvent) }
            }
        }
    }

    /**
     * Generation begins through finalizeGenerateVideo, so metadata tracking and pausing happen
     * first.
     */
    fun gotoNextStep() {
        playbackState.withState {
            finalizeGenerateVideo()
        }
    }

    fun trackEffectItemSelected(itemId: String?) {
        playbackTelemetryDelegate.effectTelemetryDelegate.trackEffectItemSelected(itemId)
    }

    /**
     * Drawer mode closes the drawer. Segment selection and effect editing are passed to the screen
     * as back-press events, and input-locked mode ignores the press. Any other mode navigates back
     * toward recording.
     */
    fun handleBackPressed() {
        playbackState.withState {
            when (val state = navigationState.state) {
                NavigationButtonsState.Drawer -> closeDrawer()
                NavigationButtonsState.SegmentSelected, is NavigationButtonsState.EffectEditing ->
                    backPressRequests.tryEmit(Unit)
                NavigationButtonsState.InputLocked -> Unit
                else -> navigateBack()
            }
        }
    }

    /**
     * The split itself runs in a coroutine, so the returned job completes when the delegate
     * finishes.
     */
    fun splitButtonClicked(splitType: SplitType): Job = viewModelScope.launch {
        splitClipDelegate.split(splitType)
    }

    fun getShareText(context: Context): String =
        StringLocalizer.getString(context, R.string.playback_share_text)

    /**
     * Passes the current isPlaying as the pause flag, inverting playback.
     */
    fun togglePlayingState() {
        playbackState.withState {
            pauseVideo(it.playingState.isPlaying)
        }
    }

    /**
     * True only while EffectEditing is the current navigation mode.
     */
    fun isEditingEffect(): Boolean = navigationState.state is NavigationButtonsState.EffectEditing

    fun updateSeekProgress(positionMs: Long) {
        playbackState.launchSetState { copy(seekPositionMs = positionMs) }
    }

    fun hasEditedSegments(): Boolean = segmentInteractionDelegate.hasEditedSegments()

    fun updateTextEditor(text: LiveTextConfig): Job = viewModelScope.launch {
        liveTextEditRequests.emit(text)
    }

    /**
     * A wildcard subtype, so the picker accepts any image format.
     */
    fun getPhotoMimeType(): String = "image/*"

    fun getPlaybackMetadata(): PlaybackMetadata = playbackMetadataTracker.getMetadata()

    fun getButtonLayout(): ButtonLayout = playbackSessionState.state.buttonLayout

    /**
     * Stored so the playback UI can tell when the user is dragging or otherwise interacting.
     */
    fun onInteracting(isInteracting: Boolean) {
        playbackState.launchSetState { copy(isInteracting = isInteracting) }
    }

    /**
     * Wraps the imported photo file emitted by onPhotoImported.
     */
    data class BitmapStickerState(val photo: File)

    /**
     * Ignores modelClass and always builds a PlaybackViewModel from the stored arguments. The
     * unchecked cast therefore holds only when PlaybackViewModel is the class requested.
     */
    class Factory(
        private val playbackSession: PlaybackSession,
        private val videoToolsProvider: VideoToolsProvider,
        private val nativeTranscoder: NativeTranscoder,
        private val editor: Editor,
        private val audioEditor: AudioEditor,
        private val setSavedVideoTelemetry: () -> PlaybackTelemetryEvent.SaveVideoEvent,
        private val videoEffectsMetadataRepository: VideoEffectsMetadataRepository,
        private val frameBitmapExtractor: (suspend (Uri) -> Bitmap?)?,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PlaybackViewModel(
                playbackSession,
                videoToolsProvider,
                nativeTranscoder,
                editor,
                audioEditor,
                setSavedVideoTelemetry,
                videoEffectsMetadataRepository,
                frameBitmapExtractor,
            ) as T
    }
}
