package app.lens;

public interface Mapping<T, R> {
}
