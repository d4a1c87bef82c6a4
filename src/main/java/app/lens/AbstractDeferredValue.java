package app.lens;

public abstract class AbstractDeferredValue<V> extends AbstractValueSource<V> {}
