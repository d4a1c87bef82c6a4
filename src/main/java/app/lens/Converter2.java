package app.lens;

public interface Converter2<F, T> {
    T convert(F f);
}
