package app.lens;

public interface ParamFunction<P1, R> extends TypedResult<R> {
    R invoke(P1 p1);
}
