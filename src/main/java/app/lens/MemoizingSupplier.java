package app.lens;

/**
 * Supplier that asks its delegate once and then keeps returning that value.
 */
public class MemoizingSupplier<T> implements Supplier<T> {

    public volatile Supplier<T> delegate;
    public volatile boolean initialized;

    // "value" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    public T value;

    public MemoizingSupplier(Supplier<T> delegate) {
        this.delegate = NullChecks.requireNonNull(delegate);
    }

    @Override
    public T get() {
        // A 2-field variant of Double Checked Locking.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    T t = delegate.get();
                    value = t;
                    initialized = true;
                    // Release the delegate to GC.
                    delegate = null;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public String toString() {
        Supplier<T> delegate = this.delegate;
        return "Suppliers.memoize("
                + (delegate == null ? "<supplier that returned " + value + ">" : delegate)
                + ")";
    }
}
