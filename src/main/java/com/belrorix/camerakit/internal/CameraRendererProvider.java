/*
 * A one-argument function that turns a LensEngine into a LensStateHolder. The holder is bound to
 * the renderer and schedulers captured at construction. The constructor takes a long list of
 * camera, sensor, loading-screen and configuration arguments but stores only the schedulers, the
 * renderer and the detector factory in fields. Each invoke creates a new holder, while the
 * renderer and schedulers are the same instances every time. Callers must pass a LensEngine,
 * because the argument arrives as a plain Object and is cast.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.Surface;

import app.lens.AnnotationHandler;
import app.lens.Clock2;
import app.lens.ComponentMarker;
import app.lens.ConfigMarker;
import app.lens.EventCallback;
import app.lens.ItemFilter3;
import app.lens.LensEngine;
import app.lens.LensFeature4;
import app.lens.LensLoader;
import app.lens.LensProvider2;
import app.lens.LensRenderer2;
import app.lens.LensStateHolder;
import app.lens.LooperSource;
import app.lens.Marker9;
import app.lens.ModuleCache;
import app.lens.Observable;
import app.lens.Observable2;
import app.lens.ObjectStore;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.ProviderFunction;
import app.lens.QualifiedSchedulers;
import app.lens.Storage;
import app.lens.TrackingConfiguration;
import app.lens.ValueConsumer2;
import vision.face.DetectorFactory;

public final class CameraRendererProvider extends Lambda implements ParamFunction {
    /**
     * Scheduler set handed unchanged to every LensStateHolder that invoke creates.
     */
    public final QualifiedSchedulers schedulers;
    /**
     * Single renderer shared by all holders this function builds; invoke passes the same reference
     * each time.
     */
    public final LensRenderer2 renderer;
    public final DetectorFactory debugFeatureDetection;

    public CameraRendererProvider(
        Context androidContext,
        Storage config,
        ProviderFunction provideContext,
        Observable2 hintsSubject,
        Surface surface,
        EventCallback lensHints,
        Observable2 requests,
        ItemFilter3 filterAssetUrlProvider,
        QualifiedSchedulers schedulers,
        boolean useDefaultLoggingConfig,
        boolean debugRendererPerformance,
        LensRenderer2 renderer,
        ObjectStore featureDetectionCallbacksWarmupMs,
        Integer urltypeString,
        LooperSource looperTracking,
        LooperSource looperBackground,
        boolean renderDebugStatistics,
        DetectorFactory debugFeatureDetection,
        LensLoader lensModelLoader,
        Observable2 lightSubject,
        boolean lightsourceEstimationEnabled,
        TrackingConfiguration imuAccelerometer,
        ConfigMarker sensorsSourceSubject,
        ProviderFunction eventQueue,
        AnnotationHandler overlayGlContext,
        boolean loadingScreenScheduleCommand,
        boolean renderLoadingScreen,
        boolean enableLoadingScreenBackground,
        ProviderFunction customizablePreProcessStagesCallback,
        Observable lensesUpdatesSubject,
        LensFeature4 globLensConf,
        LooperSource apiLooper,
        Clock2 time,
        Observable2 lensLoadedTimeStampStream,
        LensCoreOptions lensCoreOptions,
        ComponentMarker licences,
        Marker9 componentEnabled,
        LensProvider2 managedLensConfig,
        boolean useLruCache,
        ValueConsumer2 posterTimeEstimator,
        ModuleCache eventSettings,
        Observable2 focusedChangeSubject
    ) {
        // Passes 1 to Lambda, matching the single argument that invoke(Object) takes.
        super(1);
        this.schedulers = schedulers;
        this.renderer = renderer;
        this.debugFeatureDetection = debugFeatureDetection;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a LensEngine. Any other non-null type fails here with
        // ClassCastException, before the null check runs.
        LensEngine lensCore = (LensEngine) obj;
        // Null-checks the engine, reporting it under the name lensCore, before it reaches the new
        // holder.
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        // A fresh holder per call: the engine varies with the argument, while the renderer and
        // schedulers come from the fields.
        return new LensStateHolder(lensCore, this.renderer, this.schedulers);
    }

}
