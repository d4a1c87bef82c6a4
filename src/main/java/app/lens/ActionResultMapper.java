package app.lens;

public final class ActionResultMapper<T, R> implements Mapper2 {
    public static final ActionResultMapper INSTANCE = new ActionResultMapper<>();

    @Override
    public Object apply(Object o) {
        ActionResult actionResult = (ActionResult) o;
        Preconditions6.checkNotNull(actionResult, "");
        LensEvent3 lensEvent3;
        if (actionResult instanceof NoOpHandler) {
            lensEvent3 = NoOpAction2.INSTANCE;
        } else if (actionResult instanceof NullSource) {
            lensEvent3 = new NotAnimatedIcon(null, false, 3, null);
        } else {
            return EmptyObservable3.EMPTY;
        }
        return Observable2.just(lensEvent3);
    }
}
