package app.lens;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class DelayCallable<V> implements Callable {
    public final CarouselProvider2 owner;

    public DelayCallable(CarouselProvider2 carouselProvider2) {
        this.owner = carouselProvider2;
    }

    @Override
    public Object call() {
        return this.owner.clock.a(TimeUnit.MILLISECONDS);
    }
}
