package app.lens;

public interface ClassProvider {
    <T> T provide(Class<T> cls);
}
