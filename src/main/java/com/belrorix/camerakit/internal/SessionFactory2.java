/*
 * Function that, given a LensEngine, returns a new TextInputRequestSource built from a stored
 * frame source and a stored thread looper. The constructor receives the whole session
 * configuration but keeps only three values in fields. The LensEngine argument is checked for null
 * and is not passed on.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.Surface;

import app.lens.AnnotationHandler;
import app.lens.ComponentMarker;
import app.lens.ConfigMarker;
import app.lens.Clock2;
import app.lens.DisplayConfig;
import app.lens.EventCallback;
import app.lens.ItemFilter3;
import app.lens.LensEngine;
import app.lens.LensFeature4;
import app.lens.LensProvider2;
import app.lens.LensRenderer2;
import app.lens.Marker9;
import app.lens.Observable;
import app.lens.Observable2;
import app.lens.ObjectStore;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.ReportSink;
import app.lens.Storage;
import app.lens.TextInputRequestSource;
import app.lens.ThreadLooper;
import app.lens.ThreadedDispatchers;
import app.lens.TrackingConfiguration;
import app.lens.ValueConsumer2;
import app.lens.ValueSupplier;
import vision.face.DetectorFactory;

public final class SessionFactory2 extends LambdaBase implements ParamFunction {
    /**
     * These dispatchers are handed to every TextInputRequestSource this function creates.
     */
    public final ThreadedDispatchers frameSource;
    public final DetectorFactory eventSink;
    /**
     * Holds the cameraControllerHolder constructor argument, not the renderer argument, and is the
     * looper passed to each TextInputRequestSource.
     */
    public final ThreadLooper renderer;

    public SessionFactory2(Context context, Storage storage, ValueSupplier lensConfig,
            Observable2 events, Surface renderTarget, EventCallback eventCallback,
            Observable2 eventIncoming, ItemFilter3 deepLinkPrefixes,
            ThreadedDispatchers frameSource, boolean initialFacing, boolean isPortrait,
            LensRenderer2 pipeline, ObjectStore assetManager, Integer rotationOverride,
            ThreadLooper dispatcher, ThreadLooper renderer, boolean useHighQualityBuffers,
            DetectorFactory eventSink, DisplayConfig displayConfig, Observable2 frameSink,
            boolean trackingStrategy, TrackingConfiguration modelFactory,
            ConfigMarker permissionRequester, ValueSupplier faceLandmarksDetector,
            AnnotationHandler meshProviderFactory, boolean sharedGlContext,
            boolean fetchSize, boolean debugOverlay, ValueSupplier segmentationProviderFactory,
            Observable billingApi, LensFeature4 activeLenses, ThreadLooper cameraControllerHolder,
            Clock2 metadataDelegate, Observable2 currentLogger, LensCoreOptions provider,
            ComponentMarker lensCoreMutex, Marker9 forwarder,
            LensProvider2 cameraInfoProvider, boolean useAtomicSetOptions,
            ValueConsumer2 createLensCoreHolder, ReportSink countersPerGroup,
            Observable2 metadataSourceEndpoint) {
        super(1);
        this.frameSource = frameSource;
        this.eventSink = eventSink;
        this.renderer = cameraControllerHolder;
    }

    @Override
    public Object invoke(Object obj) {
        Preconditions6.checkNotNullParameter((LensEngine) obj, "it");
        // Each invocation creates a fresh TextInputRequestSource; nothing is cached between calls.
        return new TextInputRequestSource(frameSource, renderer);
    }
}
