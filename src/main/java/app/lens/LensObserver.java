package app.lens;

public interface LensObserver {
}
