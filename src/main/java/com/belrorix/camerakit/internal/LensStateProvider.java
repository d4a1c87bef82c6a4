/*
 * On each get, builds a lens feature component under the parent component and hands it, with the
 * explorer use case, to a new CameraExplorerButtonBuilder. The builder starts with empty lens,
 * enabled and visible sources; enabled and visible are then replaced by the streams of the config,
 * and the primary and observer-tracker streams are bound as translucency sources.
 */
package com.belrorix.camerakit.internal;

import app.lens.CameraControllerBase;
import app.lens.CameraExplorerButtonBuilder;
import app.lens.DispatcherProvider;
import app.lens.EmptyObservable2;
import app.lens.EmptyObservable3;
import app.lens.ExplorerUseCase;
import app.lens.LayoutConfiguration2;
import app.lens.LensConfig;
import app.lens.LensFeatureComponentBuilder;
import app.lens.LensSource;
import app.lens.Observable;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.Provider;
import app.lens.Reporter;
import app.lens.Supplier;
import app.lens.TranslucentBinder;

public final class LensStateProvider extends Lambda2<Supplier<? extends LensSource>> implements Provider<Supplier<? extends LensSource>> {

    public final EmptyObservable2 $config;
    public final ExplorerUseCase $filterState;
    public final Observable2 $observerTracker;
    public final Observable2 $primary;
    /**
     * Parent of every feature component this provider builds; checked for null on each get, not in
     * the constructor.
     */
    public final CameraControllerBase parentComponent;

    public LensStateProvider(
            LayoutConfiguration2 layoutConfiguration,
            ExplorerUseCase explorerUseCase,
            CameraControllerBase cameraControllerBase,
            EmptyObservable2 emptyObservable2,
            Observable2 observable2,
            Observable2 observable22,
            boolean z,
            Observable observable,
            Reporter reporter,
            DispatcherProvider schedulers) {
        super(0);
        this.$filterState = explorerUseCase;
        this.parentComponent = cameraControllerBase;
        this.$config = emptyObservable2;
        this.$primary = observable2;
        this.$observerTracker = observable22;
    }

    @Override
    public final Supplier<? extends LensSource> get() {
        ExplorerUseCase explorerUseCase = this.$filterState;
        CameraControllerBase cameraControllerBase = this.parentComponent;
        Preconditions6.checkNotNull(cameraControllerBase, "parentComponent");
        LensFeatureComponentBuilder lensFeatureComponentBuilder = new LensFeatureComponentBuilder();
        lensFeatureComponentBuilder.parentComponent = cameraControllerBase;
        // create is given the same parent again; its result is cast back to
        // LensFeatureComponentBuilder below, so any other TranslucentBinder type fails with
        // ClassCastException.
        TranslucentBinder create = lensFeatureComponentBuilder.create(cameraControllerBase);
        // One shared empty observable is the default for all three sources, so any source not
        // replaced later emits nothing.
        Observable2 empty = EmptyObservable3.EMPTY;
        Preconditions6.checkExpressionNotNull(empty, "Observable.empty()");
        LensFeatureComponentBuilder lensFeatureComponentBuilder2 = (LensFeatureComponentBuilder) create;
        lensFeatureComponentBuilder2.lensSource = empty;
        Preconditions6.checkExpressionNotNull(empty, "Observable.empty()");
        lensFeatureComponentBuilder2.enabledSource = empty;
        Preconditions6.checkExpressionNotNull(empty, "Observable.empty()");
        lensFeatureComponentBuilder2.visibleSource = empty;
        // $config must be a LensConfig or this cast fails; getClass on the next line throws
        // NullPointerException if its enabled stream is null.
        Observable2<Boolean> observable2 = ((LensConfig) this.$config).enabled;
        observable2.getClass();
        lensFeatureComponentBuilder2.enabledSource = observable2;
        // Chains the primary and observer-tracker streams as translucency sources, in that order.
        TranslucentBinder bindWithTranslucency = lensFeatureComponentBuilder2.bindWithTranslucency(this.$primary).bindTranslucentSource(this.$observerTracker);
        Observable2<Boolean> observable23 = ((LensConfig) this.$config).visible;
        // visibleSource is set on the object returned by the binding chain, so that object must
        // also be a LensFeatureComponentBuilder.
        LensFeatureComponentBuilder lensFeatureComponentBuilder3 = (LensFeatureComponentBuilder) bindWithTranslucency;
        observable23.getClass();
        lensFeatureComponentBuilder3.visibleSource = observable23;
        // The use case comes from the constructor unchecked, while the component goes in fully
        // configured.
        return new CameraExplorerButtonBuilder(explorerUseCase, lensFeatureComponentBuilder3);
    }
}
