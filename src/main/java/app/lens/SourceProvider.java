package app.lens;

public interface SourceProvider<T> {
    FloatValue<T> createSource();
}
