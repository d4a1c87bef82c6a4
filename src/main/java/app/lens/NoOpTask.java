package app.lens;

public final class NoOpTask implements Task {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final void run() {
    }
}
