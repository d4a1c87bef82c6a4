package app.lens;

public interface MarkerInterface<T> {
}
