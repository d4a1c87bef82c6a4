/*
 * Each produce call assembles a new CheckReturnValue2 component builder. The builder gets the
 * stored parent, an empty observable and a default marker, then a config made from the stored
 * index and the stored observable. Last, the marker is replaced with the stored one. The builder
 * is returned without any further step.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractCarouselPresenter;
import app.lens.AsyncViews;
import app.lens.CarouselConfig;
import app.lens.CheckReturnValue2;
import app.lens.ComponentBuilder;
import app.lens.DefaultProvider2;
import app.lens.EmptyObservable3;
import app.lens.Marker33;
import app.lens.Observable;
import app.lens.Preconditions6;
import app.lens.Producer;

public final class ComponentSessionProvider extends LambdaBase implements Producer {

    public final int index;

    public final AbstractCarouselPresenter parentComponent;

    public final Observable observable;

    public final Marker33 marker;

    @Override
    public Object produce() {
        AbstractCarouselPresenter parentComponent = this.parentComponent;
        Preconditions6.checkNotNull(parentComponent, "parentComponent");
        // The parent is assigned directly and then again through setParent. The casts that follow
        // assume each setter returns a CheckReturnValue2.
        CheckReturnValue2 builder = new CheckReturnValue2();
        builder.parent = parentComponent;
        ComponentBuilder withParent = (ComponentBuilder) builder.setParent(parentComponent);
        Observable empty = EmptyObservable3.INSTANCE;
        // The empty observable is checked non-null before it is given to the builder as its
        // observable.
        Preconditions6.checkNotNullExpressionValue(empty, "Observable.empty()");
        CheckReturnValue2 withObservable = (CheckReturnValue2) withParent;
        withObservable.observable = empty;
        // This default marker lasts only until the stored marker overwrites it after the config is
        // set, so the stored marker is the one that remains.
        withObservable.marker = DefaultProvider2.INSTANCE;
        // The config pairs the stored index with the stored observable, which is the second
        // Observable passed to the constructor.
        ComponentBuilder withConfig = withObservable.setConfig(AsyncViews.of(this.index, this.observable));
        Marker33 marker = this.marker;
        CheckReturnValue2 result = (CheckReturnValue2) withConfig;
        result.marker = marker;
        return result;
    }

    public ComponentSessionProvider(int i, CarouselConfig carouselConfig, Observable observable, AbstractCarouselPresenter abstractCarouselPresenter, Observable observable2, Marker33 marker33) {
        super(0);
        this.index = i;
        this.parentComponent = abstractCarouselPresenter;
        this.observable = observable2;
        this.marker = marker33;
    }
}
