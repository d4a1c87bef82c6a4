package app.lens;

public interface Supplier<T> {

  T get();
}
