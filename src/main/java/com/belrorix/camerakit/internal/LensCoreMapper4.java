/*
 * One-argument function that turns a LensEngine into a LensCoreSession. The constructor takes a
 * long list of dependencies but keeps only five of them in fields. invoke() checks the engine and
 * combines it with four of the kept fields to build the session. A new session is built on every
 * call, so nothing is shared between results except the stored dependencies.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.Surface;

import app.lens.AnnotationHandler;
import app.lens.Clock2;
import app.lens.ComponentMarker;
import app.lens.ConfigMarker;
import app.lens.Creator;
import app.lens.DeviceMotionTrackerProvider;
import app.lens.ErrorReporter;
import app.lens.EventCallback;
import app.lens.ItemFilter3;
import app.lens.LensCoreParameter;
import app.lens.LensCoreSession;
import app.lens.LensEngine;
import app.lens.LensFeature4;
import app.lens.LensProvider2;
import app.lens.LensRenderer2;
import app.lens.Lifecycle;
import app.lens.Looper;
import app.lens.Marker9;
import app.lens.ObjectStore;
import app.lens.Observable;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.Storage;
import app.lens.ThreadedDispatchers;
import app.lens.TrackingConfiguration;
import app.lens.ValueConsumer2;
import vision.face.DetectorFactory;

public final class LensCoreMapper4 extends Lambda2 implements ParamFunction {
    public final DeviceMotionTrackerProvider configuration;
    public final ThreadedDispatchers resourceFactory;
    public final LensRenderer2 frameFactory;
    public final DetectorFactory trackerProvider;
    public final Observable featureFlags;

    /**
     * Only the motion tracker provider, the dispatchers, the renderer, the detector factory and
     * the observable passed as featureFlags are stored. Every other argument, including the
     * context, surface, loopers, boolean flags and the other observables, is dropped when the
     * constructor returns.
     */
    public LensCoreMapper4(DeviceMotionTrackerProvider deviceMotionTrackerProvider, Context context, Storage storage, Creator firstCreator, Observable firstObservable, Surface surface, EventCallback eventCallback, Observable secondObservable, ItemFilter3 itemFilter, ThreadedDispatchers dispatchers, boolean firstFlag, boolean secondFlag, LensRenderer2 renderer, ObjectStore objectStore, Integer optionalValue, Looper firstLooper, Looper secondLooper, boolean thirdFlag, DetectorFactory detectorFactory, Lifecycle lifecycle, Observable thirdObservable, boolean fourthFlag, TrackingConfiguration trackingConfiguration, ConfigMarker configMarker, Creator secondCreator, AnnotationHandler annotationHandler, boolean fifthFlag, boolean sixthFlag, boolean seventhFlag, Creator thirdCreator, LensCoreParameter lensCoreParameter, LensFeature4 lensFeature, Looper thirdLooper, Clock2 clock, Observable featureFlags, LensCoreOptions lensCoreOptions, ComponentMarker componentMarker, Marker9 marker, LensProvider2 lensProvider, boolean eighthFlag, ValueConsumer2 valueConsumer, ErrorReporter errorReporter, Observable fifthObservable) {
        super(1);
        this.configuration = deviceMotionTrackerProvider;
        this.resourceFactory = dispatchers;
        this.frameFactory = renderer;
        this.trackerProvider = detectorFactory;
        this.featureFlags = featureFlags;
    }

    @Override
    public Object invoke(Object obj) {
        LensEngine lensEngine = (LensEngine) obj;
        // A null engine is rejected under the parameter name "lensCore"; a non-LensEngine argument
        // fails the cast on the line above.
        Preconditions6.checkNotNullParameter(lensEngine, "lensCore");
        // The argument order is engine, motion tracker provider, renderer, feature flags and
        // dispatchers, and it must stay aligned with the LensCoreSession constructor.
        return new LensCoreSession(lensEngine, this.configuration, this.frameFactory, this.featureFlags, this.resourceFactory);
    }
}
