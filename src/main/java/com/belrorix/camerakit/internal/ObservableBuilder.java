/*
 * Builds a FavoriteBadgeProvider on each invoke from a LensComponentBuilder8 filled in two passes.
 * The first pass sets defaults: an empty stream for the source and enabled signals, plus the
 * default mode and options. The second sets the captured translucent signal, trigger, mode,
 * options and hide signal. These later writes replace the defaults for mode, options and the
 * enabled provider, while sourceSignal stays empty. From the constructor only the parent
 * controller, source, trigger, mode, options, hide signal and frame listener are kept.
 */
package com.belrorix.camerakit.internal;

import app.lens.CameraControllerBase;
import lens.ComponentConfig;
import lens.ComponentOptions;
import lens.DefaultComponentOptions;
import lens.DefaultModeMarker;
import app.lens.EmptyObservable3;
import app.lens.FavoriteBadgeProvider;
import app.lens.FrameListener2;
import app.lens.LensComponentBuilder8;
import app.lens.Marker28;
import lens.NoArgFunction;
import app.lens.Observable2;
import lens.ObservableSupplier;
import app.lens.Preconditions6;
import lens.SessionEvents;
import lens.ViewOptions;
import app.lens.ViewStubHolder;

public final class ObservableBuilder extends LambdaBase<FavoriteBadgeProvider> implements NoArgFunction<FavoriteBadgeProvider> {
    public final CameraControllerBase parentComponent;
    public final Observable2 $source;
    public final Observable2 $trigger;
    public final Marker28 $mode;
    public final ComponentOptions $options;
    public final ObservableSupplier $hideSignal;
    public final FrameListener2 $scheduler;

    public ObservableBuilder(ComponentConfig config, CameraControllerBase cameraControllerBase, Observable2 source, Observable2 trigger, Marker28 mode, ComponentOptions options, ObservableSupplier hideSignal, FrameListener2 frameListener2, boolean z, boolean z2, SessionEvents sessionEvents, ViewOptions viewOptions) {
        super(0);
        this.parentComponent = cameraControllerBase;
        this.$source = source;
        this.$trigger = trigger;
        this.$mode = mode;
        this.$options = options;
        this.$hideSignal = hideSignal;
        this.$scheduler = frameListener2;
    }

    @Override
    public final FavoriteBadgeProvider invoke() {
        CameraControllerBase cameraControllerBase = this.parentComponent;
        Preconditions6.checkParameterNotNull(cameraControllerBase, "parentComponent");
        LensComponentBuilder8 builder = new LensComponentBuilder8();
        builder.module = cameraControllerBase;
        // Each setter result is cast back to LensComponentBuilder8 and then written to directly,
        // so the setters must return that type or invoke throws ClassCastException.
        ViewStubHolder viewStub = (ViewStubHolder) builder.setModule(cameraControllerBase);
        Observable2 empty = EmptyObservable3.INSTANCE;
        Preconditions6.checkValueNotNull(empty, "Observable.empty()");
        LensComponentBuilder8 defaults = (LensComponentBuilder8) viewStub;
        defaults.sourceSignal = empty;
        defaults.appModule = DefaultModeMarker.INSTANCE;
        Preconditions6.checkValueNotNull(empty, "Observable.empty()");
        defaults.isEnabledProvider = empty;
        defaults.componentModule = DefaultComponentOptions.INSTANCE;
        ViewStubHolder configured = defaults.setTranslucentSignal(this.$source).setTrigger(this.$trigger);
        Marker28 chainType = this.$mode;
        LensComponentBuilder8 lensComponentBuilder8 = (LensComponentBuilder8) configured;
        // getClass() throws NullPointerException for a null mode, as it does for the options
        // below, before either reaches the builder.
        chainType.getClass();
        lensComponentBuilder8.appModule = chainType;
        ComponentOptions options = this.$options;
        options.getClass();
        lensComponentBuilder8.componentModule = options;
        // The hide signal is fetched anew on every invoke, so each provider gets whatever stream
        // the supplier returns at that moment.
        Object obj = this.$hideSignal.get();
        Preconditions6.checkValueNotNull(obj, "hideSignal.get()");
        lensComponentBuilder8.isEnabledProvider = (Observable2) obj;
        FrameListener2 scheduler = this.$scheduler;
        return new FavoriteBadgeProvider(lensComponentBuilder8, scheduler);
    }
}
