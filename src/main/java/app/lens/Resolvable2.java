package app.lens;

public interface Resolvable2 extends ObservableSourceProvider {
}
