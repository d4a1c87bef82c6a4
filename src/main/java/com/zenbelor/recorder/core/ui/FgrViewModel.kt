/*
 * Runs one recorder session. The session id, the mic-mode flag and the segment list are kept in
 * the SavedStateHandle, so they come back when the ViewModel is rebuilt, and every session
 * directory is derived from that id under the photo and video roots. The music repository, segment
 * manager and storage monitor are built lazily from the constructor arguments. Recovery runs in
 * order: startLastSessionRecovery, then for SHOW_UI a later performRecovery or resetSession, with
 * progress reported through uiStateFlow. Statistics, navigation and results go to the optional
 * RecorderListener, and navigation events also go out on navigationEventFlow.
 */
package com.zenbelor.recorder.core.ui

import android.content.SharedPreferences
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import app.res.DefaultDispatchers
import app.res.Dispatchers
import app.res.RecordingFiles
import com.zenbelor.camera.internals.render.Rotation
import com.zenbelor.recorder.core.RecorderListener
import com.zenbelor.recorder.core.configuration.RecorderConfig
import com.zenbelor.recorder.core.configuration.RecorderMode
import com.zenbelor.recorder.core.configuration.RecorderRecoveryType
import com.zenbelor.recorder.core.dynamic.DynamicClassProvider
import com.zenbelor.recorder.core.dynamic.LensProvider
import com.zenbelor.recorder.core.model.SessionStatisticEvent
import com.zenbelor.recorder.core.model.VideoSegment
import com.zenbelor.recorder.core.music.repository.MusicRepository
import com.zenbelor.recorder.core.ui.navigation.TerminateNavigationEvent
import com.zenbelor.recorder.core.utils.MediaDurationReader
import com.zenbelor.recorder.core.utils.StorageMonitor
import com.zenbelor.recorder.core.video.SegmentManager
import com.zenbelor.recorder.core.video.VideoEditor
import com.zenbelor.recorder.core.video.VideoTranscoder
import reporting.ErrorLogger
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.RecorderLogger
import navigation.Navigator
import navigation.NavigationEvent

public class FgrViewModel(
    public val photoRootDirectory: File,
    public val videoRootDirectory: File,
    private val musicRootDirectory: File,
    private val recorderConfig: RecorderConfig,
    private val videoTranscoder: VideoTranscoder,
    public val videoEditor: VideoEditor,
    private val recorderListener: RecorderListener?,
    private val savedStateHandle: SavedStateHandle,
    private val coroutineDispatchers: Dispatchers = DefaultDispatchers
) : ViewModel(), SessionController, Navigator, StatisticsController, CommunicationController {

    /**
     * Keys under which session state is stored in the SavedStateHandle; the segments key is
     * rewritten on every segment change.
     */
    public companion object {
        private const val SAVED_STATE_USED_MIC_MODE_KEY = "SAVED_STATE_USED_MIC_MODE_KEY"
        private const val SAVED_STATE_SESSION_ID_KEY = "SAVED_STATE_SESSION_ID_KEY"
        private const val SAVED_STATE_SEGMENTS_KEY = "SAVED_STATE_SEGMENTS_KEY"
    }

    public class ViewModelFactory(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        private val photoRootDirectory: File,
        private val videoRootDirectory: File,
        private val musicRootDirectory: File,
        private val recorderConfig: RecorderConfig,
        private val transcoder: VideoTranscoder,
        private val videoEditor: VideoEditor,
        private val recorderListener: RecorderListener?,
        sharedPreferences: SharedPreferences
    ) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {
        /**
         * Ignores key and modelClass and always builds an FgrViewModel, so the cast only holds
         * when an FgrViewModel is requested; the dispatchers fall back to the default.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            @Suppress("UNCHECKED_CAST")
            return FgrViewModel(
                photoRootDirectory = photoRootDirectory,
                videoRootDirectory = videoRootDirectory,
                musicRootDirectory = musicRootDirectory,
                recorderConfig = recorderConfig,
                videoTranscoder = transcoder,
                videoEditor = videoEditor,
                recorderListener = recorderListener,
                savedStateHandle = handle
            ) as T
        }
    }

    /**
     * Each of these returns this object typed as one interface, so callers see only that
     * interface's members.
     */
    public fun asSessionController(): SessionController = this
    public fun asStatisticsController(): StatisticsController = this
    public fun asCommunicationController(): CommunicationController = this
    public fun asNavigator(): Navigator = this


    /**
     * With no replay and a single extra buffer slot, tryEmit drops an event when the buffer is
     * full, and an event emitted while nobody collects is not delivered later.
     */
    private val navigationEvents = MutableSharedFlow<NavigationEvent>(
        extraBufferCapacity = 1
    )

    public val navigationEventFlow: SharedFlow<NavigationEvent> = navigationEvents.asSharedFlow()

    /**
     * Idle marks recovery in progress, ShowOptions carries the number of recovered files, and
     * Complete tells whether restored segments exist to review.
     */
    public sealed class UiState {
        public object Idle : UiState()
        public data class ShowOptions(val count: Int) : UiState()
        public data class Complete(val gotoReview: Boolean) : UiState()
    }

    /**
     * Null until a recovery or reset first sets a state.
     */
    private var uiState = MutableStateFlow<UiState?>(null)
    public val uiStateFlow: StateFlow<UiState?> = uiState

    /**
     * Deletes only the current session's output and segment directories; both paths depend on
     * sessionId.
     */
    public override fun clearSession(): Unit = RecordingFiles.deleteFiles(outputDir, segmentsDir)

    private val usedMicModeProperty =
        SavedStateProperty(savedStateHandle, SAVED_STATE_USED_MIC_MODE_KEY, false)
    private var usedMicMode: Boolean by usedMicModeProperty

    private var lensProvider: LensProvider? = null
    /**
     * The default passed in is the creation time in milliseconds as a string; segmentsDir,
     * outputDir and file names are all built from this id.
     */
    private val sessionIdProperty =
        SavedStateProperty(
            savedStateHandle,
            SAVED_STATE_SESSION_ID_KEY,
            System.currentTimeMillis().toString()
        )
    override val sessionId: String by sessionIdProperty

    public override val musicRepository: MusicRepository? by lazy {
        // Null when no provider class is configured or no provider is found for it; otherwise the
        // catalog loads on the io dispatcher, so the repository can be returned before its catalog
        // is ready.
        recorderConfig.musicProviderClass?.let { clazz ->
            DynamicClassProvider
                .getBackgroundMusicProvider(clazz)
                ?.let { provider ->
                    MusicRepository(provider, audioFile).also { repository ->
                        viewModelScope.launch(coroutineDispatchers.io) {
                            repository.initializeCatalog()
                        }
                    }
                }

        }
    }
    /**
     * Uses the config, transcoder and utils getters, which read constructor parameters, so they
     * are ready when this is first accessed; -1 is passed when no maximum duration is configured.
     */
    public override val segmentManager: SegmentManager by lazy {
        SegmentManager(
            File(File(segmentsDir, "Generated"), "ShortsVideo_$sessionId.mp4"),
            File(segmentsDir, "Trimmed"),
            File(segmentsDir, "Rotations"),
            videoEditor,
            transcoder,
            utils,
            config.maxVideoDurationMs ?: -1
        ).also {
            // Segments saved before the ViewModel was rebuilt are restored first; the listener is
            // added only afterwards, so this restore is not reported to it.
            savedStateHandle.get<List<VideoSegment>>(SAVED_STATE_SEGMENTS_KEY)?.let { segments ->
                it.updateSegmentsDefault(segments)
            }
        }.apply {
            addListener(object : SegmentManager.SegmentListener {
                override fun onSegmentsChanged(segments: List<VideoSegment>) {
                    savedStateHandle[SAVED_STATE_SEGMENTS_KEY] = segments
                }
            })
        }
    }
    private val storageMonitor: StorageMonitor by lazy {
        // Watches free space under the video root, with a fixed byte limit when the config gives
        // none.
        StorageMonitor(
            videoRootDirectory,
            recorderConfig.lowStorageLimitBytes ?: 5242880L
        )
    }
    public override val config: RecorderConfig
        get() = recorderConfig

    public override val transcoder: VideoTranscoder
        get() = videoTranscoder

    public override val listener: RecorderListener?
        get() = recorderListener

    public override var rotation: Rotation = Rotation.NORMAL

    public override val utils: StorageMonitor
        get() = storageMonitor

    public override val audioFile: File
        get() = musicRootDirectory

    /**
     * For example, with the video root /v and session id 123, this is /v/123, and thumbnailFile is
     * /v/123/Imported_NotTranscoded.
     */
    public override val segmentsDir: File
        get() = File(videoRootDirectory, sessionId)

    public override val outputDir: File
        get() = File(photoRootDirectory, sessionId)

    public override val thumbnailFile: File
        get() = File(segmentsDir, "Imported_NotTranscoded")

    public override val videoFile: File
        get() = File(segmentsDir, "Artifacts")

    /**
     * With no outputFile and no prefix configured, this gives /v/123/Output/ShortsVideo_123.mp4
     * for the example above.
     */
    public override val previewFile: File
        get() = File(
            config.outputFile ?: File(segmentsDir, "Output"),
            "${config.fileNamePrefix ?: "ShortsVideo"}_$sessionId.mp4"
        )

    /**
     * Returns the saved mic-mode flag that setCameraActive writes.
     */
    public override val hasSegments: Boolean
        get() = usedMicMode

    public val supportsVideoRecording: Boolean
        get() = config.recorderMode != RecorderMode.PhotoOnly

    // Runs after all properties are set up: drops expired session files and reports the directories
    init {
        // Expired files are deleted only when the config sets an expiration time.
        recorderConfig.deleteSessionFilesExpirationMs?.let {
            RecordingFiles.deleteFilesOlderThan(
                videoRootDirectory,
                photoRootDirectory,
                it
            )
        }
        listener?.onRecorderDirectoriesPrepared(
            audioFile,
            videoRootDirectory,
            segmentsDir,
            photoRootDirectory,
            outputDir
        )
    }

    override fun onCleared() {
        super.onCleared()
        releaseResources()
    }

    /**
     * Reading segmentManager here builds it if it was never used; the monitor, segment manager and
     * transcoder are stopped in that order.
     */
    public fun releaseResources() {
        utils.stop()
        segmentManager.release()
        transcoder.shutdown()
    }

    private var recoveredSegmentFiles: List<File>? = null

    public fun performRecovery() {
        viewModelScope.launch(coroutineDispatchers.io) {
            val files = recoveredSegmentFiles
            // Each recovered file becomes a segment with its measured duration and the rotation
            // current at this moment; success means at least one file was found.
            val success = if (files != null) {
                segmentManager.updateSegmentsDefault(files.map { file ->
                    val duration = MediaDurationReader.getDurationMillis(file)
                    VideoSegment(
                        file = file,
                        duration = duration,
                        rotation = rotation
                    )
                })
                files.isNotEmpty()
            } else {
                false
            }
            // The pending list is cleared so a second call reports Complete(false).
            recoveredSegmentFiles = null
            uiState.tryEmit(UiState.Complete(success))
        }
    }

    public fun startLastSessionRecovery() {
        // Set before the background work starts, so observers see recovery in progress at once.
        uiState.value = UiState.Idle
        viewModelScope.launch(coroutineDispatchers.io) {
            try {
                val latestSessionDirectory =
                    RecordingFiles.getLatestSessionDirectory(videoRootDirectory)
                // Each branch yields a non-null value, so directoryFound is null only when no
                // earlier session directory exists.
                val directoryFound = latestSessionDirectory?.let {
                    when (recorderConfig.recorderRecoveryType) {
                        RecorderRecoveryType.DELETE_SEGMENTS -> {
                            RecordingFiles.deleteFiles(it)
                        }
                        RecorderRecoveryType.RECOVER_SEGMENTS -> {
                            // The old directory is moved to this session's segmentsDir, so
                            // recovered files live under the new session id.
                            it.renameTo(segmentsDir)
                            recoveredSegmentFiles = RecordingFiles.listVideoFiles(segmentsDir)
                            performRecovery()
                        }
                        RecorderRecoveryType.SHOW_UI -> {
                            it.renameTo(segmentsDir)
                            recoveredSegmentFiles = RecordingFiles.listVideoFiles(segmentsDir)
                            // Waits for the user: only the file count is reported, and the files
                            // stay pending until performRecovery or resetSession runs.
                            uiState.tryEmit(UiState.ShowOptions((recoveredSegmentFiles ?: emptyList()).size))
                        }
                    }
                }
                if (directoryFound == null) {
                    resetSession()
                }
            } catch (e: Exception) {
                // Any failure during lookup, rename or listing is logged and falls back to a fresh
                // session.
                ErrorLogger.log(e)
                resetSession()
            }
        }
    }

    public fun resetSession() {
        clearSession()
        // Clears pending recovered files so a later performRecovery reports failure.
        recoveredSegmentFiles = null
        uiState.tryEmit(UiState.Complete(false))
    }


    public override fun setOutputFile(photo: File) {
        asCommunicationController().listener?.onPhotoReady(photo)
    }

    public override fun onExit() {
        // A missing listener makes the comparison false, so the terminate event is sent only when
        // a listener exists and its closeRecorder returns false.
        if (listener?.closeRecorder() == false) {
            navigationEvents.tryEmit(TerminateNavigationEvent)
        }
        // Runs on every exit, whatever the listener returned.
        clearRecorderCallbacks()
    }

    private fun clearRecorderCallbacks() {
        RecorderListener.holder.setInstance(null)
    }

    override fun emitNavigationEvent(navigationEvent: NavigationEvent) {
        // The listener is told before the event goes to flow collectors.
        asCommunicationController().listener?.onNavigationEvent(navigationEvent)
        navigationEvents.tryEmit(navigationEvent)
    }

    public override fun mergeFiles(videoFile: File, firstFrameFile: File) {
        // The segment flags are set before build() so the report passed to the listener includes
        // them.
        with(RecorderLogger) {
            setHasImportedSegments(segmentManager.hasImportedSegments)
            setHasNonImportedSegments(segmentManager.hasNonImportedSegments)
            setUsedMicMode(asSessionController().hasSegments)
        }
        asCommunicationController().listener?.onRecorderFinished(
            videoFile,
            firstFrameFile,
            RecorderLogger.build()
        )
    }

    public override fun <T> putSavedState(key: String, value: T?) {
        savedStateHandle[key] = value
    }

    /**
     * The cast to T is unchecked; a wrong type parameter fails only where the value is used.
     */
    public override fun <T> getValue(key: String): T? {
        return savedStateHandle.get<T>(key)
    }

    override fun getLensProvider(
        release: Boolean
    ): LensProvider {
        // Passing true drops the cached provider, so a fresh one is fetched from the configured
        // class; false reuses the cached one if there is one.
        if (release) {
            lensProvider = null
        }
        return lensProvider ?: DynamicClassProvider.getLensProvider(config.lensProviderClass).also {
            lensProvider = it
        }
    }

    override fun setCameraActive(usedMicMode: Boolean) {
        this.usedMicMode = usedMicMode
    }

    override fun recordEvent(event: SessionStatisticEvent) {
        // With no listener nothing is reported; otherwise each event type is passed to the
        // listener callback chosen for it.
        listener?.run {
            when (event) {
                is SessionStatisticEvent.FinalLengthChange -> {
                    onRecorderFinalVideoChanged(event.segmentDurations)
                }

                is SessionStatisticEvent.MaxVideoDurationReached -> onFrameSelectionCancelled()
                is SessionStatisticEvent.MuteStateChanged -> onMuteStateChanged(event.isMuted)
                is SessionStatisticEvent.SegmentAdded -> {
                    onRecorderSegmentAdded(event.durationMs, event.isImported)
                }

                is SessionStatisticEvent.MoveToRecord -> onRecorderClipSelected()
                is SessionStatisticEvent.RecorderSessionStarted -> {
                    onRecorderSessionStarted(event.sessionDirectory)
                }

                is SessionStatisticEvent.RecorderCameraFlipped -> {
                    onRecorderCameraFacingChanged(event.cameraFacing)
                }

                is SessionStatisticEvent.DecorationStarted -> {
                    onRecorderDecorationStarted(event.effectType)
                }
                is SessionStatisticEvent.StandalonePhotoCancelled -> {
                    onStandalonePhotoCancelled()
                }
                is SessionStatisticEvent.Retake -> {
                    onRecordingNextStepClicked()
                }
                is SessionStatisticEvent.ImportPhotoCancelled -> {
                    onRecorderRetake()
                }
            }
        }
    }
}
