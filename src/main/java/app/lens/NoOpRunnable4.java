package app.lens;

public final class NoOpRunnable4 implements Task {
    public static final NoOpRunnable4 INSTANCE = new NoOpRunnable4();

    @Override
    public final void run() {
    }
}
