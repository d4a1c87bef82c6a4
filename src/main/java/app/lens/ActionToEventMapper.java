package app.lens;

public final class ActionToEventMapper<T, R> implements Mapper2 {
    @Override
    public Object apply(Object obj) {
        BaseLensHolder action = (BaseLensHolder) obj;
        Observable2 observable;
        Preconditions6.checkNotNull(action, "action");
        if (action instanceof DefaultEmptyState3) {
            observable = Observable2.just(NullHolder.INSTANCE);
        } else {
            observable = EmptyObservable3.EMPTY;
        }
        return observable;
    }

    public ActionToEventMapper(com.belrorix.camerakit.internal.gq2 supplier) {
    }
}
