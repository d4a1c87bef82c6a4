/*
 * Holds the settings for one camera capture session and provides a builder that fills them in. The
 * builder starts with a default value for every setting, each chained setter overwrites one of
 * them, and build() copies the current values into a DefaultCaptureSession. If no capture mode was
 * added, build() falls back to a single video mode built when the builder is created. The session
 * class only carries values; it has no behaviour of its own.
 */
package com.zenbelor.camera.telriren.capture.session

import capturemode.CaptureMode
import capturemode.CaptureModeId
import captureview.SafezonePadding
import cognitive.CognitiveServiceConfig
import com.zenbelor.camera.core.capture.CameraFace
import com.zenbelor.camera.telriren.capture.session.LensProvider
import com.zenbelor.camera.telriren.capture.layout.TimerMode
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButton
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonFlagsState
import com.zenbelor.camera.telriren.capture.layout.buttons.MuteButton
import com.zenbelor.camera.telriren.common.segment.SegmentController
import com.zenbelor.camera.telriren.common.telemetry.TelemetryClient
import copilot.CopilotKeyboard
import feature.CaptureViewFeature
import localization.StringLocalizer
import logging.Logger
import nextgen.NextGenProvider
import resources.Strings
import screenrecorder.ScreenRecorderConfig
import store.CaptureStore
import teleprompter.Teleprompter

/**
 * As a data class, its equality, hashCode and copy cover every constructor parameter. The
 * function-typed getLensProvider and enableAutoPlaybackTransition take part in that equality by
 * reference.
 */
data class DefaultCaptureSession(
    override val captureModes: List<CaptureMode>,
    override val captureViewSafezonePadding: SafezonePadding,
    override val showModeSelector: Boolean,
    override val initialSelectedCaptureModeId: Int,
    override val maxVideoDurationMs: Long,
    override val videoBitRate: Int,
    override val audioBitRate: Int,
    val videoFileDescription: String,
    val videoFileNamePrefix: String,
    override val captureStore: CaptureStore,
    val lowStorageLimitBytes: Long?,
    val showAlmostDoneIndicator: Boolean,
    override val initialCameraFacing: CameraFace,
    override val getLensProvider: () -> LensProvider?,
    override val segmentController: SegmentController,
    val logger: Logger?,
    override val telemetryClient: TelemetryClient?,
    override val enableAutoPlaybackTransition: (Int) -> Boolean,
    override val nextGenProvider: NextGenProvider?,
    override val enableFullBleed: Boolean,
    override val captureViewFeatureToggleList: Set<CaptureViewFeature>,
    val stringLocalizer: StringLocalizer?,
    val cognitiveServiceConfig: CognitiveServiceConfig? = null,
    override val teleprompter: Teleprompter?,
    val copilotKeyboard: CopilotKeyboard?,
    override val photoEditConfig: PhotoEditConfig,
    override val screenRecorderConfig: ScreenRecorderConfig? = null,
) : CaptureSession {

    /**
     * captureStore and segmentController are the only values the builder cannot default, so they
     * are required up front. Everything else keeps the values below unless a setter changes it.
     */
    class DefaultCaptureSessionBuilder(
        private val captureStore: CaptureStore,
        private val segmentController: SegmentController
    ) : CaptureSession.CaptureSessionBuilder {

        // Used when no capture mode was added.
        private val defaultCaptureModes: List<CaptureMode> = listOf(getDefaultVideoMode())
        private val captureModes: MutableList<CaptureMode> = mutableListOf()
        /**
         * captureModes is always empty at this point, so this starts as Int.MAX_VALUE. Adding
         * modes does not update it; only setInitialSelectedCaptureModeId does.
         */
        private var initialSelectedCaptureModeId = if (captureModes.isNotEmpty()) captureModes[0].id else Int.MAX_VALUE
        private var showModeSelector = true
        /**
         * 60000 ms is a 60-second maximum recording length.
         */
        private var maxVideoDurationMs = 60000L
        private var videoBitRate = 2500500
        private var audioBitRate = 128000
        private var videoFileDescription = "TelriRenCapture"
        private var videoFileNamePrefix = "TelriRenVideo"
        private var cameraFacing = CameraFace.FRONT
        private var lowStorageLimitBytes: Long? = null
        private var showAlmostDoneIndicator = true
        /**
         * Kept as a supplier so the session can ask for a lens provider when it needs one. By
         * default the supplier returns null.
         */
        private var lensProvider: () -> LensProvider? = { null }
        private var logger: Logger? = null
        private var telemetryClient: TelemetryClient? = null
        /**
         * By default the predicate returns false for every Int it is given.
         */
        private var enableAutoPlaybackTransition: (Int) -> Boolean = {false}
        private var nextGenProvider: NextGenProvider? = null
        private  var enableFullBleed: Boolean = false
        private var safezonePadding: SafezonePadding = SafezonePadding()
        private var stringLocalizer: StringLocalizer? = null
        private val captureViewFeatureToggleList: MutableSet<CaptureViewFeature> = mutableSetOf()
        private var teleprompter: Teleprompter? = null
        private var copilotKeyboard: CopilotKeyboard? = null
        private var photoEditConfig: PhotoEditConfig = PhotoEditConfig.Default

        /**
         * Builds a video mode with id 1 and the video mode label. It sets no options of its own
         * beyond CaptureModeOptions.Default.
         */
        private fun getDefaultVideoMode(): CaptureMode = CaptureMode.CaptureModeBuilder(
            1,
            Strings.videoMode,
            CaptureModeId.VIDEO_MODE,
            null,
            CaptureModeOptions.Default,
        ).apply {
            // Buttons are added in this order: capture, capture flags state, then mute.
            hardwareDock {
                addButton(CaptureButton())
                addButton(CaptureButtonFlagsState())
                addButton(MuteButton())
            }
            // With TimerMode.INCREASING, the timer in this default mode is set to count up.
            timerControl {
                setTimerMode(TimerMode.INCREASING)
            }
        }.build()

        /**
         * The arguments are positional, so they must stay in the same order as the constructor
         * parameters. cognitiveServiceConfig is passed as null, and screenRecorderConfig is
         * omitted, so it takes its default of null. With no added modes the session gets
         * defaultCaptureModes; for example, after two addCaptureMode calls it gets exactly those
         * two modes, in the order they were added.
         */
        override fun build(): DefaultCaptureSession = DefaultCaptureSession(
            if (captureModes.isEmpty()) defaultCaptureModes else captureModes,
            safezonePadding,
            showModeSelector,
            initialSelectedCaptureModeId,
            maxVideoDurationMs,
            videoBitRate,
            audioBitRate,
            videoFileDescription,
            videoFileNamePrefix,
            captureStore,
            lowStorageLimitBytes,
            showAlmostDoneIndicator,
            cameraFacing,
            lensProvider,
            segmentController,
            logger,
            telemetryClient,
            enableAutoPlaybackTransition,
            nextGenProvider,
            enableFullBleed,
            captureViewFeatureToggleList,
            stringLocalizer,
            null,
            teleprompter,
            copilotKeyboard,
            photoEditConfig,
        )

        /**
         * Every setter returns this builder via apply, so calls can be chained before build().
         */
        override fun setNextGenProvider(nextGenProvider: NextGenProvider?): CaptureSession.CaptureSessionBuilder = this.apply {
            this.nextGenProvider = nextGenProvider
        }

        override fun setShowModeSelector(showModeSelector: Boolean): CaptureSession.CaptureSessionBuilder = this.apply {
            this.showModeSelector = showModeSelector
        }

        override fun setPhotoEditConfig(config: PhotoEditConfig): CaptureSession.CaptureSessionBuilder = this.apply {
            this.photoEditConfig = config
        }

        /**
         * Appends the mode to the end of the list without checking for duplicates. Once any mode
         * has been added, the default video mode is no longer used.
         */
        override fun addCaptureMode(captureMode: CaptureMode): CaptureSession.CaptureSessionBuilder = this.apply {
            captureModes.add(captureMode)
        }

        /**
         * The id is stored as given and is not checked against the ids of the added modes.
         */
        override fun setInitialSelectedCaptureModeId(initialSelectedCaptureModeId: Int): CaptureSession.CaptureSessionBuilder = this.apply {
            this.initialSelectedCaptureModeId = initialSelectedCaptureModeId
        }

        /**
         * Stores the function itself rather than calling it, so no lens provider is created until
         * the session invokes it.
         */
        override fun setLensProvider(getLensProvider: () -> LensProvider?): CaptureSession.CaptureSessionBuilder = this.apply {
            this.lensProvider = getLensProvider
        }

        override fun setCameraFacing(cameraFacing: CameraFace): CaptureSession.CaptureSessionBuilder = this.apply {
            this.cameraFacing = cameraFacing
        }

        override fun setEnableFullBleed(enableFullBleed: Boolean): CaptureSession.CaptureSessionBuilder = this.apply {
            this.enableFullBleed = enableFullBleed
        }
    }

}
