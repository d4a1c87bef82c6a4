/*
 * One-argument function that builds a processing session for a lens engine. It always starts from
 * a new ProcessorHub around the engine. Unless the mode is DISABLED, it wraps that hub in a
 * ProcessingSessionWrapper that gets the context and a switch. The switch is true only in ENABLED
 * mode. The constructor takes a long list of collaborators but keeps only the context, the
 * detector factory and the mode. Those three fields are all the state this class holds.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.Surface;

import app.lens.ComponentMarker;
import app.lens.ConfigMarker;
import app.lens.EventCallback;
import app.lens.AnnotationHandler;
import app.lens.Clock2;
import app.lens.LensEngine;
import app.lens.LensFeature4;
import app.lens.LensProvider2;
import app.lens.LensRenderer2;
import app.lens.ItemFilter3;
import app.lens.Marker9;
import app.lens.Observable;
import app.lens.Observable2;
import app.lens.ObjectStore;
import app.lens.Option;
import app.lens.ParamFunction;
import app.lens.ProcessingSession;
import app.lens.ProcessingSessionWrapper;
import app.lens.ProcessorHub;
import app.lens.Preconditions6;
import app.lens.LooperProvider;
import app.lens.SchedulerProvider;
import app.lens.Storage;
import app.lens.ThreadedDispatchers;
import app.lens.TrackingConfiguration;
import app.lens.ValueConsumer2;
import app.lens.ValueProvider;
import vision.face.DetectorFactory;

public final class RenderPipelineProvider extends LambdaBase implements ParamFunction {
    public final Context context;
    public final DetectorFactory renderer;
    public final LensCoreOptions mode;

    /**
     * Only context, renderer and mode are copied into fields.
     */
    public RenderPipelineProvider(Context context, Storage storage, ValueProvider configProvider,
                                  Observable2 hasTrackerObservable,
                                  Surface surface, EventCallback viewSource, Observable2 trackerObservable,
                                  ItemFilter3 trackingSessionManager, ThreadedDispatchers lensRepository,
                                  boolean firstFlag, boolean secondFlag, LensRenderer2 lensRenderer,
                                  ObjectStore drawingManager,
                                  Integer integer, LooperProvider looperProvider, LooperProvider secondLooperProvider,
                                  boolean thirdFlag, DetectorFactory renderer, SchedulerProvider schedulerProvider,
                                  Observable2 hasRootObservable, boolean fourthFlag,
                                  TrackingConfiguration trackingConfiguration,
                                  ConfigMarker surfaceSize, ValueProvider hintsProvider,
                                  AnnotationHandler trackingHitTester, boolean fifthFlag, boolean sixthFlag,
                                  boolean seventhFlag, ValueProvider lensesProcessorObservable,
                                  Observable observable, LensFeature4 lensClient,
                                  LooperProvider thirdLooperProvider, Clock2 clock, Observable2 localBannersPresenter,
                                  LensCoreOptions mode, ComponentMarker componentMarker,
                                  Marker9 lensesNavigationManager, LensProvider2 processorProvider,
                                  boolean useCoreTexture, ValueConsumer2 coreSorting,
                                  Option lensesMessageChecker, Observable2 disposable) {
        super(1);
        this.context = context;
        this.renderer = renderer;
        this.mode = mode;

    }

    @Override
    public Object invoke(Object p1) {
        LensEngine core = (LensEngine) p1;
        Preconditions6.checkParameterIsNotNull(core, "lensCore");
        // A new hub is created on every invoke, so separate engines never share a session.
        ProcessingSession hub = new ProcessorHub(core);
        // Any mode other than DISABLED adds the wrapper. For example, ENABLED wraps with true, and
        // any further mode wraps with false.
        if (mode != LensCoreOptions.DISABLED) {
            hub = new ProcessingSessionWrapper(context, hub,
                    mode == LensCoreOptions.ENABLED);
        }
        // The caller receives either the bare hub or the wrapper, both typed as ProcessingSession.
        return hub;

    }
}
