package app.lens;

public abstract class ScopedRunnable2 implements Runnable {
    public final ScopedContext scope;

    public ScopedRunnable2( ScopedContext ScopedContext) {
        this.scope = ScopedContext;
    }

    public abstract void execute();

    @Override
    public final void run() {
        ScopedContext scope = this.scope.b();
        try {
            execute();
        } finally {
            this.scope.d(scope);
        }
    }
}
