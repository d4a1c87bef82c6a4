/*
 * Builds the lens core provider by filling a table of component factories, deriving a few
 * configuration streams, and passing both to one final object that is returned. Most reference
 * arguments are null-checked first. A few mutable holders and render objects are then created and
 * passed by reference to several factories, so those factories share state. Each table entry is
 * keyed by a component class and wraps either a static instance or an object built from the
 * caller's arguments. The order matters: shared objects exist before any entry uses them, and the
 * table is completed before the component provider is built from it.
 */
package app.lens;

import android.content.Context;
import android.os.Handler;
import android.view.Surface;

import com.looksery.sdk.LSCoreManagerWrapper;
import com.looksery.sdk.snapos.FrontBufferRenderContext;
import com.looksery.sdk.snapos.SnapOsRenderDriver;
import com.belrorix.camerakit.internal.vs4;

import java.util.Set;

import vision.face.DetectorFactory;

/**
 * Holds no fields. Every call to createLensCore builds new holders, render objects and a new
 * registry, so two results share only the static instances and the caller's arguments.
 */
public final class LensCoreFactory {
	/**
	 * Only constructs and connects objects. When surface is non-null it also creates an Android
	 * Handler with the no-argument constructor, which binds to the calling thread's Looper, so a
	 * call with a surface has to come from a thread that has a Looper.
	 */
	public final Provider2<CompositeListener> createLensCore(
		Context context,
		Clock2 clock,
			QualifiedSchedulers qualifiedSchedulers,
		LazySupplier<com.belrorix.camerakit.internal.s_2> serializationHelperSupplier,
		LensProvider2 trackingDataRepository,
		ConfigurationRepository configurationRepository,
			LensRenderer2 coreResourceManager,
		DetectorFactory mobileServicesFaceDetectorFactory,
		EventCallback nativeExceptionHandler,
		ConfigMarker configMarker,
		Provider2<? extends Marker25> assetUploadManager,
		Provider2<? extends Set<? extends ParamFunction<? super LensCore, ? extends Subscription>>> uriDataHandlerFactories,
		AnnotationHandler annotationHandler,
		LensFeature4 systemUiElementsPositionProvider,
		com.belrorix.camerakit.internal.z85 nativeProfilingMode,
		ItemFilter3 fallbackGestureHandler,
		LazySupplier<CodecLeasingEngine> codecLeasingEngineSupplier,
		LazySupplier<PlaybackController> mediaRecorderSupplier,
		boolean disableNativeCache,
		boolean enableForwarders,
		ObjectStore sessionStore,
		SessionRestorer sessionRestorer,
		Observable<CaptureInfo> spectaclesCaptureInfo,
		TrackingConfiguration trackingConfiguration,
			AnalyticsEventHandler analyticsEventHandler,
		boolean disableSensors,
		Observable<Boolean> platformTrackingAvailability,
		boolean disableVideoOutputSizeUpdate,
		boolean disableGestures,
		Surface surface,
		Provider2<? extends IntPair> touchAreaSizeOverride,
		ComponentMarker hexagonLibraries,
		Marker9 mrcsPluginInstaller,
			boolean disableNativeSentry,
		boolean disableComposerLoggingForPerfTests,
		Observable<Integer> processingDisplayRotationObservable,
		Observable<Integer> defaultDisplayRotationObservable,
		ValueConsumer2<UnitValue> coreTaskQueueUpdatedConsumer,
		boolean forwarderUseDelayedInitialization,
		Observable2<com.belrorix.camerakit.internal.mf4> assetsMode,
		Observable<Tagged2> taggedObservable,
		Integer audioUnitInputDeviceId
	) {
		// The checks run before anything is built, so if one throws, no Handler or render object
		// has been created yet. Six reference parameters are not checked: configMarker,
		// annotationHandler, touchAreaSizeOverride, surface, taggedObservable and
		// audioUnitInputDeviceId. The method branches on null only for touchAreaSizeOverride and
		// surface, and passes the other four through unchanged.
		NullChecks.checkNotNull(context, "context");
		NullChecks.checkNotNull(clock, "clock");
		NullChecks.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
		NullChecks.checkNotNull(serializationHelperSupplier, "serializationHelperSupplier");
		NullChecks.checkNotNull(trackingDataRepository, "trackingDataRepository");
		NullChecks.checkNotNull(configurationRepository, "configurationRepository");
		NullChecks.checkNotNull(coreResourceManager, "coreResourceManager");
		NullChecks.checkNotNull(mobileServicesFaceDetectorFactory, "mobileServicesFaceDetectorFactory");
		NullChecks.checkNotNull(nativeExceptionHandler, "nativeExceptionHandler");
		NullChecks.checkNotNull(assetUploadManager, "assetUploadManager");
		NullChecks.checkNotNull(uriDataHandlerFactories, "uriDataHandlerFactories");
		NullChecks.checkNotNull(systemUiElementsPositionProvider, "systemUiElementsPositionProvider");
		NullChecks.checkNotNull(nativeProfilingMode, "nativeProfilingMode");
		NullChecks.checkNotNull(fallbackGestureHandler, "fallbackGestureHandler");
		NullChecks.checkNotNull(codecLeasingEngineSupplier, "codecLeasingEngineSupplier");
		NullChecks.checkNotNull(mediaRecorderSupplier, "mediaRecorderSupplier");
		NullChecks.checkNotNull(sessionStore, "sessionStore");
		NullChecks.checkNotNull(sessionRestorer, "sessionRestorer");
		NullChecks.checkNotNull(spectaclesCaptureInfo, "spectaclesCaptureInfo");
		NullChecks.checkNotNull(trackingConfiguration, "trackingConfiguration");
		NullChecks.checkNotNull(analyticsEventHandler, "analyticsEventHandler");
		NullChecks.checkNotNull(platformTrackingAvailability, "platformTrackingAvailability");
		NullChecks.checkNotNull(hexagonLibraries, "hexagonLibraries");
		NullChecks.checkNotNull(mrcsPluginInstaller, "mrcsPluginInstaller");
		NullChecks.checkNotNull(processingDisplayRotationObservable, "processingDisplayRotationObservable");
		NullChecks.checkNotNull(defaultDisplayRotationObservable, "defaultDisplayRotationObservable");
		NullChecks.checkNotNull(coreTaskQueueUpdatedConsumer, "coreTaskQueueUpdatedConsumer");
		NullChecks.checkNotNull(assetsMode, "assetsMode");
		// The application context goes only to the LSCoreManagerWrapper entry (ls4), which also
		// receives the original context. Every other consumer, including the exception forwarder
		// and the motion tracker provider, gets only the context as it was passed in.
		Context appContext = context.getApplicationContext();
		// Fixed to DEFAULT and passed to ls4, ss4 and zr4, so within one call all three see the
		// same mode.
		ProcessingMode processingMode = ProcessingMode.DEFAULT;
		// Starts at the pair (960, 540). The same object goes to xs4 in the Marker22 entry and to
		// zr4, so a change made through it is seen by both.
		MutableProcessingSize processingSizeProvider = new MutableProcessingSize(new IntPair(960, 540));
		// Created once here and handed only to ls4.
		LazyValue lazyValue = LazyFactory.createLazyDefault(com.belrorix.camerakit.internal.ts4.m);
		// This one reader is passed to ls4 and is also the source of every configuration stream
		// read near the end of the method, so all of them draw from the same configuration view.
		TypedPreferenceProvider reader = configurationRepository.getReader(EmptyOverlayState.INSTANCE);
		// With an override the given provider is used and updates are only logged;
		// otherwise a single mutable holder serves as both provider and consumer.
		Provider2 buttonsTouchAreaSizeProvider;
		ValueConsumer2 buttonsTouchAreaSizeConsumer;
		// Without an override the holder starts at (0, 0). Its consumer role goes to xs4 in the
		// Marker22 entry and its provider role goes to es4 in the SourceHolder2 entry, so in that
		// case the two entries share one object. With an override the logging consumer has no link
		// to the override provider, so values sent through the consumer cannot change what es4
		// reads.
		if (touchAreaSizeOverride != null) {
			buttonsTouchAreaSizeProvider = touchAreaSizeOverride;
			buttonsTouchAreaSizeConsumer = new LoggingConsumer<>("DefaultLensCore", "Touch area size overridden");
		} else {
			MutableValue<IntPair> touchAreaSize = new MutableValue<>(new IntPair(0, 0));
			buttonsTouchAreaSizeProvider = touchAreaSize;
			buttonsTouchAreaSizeConsumer = touchAreaSize;
		}
		// Starts as null and is shared by xs4 and zr4. Until something stores a size in it, anyone
		// reading this holder gets null.
		MutableValue videoOutputSizeProvider = new MutableValue<>(null);
		// Built once from the configuration repository, the context and the processing rotation
		// stream. The same instance goes to the LSCoreManagerWrapper entry (ls4) and the
		// LensObserver2 entry (kr4).
		DeviceMotionTrackerProvider deviceMotionTrackerProvider = new DeviceMotionTrackerProvider(configurationRepository, context, processingDisplayRotationObservable);
		// All three stay null when no surface is given, and in that case ls4 and jr4 receive them
		// as null.
		FrontBufferRenderContext frontBufferRenderContext = null;
		SnapOsRenderDriver snapOsRenderDriver = null;
		Handler handler = null;
		// The front buffer context wraps the surface. The Handler is bound to the calling thread's
		// Looper and is the one given to the render driver, to ls4 and to jr4.
		if (surface != null) {
			frontBufferRenderContext = new FrontBufferRenderContext(surface);
			handler = new Handler();
			snapOsRenderDriver = new SnapOsRenderDriver(handler);
			// The listener is set before the driver reaches ls4 or jr4, so both receive a driver
			// that already has it. The forwarder gets nativeExceptionHandler and the same long
			// argument list as most entries. That list includes touchAreaSizeOverride as passed,
			// not the resolved touch area provider.
			snapOsRenderDriver.setNativeExceptionListener(new LookseryExceptionForwarder(context, configurationRepository, touchAreaSizeOverride, processingDisplayRotationObservable, surface, nativeExceptionHandler, defaultDisplayRotationObservable, fallbackGestureHandler, qualifiedSchedulers, disableGestures, disableSensors, coreResourceManager, sessionStore, audioUnitInputDeviceId, codecLeasingEngineSupplier, mediaRecorderSupplier, disableComposerLoggingForPerfTests, mobileServicesFaceDetectorFactory, analyticsEventHandler, taggedObservable, disableNativeSentry, trackingConfiguration, configMarker, uriDataHandlerFactories, annotationHandler, disableNativeCache, enableForwarders, forwarderUseDelayedInitialization, assetUploadManager, assetsMode, systemUiElementsPositionProvider, serializationHelperSupplier, clock, platformTrackingAvailability, nativeProfilingMode, hexagonLibraries, mrcsPluginInstaller, trackingDataRepository, disableVideoOutputSizeUpdate, coreTaskQueueUpdatedConsumer, sessionRestorer, spectaclesCaptureInfo));
		}
		// Factories keyed by the component type they provide
		ComponentRegistry registry = new ComponentRegistry();
		// Each class key below is put once, so no put replaces an earlier entry. This entry gets
		// all three mutable objects built above. zr4 also sees the processing size and video
		// output size holders, and without an override es4 also sees the touch area holder.
		registry.factories.put(Marker22.class,
				new com.belrorix.camerakit.internal.vq4(
						new com.belrorix.camerakit.internal.xs4(
								processingSizeProvider,
								buttonsTouchAreaSizeConsumer,
								videoOutputSizeProvider
						)));
		// This entry and five others (MetricsSource, PlaybackHandler, ContextMarker, Marker26,
		// LensStateObserver) wrap a static instance. None of this call's arguments reaches them.
		registry.factories.put(SourceMarker.class,
				new com.belrorix.camerakit.internal.zq4(com.belrorix.camerakit.internal.zs4.m));
		// Only this entry receives the resolved touch area provider, placed ahead of the common
		// argument list. Its other dependency, touchAreaSizeOverride, arrives raw inside that
		// list.
		registry.factories.put(SourceHolder2.class,
				new com.belrorix.camerakit.internal.ar4(new com.belrorix.camerakit.internal.es4(
						buttonsTouchAreaSizeProvider,
						context,
						configurationRepository,
						touchAreaSizeOverride,
						processingDisplayRotationObservable,
						surface,
						nativeExceptionHandler,
						defaultDisplayRotationObservable,
						fallbackGestureHandler,
						qualifiedSchedulers,
						disableGestures,
						disableSensors,
						coreResourceManager,
						sessionStore,
						audioUnitInputDeviceId,
						codecLeasingEngineSupplier,
						mediaRecorderSupplier,
						disableComposerLoggingForPerfTests,
						mobileServicesFaceDetectorFactory,
						analyticsEventHandler,
						taggedObservable,
						disableNativeSentry,
						trackingConfiguration,
						configMarker,
						uriDataHandlerFactories,
						annotationHandler,
						disableNativeCache,
						enableForwarders,
						forwarderUseDelayedInitialization,
						assetUploadManager,
						assetsMode,
						systemUiElementsPositionProvider,
						serializationHelperSupplier,
						clock,
						platformTrackingAvailability,
						nativeProfilingMode,
						hexagonLibraries,
						mrcsPluginInstaller,
						trackingDataRepository,
						disableVideoOutputSizeUpdate,
						coreTaskQueueUpdatedConsumer,
						sessionRestorer,
						spectaclesCaptureInfo
				)));
		// Takes only the common argument list, in the same order as every other full-list entry. A
		// new parameter on createLensCore has to be added to each such list, to the forwarder, to
		// sr4 and to zr4, keeping positions aligned.
		registry.factories.put(VolumeProvider.class,
				new com.belrorix.camerakit.internal.br4(new com.belrorix.camerakit.internal.fs4(
						context,
						configurationRepository,
						touchAreaSizeOverride,
						processingDisplayRotationObservable,
						surface,
						nativeExceptionHandler,
						defaultDisplayRotationObservable,
						fallbackGestureHandler,
						qualifiedSchedulers,
						disableGestures,
						disableSensors,
						coreResourceManager,
						sessionStore,
						audioUnitInputDeviceId,
						codecLeasingEngineSupplier,
						mediaRecorderSupplier,
						disableComposerLoggingForPerfTests,
						mobileServicesFaceDetectorFactory,
						analyticsEventHandler,
						taggedObservable,
						disableNativeSentry,
						trackingConfiguration,
						configMarker,
						uriDataHandlerFactories,
						annotationHandler,
						disableNativeCache,
						enableForwarders,
						forwarderUseDelayedInitialization,
						assetUploadManager,
						assetsMode,
						systemUiElementsPositionProvider,
						serializationHelperSupplier,
						clock,
						platformTrackingAvailability,
						nativeProfilingMode,
						hexagonLibraries,
						mrcsPluginInstaller,
						trackingDataRepository,
						disableVideoOutputSizeUpdate,
						coreTaskQueueUpdatedConsumer,
						sessionRestorer,
						spectaclesCaptureInfo
				)));
		// Same form as the previous entry: a wrapper around an object built from the common list,
		// with no local from this method.
		registry.factories.put(LensMappingMarker.class,
				new com.belrorix.camerakit.internal.cr4(new com.belrorix.camerakit.internal.gs4(
						context,
						configurationRepository,
						touchAreaSizeOverride,
						processingDisplayRotationObservable,
						surface,
						nativeExceptionHandler,
						defaultDisplayRotationObservable,
						fallbackGestureHandler,
						qualifiedSchedulers,
						disableGestures,
						disableSensors,
						coreResourceManager,
						sessionStore,
						audioUnitInputDeviceId,
						codecLeasingEngineSupplier,
						mediaRecorderSupplier,
						disableComposerLoggingForPerfTests,
						mobileServicesFaceDetectorFactory,
						analyticsEventHandler,
						taggedObservable,
						disableNativeSentry,
						trackingConfiguration,
						configMarker,
						uriDataHandlerFactories,
						annotationHandler,
						disableNativeCache,
						enableForwarders,
						forwarderUseDelayedInitialization,
						assetUploadManager,
						assetsMode,
						systemUiElementsPositionProvider,
						serializationHelperSupplier,
						clock,
						platformTrackingAvailability,
						nativeProfilingMode,
						hexagonLibraries,
						mrcsPluginInstaller,
						trackingDataRepository,
						disableVideoOutputSizeUpdate,
						coreTaskQueueUpdatedConsumer,
						sessionRestorer,
						spectaclesCaptureInfo
				)));
		// Receives most of the locals built above: app context, reader, render driver, processing
		// mode, lazy value, motion tracker provider, handler and front buffer context. The driver,
		// handler and front buffer context are null when surface was null, ahead of the common
		// list that repeats both context and surface.
		registry.factories.put(LSCoreManagerWrapper.class,
				new com.belrorix.camerakit.internal.dr4(
						new com.belrorix.camerakit.internal.ls4(
								appContext,
								reader,
								snapOsRenderDriver,
								processingMode,
								lazyValue,
								deviceMotionTrackerProvider,
								handler,
								frontBufferRenderContext,
								context,
								configurationRepository,
								touchAreaSizeOverride,
								processingDisplayRotationObservable,
								surface,
								nativeExceptionHandler,
								defaultDisplayRotationObservable,
								fallbackGestureHandler,
								qualifiedSchedulers,
								disableGestures,
								disableSensors,
								coreResourceManager,
								sessionStore,
								audioUnitInputDeviceId,
								codecLeasingEngineSupplier,
								mediaRecorderSupplier,
								disableComposerLoggingForPerfTests,
								mobileServicesFaceDetectorFactory,
								analyticsEventHandler,
								taggedObservable,
								disableNativeSentry,
								trackingConfiguration,
								configMarker,
								uriDataHandlerFactories,
								annotationHandler,
								disableNativeCache,
								enableForwarders,
								forwarderUseDelayedInitialization,
								assetUploadManager,
								assetsMode,
								systemUiElementsPositionProvider,
								serializationHelperSupplier,
								clock,
								platformTrackingAvailability,
								nativeProfilingMode,
								hexagonLibraries,
								mrcsPluginInstaller,
								trackingDataRepository,
								disableVideoOutputSizeUpdate,
								coreTaskQueueUpdatedConsumer,
								sessionRestorer,
								spectaclesCaptureInfo
						)
				));
		// Static instance again, so this entry does not depend on any argument of this call.
		registry.factories.put(MetricsSource.class,
				new com.belrorix.camerakit.internal.er4(com.belrorix.camerakit.internal.bt4.m));
		// Full common list with no local objects.
		registry.factories.put(RemoteAssetsMarker.class,
				new com.belrorix.camerakit.internal.fr4(
						new com.belrorix.camerakit.internal.ps4(
								context,
								configurationRepository,
								touchAreaSizeOverride,
								processingDisplayRotationObservable,
								surface,
								nativeExceptionHandler,
								defaultDisplayRotationObservable,
								fallbackGestureHandler,
								qualifiedSchedulers,
								disableGestures,
								disableSensors,
								coreResourceManager,
								sessionStore,
								audioUnitInputDeviceId,
								codecLeasingEngineSupplier,
								mediaRecorderSupplier,
								disableComposerLoggingForPerfTests,
								mobileServicesFaceDetectorFactory,
								analyticsEventHandler,
								taggedObservable,
								disableNativeSentry,
								trackingConfiguration,
								configMarker,
								uriDataHandlerFactories,
								annotationHandler,
								disableNativeCache,
								enableForwarders,
								forwarderUseDelayedInitialization,
								assetUploadManager,
								assetsMode,
								systemUiElementsPositionProvider,
								serializationHelperSupplier,
								clock,
								platformTrackingAvailability,
								nativeProfilingMode,
								hexagonLibraries,
								mrcsPluginInstaller,
								trackingDataRepository,
								disableVideoOutputSizeUpdate,
								coreTaskQueueUpdatedConsumer,
								sessionRestorer,
								spectaclesCaptureInfo)));
		// Full common list with no local objects.
		registry.factories.put(MarkerListener.class,
				new com.belrorix.camerakit.internal.gr4(
						new com.belrorix.camerakit.internal.qs4(
								context,
								configurationRepository,
								touchAreaSizeOverride,
								processingDisplayRotationObservable,
								surface,
								nativeExceptionHandler,
								defaultDisplayRotationObservable,
								fallbackGestureHandler,
								qualifiedSchedulers,
								disableGestures,
								disableSensors,
								coreResourceManager,
								sessionStore,
								audioUnitInputDeviceId,
								codecLeasingEngineSupplier,
								mediaRecorderSupplier,
								disableComposerLoggingForPerfTests,
								mobileServicesFaceDetectorFactory,
								analyticsEventHandler,
								taggedObservable,
								disableNativeSentry,
								trackingConfiguration,
								configMarker,
								uriDataHandlerFactories,
								annotationHandler,
								disableNativeCache,
								enableForwarders,
								forwarderUseDelayedInitialization,
								assetUploadManager,
								assetsMode,
								systemUiElementsPositionProvider,
								serializationHelperSupplier,
								clock,
								platformTrackingAvailability,
								nativeProfilingMode,
								hexagonLibraries,
								mrcsPluginInstaller,
								trackingDataRepository,
								disableVideoOutputSizeUpdate,
								coreTaskQueueUpdatedConsumer,
								sessionRestorer,
								spectaclesCaptureInfo)));
		// This entry and the next two wrap static instances. They are independent of the call's
		// arguments and of the shared holders.
		registry.factories.put(PlaybackHandler.class,
				new com.belrorix.camerakit.internal.lq4(com.belrorix.camerakit.internal.us4.m));
		registry.factories.put(ContextMarker.class,
				new com.belrorix.camerakit.internal.mq4(vs4.m));
		registry.factories.put(Marker26.class,
				new com.belrorix.camerakit.internal.nq4(com.belrorix.camerakit.internal.ws4.m));
		// Full common list only. Session-related arguments such as sessionStore and
		// sessionRestorer reach it through that list, as they reach every full-list entry.
		registry.factories.put(SessionMarker.class,
				new com.belrorix.camerakit.internal.oq4(new com.belrorix.camerakit.internal.rs4(
						context,
						configurationRepository,
						touchAreaSizeOverride,
						processingDisplayRotationObservable,
						surface,
						nativeExceptionHandler,
						defaultDisplayRotationObservable,
						fallbackGestureHandler,
						qualifiedSchedulers,
						disableGestures,
						disableSensors,
						coreResourceManager,
						sessionStore,
						audioUnitInputDeviceId,
						codecLeasingEngineSupplier,
						mediaRecorderSupplier,
						disableComposerLoggingForPerfTests,
						mobileServicesFaceDetectorFactory,
						analyticsEventHandler,
						taggedObservable,
						disableNativeSentry,
						trackingConfiguration,
						configMarker,
						uriDataHandlerFactories,
						annotationHandler,
						disableNativeCache,
						enableForwarders,
						forwarderUseDelayedInitialization,
						assetUploadManager,
						assetsMode,
						systemUiElementsPositionProvider,
						serializationHelperSupplier,
						clock,
						platformTrackingAvailability,
						nativeProfilingMode,
						hexagonLibraries,
						mrcsPluginInstaller,
						trackingDataRepository,
						disableVideoOutputSizeUpdate,
						coreTaskQueueUpdatedConsumer,
						sessionRestorer,
						spectaclesCaptureInfo)));
		// Gets processingMode ahead of the common list: the same DEFAULT value that ls4 and zr4
		// receive.
		registry.factories.put(EventMarker2.class,
				new com.belrorix.camerakit.internal.pq4(new com.belrorix.camerakit.internal.ss4(
						processingMode,
						context,
						configurationRepository,
						touchAreaSizeOverride,
						processingDisplayRotationObservable,
						surface,
						nativeExceptionHandler,
						defaultDisplayRotationObservable,
						fallbackGestureHandler,
						qualifiedSchedulers,
						disableGestures,
						disableSensors,
						coreResourceManager,
						sessionStore,
						audioUnitInputDeviceId,
						codecLeasingEngineSupplier,
						mediaRecorderSupplier,
						disableComposerLoggingForPerfTests,
						mobileServicesFaceDetectorFactory,
						analyticsEventHandler,
						taggedObservable,
						disableNativeSentry,
						trackingConfiguration,
						configMarker,
						uriDataHandlerFactories,
						annotationHandler,
						disableNativeCache,
						enableForwarders,
						forwarderUseDelayedInitialization,
						assetUploadManager,
						assetsMode,
						systemUiElementsPositionProvider,
						serializationHelperSupplier,
						clock,
						platformTrackingAvailability,
						nativeProfilingMode,
						hexagonLibraries,
						mrcsPluginInstaller,
						trackingDataRepository,
						disableVideoOutputSizeUpdate,
						coreTaskQueueUpdatedConsumer,
						sessionRestorer,
						spectaclesCaptureInfo)));
		// Shares the render driver and handler with ls4. When surface was null, this entry
		// receives both as null.
		registry.factories.put(Tagged4.class,
				new com.belrorix.camerakit.internal.qq4(new com.belrorix.camerakit.internal.jr4(snapOsRenderDriver, handler,
						context,
						configurationRepository,
						touchAreaSizeOverride,
						processingDisplayRotationObservable,
						surface,
						nativeExceptionHandler,
						defaultDisplayRotationObservable,
						fallbackGestureHandler,
						qualifiedSchedulers,
						disableGestures,
						disableSensors,
						coreResourceManager,
						sessionStore,
						audioUnitInputDeviceId,
						codecLeasingEngineSupplier,
						mediaRecorderSupplier,
						disableComposerLoggingForPerfTests,
						mobileServicesFaceDetectorFactory,
						analyticsEventHandler,
						taggedObservable,
						disableNativeSentry,
						trackingConfiguration,
						configMarker,
						uriDataHandlerFactories,
						annotationHandler,
						disableNativeCache,
						enableForwarders,
						forwarderUseDelayedInitialization,
						assetUploadManager,
						assetsMode,
						systemUiElementsPositionProvider,
						serializationHelperSupplier,
						clock,
						platformTrackingAvailability,
						nativeProfilingMode,
						hexagonLibraries,
						mrcsPluginInstaller,
						trackingDataRepository,
						disableVideoOutputSizeUpdate,
						coreTaskQueueUpdatedConsumer,
						sessionRestorer,
						spectaclesCaptureInfo)));
		// Gets the motion tracker provider instance that ls4 also holds, so the two entries work
		// from one provider.
		registry.factories.put(LensObserver2.class,
				new com.belrorix.camerakit.internal.rq4(new com.belrorix.camerakit.internal.kr4(deviceMotionTrackerProvider,
					context,
					configurationRepository,
					touchAreaSizeOverride,
					processingDisplayRotationObservable,
					surface,
					nativeExceptionHandler,
					defaultDisplayRotationObservable,
					fallbackGestureHandler,
					qualifiedSchedulers,
					disableGestures,
					disableSensors,
					coreResourceManager,
					sessionStore,
					audioUnitInputDeviceId,
					codecLeasingEngineSupplier,
					mediaRecorderSupplier,
					disableComposerLoggingForPerfTests,
					mobileServicesFaceDetectorFactory,
					analyticsEventHandler,
					taggedObservable,
					disableNativeSentry,
					trackingConfiguration,
					configMarker,
					uriDataHandlerFactories,
					annotationHandler,
					disableNativeCache,
					enableForwarders,
					forwarderUseDelayedInitialization,
					assetUploadManager,
					assetsMode,
					systemUiElementsPositionProvider,
					serializationHelperSupplier,
					clock,
					platformTrackingAvailability,
					nativeProfilingMode,
					hexagonLibraries,
					mrcsPluginInstaller,
					trackingDataRepository,
					disableVideoOutputSizeUpdate,
					coreTaskQueueUpdatedConsumer,
					sessionRestorer,
					spectaclesCaptureInfo)));
		// Full common list with no local objects.
		registry.factories.put(ProcessingSession.class,
				new com.belrorix.camerakit.internal.sq4(new com.belrorix.camerakit.internal.lr4(
						context,
						configurationRepository,
						touchAreaSizeOverride,
						processingDisplayRotationObservable,
						surface,
						nativeExceptionHandler,
						defaultDisplayRotationObservable,
						fallbackGestureHandler,
						qualifiedSchedulers,
						disableGestures,
						disableSensors,
						coreResourceManager,
						sessionStore,
						audioUnitInputDeviceId,
						codecLeasingEngineSupplier,
						mediaRecorderSupplier,
						disableComposerLoggingForPerfTests,
						mobileServicesFaceDetectorFactory,
						analyticsEventHandler,
						taggedObservable,
						disableNativeSentry,
						trackingConfiguration,
						configMarker,
						uriDataHandlerFactories,
						annotationHandler,
						disableNativeCache,
						enableForwarders,
						forwarderUseDelayedInitialization,
						assetUploadManager,
						assetsMode,
						systemUiElementsPositionProvider,
						serializationHelperSupplier,
						clock,
						platformTrackingAvailability,
						nativeProfilingMode,
						hexagonLibraries,
						mrcsPluginInstaller,
						trackingDataRepository,
						disableVideoOutputSizeUpdate,
						coreTaskQueueUpdatedConsumer,
						sessionRestorer,
						spectaclesCaptureInfo)));
		// Full common list with no local objects.
		registry.factories.put(CameraRendererMarker.class,
				new com.belrorix.camerakit.internal.tq4(new com.belrorix.camerakit.internal.mr4(context,
						configurationRepository,
						touchAreaSizeOverride,
						processingDisplayRotationObservable,
						surface,
						nativeExceptionHandler,
						defaultDisplayRotationObservable,
						fallbackGestureHandler,
						qualifiedSchedulers,
						disableGestures,
						disableSensors,
						coreResourceManager,
						sessionStore,
						audioUnitInputDeviceId,
						codecLeasingEngineSupplier,
						mediaRecorderSupplier,
						disableComposerLoggingForPerfTests,
						mobileServicesFaceDetectorFactory,
						analyticsEventHandler,
						taggedObservable,
						disableNativeSentry,
						trackingConfiguration,
						configMarker,
						uriDataHandlerFactories,
						annotationHandler,
						disableNativeCache,
						enableForwarders,
						forwarderUseDelayedInitialization,
						assetUploadManager,
						assetsMode,
						systemUiElementsPositionProvider,
						serializationHelperSupplier,
						clock,
						platformTrackingAvailability,
						nativeProfilingMode,
						hexagonLibraries,
						mrcsPluginInstaller,
						trackingDataRepository,
						disableVideoOutputSizeUpdate,
						coreTaskQueueUpdatedConsumer,
						sessionRestorer,
						spectaclesCaptureInfo)));
		// Full common list with no local objects.
		registry.factories.put(LensOutputSource.class,
				new com.belrorix.camerakit.internal.uq4(new com.belrorix.camerakit.internal.nr4(context,
						configurationRepository,
						touchAreaSizeOverride,
						processingDisplayRotationObservable,
						surface,
						nativeExceptionHandler,
						defaultDisplayRotationObservable,
						fallbackGestureHandler,
						qualifiedSchedulers,
						disableGestures,
						disableSensors,
						coreResourceManager,
						sessionStore,
						audioUnitInputDeviceId,
						codecLeasingEngineSupplier,
						mediaRecorderSupplier,
						disableComposerLoggingForPerfTests,
						mobileServicesFaceDetectorFactory,
						analyticsEventHandler,
						taggedObservable,
						disableNativeSentry,
						trackingConfiguration,
						configMarker,
						uriDataHandlerFactories,
						annotationHandler,
						disableNativeCache,
						enableForwarders,
						forwarderUseDelayedInitialization,
						assetUploadManager,
						assetsMode,
						systemUiElementsPositionProvider,
						serializationHelperSupplier,
						clock,
						platformTrackingAvailability,
						nativeProfilingMode,
						hexagonLibraries,
						mrcsPluginInstaller,
						trackingDataRepository,
						disableVideoOutputSizeUpdate,
						coreTaskQueueUpdatedConsumer,
						sessionRestorer,
						spectaclesCaptureInfo)));
		// Full common list. sessionRestorer arrives here the same way it arrives in the other
		// full-list entries.
		registry.factories.put(SessionRestorerMarker.class,
				new com.belrorix.camerakit.internal.wq4(new com.belrorix.camerakit.internal.or4(
						context,
						configurationRepository,
						touchAreaSizeOverride,
						processingDisplayRotationObservable,
						surface,
						nativeExceptionHandler,
						defaultDisplayRotationObservable,
						fallbackGestureHandler,
						qualifiedSchedulers,
						disableGestures,
						disableSensors,
						coreResourceManager,
						sessionStore,
						audioUnitInputDeviceId,
						codecLeasingEngineSupplier,
						mediaRecorderSupplier,
						disableComposerLoggingForPerfTests,
						mobileServicesFaceDetectorFactory,
						analyticsEventHandler,
						taggedObservable,
						disableNativeSentry,
						trackingConfiguration,
						configMarker,
						uriDataHandlerFactories,
						annotationHandler,
						disableNativeCache,
						enableForwarders,
						forwarderUseDelayedInitialization,
						assetUploadManager,
						assetsMode,
						systemUiElementsPositionProvider,
						serializationHelperSupplier,
						clock,
						platformTrackingAvailability,
						nativeProfilingMode,
						hexagonLibraries,
						mrcsPluginInstaller,
						trackingDataRepository,
						disableVideoOutputSizeUpdate,
						coreTaskQueueUpdatedConsumer,
						sessionRestorer,
						spectaclesCaptureInfo)));
		// Static instance, independent of this call's arguments.
		registry.factories.put(LensStateObserver.class,
				new com.belrorix.camerakit.internal.xq4(com.belrorix.camerakit.internal.ys4.m));
		// The last explicit entry. After it, registerDefaults completes the table.
		registry.factories.put(LensCallbacks.class,
				new com.belrorix.camerakit.internal.yq4(new com.belrorix.camerakit.internal.pr4(
						context,
						configurationRepository,
						touchAreaSizeOverride,
						processingDisplayRotationObservable,
						surface,
						nativeExceptionHandler,
						defaultDisplayRotationObservable,
						fallbackGestureHandler,
						qualifiedSchedulers,
						disableGestures,
						disableSensors,
						coreResourceManager,
						sessionStore,
						audioUnitInputDeviceId,
						codecLeasingEngineSupplier,
						mediaRecorderSupplier,
						disableComposerLoggingForPerfTests,
						mobileServicesFaceDetectorFactory,
						analyticsEventHandler,
						taggedObservable,
						disableNativeSentry,
						trackingConfiguration,
						configMarker,
						uriDataHandlerFactories,
						annotationHandler,
						disableNativeCache,
						enableForwarders,
						forwarderUseDelayedInitialization,
						assetUploadManager,
						assetsMode,
						systemUiElementsPositionProvider,
						serializationHelperSupplier,
						clock,
						platformTrackingAvailability,
						nativeProfilingMode,
						hexagonLibraries,
						mrcsPluginInstaller,
						trackingDataRepository,
						disableVideoOutputSizeUpdate,
						coreTaskQueueUpdatedConsumer,
						sessionRestorer,
						spectaclesCaptureInfo)));
		// registerDefaults runs after every explicit put. The component provider is built from the
		// factories of the registry that call returns, not from the local registry variable.
		ComponentRegistry completedRegistry = registry.registerDefaults();
		ComponentProvider2 componentProvider = new ComponentProvider2(completedRegistry.factories);
		// Built outside the registry from the common list and passed straight to zr4 as its second
		// argument. It is not looked up by class like the table entries.
		com.belrorix.camerakit.internal.sr4 trackingDataMapper = new com.belrorix.camerakit.internal.sr4(
				context,
				configurationRepository,
				touchAreaSizeOverride,
				processingDisplayRotationObservable,
				surface,
				nativeExceptionHandler,
				defaultDisplayRotationObservable,
				fallbackGestureHandler,
				qualifiedSchedulers,
				disableGestures,
				disableSensors,
				coreResourceManager,
				sessionStore,
				audioUnitInputDeviceId,
				codecLeasingEngineSupplier,
				mediaRecorderSupplier,
				disableComposerLoggingForPerfTests,
				mobileServicesFaceDetectorFactory,
				analyticsEventHandler,
				taggedObservable,
				disableNativeSentry,
				trackingConfiguration,
				configMarker,
				uriDataHandlerFactories,
				annotationHandler,
				disableNativeCache,
				enableForwarders,
				forwarderUseDelayedInitialization,
				assetUploadManager,
				assetsMode,
				systemUiElementsPositionProvider,
				serializationHelperSupplier,
				clock,
				platformTrackingAvailability,
				nativeProfilingMode,
				hexagonLibraries,
				mrcsPluginInstaller,
				trackingDataRepository,
				disableVideoOutputSizeUpdate,
				coreTaskQueueUpdatedConsumer,
				sessionRestorer,
				spectaclesCaptureInfo);
		// Each configuration value below comes from the reader created at the start, keyed by a
		// constant from ne4. Nothing in this method subscribes to these streams; they are only
		// built and handed to zr4.
		Observable<Boolean> nativeLogsEnabled = reader.getBoolean(com.belrorix.camerakit.internal.ne4.NATIVE_LOGS_ENABLED).M(1L);
		// Passed to zr4 as read, with no mapping, unlike the device class and profiling values.
		Observable<Long> processingImageResolution = reader.getLong(com.belrorix.camerakit.internal.ne4.PROCESSING_IMAGE_RESOLUTION);
		com.belrorix.camerakit.internal.jx0 engineType = com.belrorix.camerakit.internal.jx0.LOOKSERY;
		// The raw int stream is null-checked first because q0 and A0 are then called on it.
		Observable deviceClassUpstream = reader.getInt(com.belrorix.camerakit.internal.ne4.FEATURE_GATING_DEVICE_CLASS);
		NullChecks.checkNotNull(deviceClassUpstream, "upstream");
		// The int values go through DeviceClassMapper and the mapped stream is wrapped by
		// Observable.A0. The label in the following check records the expression the stream came
		// from.
		Observable deviceClass = Observable.A0(deviceClassUpstream.q0(DeviceClassMapper.INSTANCE));
		NullChecks.checkNotNullValue(deviceClass, "reader.int(FEATURE_GATIN\u2026fromDeviceClassOrdinal())");
		// Each profiling setting is read as a string and turned into a value by its own parser
		// singleton before the two are combined.
		Observable productionProfiling = reader.getString(com.belrorix.camerakit.internal.ne4.LENSCORE_PRODUCTION_PROFILING_V2)
				.q0(ProductionProfilingParser.INSTANCE);
		NullChecks.checkNotNullValue(productionProfiling, "reader.string(LENSCORE_P\u2026                        }");
		Observable profilingMethod = reader.getString(com.belrorix.camerakit.internal.ne4.LENSCORE_PROFILING_METHOD)
				.q0(ProfilingMethodParser.INSTANCE);
		NullChecks.checkNotNullValue(profilingMethod, "reader.string(LENSCORE_P\u2026                        }");
		// The combiner is a static instance. CombinerAdapter wraps it so it can be passed to
		// Observable.u with the two parsed streams, which produces the single profiling
		// configuration stream given to zr4.
		com.belrorix.camerakit.internal.dt4 profilingCombiner = com.belrorix.camerakit.internal.dt4.t;
		Observable profilingConfig = Observable.u(
				productionProfiling,
				profilingMethod,
				new CombinerAdapter(profilingCombiner)
		);
		NullChecks.checkNotNullValue(profilingConfig, "trace(\"$TAG:productionPr\u2026Config)\n                }");
		// The cast goes through the raw Provider2 type so the compiler accepts it. Because of
		// erasure, no runtime check of the type argument happens here, so a mismatch would show up
		// only where a caller uses the value as a CompositeListener. zr4 gets the component
		// provider, tracking data mapper, processing mode, shared size holders and configuration
		// streams, followed by the common list.
		return (Provider2<CompositeListener>) (Provider2) new com.belrorix.camerakit.internal.zr4(
				componentProvider,
				trackingDataMapper,
				nativeLogsEnabled,
				processingMode,
				processingImageResolution,
				processingSizeProvider,
				deviceClass,
				videoOutputSizeProvider,
				profilingConfig,
				context,
				configurationRepository,
				touchAreaSizeOverride,
				processingDisplayRotationObservable,
				surface,
				nativeExceptionHandler,
				defaultDisplayRotationObservable,
				fallbackGestureHandler,
				qualifiedSchedulers,
				disableGestures,
				disableSensors,
				coreResourceManager,
				sessionStore,
				audioUnitInputDeviceId,
				codecLeasingEngineSupplier,
				mediaRecorderSupplier,
				disableComposerLoggingForPerfTests,
				mobileServicesFaceDetectorFactory,
				analyticsEventHandler,
				taggedObservable,
				disableNativeSentry,
				trackingConfiguration,
				configMarker,
				uriDataHandlerFactories,
				annotationHandler,
				disableNativeCache,
				enableForwarders,
				forwarderUseDelayedInitialization,
				assetUploadManager,
				assetsMode,
				systemUiElementsPositionProvider,
				serializationHelperSupplier,
				clock,
				platformTrackingAvailability,
				nativeProfilingMode,
				hexagonLibraries,
				mrcsPluginInstaller,
				trackingDataRepository,
				disableVideoOutputSizeUpdate,
				coreTaskQueueUpdatedConsumer,
				sessionRestorer,
				spectaclesCaptureInfo);
	}
}
