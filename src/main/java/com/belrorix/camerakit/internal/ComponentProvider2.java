/*
 * Builds a component binding on demand from stored streams and a parent component. provide fills a
 * fresh SubcomponentBuilder with the parent component, empty model and flag streams, a back button
 * state of false and the signal stream. It then binds the view stub to source, sets flagProvider
 * on the resulting builder to imageStream, and wraps that builder with handler in a
 * ComponentBinding.
 */
package com.belrorix.camerakit.internal;

import app.lens.BackButtonState;
import app.lens.ComponentBinding;
import app.lens.EmptyObservable3;
import app.lens.EventConverter;
import app.lens.LensCollectionsComponent;
import app.lens.LensEventSource6;
import app.lens.Observable;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.Provider2;
import app.lens.SubcomponentBuilder;
import app.lens.ThreadedDispatchers;
import app.lens.TranslucentViewStubBinder;

public final class ComponentProvider2 extends LambdaBase implements Provider2 {

    public final Observable2 source;
    public final LensCollectionsComponent parentComponent;
    public final Observable2 signal;
    public final Observable2 imageStream;
    public final EventConverter handler;

    public ComponentProvider2(
            Observable2 source,
            Observable placeholder,
            LensCollectionsComponent parentComponent,
            Observable2 signal,
            Observable2 imageStream,
            EventConverter handler,
            LensEventSource6 lensEventSource,
            ThreadedDispatchers lensThreadDispatchersComponent
    ) {
        super(0);
        this.source = source;
        this.parentComponent = parentComponent;
        this.signal = signal;
        this.imageStream = imageStream;
        this.handler = handler;
    }

    @Override
    public Object provide() {
        LensCollectionsComponent parentComponent = this.parentComponent;
        Preconditions6.checkParameterIsNotNull(parentComponent, "parentComponent");
        SubcomponentBuilder builder = new SubcomponentBuilder();
        builder.parentComponent = parentComponent;
        // The result is cast to TranslucentViewStubBinder here and back to SubcomponentBuilder
        // below, so setParentComponent must return a SubcomponentBuilder or a ClassCastException
        // follows.
        TranslucentViewStubBinder binder = (TranslucentViewStubBinder) builder.setParentComponent(parentComponent);
        Observable2 empty = EmptyObservable3.EMPTY;
        Preconditions6.checkExpressionValueIsNotNull(empty, "Observable.empty()");
        SubcomponentBuilder emptyBuilder = (SubcomponentBuilder) binder;
        emptyBuilder.modelProvider = empty;
        Preconditions6.checkExpressionValueIsNotNull(empty, "Observable.empty()");
        emptyBuilder.flagProvider = empty;
        emptyBuilder.backButtonState = new BackButtonState(false);
        Observable2 signal = this.signal;
        Preconditions6.checkParameterIsNotNull(signal, "signal");
        emptyBuilder.signal = signal;
        // flagProvider was set to the empty stream above; on the builder that bindViewStub
        // returns, it is replaced by imageStream once the view stub is bound.
        TranslucentViewStubBinder boundBinder = emptyBuilder.bindViewStub(source);
        Observable2 imageStream = this.imageStream;
        SubcomponentBuilder boundBuilder = (SubcomponentBuilder) boundBinder;
        boundBuilder.flagProvider = imageStream;
        return new ComponentBinding(boundBuilder, handler);
    }
}
