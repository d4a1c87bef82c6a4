package app.lens;

public interface LensCoreSubscription extends LensCore, Disposable {
}
