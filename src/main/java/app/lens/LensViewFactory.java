package app.lens;

import android.content.Context;
import android.view.ViewGroup;

import inflate.AsyncInflater;

public final class LensViewFactory {

    public static final ComponentSupplier<? extends ObservableSourceProvider> createTooltipView(LensViewBinding component, Observable2<ViewGroup> viewGroupProvider, Observable2<Boolean> hideWhen, Observable2<Boolean> enableTooltip, Observable2<Rectangle> windowRectangle) {
        Preconditions6.checkNotNullParameter(component, "component");
        Preconditions6.checkNotNullParameter(viewGroupProvider, "viewGroupProvider");
        Preconditions6.checkNotNullParameter(hideWhen, "hideWhen");
        Preconditions6.checkNotNullParameter(enableTooltip, "enableTooltip");
        Preconditions6.checkNotNullParameter(windowRectangle, "windowRectangle");
        com.belrorix.camerakit.internal.vf3 factory = new com.belrorix.camerakit.internal.vf3(enableTooltip, component, hideWhen, viewGroupProvider, windowRectangle);
        Preconditions6.checkNotNullParameter(enableTooltip, "switch");
        Preconditions6.checkNotNullParameter(factory, "supplier");
        com.belrorix.camerakit.internal.t74 t74 = new com.belrorix.camerakit.internal.t74(factory);
        Preconditions6.checkNotNullParameter(enableTooltip, "switch");
        Preconditions6.checkNotNullParameter(t74, "supplier");
        return new ViewStateSource2(enableTooltip, t74);
    }

    public static final StreamTransformer<BaseRequest3, BaseRequest3> createInfoCardState(Storage configurationRepository, Observable2<Boolean> hideWhen, Observable2<Rectangle> windowRectangle) {
        Preconditions6.checkNotNullParameter(configurationRepository, "configurationRepository");
        Preconditions6.checkNotNullParameter(hideWhen, "hideWhen");
        Preconditions6.checkNotNullParameter(windowRectangle, "windowRectangle");
        StreamTransformer<BaseRequest3, BaseRequest3> transformer = TransformerUtils.composeTransformers(new ShowInfinitelyTransformer(ResolverFactory.createFrom(configurationRepository, null, 1, null).observe(com.belrorix.camerakit.internal.ne4.LENS_NEW_INFO_CARD_SHOW_ATTRIBUTION_INFINITELY)), new HideWhenTransformer3(hideWhen), TransformerUtils.valueTransformer(windowRectangle));
        return transformer;
    }

    public static final Observable2<ActionConsumer9> createInflatedView(Observable2<ViewGroup> viewGroupProvider, ThreadedDispatchers qualifiedSchedulers, ParamFunction<Context, AsyncInflater> asyncLayoutInflaterFactory) {
        Preconditions6.checkNotNullParameter(viewGroupProvider, "viewGroupProvider");
        Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        Preconditions6.checkNotNullParameter(asyncLayoutInflaterFactory, "asyncLayoutInflaterFactory");
        Observable2 observable = AsyncViews.bindView(com.belrorix.camerakit.k_2.T0, viewGroupProvider).compose(AsyncViews.createAsyncViewStub(com.belrorix.camerakit.l_2.G, ActionConsumer9.class, true, asyncLayoutInflaterFactory, false, true, false)).subscribeOn(qualifiedSchedulers.sharedScheduler()).observeOn(qualifiedSchedulers.sharedScheduler()).replay(1).refCount();
        Preconditions6.checkNotNullExpressionValue(observable, "viewStub.compose(ViewObs…              .refCount()");
        return observable;
    }

    static {
        new LensViewFactory();
    }
}
