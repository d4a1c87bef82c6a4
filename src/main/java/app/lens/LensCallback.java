package app.lens;

public interface LensCallback {
}
