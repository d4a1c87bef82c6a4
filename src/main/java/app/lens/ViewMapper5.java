package app.lens;

public final class ViewMapper5<T, R> implements Function {

    public static final ViewMapper5 INSTANCE = new ViewMapper5<>();

    @Override
    public Object apply(Object obj) {
        StatusProvider view = (StatusProvider) obj;
        Intrinsics.checkParameterIsNotNull(view, "view");
        return view.observeStatus();
    }
}
