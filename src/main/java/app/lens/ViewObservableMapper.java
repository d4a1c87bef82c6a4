package app.lens;

public final class ViewObservableMapper<T, R> implements Mapper2 {
    public static final ViewObservableMapper INSTANCE = new ViewObservableMapper();

    @Override
    public Object apply(Object input) {
        LensStateConsumer view = (LensStateConsumer) input;
        Preconditions6.checkNotNullParameter(view, "view");
        return Observable2.create(new ViewStateSource(view));
    }
}
