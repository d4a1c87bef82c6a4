package app.lens;

public interface ValueHolder<T> {
   boolean isPresent();

   T getValue();
}
