package app.lens;

public final class NetworkRetryMapper<T, R> implements Mapper2 {
    public final NetworkErrorChecker networkErrorChecker;

    public NetworkRetryMapper(NetworkErrorChecker networkErrorChecker) {
        this.networkErrorChecker = networkErrorChecker;
    }

    public Object apply(Object obj) {
        FloatValue errors = (FloatValue) obj;
        Preconditions6.checkParameter(errors, "errors");
        Observable2 networkStates =
                ((com.belrorix.camerakit.internal.b0_2) networkErrorChecker.networkStatusManager.get()).v().replay(1).refCount();
        Preconditions6.checkExpression(networkStates, "networkStatusManager.get…              .refCount()");
        return new FlatMapOperator3<>(errors,
                new NetworkErrorHandler(this, networkStates), false);
    }
}
