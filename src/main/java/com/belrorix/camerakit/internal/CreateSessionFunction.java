/*
 * Function that turns a LensEngine into a fresh LensesStateManager. The constructor accepts a long
 * list of session settings but keeps only the Storage, the DetectorFactory and the LensFeature4;
 * the other arguments are dropped once it returns. invoke casts its argument, rejects null under
 * the name "it", and builds a new manager from the engine, the surface provider and the config on
 * every call, so no manager is shared between calls.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.Surface;

import app.lens.AnnotationHandler;
import lens.ClockCompat;
import app.lens.ComponentMarker;
import lens.ComponentOptions;
import app.lens.ConfigMarker;
import app.lens.EventCallback;
import app.lens.ItemFilter3;
import app.lens.LensEngine;
import app.lens.LensFeature4;
import app.lens.LensProvider2;
import app.lens.LensRenderer2;
import app.lens.LensesStateManager;
import app.lens.Marker9;
import lens.NoArgFunction;
import app.lens.ObjectStore;
import app.lens.Observable2;
import lens.OptionalValue;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import lens.SessionEvents;
import lens.SessionHooks;
import app.lens.Storage;
import app.lens.ThreadedDispatchers;
import app.lens.TrackingConfiguration;
import app.lens.ValueConsumer2;
import vision.face.DetectorFactory;

public final class CreateSessionFunction extends LambdaBase implements ParamFunction {
    public final Storage $config;
    public final DetectorFactory $scheduler;
    public final LensFeature4 $surfaceProvider;

    public CreateSessionFunction(Context context, Storage storage, NoArgFunction noArgFunction, Observable2 observable2, Surface surface, EventCallback eventCallback, Observable2 observable22, ItemFilter3 itemFilter3, ThreadedDispatchers threadedDispatchers, boolean z, boolean z2, LensRenderer2 lensRenderer2, ObjectStore objectStore, Integer num, OptionalValue optionalValue, OptionalValue optionalValue2, boolean z3, DetectorFactory detectorFactory, ComponentOptions componentOptions, Observable2 observable23, boolean z4, TrackingConfiguration trackingConfiguration, ConfigMarker configMarker, NoArgFunction noArgFunction2, AnnotationHandler annotationHandler, boolean z5, boolean z6, boolean z7, NoArgFunction noArgFunction3, SessionEvents sessionEvents, LensFeature4 lensFeature4, OptionalValue optionalValue3, ClockCompat clockCompat, Observable2 observable24, LensCoreOptions lensCoreOptions, ComponentMarker componentMarker, Marker9 marker9, LensProvider2 lensProvider2, boolean z8, ValueConsumer2 valueConsumer2, SessionHooks sessionHooks, Observable2 observable25) {
        // The 1 matches invoke's single parameter, like the 0 and 2 given by the no-argument and
        // two-argument functions in this package.
        super(1);
        this.$config = storage;
        this.$scheduler = detectorFactory;
        this.$surfaceProvider = lensFeature4;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a LensEngine fails here with ClassCastException, before the null
        // check runs.
        LensEngine lensEngine = (LensEngine) obj;
        Preconditions6.checkParameterNotNull(lensEngine, "it");
        // The LensFeature4 goes second and the Storage third, in the order LensesStateManager's
        // constructor takes them.
        return new LensesStateManager(lensEngine, this.$surfaceProvider, this.$config);
    }
}
