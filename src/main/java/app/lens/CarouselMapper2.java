package app.lens;

public final class CarouselMapper2<T, R> implements Function {
    public static final CarouselMapper2 INSTANCE = new CarouselMapper2<>();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNull((AbstractStateBase) obj, "");
        return new IdleState7(0, 0, "Carousel", 3, null);
    }
}
