package app.lens;

public interface StateStream2 extends ValueCallback<LensObserver> {
}
