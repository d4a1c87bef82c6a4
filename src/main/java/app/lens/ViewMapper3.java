package app.lens;

public final class ViewMapper3<T, R> implements Mapper2 {
    public static final ViewMapper3<?, ?> INSTANCE = new ViewMapper3<>();

    @Override
    public Object apply(Object obj) {
        LensListProvider view = (LensListProvider) obj;
        Preconditions6.checkNotNullParameter(view, "view");
        return Observable2.create(new EmitterSource<>(view));
    }
}
