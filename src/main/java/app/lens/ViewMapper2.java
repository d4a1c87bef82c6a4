package app.lens;

public final class ViewMapper2<T, R> implements Mapper2 {
    public static final ViewMapper2 INSTANCE = new ViewMapper2<>();

    @Override
    public Object apply(Object obj) {
        BindableView view = (BindableView) obj;
        Preconditions6.checkNotNullParameter(view, "view");
        return Observable2.fromSource(new LensSubscriber2<>(view));
    }
}
