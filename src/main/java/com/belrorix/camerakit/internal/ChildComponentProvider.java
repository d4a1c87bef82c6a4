/*
 * Each invoke builds a new lens button tooltip component. It fills a LensButtonTooltipBuilder with
 * the parent presenter, the input stream and views bound to the tooltip layout with the options
 * stream, then wraps the builder together with the presenter's use case. The boolean and Storage
 * passed to the constructor are not kept.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.LayoutResourceIds;

import app.lens.AsyncViews;
import app.lens.BaseLensPresenter;
import lens.Callback;
import app.lens.LensButtonTooltipBuilder;
import app.lens.LensButtonTooltipProvider;
import lens.Lifecycle7;
import lens.NoArgFunction;
import app.lens.Observable2;
import app.lens.Preconditions6;
import app.lens.Storage;
import lens.TooltipComponentBuilder;

public final class ChildComponentProvider extends LambdaBase<Callback<? extends Lifecycle7>> implements NoArgFunction<Callback<? extends Lifecycle7>> {
    public final BaseLensPresenter parentComponent;
    public final Observable2 $inputs;
    public final Observable2 $options;

    public ChildComponentProvider(boolean z, Storage storage, BaseLensPresenter presenter, Observable2 inputs, Observable2 options) {
        super(0);
        this.parentComponent = presenter;
        this.$inputs = inputs;
        this.$options = options;
    }

    @Override
    public final Callback<? extends Lifecycle7> invoke() {
        BaseLensPresenter presenter = this.parentComponent;
        Preconditions6.checkParameterNotNull(presenter, "parentComponent");
        LensButtonTooltipBuilder builder = new LensButtonTooltipBuilder();
        // The component is stored both by a direct field write and through setComponent, and the
        // returned builder is cast back to LensButtonTooltipBuilder, so setComponent must return
        // that type.
        builder.component = presenter;
        TooltipComponentBuilder withComponent = (TooltipComponentBuilder) builder.setComponent(presenter);
        Observable2 inputs = this.$inputs;
        LensButtonTooltipBuilder c = (LensButtonTooltipBuilder) withComponent;
        // getClass() serves as a null check: it throws NullPointerException before a null inputs
        // stream reaches the builder.
        inputs.getClass();
        c.inputs = inputs;
        TooltipComponentBuilder d = c.setViews(AsyncViews.bind(LayoutResourceIds.tooltipLayout, this.$options));
        return new LensButtonTooltipProvider(this.parentComponent.getUseCase(), d);
    }
}
