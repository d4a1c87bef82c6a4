/*
 * Builds the collections call-to-action in two steps: the wrapped builder first builds the tooltip
 * component, then that component's shared event stream and use case are handed to a
 * LensCollectionsSource together with this builder. viewStub passes its provider on to the wrapped
 * builder and returns this, so it can be chained before build.
 */
package app.lens;

import android.view.ViewStub;

public final class CollectionsCtaBuilder implements ViewStubBuilder {

    public final ViewStubBuilder<TooltipComponentBase, CollectionsCtaComponent> componentBuildable;
    public final EventConverter useCase;

    @Override
    public Object build() {

        TooltipComponentBase component = this.componentBuildable.build();
        Observable2<Object> events = component.events().share();
        ActionHandler2 actionHandler = component.getUseCase();
        return new LensCollectionsSource(this, events, actionHandler);
    }

    public CollectionsCtaBuilder(
            ViewStubBuilder<TooltipComponentBase, CollectionsCtaComponent> collectionsCtaComponentBuildable,
            EventConverter cameraLensCollectionsUseCase) {

        Preconditions6.checkNotNull(collectionsCtaComponentBuildable, "collectionsCtaComponentBuildable");
        Preconditions6.checkNotNull(cameraLensCollectionsUseCase, "cameraLensCollectionsUseCase");
        this.componentBuildable = collectionsCtaComponentBuildable;
        this.useCase = cameraLensCollectionsUseCase;
    }

    public CollectionsCtaBuilder viewStub(Observable2<ViewStub> viewStubProvider) {
        Preconditions6.checkNotNull(viewStubProvider, "viewStubProvider");
        this.componentBuildable.viewStub(viewStubProvider);
        return this;
    }
}
