package app.lens;

public final class ViewMapper<T, R> implements Function {
    public static final ViewMapper INSTANCE = new ViewMapper();

    @Override
    public Object apply(Object obj) {
        ActionStream actionState = (ActionStream) obj;
        Preconditions6.checkNotNullParameter(actionState, "view");
        return Observable.create(new ValueEmitter3<>(actionState));
    }
}
