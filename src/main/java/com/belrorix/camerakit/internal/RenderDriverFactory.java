/*
 * Function that, given a LensEngine, returns a handle around the render driver. When both a
 * RenderDriver and a Handler were supplied, it builds a RenderDriverHandle that posts through a
 * HandlerPoster on that handler and uses the stored schedulers. Otherwise it returns
 * SingletonProvider.INSTANCE. The constructor takes the whole lens-engine configuration, but only
 * the driver, handler, schedulers and lensLibInitialParams become fields.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.os.Handler;
import android.view.Surface;

import com.looksery.sdk.RenderDriver;

import vision.face.DetectorFactory;

import app.lens.ComponentMarker;
import app.lens.ConfigMarker;
import app.lens.Clock2;
import app.lens.EventCallback;
import app.lens.AnnotationHandler;
import app.lens.HdrMode;
import app.lens.LensEngine;
import app.lens.LensFeature4;
import app.lens.LensProvider2;
import app.lens.LensRenderer2;
import app.lens.Marker9;
import app.lens.NoArgFunction;
import app.lens.Observable;
import app.lens.Observable2;
import app.lens.ObjectStore;
import app.lens.ParamFunction;
import app.lens.ItemFilter3;
import app.lens.RenderDimensions;
import app.lens.RenderDriverHandle;
import app.lens.ThreadedDispatchers;
import app.lens.TrackingConfiguration;
import app.lens.ValueConsumer2;
import app.lens.SingletonProvider;
import app.lens.Preconditions6;
import app.lens.Storage;
import app.lens.WorkerId;

public final class RenderDriverFactory extends LambdaBase implements ParamFunction {
    /**
     * May be null. Together with handler, it decides which of the two results invoke returns.
     */
    public final RenderDriver renderDriver;
    /**
     * May be null. When present with a driver, it is wrapped in a HandlerPoster for the returned
     * handle.
     */
    public final Handler handler;
    public final ThreadedDispatchers schedulers;
    public final DetectorFactory config;

    public RenderDriverFactory(
            RenderDriver renderDriver,
            Handler renderPostToHandler,
            Context context,
            Storage challengesRepo,
            NoArgFunction lensAssetsBasePathProvider,
            Observable2 customLensesEnabled,
            Surface renderTargetSurface,
            EventCallback lensClockWorker,
            Observable2 lensRenderWidthObservable,
            ItemFilter3 cpuLimiter,
            ThreadedDispatchers schedulers,
            boolean lensOcrEnabled,
            boolean lensLoggingEnabled,
            LensRenderer2 lensStreamer,
            ObjectStore lensSessionManagersFactory,
            Integer lensSeed,
            WorkerId lensClockWorkerId,
            WorkerId cpuLimitingWorkerId,
            boolean performanceTrackingEnabled,
            DetectorFactory lensLibInitialParams,
            HdrMode autoHdr,
            Observable2 requestBuffers,
            boolean cameraxAnalyticsEnabled,
            TrackingConfiguration renderTrackingConfig,
            ConfigMarker initialState,
            NoArgFunction recordingSettingsProvider,
            AnnotationHandler consoleLogListener,
            boolean symphonyBackbone,
            boolean symphonySnapCameraSdkIntegration,
            boolean showSnapCameraAssetSearchPath,
            NoArgFunction lensSlamManagerFactory,
            Observable lensDelegate,
            LensFeature4 releaser,
            WorkerId listenerWorker,
            Clock2 clock,
            Observable2 lensEngineInitializedObservable,
            LensCoreOptions options,
            ComponentMarker event,
            Marker9 lensKeys,
            LensProvider2 lensResourcesProvider,
            boolean temporalSpecialEffectsEnabled,
            ValueConsumer2 observableFactory,
            RenderDimensions dimensions,
            Observable2 effectiveOrientation
    ) {
        // Arity 1 for LambdaBase: invoke takes exactly one argument.
        super(1);
        this.renderDriver = renderDriver;
        this.handler = renderPostToHandler;
        this.schedulers = schedulers;
        this.config = lensLibInitialParams;
    }

    // app.lens.ParamFunction
    @Override
    public Object invoke(Object obj) {
        // The engine must be a non-null LensEngine. Past this check the result depends only on the
        // stored driver and handler.
        Preconditions6.checkParameterNotNull((LensEngine) obj, "it");
        RenderDriver driver = this.renderDriver;
        Object result = null;
        // Both driver and handler must be non-null to build a RenderDriverHandle. For example, a
        // driver with a null handler still falls through to SingletonProvider.INSTANCE.
        if (driver != null) {
            Handler postHandler = this.handler;
            if (postHandler != null) {
                result = new RenderDriverHandle(driver, new HandlerPoster(postHandler), this.schedulers);
            }
        }
        // The fallback means invoke never returns null. A new RenderDriverHandle is built on each
        // call that has both parts, while the fallback is one shared instance.
        if (result == null) {
            result = SingletonProvider.INSTANCE;
        }
        return result;
    }
}
