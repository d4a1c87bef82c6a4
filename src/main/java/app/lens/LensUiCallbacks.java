package app.lens;

public interface LensUiCallbacks {
}
