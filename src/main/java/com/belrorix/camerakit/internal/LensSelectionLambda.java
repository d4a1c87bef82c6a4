/*
 * A one-argument function that uses a Boolean flag to decide whether to attach a loading-overlay
 * component to the camera. A true flag, or a layout with no loading-overlay view stub id, yields
 * EmptyAttachable.INSTANCE. Otherwise it builds a LensComponentBuilder bound to the parent
 * component. It fills the builder first with placeholder streams, then with the real lens handler,
 * selected-lens stream and lens observable, and wraps it in an AttachableCameraBuilder.
 */
package com.belrorix.camerakit.internal;

import app.lens.AsyncViews;
import app.lens.AttachableCameraBuilder;
import app.lens.CameraComponent;
import app.lens.CameraControllerBase;
import app.lens.CompletedStatusMapper;
import app.lens.ContentSourceFactory;
import app.lens.EmptyAttachable;
import app.lens.EmptyObservable3;
import app.lens.LayoutConfiguration2;
import app.lens.LensComponentBuilder;
import app.lens.LoadingOverlayComponentBuilder;
import app.lens.Observable;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.ResultMapper14;

public final class LensSelectionLambda extends LambdaBase implements ParamFunction {

    public final Observable lensObservable;

    public final LayoutConfiguration2 holder;

    public final CameraControllerBase parentComponent;

    public final Observable intervalObservable;

    public final ContentSourceFactory lensHandler;

    public LensSelectionLambda(Observable lensObservable, LayoutConfiguration2 holder, CameraControllerBase parentComponent, Observable intervalObservable, ContentSourceFactory lensHandler) {
        super(1);
        this.lensObservable = lensObservable;
        this.holder = holder;
        this.parentComponent = parentComponent;
        this.intervalObservable = intervalObservable;
        this.lensHandler = lensHandler;
    }

    @Override
    public Object invoke(Object hasLens) {
        Object result;
        // Unboxing throws ClassCastException for a non-Boolean argument and NullPointerException
        // when the argument is null.
        if ((Boolean) hasLens) {
            result = EmptyAttachable.INSTANCE;
        } else {
            Number loadingOverlayViewStubId = holder.loadingOverlayViewStubIdRes;
            // A null id means the layout gives no stub to bind the overlay to, so nothing is
            // attached.
            if (loadingOverlayViewStubId != null) {
                int viewStubId = loadingOverlayViewStubId.intValue();
                // Assumes the parent is a CameraComponent. The camera use case's stream is mapped
                // by ResultMapper14 into the stream that is later set as lensStatus.
                Observable selectedLens = ((CameraComponent) parentComponent).cameraUseCase().observable().map(ResultMapper14.INSTANCE);
                CameraControllerBase source = parentComponent;
                Preconditions6.checkParameterIsNotNull(source, "parentComponent");
                LensComponentBuilder builder = new LensComponentBuilder();
                builder.parentComponent = source;
                LoadingOverlayComponentBuilder withSession = (LoadingOverlayComponentBuilder) builder.setSession(source);
                Observable empty = EmptyObservable3.EMPTY;
                // The result of setSession is cast back to LensComponentBuilder; this throws
                // ClassCastException if setSession returns any other builder type.
                LensComponentBuilder defaults = (LensComponentBuilder) withSession;
                // Placeholder values come first: empty streams, CompletedStatusMapper and a
                // constant false flag. After viewStub is applied, all of them except stateProvider
                // are overwritten below.
                defaults.stateProvider = empty;
                defaults.dependency = CompletedStatusMapper.INSTANCE;
                defaults.lensStatus = empty;
                Observable notLoading = Observable.just(Boolean.FALSE);
                defaults.flagProvider = notLoading;
                // The overlay's view stub is bound through AsyncViews with the interval
                // observable, and the builder returned is cast back the same way as after
                // setSession.
                LoadingOverlayComponentBuilder withViewStub = defaults.viewStub(AsyncViews.bindView(viewStubId, intervalObservable));
                LensComponentBuilder configured = (LensComponentBuilder) withViewStub;
                configured.dependency = lensHandler;
                configured.lensStatus = selectedLens;
                configured.flagProvider = lensObservable;
                result = new AttachableCameraBuilder(source, configured, null, 4, null);
            } else {
                result = EmptyAttachable.INSTANCE;
            }
        }
        return result;
    }
}
