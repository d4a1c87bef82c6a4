/*
 * Abstract writer strategy whose subclasses put a value of type T into the given ValueWriter.
 */
package app.lens;

public abstract class ValueEmitter2<T> {
    public abstract void emit(ValueWriter emitter, T value);
}
