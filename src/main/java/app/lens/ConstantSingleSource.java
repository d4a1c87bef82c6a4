package app.lens;

import com.belrorix.camerakit.internal.SafeObserver;

public final class ConstantSingleSource<T> implements ThrowingConsumer<CarouselRepository> {
    public final CarouselRepository value;

    public ConstantSingleSource(CarouselRepository carouselRepository) {
        this.value = carouselRepository;
    }

    @Override
    public final void accept(TypedStream<CarouselRepository> emitter) {
        Preconditions6.checkNotNull(emitter, "emitter");
        CarouselRepository value = this.value;
        SafeObserver<CarouselRepository> safeObserver = (SafeObserver) emitter;
        safeObserver.onNext(value);
        safeObserver.setResource(new SubscriptionCanceller2(this));
    }
}
