/*
 * Given a carousel component, builds a video editor component when the layout names a view stub id
 * and a camera provider is present; otherwise it returns Defaults8.EMPTY_TYPE. The component
 * builder is first given default inputs: empty events, zero insets and the default zone supplier.
 * After the view stub is attached, its insets are replaced with safe-draw insets from the camera
 * screen zones, and its zone supplier with the captured rectangle supplier. Every other input
 * comes from parent dependencies captured in the constructor.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractCarouselPresenter;
import app.lens.AsyncViews;
import app.lens.CameraControllerBase;
import lens.CameraProvider;
import lens.CarouselViewFactory;
import app.lens.ComponentBuilder4;
import lens.DefaultZoneSupplier;
import app.lens.Defaults8;
import app.lens.EmptyObservable3;
import lens.Intrinsics9;
import app.lens.LayoutConfiguration2;
import lens.LensCache;
import app.lens.LensObservableFiltersKt;
import app.lens.LensSettingsMarker;
import app.lens.Observable2;
import app.lens.ParamFunction;
import app.lens.Rectangle;
import app.lens.ThreadedDispatchers;
import app.lens.ValueConsumer2;
import lens.VideoEditorComponent;
import app.lens.VideoEditorComponentBuilder;

public final class CarouselObservableFactory extends Lambda2 implements ParamFunction {
    public final LayoutConfiguration2 carouselConfig;
    public final CameraProvider cameraProvider;
    public final CameraControllerBase parentComponent;
    public final Observable2 zonesSource;
    public final Observable2 cameraScreenZones;
    public final LensSettingsMarker zoneRectangleSupplier;
    public final ValueConsumer2 scheduler;
    public final LensCache logger;
    public final Observable2 sharedSource;
    public final ThreadedDispatchers lifecycle;

    public CarouselObservableFactory(LayoutConfiguration2 layoutConfig, CameraProvider cameraProvider, CameraControllerBase parentCarouselComponent, Observable2 cameraControllerZonesSource, Observable2 cameraScreenZones, LensSettingsMarker zoneRectangleSupplier, ValueConsumer2 parentScheduler, LensCache parentLogger, Observable2 sharedSource, ThreadedDispatchers parentLifecycle) {
        super(1);
        this.carouselConfig = layoutConfig;
        this.cameraProvider = cameraProvider;
        this.parentComponent = parentCarouselComponent;
        this.zonesSource = cameraControllerZonesSource;
        this.cameraScreenZones = cameraScreenZones;
        this.zoneRectangleSupplier = zoneRectangleSupplier;
        this.scheduler = parentScheduler;
        this.logger = parentLogger;
        this.sharedSource = sharedSource;
        this.lifecycle = parentLifecycle;
    }

    @Override
    public Object invoke(Object o) {
        // The carousel component is only checked for null; the result is built entirely from
        // captured fields.
        Intrinsics9.checkNotNullParameter((AbstractCarouselPresenter) o, "carouselComponent");
        // A null id means no video editor stub is configured, and control falls through to
        // EMPTY_TYPE.
        Number vsId = this.carouselConfig.videoEditorViewStubIdRes;
        Object result;
        if (vsId != null) {
            int viewStubId = vsId.intValue();
            if (this.cameraProvider != null) {
                CameraControllerBase parent = this.parentComponent;
                Intrinsics9.checkNotNullParameter(parent, "parentComponent");
                ComponentBuilder4 builder = new ComponentBuilder4();
                builder.parentComponent = parent;
                VideoEditorComponentBuilder withParent = (VideoEditorComponentBuilder) builder.withParent(parent);
                // These defaults keep every builder input non-null before the view stub is
                // attached; insets and zoneSupplier are overwritten on the builder that
                // withViewStub returns.
                Observable2 empty = EmptyObservable3.INSTANCE;
                Intrinsics9.checkNotNullExpressionValue(empty, "Observable.empty()");
                ComponentBuilder4 parentBuilder = (ComponentBuilder4) withParent;
                parentBuilder.events = empty;
                Observable2 zeroInsets = Observable2.just(Rectangle.ZERO);
                Intrinsics9.checkNotNullExpressionValue(zeroInsets, "Observable.just(Rectangle.ZERO)");
                parentBuilder.insets = zeroInsets;
                parentBuilder.zoneSupplier = DefaultZoneSupplier.INSTANCE;
                // The async view is created from the stub id together with the camera controller
                // zones stream.
                VideoEditorComponentBuilder withViewStub = parentBuilder.withViewStub(AsyncViews.forViewStub(viewStubId, this.zonesSource));
                Observable2 safeInsets = LensObservableFiltersKt.safeDrawViewsInsets(this.cameraScreenZones);
                Intrinsics9.checkNotNullExpressionValue(safeInsets, "cameraScreenZones.safeDrawViewsInsets()");
                ComponentBuilder4 viewStubBuilder = (ComponentBuilder4) withViewStub;
                // The safe-draw insets replace the zero insets set earlier, so the final component
                // follows the camera screen zones.
                viewStubBuilder.insets = safeInsets;
                viewStubBuilder.zoneSupplier = this.zoneRectangleSupplier;
                // CarouselViewFactory receives the same stub id and this factory.
                result = new VideoEditorComponent(this.scheduler, new CarouselViewFactory<>(viewStubId, this), viewStubBuilder, this.cameraProvider, this.sharedSource, this.lifecycle);
            } else {
                result = null;
            }
            // result is null only when the camera provider is missing; that case and a missing
            // stub id both end at EMPTY_TYPE.
            if (result != null) {
                return result;
            }
        }
        result = Defaults8.EMPTY_TYPE;
        return result;
    }
}
