/*
 * Builds a TooltipProvider for the camera screen. invoke creates a component builder parented to
 * the camera controller and gives it an empty event source. It sets insets from the safe draw-view
 * insets of cameraScreenZones and binds views from the camera id and zoneInsets. The configured
 * builder, the event sink and a CameraScreenComponentFactory holding this supplier are passed to
 * the provider. A new builder and provider are made on every call.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import app.lens.AsyncViews;
import app.lens.CameraControllerBase;
import app.lens.ComponentBuilder;
import app.lens.EmptyObservable3;
import app.lens.LayoutConfiguration2;
import app.lens.LensComponentBuilder7;
import app.lens.LensObservableFiltersKt;
import app.lens.LensObservableSource;
import app.lens.NullaryFunction;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.Rectangle;
import app.lens.TooltipProvider;

public final class CameraScreenComponentSupplier extends Lambda2<TooltipProvider> implements NullaryFunction<TooltipProvider> {

  public final Observable2 cameraScreenZones;
  public final Observable2 zoneInsets;
  public final LensObservableSource eventSink;
  public final CameraControllerBase parentComponent;
  public final Context appContext;
  public final int cameraId;
  public final boolean useDefaultBounds;

  @Override
  public final TooltipProvider invoke() {
    CameraControllerBase cameraControllerBase = this.parentComponent;
    // Fails fast when no parent controller was supplied, before anything is built.
    Preconditions6.checkParameterNotNull(cameraControllerBase, "parentComponent");
    LensComponentBuilder7 lensComponentBuilder7 = new LensComponentBuilder7();
    lensComponentBuilder7.parent = cameraControllerBase;
    ComponentBuilder componentBuilder = lensComponentBuilder7.withParent(cameraControllerBase);
    Observable2 observable2 = EmptyObservable3.EMPTY;
    Preconditions6.checkExpressionNotNull(observable2, "Observable.empty()");
    // The cast assumes withParent returns the same LensComponentBuilder7 type; any other builder
    // type would throw ClassCastException here.
    LensComponentBuilder7 lensComponentBuilder72 = (LensComponentBuilder7) componentBuilder;
    lensComponentBuilder72.eventsSource = observable2;
    Observable2 just = Observable2.just(Rectangle.ZERO);
    Preconditions6.checkExpressionNotNull(just, "Observable.just(Rectangle.ZERO)");
    lensComponentBuilder72.insetsSource = just;
    // The flag can only switch defaultBounds on; when it is false, the builder keeps its own
    // default.
    if (this.useDefaultBounds) {
      lensComponentBuilder72.defaultBounds = true;
    }
    Observable2 safeInsets = LensObservableFiltersKt.safeDrawViewsInsets(this.cameraScreenZones);
    Preconditions6.checkExpressionNotNull(safeInsets, "cameraScreenZones.safeDrawViewsInsets()");
    lensComponentBuilder72.insetsSource = safeInsets;
    lensComponentBuilder72.setViewBinding(AsyncViews.bindView(this.cameraId, this.zoneInsets));
    LensObservableSource lensObservableSource = this.eventSink;
    // The factory receives this supplier, so it has access to the fields stored by the
    // constructor.
    CameraScreenComponentFactory componentFactory = new CameraScreenComponentFactory(this);
    return new TooltipProvider(lensComponentBuilder72, lensObservableSource, componentFactory);
  }

  /**
   * Stores the camera id, parent controller, bounds flag, the two zone observables, the event sink
   * and the context for later use by invoke.
   */
  public CameraScreenComponentSupplier(int i, LayoutConfiguration2 layoutConfiguration2, CameraControllerBase cameraControllerBase, boolean useDefaultBounds, Observable2 observable, Observable2 observable2, LensObservableSource lensObservableSource, Context context, Observable2 unused2, Observable2 unused3) {
    super(0);
    this.cameraId = i;
    this.parentComponent = cameraControllerBase;
    this.useDefaultBounds = useDefaultBounds;
    this.cameraScreenZones = observable;
    this.zoneInsets = observable2;
    this.eventSink = lensObservableSource;
    this.appContext = context;
  }
}
