/*
 * Supplies a loader for a given LensEngine, built only from the stored marker. The constructor
 * takes the same long parameter list as RemoteAssetsFunction but keeps just the detector factory
 * and the marker. invoke checks that the engine is non-null and returns a new
 * UnsupportedNativeLoader each time, so no loader is shared between calls.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.Surface;

import app.lens.AnnotationHandler;
import app.lens.Clock2;
import app.lens.ComponentMarker;
import app.lens.ConfigHolder;
import app.lens.ConfigMarker;
import app.lens.EventCallback;
import app.lens.ItemFilter3;
import app.lens.LensEngine;
import app.lens.LensFeature4;
import app.lens.LensProvider2;
import app.lens.LensRenderer2;
import app.lens.Marker9;
import app.lens.ObjectStore;
import app.lens.Observable;
import app.lens.Observable2;
import app.lens.OutputSet;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.Storage;
import app.lens.TaskScheduler;
import app.lens.ThreadedDispatchers;
import app.lens.TrackingConfiguration;
import app.lens.UnsupportedNativeLoader;
import app.lens.ValueConsumer2;
import app.lens.ValueSupplier;
import vision.face.DetectorFactory;

public final class PreviewProcessorFactory extends LambdaBase implements ParamFunction {
    public final DetectorFactory detectorFactory;
    /**
     * marker is the only state that reaches the returned loader.
     */
    public final Marker9 marker;

    /**
     * Arguments other than detectorFactory and marker are not kept, so changing them never affects
     * the loader this function returns.
     */
    public PreviewProcessorFactory(Context context, Storage storage, ValueSupplier valueSupplier, Observable2 observable, Surface surface, EventCallback eventCallback, Observable2 observable2, ItemFilter3 itemFilter, ThreadedDispatchers threadedDispatchers, boolean z, boolean z2, LensRenderer2 renderer, ObjectStore objectStore, Integer num, TaskScheduler taskScheduler, TaskScheduler taskScheduler2, boolean z3, DetectorFactory detectorFactory, ConfigHolder configHolder, Observable2 observable3, boolean z4, TrackingConfiguration trackingConfiguration, ConfigMarker configMarker, ValueSupplier valueSupplier2, AnnotationHandler annotationHandler, boolean z5, boolean z6, boolean z7, ValueSupplier valueSupplier3, Observable observable4, LensFeature4 lensFeature, TaskScheduler taskScheduler3, Clock2 clock, Observable2 observable5, ProcessorSettings settings, ComponentMarker componentMarker, Marker9 marker, LensProvider2 lensProvider, boolean z8, ValueConsumer2 valueConsumer, OutputSet outputSet, Observable2 observable6) {
        super(1);
        this.detectorFactory = detectorFactory;
        this.marker = marker;
    }

    @Override
    public Object invoke(Object obj) {
        Preconditions6.checkParameterIsNotNull((LensEngine) obj, "it");
        // A fresh loader is made on each call; the engine is only null-checked and is not passed
        // to the loader.
        return new UnsupportedNativeLoader(this.marker);
    }
}
