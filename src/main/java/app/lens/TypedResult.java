package app.lens;

public interface TypedResult<R> {
}
