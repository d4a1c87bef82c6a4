package app.lens;

public interface PrioritizedFunction<R> extends TypedResult<R> {
   int getPriority();
}
