/*
 * Creates and wires a LensEngine when invoked. The engine is built from a few stored
 * collaborators, and coreMapper then turns it into a tracking stream. Several other streams
 * (native logs, packed image resolution, device class, session restore, capture info and profiling
 * config) are subscribed with consumers bound either to the engine or to this creator. Each
 * resulting subscription handle is null-checked and passed to the engine's addDisposable before
 * the engine is returned. Each call to invoke builds a fresh engine and a fresh set of
 * subscriptions.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.Surface;

import app.lens.ActionCallback;
import app.lens.AnnotationHandler;
import app.lens.CallbackDefaults;
import app.lens.ComponentMarker;
import app.lens.ComponentProvider2;
import app.lens.ConfigMarker;
import app.lens.Clock2;
import app.lens.CoreExtension;
import app.lens.CoreResource;
import app.lens.CoreSetupInfo;
import app.lens.DeviceClassConsumer;
import app.lens.DisposableRegistrar;
import app.lens.EventCallback;
import app.lens.FlagConsumer;
import app.lens.Observable2;
import app.lens.LensEngine;
import app.lens.LensFeature4;
import app.lens.LensOption;
import app.lens.LensProvider2;
import app.lens.LensRenderer2;
import app.lens.ItemFilter3;
import app.lens.MutableProcessingSize;
import app.lens.MutableValue;
import app.lens.NoArgFunction;
import app.lens.ObjectStore;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.ResolutionConsumer;
import app.lens.Storage;
import app.lens.StreamAdapters;
import app.lens.SubscriptionHandle;
import app.lens.ThreadedDispatchers;
import app.lens.TrackingConfiguration;
import app.lens.TwoArgFunction;
import app.lens.ValueConsumer2;
import app.lens.LensSupport;
import app.lens.Marker9;
import vision.face.DetectorFactory;

public final class LensCoreCreator
  extends LambdaBase implements NoArgFunction {
  public final ComponentProvider2 services;
  public final ParamFunction coreMapper;
  public final Observable2  nativeLogs;
  public final Observable2  imageResolutionPacked;
  public final MutableProcessingSize deviceInfo;
  public final Observable2  featureGatingDeviceClass;
  public final MutableValue spectaclesCaptureInfoHolder;
  public final Observable2  profilingConfig;
  public final EventCallback configStore;
  public final ThreadedDispatchers scheduler;
  public final ObjectStore sessionStore;
  public final DetectorFactory logger;
  public final Clock2 viewState;
  public final boolean isEnabled;
  public final ValueConsumer2 logHandler;
  public final TwoArgFunction sessionRestorer;
  public final Observable2  spectaclesCaptureInfo;
  
  public LensCoreCreator(ComponentProvider2 services, ParamFunction coreMapper, 
                  Observable2 nativeLogs, CoreSetupInfo coreSetupInfo,
                  Observable2  imageResolutionPacked, MutableProcessingSize deviceInfo,
                  Observable2  featureGatingDeviceClass, MutableValue spectaclesCaptureInfoHolder,
                  Observable2  profilingConfig, Context context, Storage storage,
                  NoArgFunction firstFactory, Observable2 extraStream, Surface surface,
                  EventCallback configStore, Observable2  imageFormatHack,
                  ItemFilter3 itemFilter, ThreadedDispatchers scheduler, boolean firstFlag, boolean secondFlag,
                  LensRenderer2 lensRenderer, ObjectStore sessionStore, Integer extraValue,
                  LensOption  firstOption, LensOption  secondOption, boolean thirdFlag, DetectorFactory logger,
                  CoreExtension  coreExtension, Observable2  secondaryStream, boolean fourthFlag,
                  TrackingConfiguration trackingConfig, ConfigMarker configMarker, NoArgFunction secondFactory,
                  AnnotationHandler annotationHandler, boolean fifthFlag, boolean sixthFlag,
                  boolean seventhFlag, NoArgFunction thirdFactory, CoreResource coreResource, LensFeature4 lensHttp, LensOption  thirdOption, Clock2 viewState,
                  Observable2  lensFeatures, LensCoreOptions lensCoreOptions, ComponentMarker componentMarker,
                  Marker9 featureInitializer, LensProvider2 lensProvider, boolean isEnabled, ValueConsumer2 logHandler,
                  TwoArgFunction sessionRestorer, Observable2  spectaclesCaptureInfo) {
    // The 0 matches invoke taking no arguments, just as the one-argument functions in this package
    // pass 1.
    super(0);
    this.services = services;
    this.coreMapper = coreMapper;
    this.nativeLogs = nativeLogs;
    this.imageResolutionPacked = imageResolutionPacked;
    this.deviceInfo = deviceInfo;
    this.featureGatingDeviceClass = featureGatingDeviceClass;
    this.spectaclesCaptureInfoHolder = spectaclesCaptureInfoHolder;
    this.profilingConfig = profilingConfig;
    this.configStore = configStore;
    this.scheduler = scheduler;
    this.sessionStore = sessionStore;
    this.logger = logger;
    this.viewState = viewState;
    this.isEnabled = isEnabled;
    this.logHandler = logHandler;
    this.sessionRestorer = sessionRestorer;
    this.spectaclesCaptureInfo = spectaclesCaptureInfo;
  }
  
  @Override
  public Object invoke() {
    // The engine must exist first because coreMapper, sessionRestorer and the consumers bound to
    // lensCore all take it as input.
    LensEngine lensCore = new LensEngine(services, viewState, configStore, scheduler, isEnabled, logHandler);
    // coreMapper is called with the engine itself and must return an Observable2, or the cast
    // fails here.
    Observable2  trackingData = (Observable2)coreMapper.invoke(lensCore);
    // Items from the tracking stream go to a DisposableRegistrar wrapping the engine. The three
    // CallbackDefaults arguments fill the remaining callback slots and are the same for every
    // subscribe call below.
    SubscriptionHandle subscription = trackingData.subscribe(new DisposableRegistrar<>(lensCore), CallbackDefaults.ERROR_CONSUMER, CallbackDefaults.EMPTY_ACTION, CallbackDefaults.EMPTY_CONSUMER);
    // Each check throws if a subscribe call returned null, before that handle reaches
    // addDisposable.
    Preconditions6.checkNotNullValue(subscription, "trackingData(this)\n     \u2026                        }");
    // Handing the handle to the engine keeps it reachable from the returned object. Otherwise only
    // this local variable would reference it, and the variable is reassigned on the next step.
    lensCore.addDisposable(subscription);
    // FlagConsumer and ResolutionConsumer are bound to this creator, not the engine, so they act
    // through the creator's fields rather than through lensCore.
    subscription = nativeLogs.subscribe(new FlagConsumer<>(this), CallbackDefaults.ERROR_CONSUMER, CallbackDefaults.EMPTY_ACTION, CallbackDefaults.EMPTY_CONSUMER);
    Preconditions6.checkNotNullValue(subscription, "nativeLogs\n             \u2026                        }");
    lensCore.addDisposable(subscription);
    subscription = imageResolutionPacked.subscribe(new ResolutionConsumer<>(this), CallbackDefaults.ERROR_CONSUMER, CallbackDefaults.EMPTY_ACTION, CallbackDefaults.EMPTY_CONSUMER);
    Preconditions6.checkNotNullValue(subscription, "imageResolutionPacked\n  \u2026                        }");
    lensCore.addDisposable(subscription);
    // Device class values go to a consumer bound directly to the engine.
    subscription = featureGatingDeviceClass.subscribe(new DeviceClassConsumer<>(lensCore), CallbackDefaults.ERROR_CONSUMER, CallbackDefaults.EMPTY_ACTION, CallbackDefaults.EMPTY_CONSUMER);
    Preconditions6.checkNotNullValue(subscription, "featureGatingDeviceClass\u2026                        }");
    lensCore.addDisposable(subscription);
    // sessionRestorer receives the engine and sessionStore, and start() on its result yields the
    // handle registered next.
    subscription = sessionRestorer.invoke(lensCore, sessionStore).start();
    Preconditions6.checkNotNullValue(subscription, "sessionRestorer(this, sessionStore).subscribe()");
    lensCore.addDisposable(subscription);
    // Each capture info value is pushed into the holder given to the constructor, so the holder
    // follows this stream.
    subscription = spectaclesCaptureInfo.subscribeConsumer(spectaclesCaptureInfoHolder);
    Preconditions6.checkNotNullValue(subscription, "spectaclesCaptureInfo.su\u2026ctaclesCaptureInfoHolder)");
    lensCore.addDisposable(subscription);
    // observeOn(scheduler.worker()) comes before flatMapAction, so configApplier(lensCore) is
    // applied downstream of the scheduler switch.
    subscription = StreamAdapters.wrap(profilingConfig).observeOn(scheduler.worker()).flatMapAction(LensSupport.configApplier(lensCore)).subscribeAll();
    Preconditions6.checkNotNullValue(subscription, "profilingConfig\n        \u2026             .subscribe()");
    lensCore.addDisposable(subscription);
    // The returned engine carries all seven registered handles. If any null check throws, invoke
    // exits before returning it.
    return lensCore;
  }
}
