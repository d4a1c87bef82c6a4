/*
 * One-argument function that creates a LocationProvider for a LensEngine, using an Android Context
 * captured at construction. Of the many constructor arguments, the context and the DetectorFactory
 * are the ones stored in fields. Each invoke rejects a null engine and then builds a new provider.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.Surface;

import app.lens.AnnotationHandler;
import app.lens.Clock2;
import app.lens.ComponentMarker;
import app.lens.ConfigMarker;
import app.lens.ConfigurationRepository;
import app.lens.EventCallback;
import app.lens.FeatureProvider;
import app.lens.ItemFilter3;
import app.lens.LensEngine;
import app.lens.LensFeature4;
import app.lens.LensProvider2;
import app.lens.LensRenderer2;
import app.lens.LocationProvider;
import app.lens.Marker9;
import app.lens.NoParamFunction;
import app.lens.ObjectStore;
import app.lens.Observable;
import app.lens.Observable2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.QualifiedSchedulers;
import app.lens.RenderConfig;
import app.lens.SessionConfig;
import app.lens.TrackingConfiguration;
import app.lens.ValueConsumer2;

import vision.face.DetectorFactory;

public final class SurfaceRendererFactory extends LambdaBase implements ParamFunction {
    /**
     * Context handed to every LocationProvider this function creates.
     */
    public final Context $lensesState;
    /**
     * DetectorFactory given at construction, kept for the life of this function.
     */
    public final DetectorFactory $this_with;

    /**
     * Arguments are matched by position, and many share a type, such as the several Observable2,
     * FeatureProvider, NoParamFunction and boolean parameters, so swapping two of them compiles
     * silently.
     */
    public SurfaceRendererFactory(Context context, ConfigurationRepository configurationRepository, NoParamFunction noParamFunction, Observable2 observable2, Surface surface, EventCallback eventCallback, Observable2 observable22, ItemFilter3 itemFilter3, QualifiedSchedulers qualifiedSchedulers, boolean z, boolean z2, LensRenderer2 lensRenderer2, ObjectStore objectStore, Integer num, FeatureProvider featureProvider, FeatureProvider featureProvider2, boolean z3, DetectorFactory detectorFactory, RenderConfig renderConfig, Observable2 observable23, boolean z4, TrackingConfiguration trackingConfiguration, ConfigMarker configMarker, NoParamFunction noParamFunction2, AnnotationHandler annotationHandler, boolean z5, boolean z6, boolean z7, NoParamFunction noParamFunction3, Observable observable, LensFeature4 lensFeature4, FeatureProvider featureProvider3, Clock2 clock2, Observable2 observable24, LensCoreOptions lensCoreOptions, ComponentMarker componentMarker, Marker9 marker9, LensProvider2 lensProvider2, boolean z8, ValueConsumer2 valueConsumer2, SessionConfig sessionConfig, Observable2 observable25) {
        // Arity 1 for LambdaBase, matching the single engine argument of invoke.
        super(1);
        this.$lensesState = context;
        this.$this_with = detectorFactory;
    }

    @Override // app.lens.ParamFunction
    public Object invoke(Object obj) {
        LensEngine lensEngine = (LensEngine) obj;
        Preconditions6.checkParameterNotNull(lensEngine, "lensCore");
        return new LocationProvider(this.$lensesState, lensEngine);
    }
}
