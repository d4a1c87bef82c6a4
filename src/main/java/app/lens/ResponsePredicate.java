package app.lens;

public final class ResponsePredicate<T, R>
implements Mapper2 {
    public static final ResponsePredicate INSTANCE;

    static {
        ResponsePredicate responsePredicate;
        INSTANCE = responsePredicate = new ResponsePredicate();
    }

    @Override
    public Object apply(Object object) {
        LensTask task = (LensTask)object;
        Preconditions6.checkNotNullParameter(task, "");
        return task instanceof ResponseTask;
    }
}
