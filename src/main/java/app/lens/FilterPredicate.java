package app.lens;

public interface FilterPredicate<T> extends tm4<T> {

    boolean matches(T item);
}
