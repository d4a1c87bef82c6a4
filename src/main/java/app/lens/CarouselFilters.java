package app.lens;

public abstract class CarouselFilters {
    public static final Observable2 filterByType(Observable2 observable2) {
        // Narrow the stream to CarouselItem events, then map them.
        TypeFilter8 observer = TypeFilter8.INSTANCE;
        Observable2 items = new TakeWhileObservable<>(observable2, observer).map(new ClassCaster<>(CarouselItem.class));
        Preconditions6.checkNotNullExpressionValue(items, "this.filter { it is R }.cast(R::class.java)");
        Observable2 appearance = items.map(IsDefaultAppearance.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(appearance, "filterByType<CarouselApp\u2026elAppearance.All.Hidden }");
        return appearance;
    }
}
