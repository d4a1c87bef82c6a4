package app.lens;

public final class ArgumentConsumer<T> implements ValueConsumer2<T> {
    public final Object argument;

    public ArgumentConsumer(Object obj) {
        this.argument = obj;
    }

    @Override
    public final void accept(T rj2) {
        if (rj2 instanceof HxEventSource) {
            ((ValueCallback) rj2).accept2(argument);
        }
    }
}
