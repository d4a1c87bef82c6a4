package app.lens;

public final class CarouselEventMapper<T, R> implements Mapper2 {

    public static final CarouselEventMapper INSTANCE = new CarouselEventMapper<>();

    @Override
    public Object apply(Object o) {
        StateStream carouselView = (StateStream) o;
        Preconditions6.checkParameterIsNotNull(carouselView, "carouselView");

        return Observable2.merge(
                new ObservableFilter<>(carouselView.states(),
                        TypeFilter4.INSTANCE).map(
                                 new CastFunction<>(ItemSelected.class)).map(
                        SelectionMapper.INSTANCE),
                new ObservableFilter<>(carouselView.states(),
                        IsVpPredicate.INSTANCE).map(
                        new CastFunction<>(ItemCentered.class)).map(
                        CenteringMapper.INSTANCE)
        );
    }
}
