/*
 * Acts as a function from a LensCore to a configured LSCoreManagerWrapper, creating a new wrapper
 * on each call. It first prepares video codec settings and a CoreConfiguration from its
 * constructor inputs and activates the renderer, hardware accelerators and plugin manager. It then
 * creates the wrapper and applies tracking, audio, crash crumb, cryptography, URI and motion
 * settings to it. The Rx subscriptions, the renderer binding and the render driver stop action are
 * all handed to the given LensCore through addDisposable. The state listener hears
 * DefaultEmptyState before the wrapper is created and CompletedState after the optional render
 * driver has started.
 */
package com.belrorix.camerakit.internal

import android.content.Context
import android.os.Handler
import android.view.Surface
import com.looksery.sdk.DeviceClass
import com.looksery.sdk.LSCoreManagerWrapper
import com.looksery.sdk.RenderDriver
import com.looksery.sdk.Trackers
import com.looksery.sdk.audio.AudioPlaybackService
import com.looksery.sdk.audio.AudioServices
import com.looksery.sdk.audio.ScenariumAudioPlaybackService
import com.looksery.sdk.domain.CoreConfiguration
import com.looksery.sdk.domain.InvocationDeviceType
import com.looksery.sdk.domain.RecordingState
import com.looksery.sdk.domain.ResourcesInitMode
import com.looksery.sdk.io.LensCoreResources
import com.looksery.sdk.listener.CryptographyDelegate
import com.looksery.sdk.media.DefaultVideoCodecFactory
import com.looksery.sdk.media.ExoPlayerAudioTrackFactory
import com.looksery.sdk.media.ExoPlayerVideoStreamFactory
import com.looksery.sdk.snapos.FrontBufferRenderContext
import vision.face.DetectorFactory
import app.lens.AnnotationHandler
import shared.CompletedState
import app.lens.ComponentMarker
import app.lens.ConfigExperimentProvider
import app.lens.ConfigurableFaceDetectorFactory
import shared.CrashCrumbListener
import shared.DefaultCallbacks
import shared.DefaultCrashCrumbListener
import shared.DefaultEglContextCheckerFactory
import app.lens.DefaultEmptyState
import shared.DefaultInstrumentationDelegatesFactory
import shared.DefaultLensRenderer
import shared.DefaultMrcsPluginManager
import shared.DefaultTextInputProcessor
import app.lens.DepthProviderImpl
import app.lens.DeviceMotionTrackerProvider
import shared.DisposableFactory
import shared.EngineComponentHolder
import app.lens.EventCallback
import shared.EventStream
import app.lens.FlagSetter
import shared.HwAcceleratorsActivationManager
import shared.IterationsSubject
import app.lens.LensApiBindingAdapter
import shared.LensCore
import shared.LensCoreStateListener
import shared.LensMarker
import shared.LensProvider
import shared.LensRenderer
import shared.LogFactory
import app.lens.NativeExceptionForwarder
import app.lens.NoOpAudioPlayback
import app.lens.NoOpAudioPlaybackService
import app.lens.ObjectStore
import shared.QualifiedSchedulers
import app.lens.RenderDriverStopTask
import shared.SessionClock
import app.lens.Storage
import shared.TaskScheduler
import app.lens.TextInputRequestSource
import shared.TrackerState
import app.lens.TrackingConfiguration
import app.lens.TypedPreferenceProvider
import shared.UriListenerAdapter
import shared.UriRequestHandler
import shared.VideoCodecSettings

class LensCoreInitializer(
    val context: Context,
    val configurationRepository: TypedPreferenceProvider,
    val renderDriver: RenderDriver?,
    instrumentationDelegatesFactory: DefaultInstrumentationDelegatesFactory,
    val cryptographyDelegateHolder: Lazy<CryptographyDelegate>,
    val deviceMotionTrackerProvider: DeviceMotionTrackerProvider,
    val handler: Handler,
    val frontBufferRenderContext: FrontBufferRenderContext?,
    val activityContext: Context,
    val storage: Storage,
    imageProvider: () -> Any?,
    depthDataObservable: EventStream?,
    depthSurface: Surface,
    val eventCallback: EventCallback,
    orientationFrameRelayer: EventStream,
    textInputRequestSource: TextInputRequestSource,
    val qualifiedSchedulers: QualifiedSchedulers,
    repeatForEveryFrameHint: Boolean,
    val useNoOpAudio: Boolean,
    val renderer: LensRenderer,
    objectStore: ObjectStore,
    maxGPUTexturesCacheSize: Int?,
    val encoderPool: TaskScheduler,
    val frameSink: TaskScheduler,
    val lazyResources: Boolean,
    val detectorFactory: DetectorFactory,
    val stateListener: LensCoreStateListener,
    val depthObservable: EventStream?,
    val enableOutputTexturesCaching: Boolean,
    val trackingConfiguration: TrackingConfiguration,
    val crashCrumbListener: CrashCrumbListener?,
    val lifecycleAwareSubscriptionsProvider: () -> Iterable<(LensCore) -> UriRequestHandler>,
    val annotationHandler: AnnotationHandler?,
    val frameTimestampCorrectionEnabled: Boolean,
    val deviceMotionTrackingEnabled: Boolean,
    val trackersRestartDisabled: Boolean,
    artifactHandler: () -> Any?,
    iterationsSubject: IterationsSubject,
    logFactory: LogFactory,
    scheduler: TaskScheduler,
    clock: SessionClock,
    openGLProfileChangeObservable: EventStream?,
    lensCoreOptions: LensCoreOptions,
    componentMarker: ComponentMarker,
    marker: LensMarker,
    lensProvider: LensProvider,
    enableEngineResolutionOverride: Boolean,
    engineComponentHolder: EngineComponentHolder,
    trackerState: TrackerState,
    effectUpdateStateObservable: EventStream
) : (LensCore) -> LSCoreManagerWrapper {
    override fun invoke(lensCore: LensCore): LSCoreManagerWrapper {
        val codecFactory = ExoPlayerVideoStreamFactory(context, LensCoreResources.getResolver())
        // Both workarounds start disabled; this object is shared with the DefaultVideoCodecFactory
        // built below, so a flag applied by FlagSetter reaches that factory through the same
        // instance.
        val codecSettings = VideoCodecSettings(
            passThrough = false,
            allowFirstFrameWorkaround = false,
            encoderPool = encoderPool,
            frameSink = frameSink
        )

        // Applies the software recording flag to the codec settings
        val forceToSoftwareRecordingDisposable =
            configurationRepository.observe(LensFeature.FORCE_TO_USE_SW_RECORDING)
                .take(1L)
                .subscribe(
                    FlagSetter(codecSettings),
                    DefaultCallbacks.ERROR_CONSUMER,
                    DefaultCallbacks.NOOP_TASK,
                    DefaultCallbacks.NOOP_CONSUMER
                )

        // Same pattern as every subscription or binding opened in this method: lensCore becomes
        // the owner of the returned disposable.
        lensCore.addDisposable(forceToSoftwareRecordingDisposable)

        // lazyResources true selects Lazy, false selects Prefetch; there is no third mode.
        val resourcesInitMode = if (lazyResources) {
            ResourcesInitMode.Lazy
        } else {
            ResourcesInitMode.Prefetch
        }

        // A non-null render driver marks the device as SNAP_OS; this choice also gates the EGL
        // context checker below.
        val invocationDeviceType = if (renderDriver != null) {
            InvocationDeviceType.SNAP_OS
        } else {
            InvocationDeviceType.ANDROID
        }

        val builder = CoreConfiguration.CoreConfigurationBuilder(context)
            .setResourcesInitMode(resourcesInitMode)
            .setDisableTracking(false)
            .setExternalFaceDetectorFactory(
                ConfigurableFaceDetectorFactory(
                    detectorFactory = detectorFactory,
                    storage = storage,
                    stateListener = stateListener,
                )
            )
            .setInstrumentationDelegatesFactory(DefaultInstrumentationDelegatesFactory)
            .setVideoCodecFactory(DefaultVideoCodecFactory(codecSettings, codecFactory))
            .setExperimentProvider(ConfigExperimentProvider(storage = storage))
            .setDepthProvider(depthObservable?.let { DepthProviderImpl(it) })
            .setInvocationDeviceType(invocationDeviceType)
            .setRenderDriver(renderDriver)

        // The checker is added only when both conditions hold, so a SNAP_OS setup never gets it,
        // whatever the feature setting says.
        if (invocationDeviceType == InvocationDeviceType.ANDROID &&
            storage.settings().isEnabled(LensFeature.LENSES_EGL_CONTEXT_CHECK_ENABLED)
        ) {
            builder.setEglContextCheckerFactory(DefaultEglContextCheckerFactory)
        }

        // renderer must be a DefaultLensRenderer at runtime; any other LensRenderer makes this
        // cast throw ClassCastException before the wrapper is created.
        lensCore.addDisposable((renderer as DefaultLensRenderer).bind())

        // Same cast requirement as the renderer: the manager held by lensCore must be a
        // HwAcceleratorsActivationManager.
        val hwAcceleratorsDisposable =
            (lensCore.hwAcceleratorsManager.value as HwAcceleratorsActivationManager).tryToActivate().subscribe()
        lensCore.addDisposable(hwAcceleratorsDisposable)

        val mrcsPluginDisposable =
            (lensCore.mrcsPluginManager as DefaultMrcsPluginManager).tryToActivate().subscribe()
        lensCore.addDisposable(mrcsPluginDisposable)

        // Built only after the optional EGL checker decision, so that choice is part of the
        // configuration handed to the wrapper.
        val coreConfiguration = builder.build()

        // If any step between here and the end throws, CompletedState is never sent and the
        // listener is left on DefaultEmptyState.
        stateListener.onStateChanged(DefaultEmptyState)

        val lensCoreManager = LSCoreManagerWrapper(context, coreConfiguration)

        // Print OpenGL version
        lensCoreManager.printOpenGLVersion()

        // Caught native exceptions go to the NativeExceptionForwarder registered a few steps
        // below.
        lensCoreManager.setShouldCatchNativeExceptions(true)

        lensCoreManager.setInitializationEffectEnabled(true)

        lensCoreManager.enableOutputTexturesCaching(enableOutputTexturesCaching)

        // The six calls starting here copy TrackingConfiguration fields onto the wrapper one to
        // one.
        lensCoreManager.setAsyncTrackingMode(trackingConfiguration.asyncMode)
        lensCoreManager.setInitialisationAsync(trackingConfiguration.asyncInitialization)
        lensCoreManager.cacheTrackingDataByTimestamp(trackingConfiguration.cacheByTimestamp)
        lensCoreManager.setUseTimestampAsCurrentTime(trackingConfiguration.useTimestampAsCurrentTime)
        lensCoreManager.setIsPostCapture(trackingConfiguration.postCaptureMode)
        lensCoreManager.setIsTranscodingVideo(trackingConfiguration.transcodingMode)
        // The orientation provider is built from activityContext, not from the plain context used
        // elsewhere.
        if (trackingConfiguration.useDeviceOrientationForFaceDetection) {
            lensCoreManager.setDeviceOrientationProvider(Trackers.deviceOrientationProvider(activityContext))
        }
        // Alpha is cleared when either mode is on; for example postCaptureMode false and
        // transcodingMode true still gives true.
        lensCoreManager.setClearOutputTextureAlpha((trackingConfiguration.postCaptureMode || trackingConfiguration.transcodingMode))

        // The forwarder receives this initializer, the core and the built configuration, so it can
        // reach all three when a native exception arrives.
        val nativeExceptionListener = NativeExceptionForwarder(this, lensCore, coreConfiguration)
        lensCoreManager.setNativeExceptionListener(nativeExceptionListener)

        // Always HIGH_END, independent of the actual device.
        lensCoreManager.setDeviceClass(DeviceClass.HIGH_END)
        // Post-capture mode maps to PHOTO; every other case, including transcoding, maps to
        // PREVIEW.
        lensCoreManager.setRecordingState(if (trackingConfiguration.postCaptureMode) RecordingState.PHOTO else RecordingState.PREVIEW)

        // With useNoOpAudio both playback services are replaced by no-op ones; otherwise real
        // services are built from the resource resolver.
        if (useNoOpAudio) {
            lensCoreManager.setAudioPlaybackService(NoOpAudioPlayback.instance)
            lensCoreManager.setScenariumAudioPlaybackService(NoOpAudioPlaybackService)
        } else {
            // Plain audio playback runs on the audio executor from qualifiedSchedulers.
            val audioPlaybackService: AudioPlaybackService =
                AudioServices.playback(LensCoreResources.getResolver(), qualifiedSchedulers.audioExecutor())
            // The scenarium service and its ExoPlayer track factory share this single resolver
            // instance.
            val resolver = LensCoreResources.getResolver()
            val scenariumPlaybackService: ScenariumAudioPlaybackService =
                AudioServices.scenariumPlaybackService(
                    resolver,
                    ExoPlayerAudioTrackFactory.newInstance(context, resolver)
                )
            lensCoreManager.setAudioPlaybackService(audioPlaybackService)
            lensCoreManager.setScenariumAudioPlaybackService(scenariumPlaybackService)
        }

        // Crumbs are read from the wrapper only when a listener exists; each crumb is reported as
        // its active effect id followed by its upcoming effect id, and the listener must be a
        // DefaultCrashCrumbListener or the cast throws.
        crashCrumbListener?.let {
            val crumbs = lensCoreManager.pickRecentCrashCrumbs()
            for (crumb in crumbs) {
                val crashCrumbId = crumb.activeEffectId
                val nextCrashCrumbId = crumb.upcomingEffectId
                (it as DefaultCrashCrumbListener).onCrashCrumb(crashCrumbId, nextCrashCrumbId)
            }
        }

        // Reading value forces the Lazy holder to create the delegate now if it has not been
        // created yet.
        lensCoreManager.setCryptographyDelegate(cryptographyDelegateHolder.value)

        // The provider is called once per invoke, and each factory it returns is applied to this
        // lensCore to produce a UriRequestHandler.
        val lensCoreLifecycleAwareSubscriptions =
            lifecycleAwareSubscriptionsProvider().map { lensCoreLifecycleAwareSubscription ->
                lensCoreLifecycleAwareSubscription.invoke(
                    lensCore
                )
            }

        // The text input processor must be a DefaultTextInputProcessor; it is appended after the
        // subscription handlers, and the combined list goes to the URI listener adapter.
        val textInputProcessor = lensCore.textInputProcessor as DefaultTextInputProcessor
        (lensCoreLifecycleAwareSubscriptions + textInputProcessor).let { disposables ->
            val lensesManagerListener = UriListenerAdapter(lensCore, disposables)
            lensCoreManager.setUriListener(lensesManagerListener)
        }

        // Without an annotation handler no lens API binding delegate is set at all.
        annotationHandler?.let {
            val lensApiBindingDelegateAdapter = LensApiBindingAdapter(it)
            lensCoreManager.setLensApiBindingDelegate(lensApiBindingDelegateAdapter)
        }

        lensCoreManager.setFrameTimestampCorrectionEnabled(frameTimestampCorrectionEnabled)
        // A new tracker is created on each invoke, and only when motion tracking is enabled.
        if (deviceMotionTrackingEnabled) {
            lensCoreManager.setDeviceMotionTracker(deviceMotionTrackerProvider.createTracker())
        }
        // The flag is inverted: trackersRestartDisabled true means trackers are not restarted on
        // new effects.
        lensCoreManager.setRestartTrackersOnNewEffects(!trackersRestartDisabled)
        // Reads the driver back from the built configuration, which was set from renderDriver on
        // the builder, so this block runs only in the SNAP_OS case.
        coreConfiguration.renderDriver?.let { nonNullRenderDriver ->
            val removeRenderDriverDisposable = DisposableFactory.fromAction(
                RenderDriverStopTask(
                    renderDriver = nonNullRenderDriver,
                    initializer = this,
                    lensCore = lensCore,
                    coreConfiguration = coreConfiguration,
                )
            )
            // The stop disposable is added to lensCore before start() is called, so by the time
            // the driver runs there is already a disposable for it.
            lensCore.addDisposable(removeRenderDriverDisposable)
            nonNullRenderDriver.start()
        }
        stateListener.onStateChanged(CompletedState)

        return lensCoreManager
    }
}
