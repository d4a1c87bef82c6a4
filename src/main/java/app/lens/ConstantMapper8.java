package app.lens;

public final class ConstantMapper8<T, R> implements Function<RequestConfig, Pending>  {

    public ConstantMapper8(RequestCoordinator owner) {
    }

    @Override
    public Pending apply(RequestConfig it) {
        Preconditions6.checkParameterNotNull(it, "");
        return NoOpPending.INSTANCE;
    }
}
