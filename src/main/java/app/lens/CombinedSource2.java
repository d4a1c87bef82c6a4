package app.lens;

public interface CombinedSource2<R> extends Effect<R>, TypedResult<R> {
}
