package app.lens;

public final class AsyncElementSignal<T> extends BaseBinding<T> {
    public final T element;

    public AsyncElementSignal(T element) {
        super(null);
        this.element = element;
    }

    @Override
    public final String toString() {
        return "AsyncSignal(Element): " + this.element;
    }
}
