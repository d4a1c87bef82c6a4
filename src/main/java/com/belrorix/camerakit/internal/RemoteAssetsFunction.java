/*
 * Builds a lens assets processor for a LensEngine. Two lazy holders, one from
 * AnalyticsSessionProvider and one from RenderTargetSupplier, feed a ModeValueMapper, and the
 * stored lens Observable is mapped through it. Consecutive duplicates are dropped, the result is
 * shared, and the engine and that stream are wrapped in a LensAssetsProcessorImpl. Of the many
 * constructor parameters, only the renderer, detector factory, third ValueSupplier and the
 * Observable are kept.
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
import app.lens.LazyFactory;
import app.lens.LensAssetsProcessorImpl;
import app.lens.LensEngine;
import app.lens.LensFeature4;
import app.lens.LensProvider2;
import app.lens.LensRenderer2;
import app.lens.MappedSource2;
import app.lens.Marker9;
import app.lens.ModeValueMapper;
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
import app.lens.ValueConsumer2;
import app.lens.ValueHolder;
import app.lens.ValueSupplier;
import vision.face.DetectorFactory;

public final class RemoteAssetsFunction extends LambdaBase implements ParamFunction {
    public final LensRenderer2 renderer;
    public final DetectorFactory detectorFactory;
    public final ValueSupplier loader;
    public final Observable lensObservable;

    /**
     * loader comes from valueSupplier3 and lensObservable from observable4, which is the only
     * parameter typed Observable rather than Observable2; reordering these parameters must keep
     * that mapping.
     */
    public RemoteAssetsFunction(Context context, Storage storage, ValueSupplier valueSupplier, Observable2 observable, Surface surface, EventCallback eventCallback, Observable2 observable2, ItemFilter3 itemFilter, ThreadedDispatchers threadedDispatchers, boolean z, boolean z2, LensRenderer2 renderer, ObjectStore objectStore, Integer num, TaskScheduler taskScheduler, TaskScheduler taskScheduler2, boolean z3, DetectorFactory detectorFactory, ConfigHolder configHolder, Observable2 observable3, boolean z4, TrackingConfiguration trackingConfiguration, ConfigMarker configMarker, ValueSupplier valueSupplier2, AnnotationHandler annotationHandler, boolean z5, boolean z6, boolean z7, ValueSupplier valueSupplier3, Observable observable4, LensFeature4 lensFeature, TaskScheduler taskScheduler3, Clock2 clock, Observable2 observable5, ProcessorSettings settings, ComponentMarker componentMarker, Marker9 marker, LensProvider2 lensProvider, boolean z8, ValueConsumer2 valueConsumer, OutputSet outputSet, Observable2 observable6) {
        super(1);
        this.renderer = renderer;
        this.detectorFactory = detectorFactory;
        this.loader = valueSupplier3;
        this.lensObservable = observable4;
    }

    @Override
    public Object invoke(Object obj) {
        LensEngine lensCore = (LensEngine) obj;
        Preconditions6.checkParameterIsNotNull(lensCore, "lensCore");
        // Both helpers are wrapped in lazy holders instead of being built here, and each receives
        // this function and the engine.
        ValueHolder createLazyDefault = LazyFactory.createLazyDefault(new AnalyticsSessionProvider(this, lensCore));
        ValueHolder createLazyDefault2 = LazyFactory.createLazyDefault(new RenderTargetSupplier(this, lensCore));
        Observable observable = this.lensObservable;
        // The second and fourth mapper slots are left null; only the two holders are supplied.
        ModeValueMapper mapper = new ModeValueMapper(createLazyDefault, null, createLazyDefault2, null);
        // getClass() throws NullPointerException here if lensObservable is null, before any
        // mapping is set up.
        observable.getClass();
        // distinctUntilChanged drops a mapped value equal to the one before it, and share lets all
        // subscribers use one upstream subscription.
        Observable2 remoteAssetsProcessor = new MappedSource2(observable, mapper).distinctUntilChanged().share();
        Preconditions6.checkExpressionValueIsNotNull(remoteAssetsProcessor, "remoteAssetsProcessor");
        return new LensAssetsProcessorImpl(lensCore, remoteAssetsProcessor);
    }
}
