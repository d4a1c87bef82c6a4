package app.lens;

public interface Converter3<T, U> {
}
