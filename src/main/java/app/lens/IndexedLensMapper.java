package app.lens;

public final class IndexedLensMapper<T, R> implements Function {
    public final Observable2 primary;
    public final Observable2 secondary;

    public IndexedLensMapper(Observable2 observable, Observable2 observable2) {
        this.primary = observable;
        this.secondary = observable2;
    }

    @Override
    public final Object apply(Object obj) {
        ItemSelectedEvent2 itemSelectedEvent = (ItemSelectedEvent2) obj;
        Preconditions6.checkNotNullParameter(itemSelectedEvent, "<name for destructuring parameter 0>");
        int position = itemSelectedEvent.position;
        return this.primary.filter(new SpecificEventFilter<>(position)).firstElement().flatMap(new CameraEventMapper<>(this));
    }
}
