package app.lens;

public final class BinaryOpAdapter implements BiFunction2 {
    public final BiFunction delegate;

    public BinaryOpAdapter(BiFunction biFunction) {
        this.delegate = biFunction;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return this.delegate.apply(obj, obj2);
    }
}
