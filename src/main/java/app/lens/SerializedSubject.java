/*
 * toSerialized wraps a subject in SerializedProcessor only once; a subject that already is one is
 * returned unchanged.
 */
package app.lens;

public abstract class SerializedSubject<T> extends Observable2<T> implements Observer3<T> {
    public final SerializedSubject<T> toSerialized() {
        if (this instanceof SerializedProcessor) {
            return this;
        }
        return new SerializedProcessor<>(this);
    }
}
