package app.lens;

import android.content.Context;

public final class LensStatusComponentProvider implements ComponentSupplier {

    public final ComponentSupplier<LensesStatusComponent> lensesStatusComponent;
    public final ResultMapperContract cameraLensSource;

    public LensStatusComponentProvider(ComponentSupplier<LensesStatusComponent> lensesStatusComponentBuildable, ResultMapperContract cameraLensSourceUseCase, Context context) {
        NullChecks.requireParameter(lensesStatusComponentBuildable, "lensesStatusComponentBuildable");
        NullChecks.requireParameter(cameraLensSourceUseCase, "cameraLensSourceUseCase");
        NullChecks.requireParameter(context, "context");
        this.lensesStatusComponent = lensesStatusComponentBuildable;
        this.cameraLensSource = cameraLensSourceUseCase;

    }


    @Override
    public Object get() {

        LensesStatusComponent component = this.lensesStatusComponent.get();
        EventStream<Object> statuses = component.statusEvents().share();
        StatusViewFactory viewFactory = component.viewFactory();
        return new LensesStatusPresenter(this, statuses, viewFactory);
    }

}
