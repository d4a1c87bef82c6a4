/*
 * Given a context wrapper and a GL-thread runner, gets the lens core and builds the image
 * processors around it. If the config still holds a placeholder provider, the provider is created
 * once under a lock and written back to the shared config. Later calls reuse the stored provider.
 * The core and a LensImageProcessor are published as a pair to the holder stream, and the caller
 * receives a disposable built from the GL image processor.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import app.lens.CloseableUtilsKt;
import app.lens.CompositeListener;
import app.lens.EmptyHolder17;
import lens.EventLogger;
import lens.FrameStats;
import lens.GlFlags;
import app.lens.GlImageProcessor;
import lens.Intrinsics9;
import lens.LazyProvider;
import lens.LensCache;
import lens.LensCoreFactory;
import app.lens.LensDependencies;
import app.lens.LensImageProcessor;
import lens.LensSettings;
import app.lens.LensTimeoutSource;
import app.lens.Marker3;
import lens.Metrics;
import app.lens.Observable2;
import app.lens.ParamFunction;
import app.lens.ScopedProvider;
import app.lens.SessionComponents;
import lens.SharedDefaults;
import app.lens.SystemClock2;
import lens.TwoArgFunction;
import app.lens.TypedStream;

public final class LensCoreInitializer extends Lambda2 implements TwoArgFunction {
    public final LensTimeoutSource component;
    public final TypedStream holder;

    public LensCoreInitializer(LensTimeoutSource lensTimeoutSource, TypedStream typedStream) {
        super(2);
        this.component = lensTimeoutSource;
        this.holder = typedStream;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Marker3 contextWrapper = (Marker3) arg1;
        ParamFunction runOnGlThread = (ParamFunction) arg2;
        Intrinsics9.checkNotNullParameter(contextWrapper, "contextWrapper");
        Intrinsics9.checkNotNullParameter(runOnGlThread, "runOnGlThread");
        SessionComponents config = (SessionComponents) this.component.config;
        Object lensCoreProvider = config.lensCoreProvider;
        // Double-checked creation of the lens core provider.
        if (lensCoreProvider instanceof EmptyHolder17) {
            // The lock is the placeholder object read before entering. A thread that loses the
            // race re-reads config.lensCoreProvider, finds it is no longer an EmptyHolder17, and
            // reuses the provider stored by the winner.
            synchronized (lensCoreProvider) {
                Object created = config.lensCoreProvider;
                if (created instanceof EmptyHolder17) {
                    LensDependencies dependencies = (LensDependencies) config.dependencies;
                    // The second and last arguments are null; every other argument comes from the
                    // session config or its dependencies.
                    created = LensCoreFactory.create(dependencies.context, null, config.dispatchers(),
                            dependencies.lensSourceProvider, dependencies.storage, config.renderer(),
                            config.lensProvider(), config.detectorFactory, config.coreOptions, config.eventCallback,
                            config.configMarker(), config.clockSupplier, config.fallbackClockSupplier,
                            config.annotationHandler, config.lensFeature, config.itemFilter,
                            dependencies.eventHandler, dependencies.coreWrapper, config.defaults,
                            config.errorConsumerSupplier, config.featurePredicate(), config.cacheStorage(),
                            config.metricsBridge, config.metrics, config.versionInfo, config.coroutineSourceSupplier,
                            config.extraOptions, config.imageProcessorSupplier, config.eventSinkSupplier,
                            config.completionAction, config.frameReceiver, config.primaryRegion,
                            config.secondaryRegion, config.regionDisposable, config.previewRegion,
                            config.captureRegion, config.lensListener, config.featureFlagSupplier,
                            config.serialLauncher, config.fallbackProcessorSupplier, config.factories, null);
                    // The config stores the result of resolving the old placeholder against the
                    // new provider, while this call goes on using created directly.
                    config.lensCoreProvider = ScopedProvider.resolve(config.lensCoreProvider, created);
                }
                lensCoreProvider = created;
            }
        }
        // Calling get on the provider yields the lens core used by both processors below.
        CompositeListener lensCore = (CompositeListener) ((LazyProvider) lensCoreProvider).get();
        Context context = this.component.context;
        Intrinsics9.checkNotNullExpressionValue(lensCore, "lensCore");
        LensTimeoutSource component = this.component;
        Metrics metrics = component.metrics;
        LensSettings lensSettings = component.lensSettings;
        LensCache cache = component.cache;
        FrameStats frameStats = component.frameStats;
        EventLogger logger = component.logger;
        Observable2 mainScheduler = component.mainScheduler;
        Observable2 ioScheduler = component.ioScheduler;
        SharedDefaults sharedDefaults = SharedDefaults.INSTANCE;
        SystemClock2 clock = SystemClock2.INSTANCE;
        AtomicBoolean glInitialized = GlFlags.initialized();
        ImmediateExecutor executor = ImmediateExecutor.INSTANCE;
        // The GL processor takes the caller's context wrapper and GL-thread runner, the shared
        // GL-initialized flag and an immediate executor, together with the component's schedulers
        // and metrics.
        GlImageProcessor processor = new GlImageProcessor(context, lensCore, metrics, lensSettings, cache, frameStats,
                contextWrapper, sharedDefaults, clock, logger, glInitialized, executor, mainScheduler, ioScheduler,
                runOnGlThread);
        EventLogger processorLogger = this.component.processorLogger;
        LensImageProcessor imageProcessor = new LensImageProcessor(lensCore, processor, processorLogger, sharedDefaults, clock);
        TypedStream typedStream = this.holder;
        Pair pair = new Pair<>(lensCore, imageProcessor);
        ((SafeObserver) typedStream).setResource(pair);
        // The returned disposable is built from the GL processor only; the lens core and provider
        // stay with the config.
        return CloseableUtilsKt.toDisposable(processor);
    }
}
