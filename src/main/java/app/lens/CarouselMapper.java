package app.lens;

public final class CarouselMapper<T, R> implements Mapper2 {
    public static final CarouselMapper INSTANCE = new CarouselMapper();

    @Override
    public Object apply(Object o) {
        LensDeactivated event = (LensDeactivated) o;
        Intrinsics.i(event, "<name for destructuring parameter 0>");
        LensId lensId = event.lensId;
        return new LensRequest(lensId, true, 0, 0, "Carousel", 12, null);
    }
}
