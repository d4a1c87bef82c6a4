package app.lens;

public interface Transform6<P1, P2, P3, P4, P5, R> extends TypedResult<R> {
}
