/*
 * One-argument function that, given a LensEngine, builds a reduced stream of tracking results from
 * a lens provider. It loads a lens for EmptyLensState2, drops repeated values, debounces on the IO
 * scheduler, maps each value through a UriToResultMapper bound to this instance, and wraps the
 * result in a ReduceOperator with CancelPreviousCombiner. The constructor takes many lens-core
 * setup arguments and keeps four of them in public fields, which the mapper can reach through this
 * instance.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.Surface;

import java.util.concurrent.TimeUnit;

import app.lens.AnnotationHandler;
import app.lens.CancelPreviousCombiner;
import app.lens.ComponentMarker;
import app.lens.ConfigMarker;
import app.lens.Clock2;
import app.lens.EmptyLensState2;
import app.lens.EventCallback;
import app.lens.ErrorReporter;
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
import app.lens.QualifiedSchedulers;
import app.lens.ReduceOperator;
import app.lens.SessionOptions;
import app.lens.Storage;
import app.lens.TrackingConfiguration;
import app.lens.UriToResultMapper;
import app.lens.ValueConsumer2;
import app.lens.ZeroArgFunction;
import app.lens.LooperProvider;
import vision.face.DetectorFactory;

public final class TrackingDataMapper extends Lambda2 implements ParamFunction {
  public final QualifiedSchedulers scheduler;
  public final LensRenderer2 repository;
  public final DetectorFactory instrumentation;
  public final LensProvider2 cameraCore;

  @Override public Object invoke(Object obj) {
    // Throws on a null engine; the stream is built from cameraCore, not from the argument.
    Preconditions6.checkNotNullParameter((LensEngine) obj, "lensCore");

    // distinctUntilChanged runs before debounce, so equal consecutive values never restart the 250
    // ms timer; values at 0, 100 and 400 ms emit the 100 ms value at 350 ms and the 400 ms value
    // at 650 ms.
    Observable2 lensTrackingData = cameraCore
        .loadLens(EmptyLensState2.INSTANCE)
        .distinctUntilChanged()
        .debounce(250L, TimeUnit.MILLISECONDS, scheduler.provideIo())
        .flatMapLatest(
            new UriToResultMapper<>(this));

    // One shared combiner instance, handed to ReduceOperator alongside the tracking stream.
    CancelPreviousCombiner annotationMap = CancelPreviousCombiner.INSTANCE;
    ReduceOperator trackingDataRepository =
        new ReduceOperator<>(
            lensTrackingData,
            annotationMap);

    Preconditions6.checkNotNullExpressionValue(
        trackingDataRepository,
        "trackingDataRepository\n \u2026                        }");
    LensCoreVendor vendor = LensCoreVendor.LOOKSERY;

    return trackingDataRepository;
  }

  /**
   * Arguments must come in this exact order at the call site; only the schedulers, renderer,
   * detector factory and lens provider are kept.
   */
  public TrackingDataMapper(Context context, Storage storage,
                     ZeroArgFunction supplier,
                     Observable2 firstStream, Surface surface,

                     EventCallback lensStatusCallback,
                     Observable2 secondStream, ItemFilter3 itemFilter,
                     QualifiedSchedulers schedulers, boolean firstFlag,

                     boolean secondFlag, LensRenderer2 renderer, ObjectStore objectStore,
                     Integer number, LooperProvider firstLooperProvider,

                     LooperProvider secondLooperProvider, boolean thirdFlag,
                     DetectorFactory detectorFactory, SessionOptions sessionOptions,
                     Observable2 thirdStream,

                     boolean fourthFlag,
                     TrackingConfiguration trackingConfiguration, ConfigMarker configMarker,
                     ZeroArgFunction secondSupplier, AnnotationHandler annotationHandler, boolean fifthFlag,
                     boolean sixthFlag, boolean seventhFlag,

                     ZeroArgFunction thirdSupplier, Observable observable,
                     LensFeature4 lensFeature, LooperProvider thirdLooperProvider,
                     Clock2 clock, Observable2 fourthStream,
                     LensCoreOptions lensCoreOptions,

                     ComponentMarker componentMarker, Marker9 marker,
                     LensProvider2 lensProvider, boolean eighthFlag, ValueConsumer2 consumer,
                     ErrorReporter errorReporter,
                     Observable2 fifthStream) {
    // Arity 1 for the Lambda2 base, matching invoke's single LensEngine argument.
    super(1);

    // Supplies the IO scheduler on which the debounce timer runs.
    scheduler = schedulers;
    // Holds the renderer; invoke itself does not read it.
    repository = renderer;

    // Holds the detector factory; invoke itself does not read it.
    instrumentation = detectorFactory;
    // The lens provider that invoke loads lenses from.
    cameraCore = lensProvider;
  }
}
