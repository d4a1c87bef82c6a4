package app.lens;

public final class CompletionRunnable<T> implements Task {
    public final Observer3<T> emitter;

    public CompletionRunnable(Observer3<T> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void run() {
        emitter.onComplete();
    }
}
