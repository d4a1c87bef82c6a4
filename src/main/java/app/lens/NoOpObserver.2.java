package app.lens;

public final class NoOpObserver implements Sink {
}
