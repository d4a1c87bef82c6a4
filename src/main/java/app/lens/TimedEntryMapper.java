package app.lens;

import java.util.concurrent.TimeUnit;

public final class TimedEntryMapper<T1, T2, R> implements BiFunction2 {

    public final CarouselProvider2 clock;

    @Override
    public Object apply(Object obj, Object string) {
        long time = ((Number) obj).longValue();
        String string2 = (String) string;
        Preconditions6.checkNotNull(string2, "");
        return new LensLoadedEvent(string2, clock.clock.now(TimeUnit.MILLISECONDS) - time);
    }

    public TimedEntryMapper(CarouselProvider2 carouselProvider) {
        this.clock = carouselProvider;
    }
}
