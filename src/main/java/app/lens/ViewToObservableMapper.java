package app.lens;

public final class ViewToObservableMapper<T, R> implements Function {
    public static final ViewToObservableMapper INSTANCE = new ViewToObservableMapper<>();

    @Override
    public final Object a(Object viewObj) {
        CarouselEventListener view = (CarouselEventListener) viewObj;
        Preconditions6.i(view, "view");
        return Observable.I(new ViewEventSource<>(view));
    }
}
