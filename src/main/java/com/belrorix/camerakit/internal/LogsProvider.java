/*
 * One-argument function that, given a LensEngine, builds a NativeLogBridge from a stored Clock2
 * and the stream of log level and message pairs exposed by InstrumentationDelegates. The engine
 * argument is only checked for null. The constructor takes a long list of lens-core setup
 * arguments but stores only the DetectorFactory and the Clock2.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.Surface;

import com.looksery.sdk.Logger;

import app.lens.AnnotationHandler;
import app.lens.Clock2;
import app.lens.ConfigMarker;
import app.lens.EventCallback;
import app.lens.InstrumentationDelegates;
import app.lens.ItemFilter3;
import app.lens.LensEngine;
import app.lens.LensFeature4;
import app.lens.LensProvider2;
import app.lens.LensRenderer2;
import app.lens.Marker9;
import app.lens.NativeLogBridge;
import app.lens.Observable;
import app.lens.Observable2;
import app.lens.ObjectStore;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.QualifiedSchedulers;
import app.lens.SessionOptions;
import app.lens.Storage;
import app.lens.TrackingConfiguration;
import app.lens.ValueConsumer2;
import app.lens.ZeroArgFunction;
import app.lens.ErrorReporter;
import app.lens.LooperProvider;
import app.lens.ComponentMarker;
import vision.face.DetectorFactory;

public final class LogsProvider extends Lambda2 implements ParamFunction {
  public final DetectorFactory instrumentation;
  public final Clock2 lensCoreFactory;

  @Override public Object invoke(Object obj) {
    // Throws on a null engine; nothing else reads the argument.
    Preconditions6.checkNotNullParameter((LensEngine) obj, "it");

    InstrumentationDelegates instrumentationDelegatesFactory = InstrumentationDelegates.INSTANCE;
    // logs is a static field, so every bridge built here reads the same stream, whichever instance
    // builds it.
    Observable2<Pair2<Logger.LogLevel, String>> observable = InstrumentationDelegates.logs;
    Preconditions6.checkNotNullExpressionValue(
      observable,
      "instrumentationDelegatesFactory.logs");


    // A new bridge is created on each invoke, so two calls yield two bridges over the same stream.
    return new NativeLogBridge(this.lensCoreFactory, observable);
  }

  /**
   * Arguments must come in this exact order at the call site; of all these parameters only
   * detectorFactory and clock are kept.
   */
  public LogsProvider(InstrumentationDelegates instrumentationDelegates,
               Context context, Storage storage, ZeroArgFunction supplier,
               Observable2 firstStream, Surface surface,
               EventCallback lensStatusCallback, Observable2 secondStream, ItemFilter3 itemFilter,
               QualifiedSchedulers schedulers, boolean firstFlag, boolean secondFlag,
               LensRenderer2 renderer, ObjectStore objectStore, Integer number,
               LooperProvider firstLooperProvider, LooperProvider secondLooperProvider,

               boolean thirdFlag, DetectorFactory detectorFactory,
               SessionOptions sessionOptions, Observable2 thirdStream, boolean fourthFlag,
               TrackingConfiguration trackingConfiguration, ConfigMarker configMarker,
               ZeroArgFunction secondSupplier, AnnotationHandler annotationHandler,

               boolean fifthFlag, boolean sixthFlag,
               boolean seventhFlag, ZeroArgFunction thirdSupplier,
               Observable observable, LensFeature4 lensFeature, LooperProvider thirdLooperProvider,
               Clock2 clock,
               Observable2 fourthStream, LensCoreOptions lensCoreOptions, ComponentMarker componentMarker,
               Marker9 marker,

               LensProvider2 lensProvider, boolean eighthFlag,
               ValueConsumer2 consumer, ErrorReporter errorReporter, Observable2 fifthStream) {
    // Arity 1 for the Lambda2 base, matching the single invoke argument.
    super(1);


    // Holds the detector factory; invoke itself does not read it.
    instrumentation = detectorFactory;


    // Holds the clock that invoke passes to each new bridge.
    lensCoreFactory = clock;
  }
}
