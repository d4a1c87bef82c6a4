/*
 * Emitter for iterable values that writes each element through the delegate emitter, in iteration
 * order; a null value writes nothing.
 */
package app.lens;

/*
 * Обходит итерируемые значения и делегирует каждый элемент.
 */
public class IterableEmitter extends ValueEmitter2 {

    public final ValueEmitter2 delegate;

    public IterableEmitter(ValueEmitter2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void emit(ValueWriter writer, Object value) {
        // The cast comes first, so a non-null value that is not Iterable throws ClassCastException
        // here.
        Iterable iterable = (Iterable) value;
        if (iterable == null) {
            return;
        }
        for (Object item : iterable) {
            delegate.emit(writer, item);
        }
    }
}
