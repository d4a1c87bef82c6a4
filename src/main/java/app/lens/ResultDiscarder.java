package app.lens;

public final class ResultDiscarder<T, R> implements xn5 {
    public ResultDiscarder(PresenceCoordinator presenceCoordinator) {
    }

    @Override
    public Object a(Object obj) {
        BaseRequest2 baseRequest2 = (BaseRequest2) obj;
        Preconditions6.checkParameter(baseRequest2, "result");
        return EmptyObservable3.EMPTY;
    }
}
