package app.lens;

public interface LensSource4 extends ValueCallback<LensSignal> {
}
