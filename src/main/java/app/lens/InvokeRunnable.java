package app.lens;

public final class InvokeRunnable implements Runnable {
    public final LazySupplier source;

    public InvokeRunnable(LazySupplier source) {
        this.source = source;
    }

    @Override
    public final void run() {
        Preconditions6.checkExpressionValueIsNotNull(this.source.invoke(), "invoke(...)");
    }
}
