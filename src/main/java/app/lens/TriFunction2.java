package app.lens;

public interface TriFunction2<P1, P2, P3, R> extends TypedResult<R> {
}
