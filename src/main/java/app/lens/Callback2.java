package app.lens;

public interface Callback2<T> {
}
