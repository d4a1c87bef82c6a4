package app.lens;

public interface LensListener2 extends ValueCallback<LensConfiguration> {
}
