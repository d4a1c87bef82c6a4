/*
 * Builds a tooltip provider on demand from a parent view binding and three observable sources.
 * Each invoke creates a fresh ComponentBuilder12 and fills in placeholder streams: empty events,
 * empty enabled and zero bounds. It then replaces enabled with enabledSource, adds a binding of
 * the tooltip view id to viewObservable, and replaces bounds with stateSource. The filled builder
 * and the parent's new use case are handed to a TooltipProvider2.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.LayoutResourceIds;

import app.lens.AsyncViews;
import app.lens.ComponentBuilder12;
import app.lens.EmptyObservable3;
import app.lens.InfoCardTooltipBuilder;
import app.lens.LensViewBinding;
import app.lens.NoArgFunction;
import app.lens.Observable2;
import app.lens.ObservableSourceProvider;
import app.lens.Preconditions6;
import app.lens.Rectangle;
import app.lens.Supplier;
import app.lens.TooltipProvider2;

public final class ComponentObservable extends Lambda2<Supplier<? extends ObservableSourceProvider>> implements NoArgFunction<Supplier<? extends ObservableSourceProvider>> {
    public final LensViewBinding parentComponent;
    public final Observable2 enabledSource;
    public final Observable2 viewObservable;
    public final Observable2 stateSource;

    @Override
    public final Supplier<? extends ObservableSourceProvider> invoke() {
        LensViewBinding parentComponent = this.parentComponent;
        Preconditions6.checkParameterNotNull(parentComponent, "parentComponent");
        ComponentBuilder12 builder = new ComponentBuilder12();
        builder.parent = parentComponent;
        // Casting the result of setParent back to ComponentBuilder12 works only if setParent
        // returns a ComponentBuilder12. Otherwise it throws ClassCastException.
        InfoCardTooltipBuilder withParent = (InfoCardTooltipBuilder) builder.setParent(parentComponent);
        Observable2 empty = EmptyObservable3.INSTANCE;
        Preconditions6.checkValueNotNull(empty, "Observable.empty()");
        ComponentBuilder12 configured = (ComponentBuilder12) withParent;
        configured.events = empty;
        Preconditions6.checkValueNotNull(empty, "Observable.empty()");
        // This empty default is overwritten just below by enabledSource, so it only stands until
        // the real source is set.
        configured.enabled = empty;
        Observable2 zeroBounds = Observable2.just(Rectangle.ZERO);
        Preconditions6.checkValueNotNull(zeroBounds, "Observable.just(Rectangle.ZERO)");
        configured.bounds = zeroBounds;
        Observable2 enabledSource = this.enabledSource;
        // getClass() serves as a null check: a null enabledSource throws a NullPointerException
        // here, before it is assigned.
        enabledSource.getClass();
        configured.enabled = enabledSource;
        // The tooltip view is bound from viewObservable under the fixed
        // LayoutResourceIds.TOOLTIP_VIEW_ID.
        InfoCardTooltipBuilder withView = configured.addBinding(AsyncViews.bindView(LayoutResourceIds.TOOLTIP_VIEW_ID, viewObservable));
        Observable2 stateSource = this.stateSource;
        ComponentBuilder12 result = (ComponentBuilder12) withView;
        // This is the same null check as above. The zero-bounds default is then replaced by
        // stateSource.
        stateSource.getClass();
        result.bounds = stateSource;
        // createUseCase is called on every invoke, so each provider gets its own use case.
        return new TooltipProvider2(this.parentComponent.createUseCase(), result);
    }

    public ComponentObservable(Observable2 unused, LensViewBinding lensViewBinding, Observable2 enabledSource, Observable2 viewObservable, Observable2 stateObservable) {
        super(0);
        this.parentComponent = lensViewBinding;
        this.enabledSource = enabledSource;
        this.viewObservable = viewObservable;
        this.stateSource = stateObservable;
    }
}
