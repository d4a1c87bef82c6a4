package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class LifecycleEventMapper<T, R> implements Mapper2 {
    public final CarouselProvider2 cameraLifecycle;

    public LifecycleEventMapper(CarouselProvider2 carouselProvider) {
        this.cameraLifecycle = carouselProvider;
    }

    @Override
    public Object apply(Object obj) {
        AbstractAssetHolder abstractAssetHolder = (AbstractAssetHolder) obj;
        Observable2 result;
        Preconditions6.checkNotNullParameter(abstractAssetHolder, "");
        if (abstractAssetHolder instanceof FaceCount) {
            CarouselProvider2 provider = this.cameraLifecycle;
            int faceCount = ((FaceCount) abstractAssetHolder).faceCount;
            Observable2 lifecycleEvents = provider.events;
            Observable2 filtered = new FilterObservable<>(lifecycleEvents, LensDataFilter.INSTANCE).map(new CastFunction<>(CameraLifecycleEvent.class));
            Preconditions6.checkNotNullExpressionValue(filtered, "this.filter { it is R }.cast(R::class.java)");
            result = filtered.map(new IndexMapper2<>(faceCount));
            Preconditions6.checkNotNullExpressionValue(result, "cameraLifecycle\n        \u2026.value)\n                }");
        } else if (abstractAssetHolder instanceof Expression) {
            result = Observable2.just(new ExpressionOccurred(((Expression) abstractAssetHolder).expression));
            Preconditions6.checkNotNullExpressionValue(result, "just(OnExpressionOccurred(it.expression))");
        } else {
            throw new vq8();
        }
        return result;
    }
}
