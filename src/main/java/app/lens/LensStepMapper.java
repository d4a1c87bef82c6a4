package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class LensStepMapper<T, R> implements Function {
    public final StepContext stepContext;
    public final RequestConfig lens;

    @Override
    public final Object a(Object data) {
        wq8 pair = (wq8) data;
        Preconditions6.i(pair, "<name for destructuring parameter 0>");
        BaseConfigHolder idleState = (BaseConfigHolder) pair.l;
        AbstractAssetHolder assetHolder = (AbstractAssetHolder) pair.m;
        int carouselPosition = this.stepContext.b.selectedItemPosition - this.stepContext.b.findFirstSelectableIndex();
        boolean lensSelectingState = !Preconditions6.f(idleState, IdleState13.INSTANCE);
        RequestConfig lens = this.lens;
        Preconditions6.g(lens, "lens");
        int carouselItemCount = this.stepContext.b.b.size();
        int visibleItemCount = assetHolder.a().a();
        return new LensSelectedState(lens, carouselPosition, carouselItemCount, lensSelectingState, visibleItemCount);
    }

    public LensStepMapper(StepContext stepContext, RequestConfig lens) {
        this.stepContext = stepContext;
        this.lens = lens;
    }
}
