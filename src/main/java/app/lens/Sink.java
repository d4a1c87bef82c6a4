package app.lens;

public interface Sink {

    Sink DEFAULT = new NoOpObserver();
}
