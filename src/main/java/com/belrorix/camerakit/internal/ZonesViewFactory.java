/*
 * Builds an explorer hint component for the camera screen. On each invoke, it fills a
 * ComponentBuilder10 with the parent controller and with hint, recording and status sources. It
 * builds the component against a view bound from the layout resource and the container view
 * stream. It then wraps the result, together with the explorer use case, in an
 * AttachableCameraBuilder attached to the parent controller. Only the constructor arguments stored
 * in fields affect the result.
 */
package com.belrorix.camerakit.internal;

import app.lens.AsyncViews;
import app.lens.AttachableCameraBuilder;
import app.lens.BaseAction;
import app.lens.CameraControllerBase;
import app.lens.CameraStateHolder;
import app.lens.ComponentBuilder10;
import app.lens.ConsumerForwarder3;
import app.lens.EmptyObservable3;
import app.lens.ExplorerHintProvider;
import app.lens.ExplorerTooltipComponentBuilder;
import app.lens.ExplorerUseCase;
import app.lens.FailingMapper;
import app.lens.InstanceFilter4;
import app.lens.LayoutConfiguration2;
import app.lens.LensEventListener2;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.ProviderFunction;
import app.lens.Rectangle;
import app.lens.Storage;

public final class ZonesViewFactory extends Lambda implements ProviderFunction {
    public final int layoutResId;
    public final CameraControllerBase parentComponent;
    public final ExplorerUseCase explorerUseCase;
    public final Observable2 cameraScreenZones;
    public final LensEventListener2 lensEventListener;
    public final Observable2 containerViews;

    public ZonesViewFactory(int layoutResId, LayoutConfiguration2 layoutConfiguration, CameraControllerBase cameraController, ExplorerUseCase explorerUseCase, Observable2 cameraScreenZones, LensEventListener2 lensEventListener, Observable2 containerViews, boolean enabled, Storage storage) {
        super(0);
        this.layoutResId = layoutResId;
        this.parentComponent = cameraController;
        this.explorerUseCase = explorerUseCase;
        this.cameraScreenZones = cameraScreenZones;
        this.lensEventListener = lensEventListener;
        this.containerViews = containerViews;
    }

    @Override
    public Object invoke() {
        CameraControllerBase parentComponent = this.parentComponent;
        ExplorerUseCase zones = this.explorerUseCase;
        // The parent controller is null-checked first, because it is set as both the module and
        // the parent.
        Preconditions6.checkNotNullParameter(parentComponent, "parentComponent");
        ComponentBuilder10 builder = new ComponentBuilder10();
        builder.module = parentComponent;
        builder.parentComponent = parentComponent;
        builder.hintsSource = Observable2.just(ConsumerForwarder3.INSTANCE);
        builder.recordingSource = EmptyObservable3.INSTANCE;
        builder.statusSource = Observable2.just(Rectangle.ZERO);
        // InstanceFilter4 is given BaseAction.class, and the stream is then cast to BaseAction
        // before being mapped through FailingMapper.
        builder.statusSource = this.cameraScreenZones.filter(new InstanceFilter4<>(BaseAction.class)).cast(BaseAction.class).map(
                FailingMapper.INSTANCE);
        // The event listener must be a CameraStateHolder, or this cast throws ClassCastException
        // before the build.
        builder.recordingSource = ((CameraStateHolder) this.lensEventListener).recordingStates;
        ExplorerTooltipComponentBuilder b11 = builder.build(
            AsyncViews.bindView(this.layoutResId, this.containerViews));
        // The explorer hint provider pairs the use case with the built component. The attachable
        // builder then ties that provider to the same parent controller.
        return new AttachableCameraBuilder(parentComponent, new ExplorerHintProvider(zones, b11), null, 4, null);
    }
}
